package privelix;

/**
 * Long integer information items
 */

public enum liinfitem
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 bi_clean_dual_deg_iter  (0),
 bi_clean_dual_iter      (1),
 bi_clean_primal_deg_iter(2),
 bi_clean_primal_iter    (3),
 bi_dual_iter            (4),
 bi_primal_iter          (5),
 intpnt_factor_num_nz    (6),
 mio_anz                 (7),
 mio_intpnt_iter         (8),
 mio_presolved_anz       (9),
 mio_simplex_iter        (10),
 rd_numanz               (11),
 rd_numqnz               (12);

  public final int value;

  private static java.util.HashMap<Integer,liinfitem> valuemap = new java.util.HashMap<Integer,liinfitem>(13);
  /**
   * The map is filled after all 13 constants are built, because an enum constructor cannot touch
   * this static map. A repeated code would overwrite the earlier entry.
   */
  static
  {
    for (liinfitem e : liinfitem.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Must match the constant count by hand.
    return 13;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private liinfitem(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static liinfitem fromValue(int i)
  {
    // Returns null for any code outside 0..12.
    return valuemap.get(i);
  }
};
