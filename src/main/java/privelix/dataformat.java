package privelix;

/**
 * Data format types
 */

public enum dataformat
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 extension             (0),
 mps                   (1),
 lp                    (2),
 op                    (3),
 free_mps              (4),
 task                  (5),
 ptf                   (6),
 cb                    (7),
 /**
  * Codes 0 to 8; adding a constant needs size() and the map capacity updated.
  */
 json_task             (8);

  public final int value;

  /**
   * Filled from values(), so only declared codes resolve.
   */
  private static java.util.HashMap<Integer,dataformat> valuemap = new java.util.HashMap<Integer,dataformat>(9);
  static
  {
    for (dataformat e : dataformat.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded count; must match the nine constants.
    return 9;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private dataformat(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static dataformat fromValue(int i)
  {
    // Returns null for a code outside 0 to 8, such as 9.
    return valuemap.get(i);
  }
};
