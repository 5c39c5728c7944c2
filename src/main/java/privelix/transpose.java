package privelix;

/**
 * Transposed matrix
 */

public enum transpose
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 no                    (0),
 yes                   (1);

  public final int value;

  private static java.util.HashMap<Integer,transpose> valuemap = new java.util.HashMap<Integer,transpose>(2);
  static
  {
    // Filled once after no and yes exist; lookups only read the map.
    for (transpose e : transpose.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded count of the two constants.
    return 2;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private transpose(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static transpose fromValue(int i)
  {
    // Only 0 and 1 map to constants; any other int gives null.
    return valuemap.get(i);
  }
};
