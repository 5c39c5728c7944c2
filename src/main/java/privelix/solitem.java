package privelix;

/**
 * Solution items
 */

public enum solitem
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 xc                    (0),
 xx                    (1),
 y                     (2),
 slc                   (3),
 suc                   (4),
 slx                   (5),
 sux                   (6),
 snx                   (7);

  public final int value;

  private static java.util.HashMap<Integer,solitem> valuemap = new java.util.HashMap<Integer,solitem>(8);
  static
  {
    // Fills the map once after all eight constants are built; fromValue only reads it.
    for (solitem e : solitem.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded to the eight constants xc..snx, so it must change with the list.
    return 8;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private solitem(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static solitem fromValue(int i)
  {
    // Any code outside 0..7 gives null rather than an exception.
    return valuemap.get(i);
  }
};
