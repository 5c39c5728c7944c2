package privelix;

/**
 * Problem status keys
 */

public enum prosta
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 unknown                 (0),
 prim_and_dual_feas      (1),
 prim_feas               (2),
 dual_feas               (3),
 prim_infeas             (4),
 dual_infeas             (5),
 prim_and_dual_infeas    (6),
 ill_posed               (7),
 prim_infeas_or_unbounded(8);

  public final int value;

  private static java.util.HashMap<Integer,prosta> valuemap = new java.util.HashMap<Integer,prosta>(9);
  static
  {
    // Runs after all nine constants exist, and the map is never modified afterwards.
    for (prosta e : prosta.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Nine constants with codes 0..8, counted by hand.
    return 9;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private prosta(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static prosta fromValue(int i)
  {
    // Null for an unknown code. This differs from the constant unknown, which is a real status
    // with code 0.
    return valuemap.get(i);
  }
};
