package privelix;

/**
 * License features
 */

public enum feature
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 pts                   (0),
 /**
  * Codes 0 and 1; a new constant needs size() and the map capacity changed.
  */
 pton                  (1);

  public final int value;

  /**
   * One entry per constant, filled once when the class loads.
   */
  private static java.util.HashMap<Integer,feature> valuemap = new java.util.HashMap<Integer,feature>(2);
  static
  {
    for (feature e : feature.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded count; must match the two constants.
    return 2;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private feature(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static feature fromValue(int i)
  {
    // Returns null for any code other than 0 and 1.
    return valuemap.get(i);
  }
};
