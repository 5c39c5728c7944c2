package privelix;

/**
 * Cone types
 */

public enum conetype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 quad                  (0),
 rquad                 (1),
 pexp                  (2),
 dexp                  (3),
 ppow                  (4),
 dpow                  (5),
 /**
  * Codes 0 to 6; a new constant needs the map capacity and size() changed too.
  */
 zero                  (6);

  public final int value;

  private static java.util.HashMap<Integer,conetype> valuemap = new java.util.HashMap<Integer,conetype>(7);
  static
  {
    for (conetype e : conetype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded count; must match the seven constants.
    return 7;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private conetype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static conetype fromValue(int i)
  {
    // Returns null for a code outside 0 to 6, so callers must check.
    return valuemap.get(i);
  }
};
