/*
 * Enumerates the integer parameter identifiers, each tied to a fixed int code given in its
 * constructor. A static map filled once at class initialization turns a code back into its
 * constant through fromValue, and getValue gives the code going the other way. size reports the
 * count as a fixed number rather than reading values().
 */
package privelix;

/**
 * Integer parameter types
 */ 

public enum iparam 
{
 /**
  * Codes run from 0 upward by one in declaration order with no gaps, so each code also equals the
  * constant's ordinal.
  */
 ana_sol_basis         (0), 
 ana_sol_print_violated(1), 
 auto_sort_a_before_opt(2), 
 auto_update_sol_info  (3), 
 basis_solve_use_plus_one(4), 
 bi_clean_optimizer    (5), 
 bi_ignore_max_iter    (6), 
 bi_ignore_num_error   (7), 
 bi_max_iterations     (8), 
 cache_license         (9), 
 check_convexity       (10),
 compress_statfile     (11),
 infeas_generic_names  (12),
 infeas_prefer_primal  (13),
 infeas_report_auto    (14),
 infeas_report_level   (15),
 intpnt_basis          (16),
 intpnt_diff_step      (17),
 intpnt_hotstart       (18),
 intpnt_max_iterations (19),
 intpnt_max_num_cor    (20),
 intpnt_max_num_refinement_steps(21),
 intpnt_multi_thread   (22),
 intpnt_off_col_trh    (23),
 intpnt_order_method   (24),
 intpnt_purify         (25),
 intpnt_regularization_use(26),
 intpnt_scaling        (27),
 intpnt_solve_form     (28),
 intpnt_starting_point (29),
 license_debug         (30),
 license_pause_time    (31),
 license_suppress_expire_wrns(32),
 license_trh_expiry_wrn(33),
 license_wait          (34),
 log                   (35),
 log_ana_pro           (36),
 log_bi                (37),
 log_bi_freq           (38),
 log_check_convexity   (39),
 log_cut_second_opt    (40),
 log_expand            (41),
 log_feas_repair       (42),
 log_file              (43),
 log_infeas_ana        (44),
 log_intpnt            (45),
 log_mio               (46),
 log_mio_freq          (47),
 log_order             (48),
 log_presolve          (49),
 log_response          (50),
 log_sensitivity       (51),
 log_sensitivity_opt   (52),
 log_sim               (53),
 log_sim_freq          (54),
 log_sim_minor         (55),
 log_storage           (56),
 max_num_warnings      (57),
 mio_branch_dir        (58),
 mio_conic_outer_approximation(59),
 mio_cut_clique        (60),
 mio_cut_cmir          (61),
 mio_cut_gmi           (62),
 mio_cut_implied_bound (63),
 mio_cut_knapsack_cover(64),
 mio_cut_selection_level(65),
 mio_feaspump_level    (66),
 mio_heuristic_level   (67),
 mio_max_num_branches  (68),
 mio_max_num_relaxs    (69),
 mio_max_num_root_cut_rounds(70),
 mio_max_num_solutions (71),
 mio_mode              (72),
 mio_node_optimizer    (73),
 mio_node_selection    (74),
 mio_perspective_reformulate(75),
 mio_probing_level     (76),
 mio_propagate_objective_constraint(77),
 mio_rins_max_nodes    (78),
 mio_root_optimizer    (79),
 mio_root_repeat_presolve_level(80),
 mio_seed              (81),
 mio_vb_detection_level(82),
 mt_spincount          (83),
 num_threads           (84),
 opf_write_header      (85),
 opf_write_hints       (86),
 opf_write_line_length (87),
 opf_write_parameters  (88),
 opf_write_problem     (89),
 opf_write_sol_bas     (90),
 opf_write_sol_itg     (91),
 opf_write_sol_itr     (92),
 opf_write_solutions   (93),
 optimizer             (94),
 param_read_case_name  (95),
 param_read_ign_error  (96),
 presolve_eliminator_max_fill(97),
 presolve_eliminator_max_num_tries(98),
 presolve_level        (99),
 presolve_lindep_abs_work_trh(100),
 presolve_lindep_rel_work_trh(101),
 presolve_lindep_use   (102),
 presolve_max_num_pass (103),
 presolve_max_num_reductions(104),
 presolve_use          (105),
 primal_repair_optimizer(106),
 read_debug            (107),
 read_keep_free_con    (108),
 read_lp_drop_new_vars_in_bou(109),
 read_lp_quoted_names  (110),
 read_mps_format       (111),
 read_mps_width        (112),
 read_task_ignore_param(113),
 remove_unused_solutions(114),
 sensitivity_all       (115),
 sensitivity_optimizer (116),
 sensitivity_type      (117),
 sim_basis_factor_use  (118),
 sim_degen             (119),
 sim_dual_crash        (120),
 sim_dual_phaseone_method(121),
 sim_dual_restrict_selection(122),
 sim_dual_selection    (123),
 sim_exploit_dupvec    (124),
 sim_hotstart          (125),
 sim_hotstart_lu       (126),
 sim_max_iterations    (127),
 sim_max_num_setbacks  (128),
 sim_non_singular      (129),
 sim_primal_crash      (130),
 sim_primal_phaseone_method(131),
 sim_primal_restrict_selection(132),
 sim_primal_selection  (133),
 sim_refactor_freq     (134),
 sim_reformulation     (135),
 sim_save_lu           (136),
 sim_scaling           (137),
 sim_scaling_method    (138),
 sim_seed              (139),
 sim_solve_form        (140),
 sim_stability_priority(141),
 sim_switch_optimizer  (142),
 sol_filter_keep_basic (143),
 sol_filter_keep_ranged(144),
 sol_read_name_width   (145),
 sol_read_width        (146),
 solution_callback     (147),
 timing_level          (148),
 write_bas_constraints (149),
 write_bas_head        (150),
 write_bas_variables   (151),
 write_compression     (152),
 write_data_param      (153),
 write_free_con        (154),
 write_generic_names   (155),
 write_generic_names_io(156),
 write_ignore_incompatible_items(157),
 write_int_constraints (158),
 write_int_head        (159),
 write_int_variables   (160),
 write_lp_full_obj     (161),
 write_lp_line_width   (162),
 write_lp_quoted_names (163),
 write_lp_strict_format(164),
 write_lp_terms_per_line(165),
 write_mps_format      (166),
 write_mps_int         (167),
 write_precision       (168),
 write_sol_barvariables(169),
 write_sol_constraints (170),
 write_sol_head        (171),
 write_sol_ignore_invalid_names(172),
 write_sol_variables   (173),
 write_task_inc_sol    (174),
 /**
  * The last code is 175, which makes 176 constants; both the map's initial capacity and size()
  * rely on that count, so adding a constant means updating them too.
  */
 write_xml_mode        (175);

  /**
   * Integer code assigned once in the constructor; fromValue keys its lookups on this field, not
   * on the ordinal.
   */
  public final int value;

  /**
   * Reverse lookup from code to constant, sized for all 176 entries. It must be declared before
   * the static block below, because static initializers run in textual order and the loop would
   * otherwise find it null.
   */
  private static java.util.HashMap<Integer,iparam> valuemap = new java.util.HashMap<Integer,iparam>(176);
  static
  {
    // Enum constants are already constructed when this block runs, so values() returns all of
    // them; two constants sharing a code would leave only the later one in the map.
    for (iparam e : iparam.values())
      valuemap.put(e.value, e);

  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded to match the constant count rather than computed from values().
    return 176;
  }
  
  /**
   * Get the integer value corresponding to this enum item.
   */
  
  public int getValue()
  {
    // Same number as the public value field, for example 35 for log.
    return value;
  }

  private iparam(int v)
  {
    // Runs once per constant during enum initialization, before the static block fills the map.
    value = v;
  }
  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static iparam fromValue(int i)
  {
    // Returns null for a code with no constant, such as -1 or 176, since HashMap.get returns null
    // for an absent key; the int argument is boxed to Integer to match the map's keys.
    return valuemap.get(i);
  }
  
  
};
