/*
 * Lists the progress stages that optimize reports to a Progress or DataCallback callback as the
 * caller argument, each tied to the integer code the native library uses. Each constant stores its
 * code through the constructor, the static block then fills valuemap from values(), and fromValue
 * looks a code up in that map; getValue and the public value field give the code the other way.
 */
package privelix;

/**
 * Progress callback codes
 */

public enum callbackcode
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 begin_bi                  (0),
 /**
  * The constants are in alphabetical order of their names, so placing a new one among them would
  * mean renumbering every later code to keep the codes dense and equal to the ordinals.
  */
 begin_conic               (1),
 begin_dual_bi             (2),
 begin_dual_sensitivity    (3),
 begin_dual_setup_bi       (4),
 begin_dual_simplex        (5),
 begin_dual_simplex_bi     (6),
 begin_full_convexity_check(7),
 begin_infeas_ana          (8),
 begin_intpnt              (9),
 begin_license_wait        (10),
 begin_mio                 (11),
 begin_optimizer           (12),
 begin_presolve            (13),
 begin_primal_bi           (14),
 begin_primal_repair       (15),
 begin_primal_sensitivity  (16),
 begin_primal_setup_bi     (17),
 begin_primal_simplex      (18),
 begin_primal_simplex_bi   (19),
 begin_qcqo_reformulate    (20),
 begin_read                (21),
 begin_root_cutgen         (22),
 begin_simplex             (23),
 begin_simplex_bi          (24),
 begin_to_conic            (25),
 begin_write               (26),
 conic                     (27),
 dual_simplex              (28),
 end_bi                    (29),
 end_conic                 (30),
 end_dual_bi               (31),
 end_dual_sensitivity      (32),
 end_dual_setup_bi         (33),
 end_dual_simplex          (34),
 end_dual_simplex_bi       (35),
 end_full_convexity_check  (36),
 end_infeas_ana            (37),
 end_intpnt                (38),
 end_license_wait          (39),
 end_mio                   (40),
 end_optimizer             (41),
 end_presolve              (42),
 end_primal_bi             (43),
 end_primal_repair         (44),
 end_primal_sensitivity    (45),
 end_primal_setup_bi       (46),
 end_primal_simplex        (47),
 end_primal_simplex_bi     (48),
 end_qcqo_reformulate      (49),
 end_read                  (50),
 end_root_cutgen           (51),
 end_simplex               (52),
 end_simplex_bi            (53),
 end_to_conic              (54),
 end_write                 (55),
 im_bi                     (56),
 im_conic                  (57),
 im_dual_bi                (58),
 im_dual_sensivity         (59),
 im_dual_simplex           (60),
 im_full_convexity_check   (61),
 im_intpnt                 (62),
 im_license_wait           (63),
 im_lu                     (64),
 im_mio                    (65),
 im_mio_dual_simplex       (66),
 im_mio_intpnt             (67),
 im_mio_primal_simplex     (68),
 im_order                  (69),
 im_presolve               (70),
 im_primal_bi              (71),
 im_primal_sensivity       (72),
 im_primal_simplex         (73),
 im_qo_reformulate         (74),
 im_read                   (75),
 im_root_cutgen            (76),
 im_simplex                (77),
 im_simplex_bi             (78),
 intpnt                    (79),
 new_int_mio               (80),
 primal_simplex            (81),
 read_opf                  (82),
 read_opf_section          (83),
 solving_remote            (84),
 update_dual_bi            (85),
 update_dual_simplex       (86),
 update_dual_simplex_bi    (87),
 update_presolve           (88),
 update_primal_bi          (89),
 update_primal_simplex     (90),
 update_primal_simplex_bi  (91),
 /**
  * write_opf, at 92, has the highest code, so the valid codes are 0 through 92 and fromValue(93)
  * gives null.
  */
 write_opf                 (92);

  public final int value;

  /**
   * The 93 matches the number of constants; a HashMap takes it as an initial capacity, not a
   * limit.
   */
  private static java.util.HashMap<Integer,callbackcode> valuemap = new java.util.HashMap<Integer,callbackcode>(93);
  static
  {
    // Runs once when the class is initialised, after all constants exist because the constants
    // come before the static fields; with distinct codes each put adds a new key, so the map ends
    // with 93 entries.
    for (callbackcode e : callbackcode.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded rather than computed from values(), so it is right only while it matches the
    // count of constants above.
    return 93;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private callbackcode(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static callbackcode fromValue(int i)
  {
    // HashMap.get returns null for a code with no constant, such as -1 or 93, so a caller gets
    // null rather than an exception.
    return valuemap.get(i);
  }
};
