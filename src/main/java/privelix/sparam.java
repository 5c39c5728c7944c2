package privelix;

/**
 * String parameter types
 */

public enum sparam
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 bas_sol_file_name        (0),
 data_file_name           (1),
 debug_file_name          (2),
 int_sol_file_name        (3),
 itr_sol_file_name        (4),
 mio_debug_string         (5),
 param_comment_sign       (6),
 param_read_file_name     (7),
 param_write_file_name    (8),
 read_mps_bou_name        (9),
 read_mps_obj_name        (10),
 read_mps_ran_name        (11),
 read_mps_rhs_name        (12),
 remote_access_token      (13),
 sensitivity_file_name    (14),
 sensitivity_res_file_name(15),
 sol_filter_xc_low        (16),
 sol_filter_xc_upr        (17),
 sol_filter_xx_low        (18),
 sol_filter_xx_upr        (19),
 stat_file_name           (20),
 stat_key                 (21),
 stat_name                (22),
 write_lp_gen_var_name    (23);

  public final int value;

  private static java.util.HashMap<Integer,sparam> valuemap = new java.util.HashMap<Integer,sparam>(24);
  /**
   * Builds the map once, after all 24 constants exist, because an enum constructor cannot write a
   * static field of its own enum. A duplicated code would overwrite the earlier entry and make one
   * parameter unreachable by code.
   */
  static
  {
    for (sparam e : sparam.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Kept by hand at 24; it must be raised when a parameter is added, since nothing compares it
    // with values().length.
    return 24;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private sparam(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static sparam fromValue(int i)
  {
    // A code outside 0..23 gives null instead of an exception.
    return valuemap.get(i);
  }
};
