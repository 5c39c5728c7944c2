/*
 * Maps the integer codes of information items to enum constants and back. Each constant stores its
 * code in value when it is constructed, and a static block then fills valuemap from values(), so
 * fromValue can turn a code back into its constant. getValue and the public field give the code of
 * a constant. size reports the count as a fixed number, which has to be kept in step with the
 * constant list by hand.
 */
package privelix;

/**
 * Integer information items
 */

public enum iinfitem
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 ana_pro_num_con             (0),
 ana_pro_num_con_eq          (1),
 ana_pro_num_con_fr          (2),
 ana_pro_num_con_lo          (3),
 ana_pro_num_con_ra          (4),
 ana_pro_num_con_up          (5),
 ana_pro_num_var             (6),
 ana_pro_num_var_bin         (7),
 ana_pro_num_var_cont        (8),
 ana_pro_num_var_eq          (9),
 ana_pro_num_var_fr          (10),
 ana_pro_num_var_int         (11),
 ana_pro_num_var_lo          (12),
 ana_pro_num_var_ra          (13),
 ana_pro_num_var_up          (14),
 intpnt_factor_dim_dense     (15),
 intpnt_iter                 (16),
 intpnt_num_threads          (17),
 intpnt_solve_dual           (18),
 mio_absgap_satisfied        (19),
 mio_clique_table_size       (20),
 mio_construct_solution      (21),
 mio_node_depth              (22),
 mio_num_active_nodes        (23),
 mio_num_branch              (24),
 mio_num_clique_cuts         (25),
 mio_num_cmir_cuts           (26),
 mio_num_gomory_cuts         (27),
 mio_num_implied_bound_cuts  (28),
 mio_num_int_solutions       (29),
 mio_num_knapsack_cover_cuts (30),
 mio_num_relax               (31),
 mio_num_repeated_presolve   (32),
 mio_numbin                  (33),
 mio_numbinconevar           (34),
 mio_numcon                  (35),
 mio_numcone                 (36),
 mio_numconevar              (37),
 mio_numcont                 (38),
 mio_numcontconevar          (39),
 mio_numdexpcones            (40),
 mio_numdpowcones            (41),
 mio_numint                  (42),
 mio_numintconevar           (43),
 mio_numpexpcones            (44),
 mio_numppowcones            (45),
 mio_numqcones               (46),
 mio_numrqcones              (47),
 mio_numvar                  (48),
 mio_obj_bound_defined       (49),
 mio_presolved_numbin        (50),
 mio_presolved_numbinconevar (51),
 mio_presolved_numcon        (52),
 mio_presolved_numcone       (53),
 mio_presolved_numconevar    (54),
 mio_presolved_numcont       (55),
 mio_presolved_numcontconevar(56),
 mio_presolved_numdexpcones  (57),
 mio_presolved_numdpowcones  (58),
 mio_presolved_numint        (59),
 mio_presolved_numintconevar (60),
 mio_presolved_numpexpcones  (61),
 mio_presolved_numppowcones  (62),
 mio_presolved_numqcones     (63),
 mio_presolved_numrqcones    (64),
 mio_presolved_numvar        (65),
 mio_relgap_satisfied        (66),
 mio_total_num_cuts          (67),
 mio_user_obj_cut            (68),
 opt_numcon                  (69),
 opt_numvar                  (70),
 optimize_response           (71),
 purify_dual_success         (72),
 purify_primal_success       (73),
 rd_numbarvar                (74),
 rd_numcon                   (75),
 rd_numcone                  (76),
 rd_numintvar                (77),
 rd_numq                     (78),
 rd_numvar                   (79),
 rd_protype                  (80),
 sim_dual_deg_iter           (81),
 sim_dual_hotstart           (82),
 sim_dual_hotstart_lu        (83),
 sim_dual_inf_iter           (84),
 sim_dual_iter               (85),
 sim_numcon                  (86),
 sim_numvar                  (87),
 sim_primal_deg_iter         (88),
 sim_primal_hotstart         (89),
 sim_primal_hotstart_lu      (90),
 sim_primal_inf_iter         (91),
 sim_primal_iter             (92),
 sim_solve_dual              (93),
 sol_bas_prosta              (94),
 sol_bas_solsta              (95),
 sol_itg_prosta              (96),
 sol_itg_solsta              (97),
 sol_itr_prosta              (98),
 sol_itr_solsta              (99),
 /**
  * This is the last constant; size() returns a fixed 101, so adding or removing a constant here
  * means changing that number as well.
  */
 sto_num_a_realloc           (100);

  public final int value;

  /**
   * 101 is only the map's starting size; HashMap grows past it, so it does not limit the number of
   * entries.
   */
  private static java.util.HashMap<Integer,iinfitem> valuemap = new java.util.HashMap<Integer,iinfitem>(101);
  /**
   * Java initializes enum constants before the other static members and runs static initializers
   * in text order, so this block sees all 101 constants. valuemap must stay declared above the
   * block, or the loop would run against a null map.
   */
  static
  {
    for (iinfitem e : iinfitem.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // This equals values().length only while the list holds 101 constants.
    return 101;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Enum constructors are private by rule; the code is kept unchanged, so intpnt_iter gets 16.
   */
  private iinfitem(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static iinfitem fromValue(int i)
  {
    // The int is boxed to an Integer key for the lookup. A code with no constant, such as -1 or
    // 101, gives null rather than an exception; fromValue(16) gives intpnt_iter.
    return valuemap.get(i);
  }
};
