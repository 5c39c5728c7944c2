package privelix;

/**
 * Solution status keys
 */

public enum solsta
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 unknown               (0),
 optimal               (1),
 prim_feas             (2),
 dual_feas             (3),
 prim_and_dual_feas    (4),
 prim_infeas_cer       (5),
 dual_infeas_cer       (6),
 prim_illposed_cer     (7),
 dual_illposed_cer     (8),
 integer_optimal       (9);

  public final int value;

  private static java.util.HashMap<Integer,solsta> valuemap = new java.util.HashMap<Integer,solsta>(10);
  static
  {
    // Runs once after the ten constants are created, and the map stays unchanged afterwards.
    for (solsta e : solsta.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Ten constants, codes 0..9, counted by hand.
    return 10;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private solsta(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static solsta fromValue(int i)
  {
    // Null for a code outside 0..9. Code 0 itself maps to the constant unknown, not to null.
    return valuemap.get(i);
  }
};
