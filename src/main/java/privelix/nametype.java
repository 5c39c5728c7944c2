package privelix;

/**
 * Name types
 */

public enum nametype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 gen                   (0),
 mps                   (1),
 lp                    (2);

  public final int value;

  private static java.util.HashMap<Integer,nametype> valuemap = new java.util.HashMap<Integer,nametype>(3);
  /**
   * Runs once, after gen, mps and lp are created, and nothing writes the map afterwards.
   */
  static
  {
    for (nametype e : nametype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Fixed at 3, so adding a name type means changing this count too.
    return 3;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private nametype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static nametype fromValue(int i)
  {
    // Null for anything but 0, 1 or 2, so the result needs a null check before use.
    return valuemap.get(i);
  }
};
