package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * Maps the Fusion-style parameter names accepted by setParameter onto task parameter names, and
 * checks each value before it reaches the task. Names with the MSK_IPAR_ prefix always receive an
 * int, MSK_DPAR_ names a double, and MSK_SPAR_ names the raw String. A new branch must keep that
 * pairing, because the overload of task_put_param is chosen by the Java type of the second
 * argument.
 */
public class Parameters {
  /**
   * Sets one parameter on the task behind M, with the value given as text. Names are matched
   * exactly and case-sensitively by String.equals, so "NumThreads" is rejected as unknown. A null
   * param throws NullPointerException at the first comparison. Every rejection throws
   * ParameterError before task_put_param is called, so a refused value never changes the task.
   * Only the first matching branch runs; each name appears once, so the order of branches affects
   * lookup time but not the result.
   */
  public static void setParameter(Model M,String param,String val) {
    // On/off parameters go through string_to_onoffkey_value. Any negative result from that
    // converter counts as an unrecognised value.
    if (param.equals("autoUpdateSolInfo")) {
      int value = string_to_onoffkey_value(val);
      // The check is value < 0 and not an equality test against one sentinel, so every negative
      // code the converter might return is rejected the same way.
      if (value < 0) throw new ParameterError("Invalid value for parameter (autoUpdateSolInfo)");
      M.task_put_param("MSK_IPAR_AUTO_UPDATE_SOL_INFO",(int)value);
    }
    else if (param.equals("removeUnusedSolutions")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (removeUnusedSolutions)");
      M.task_put_param("MSK_IPAR_REMOVE_UNUSED_SOLUTIONS",(int)value);
    }
    else if (param.equals("numThreads")) {
      // Integer parameters follow a fixed pattern: parse with Tools.toInt, check the range, then
      // store. The try covers only the parse, the check and the store, so a ValueConversionError
      // from Tools.toInt becomes a ParameterError with the same text as a range failure.
      try {
        int value = Tools.toInt(val);
        // Zero is accepted and there is no upper limit here; any non-negative int, up to
        // Integer.MAX_VALUE, reaches the task.
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (numThreads)");
        M.task_put_param("MSK_IPAR_NUM_THREADS",(int)value);
      }
      catch (ValueConversionError e) {
        // Parse failures and range failures produce identical messages, so a caller cannot tell
        // them apart from the text.
        throw new ParameterError("Invalid value for parameter (numThreads)");
      }
    }
    else if (param.equals("intpntMultiThread")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntMultiThread)");
      M.task_put_param("MSK_IPAR_INTPNT_MULTI_THREAD",(int)value);
    }
    else if (param.equals("mtSpincount")) {
      try {
        int value = Tools.toInt(val);
        // This is a closed range that includes both ends: 0 and 1000000000 are accepted,
        // 1000000001 is not. The upper bound is below Integer.MAX_VALUE (2147483647), so any text
        // that parses to an int is tested against both ends.
        if (!(0 <= value && value <= 1000000000)) throw new ParameterError("Invalid value for parameter (mtSpincount)");
        M.task_put_param("MSK_IPAR_MT_SPINCOUNT",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mtSpincount)");
      }
    }
    else if (param.equals("optimizer")) {
      // The same optimizer-type converter also serves biCleanOptimizer, mioRootOptimizer and
      // mioNodeOptimizer, so all four accept the same set of words.
      int value = string_to_optimizertype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (optimizer)");
      M.task_put_param("MSK_IPAR_OPTIMIZER",(int)value);
    }
    else if (param.equals("biMaxIterations")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (biMaxIterations)");
        M.task_put_param("MSK_IPAR_BI_MAX_ITERATIONS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (biMaxIterations)");
      }
    }
    else if (param.equals("licenseTrhExpiryWrn")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
        M.task_put_param("MSK_IPAR_LICENSE_TRH_EXPIRY_WRN",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
      }
    }
    else if (param.equals("logCutSecondOpt")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
        M.task_put_param("MSK_IPAR_LOG_CUT_SECOND_OPT",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
      }
    }
    else if (param.equals("logResponse")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logResponse)");
        M.task_put_param("MSK_IPAR_LOG_RESPONSE",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logResponse)");
      }
    }
    else if (param.equals("logBi")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logBi)");
        M.task_put_param("MSK_IPAR_LOG_BI",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logBi)");
      }
    }
    else if (param.equals("logBiFreq")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logBiFreq)");
        M.task_put_param("MSK_IPAR_LOG_BI_FREQ",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logBiFreq)");
      }
    }
    else if (param.equals("biCleanOptimizer")) {
      int value = string_to_optimizertype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (biCleanOptimizer)");
      M.task_put_param("MSK_IPAR_BI_CLEAN_OPTIMIZER",(int)value);
    }
    else if (param.equals("intpntStartingPoint")) {
      // Enum-valued parameters each have their own string_to_*_value converter. A word valid for
      // one of them, such as a starting-point name, is not accepted by another unless that
      // converter also knows it.
      int value = string_to_startpointtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntStartingPoint)");
      M.task_put_param("MSK_IPAR_INTPNT_STARTING_POINT",(int)value);
    }
    else if (param.equals("intpntDiffStep")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntDiffStep)");
      M.task_put_param("MSK_IPAR_INTPNT_DIFF_STEP",(int)value);
    }
    else if (param.equals("intpntScaling")) {
      // intpntScaling and simScaling share string_to_scalingtype_value. simScalingMethod uses a
      // different converter.
      int value = string_to_scalingtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntScaling)");
      M.task_put_param("MSK_IPAR_INTPNT_SCALING",(int)value);
    }
    else if (param.equals("intpntSolveForm")) {
      // intpntSolveForm and simSolveForm share this converter, so they accept the same words.
      int value = string_to_solveform_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntSolveForm)");
      M.task_put_param("MSK_IPAR_INTPNT_SOLVE_FORM",(int)value);
    }
    else if (param.equals("logIntpnt")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logIntpnt)");
        M.task_put_param("MSK_IPAR_LOG_INTPNT",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logIntpnt)");
      }
    }
    else if (param.equals("intpntMaxIterations")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
        M.task_put_param("MSK_IPAR_INTPNT_MAX_ITERATIONS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
      }
    }
    else if (param.equals("intpntOffColTrh")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (intpntOffColTrh)");
        M.task_put_param("MSK_IPAR_INTPNT_OFF_COL_TRH",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntOffColTrh)");
      }
    }
    else if (param.equals("intpntOrderMethod")) {
      int value = string_to_orderingtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntOrderMethod)");
      M.task_put_param("MSK_IPAR_INTPNT_ORDER_METHOD",(int)value);
    }
    else if (param.equals("intpntBasis")) {
      int value = string_to_basindtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntBasis)");
      M.task_put_param("MSK_IPAR_INTPNT_BASIS",(int)value);
    }
    else if (param.equals("biIgnoreMaxIter")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (biIgnoreMaxIter)");
      M.task_put_param("MSK_IPAR_BI_IGNORE_MAX_ITER",(int)value);
    }
    else if (param.equals("biIgnoreNumError")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (biIgnoreNumError)");
      M.task_put_param("MSK_IPAR_BI_IGNORE_NUM_ERROR",(int)value);
    }
    else if (param.equals("intpntMaxNumCor")) {
      try {
        int value = Tools.toInt(val);
        // The lower bound is -1, not 0, so -1 is stored as given. -2 and below are rejected.
        if (!(-1 <= value)) throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
        M.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
      }
    }
    else if (param.equals("presolveUse")) {
      int value = string_to_presolvemode_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (presolveUse)");
      M.task_put_param("MSK_IPAR_PRESOLVE_USE",(int)value);
    }
    else if (param.equals("presolveLevel")) {
      try {
        int value = Tools.toInt(val);
        // No range check here: any value Tools.toInt accepts, negative included, is passed to the
        // task unchanged.
        M.task_put_param("MSK_IPAR_PRESOLVE_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveLevel)");
      }
    }
    else if (param.equals("logPresolve")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logPresolve)");
        M.task_put_param("MSK_IPAR_LOG_PRESOLVE",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logPresolve)");
      }
    }
    else if (param.equals("presolveLindepUse")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (presolveLindepUse)");
      M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_USE",(int)value);
    }
    else if (param.equals("presolveMaxNumPass")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked like presolveLevel; negative integers reach the task.
        M.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveMaxNumPass)");
      }
    }
    else if (param.equals("presolveEliminatorMaxNumTries")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked; any parsed int is stored.
        M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxNumTries)");
      }
    }
    else if (param.equals("presolveEliminatorMaxFill")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked; any parsed int is stored.
        M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_FILL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxFill)");
      }
    }
    else if (param.equals("simPrimalCrash")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
        M.task_put_param("MSK_IPAR_SIM_PRIMAL_CRASH",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
      }
    }
    else if (param.equals("logSim")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logSim)");
        M.task_put_param("MSK_IPAR_LOG_SIM",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logSim)");
      }
    }
    else if (param.equals("logSimMinor")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logSimMinor)");
        M.task_put_param("MSK_IPAR_LOG_SIM_MINOR",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logSimMinor)");
      }
    }
    else if (param.equals("logSimFreq")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logSimFreq)");
        M.task_put_param("MSK_IPAR_LOG_SIM_FREQ",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logSimFreq)");
      }
    }
    else if (param.equals("simPrimalRestrictSelection")) {
      try {
        int value = Tools.toInt(val);
        // Closed range 0 to 100: 100 is accepted and 101 is rejected. simDualRestrictSelection
        // below uses the same bounds.
        if (!(0 <= value && value <= 100)) throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
        M.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
      }
    }
    else if (param.equals("simPrimalSelection")) {
      // simPrimalSelection and simDualSelection share string_to_simseltype_value.
      int value = string_to_simseltype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simPrimalSelection)");
      M.task_put_param("MSK_IPAR_SIM_PRIMAL_SELECTION",(int)value);
    }
    else if (param.equals("simDualRestrictSelection")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value && value <= 100)) throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
        M.task_put_param("MSK_IPAR_SIM_DUAL_RESTRICT_SELECTION",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
      }
    }
    else if (param.equals("simDualSelection")) {
      int value = string_to_simseltype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simDualSelection)");
      M.task_put_param("MSK_IPAR_SIM_DUAL_SELECTION",(int)value);
    }
    else if (param.equals("simMaxIterations")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (simMaxIterations)");
        M.task_put_param("MSK_IPAR_SIM_MAX_ITERATIONS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simMaxIterations)");
      }
    }
    else if (param.equals("simHotstartLu")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simHotstartLu)");
      M.task_put_param("MSK_IPAR_SIM_HOTSTART_LU",(int)value);
    }
    else if (param.equals("simRefactorFreq")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
        M.task_put_param("MSK_IPAR_SIM_REFACTOR_FREQ",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
      }
    }
    else if (param.equals("simSeed")) {
      try {
        int value = Tools.toInt(val);
        // Closed range 0 to 32749. 32750 and anything above it is rejected, as is any negative
        // seed. mioSeed has no such ceiling.
        if (!(0 <= value && value <= 32749)) throw new ParameterError("Invalid value for parameter (simSeed)");
        M.task_put_param("MSK_IPAR_SIM_SEED",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simSeed)");
      }
    }
    else if (param.equals("mioMode")) {
      // Only values known to string_to_miomode_value are accepted; there is no numeric form for
      // this parameter.
      int value = string_to_miomode_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioMode)");
      M.task_put_param("MSK_IPAR_MIO_MODE",(int)value);
    }
    else if (param.equals("logMio")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logMio)");
        M.task_put_param("MSK_IPAR_LOG_MIO",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logMio)");
      }
    }
    else if (param.equals("logMioFreq")) {
      try {
        int value = Tools.toInt(val);
        // Unlike the other log* integers, this one has no lower bound, so a negative frequency is
        // passed through.
        M.task_put_param("MSK_IPAR_LOG_MIO_FREQ",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logMioFreq)");
      }
    }
    else if (param.equals("mioMaxNumRelaxs")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked; negative values reach the task.
        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxNumRelaxs)");
      }
    }
    else if (param.equals("mioMaxNumBranches")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked; negative values reach the task.
        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxNumBranches)");
      }
    }
    else if (param.equals("mioMaxNumRootCutRounds")) {
      try {
        int value = Tools.toInt(val);
        // Zero is allowed, so a value of 0 passes this check.
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_ROOT_CUT_ROUNDS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
      }
    }
    else if (param.equals("mioMaxNumSolutions")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked; negative values reach the task.
        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxNumSolutions)");
      }
    }
    else if (param.equals("mioNodeSelection")) {
      int value = string_to_mionodeseltype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioNodeSelection)");
      M.task_put_param("MSK_IPAR_MIO_NODE_SELECTION",(int)value);
    }
    else if (param.equals("mioHeuristicLevel")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked, although the other mio*Level integers below are limited to small ranges
        // starting at -1.
        M.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioHeuristicLevel)");
      }
    }
    else if (param.equals("mioProbingLevel")) {
      try {
        int value = Tools.toInt(val);
        // Allowed values are -1, 0, 1, 2 and 3, five in all. 4 and -2 are rejected.
        if (!(-1 <= value && value <= 3)) throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
        M.task_put_param("MSK_IPAR_MIO_PROBING_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
      }
    }
    else if (param.equals("mioCutSelectionLevel")) {
      try {
        int value = Tools.toInt(val);
        // Allowed values are -1, 0 and 1 only.
        if (!(-1 <= value && value <= 1)) throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
        M.task_put_param("MSK_IPAR_MIO_CUT_SELECTION_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
      }
    }
    else if (param.equals("mioVbDetectionLevel")) {
      try {
        int value = Tools.toInt(val);
        // Allowed values are -1, 0, 1 and 2.
        if (!(-1 <= value && value <= 2)) throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
        M.task_put_param("MSK_IPAR_MIO_VB_DETECTION_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
      }
    }
    else if (param.equals("mioBranchDir")) {
      // Only values known to string_to_branchdir_value are accepted.
      int value = string_to_branchdir_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioBranchDir)");
      M.task_put_param("MSK_IPAR_MIO_BRANCH_DIR",(int)value);
    }
    else if (param.equals("mioRootOptimizer")) {
      int value = string_to_optimizertype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioRootOptimizer)");
      M.task_put_param("MSK_IPAR_MIO_ROOT_OPTIMIZER",(int)value);
    }
    else if (param.equals("mioNodeOptimizer")) {
      int value = string_to_optimizertype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioNodeOptimizer)");
      M.task_put_param("MSK_IPAR_MIO_NODE_OPTIMIZER",(int)value);
    }
    else if (param.equals("mioPerspectiveReformulate")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioPerspectiveReformulate)");
      M.task_put_param("MSK_IPAR_MIO_PERSPECTIVE_REFORMULATE",(int)value);
    }
    else if (param.equals("mioPropagateObjectiveConstraint")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioPropagateObjectiveConstraint)");
      M.task_put_param("MSK_IPAR_MIO_PROPAGATE_OBJECTIVE_CONSTRAINT",(int)value);
    }
    else if (param.equals("mioSeed")) {
      try {
        int value = Tools.toInt(val);
        // Any non-negative int is accepted; there is no upper cap like the one on simSeed.
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (mioSeed)");
        M.task_put_param("MSK_IPAR_MIO_SEED",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioSeed)");
      }
    }
    else if (param.equals("mioConicOuterApproximation")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioConicOuterApproximation)");
      M.task_put_param("MSK_IPAR_MIO_CONIC_OUTER_APPROXIMATION",(int)value);
    }
    else if (param.equals("writeLpQuotedNames")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (writeLpQuotedNames)");
      M.task_put_param("MSK_IPAR_WRITE_LP_QUOTED_NAMES",(int)value);
    }
    else if (param.equals("writeLpLineWidth")) {
      try {
        int value = Tools.toInt(val);
        // The minimum is 40, not 0, so 39 is rejected while 40 and anything larger is accepted.
        // There is no upper bound.
        if (!(40 <= value)) throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
        M.task_put_param("MSK_IPAR_WRITE_LP_LINE_WIDTH",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
      }
    }
    else if (param.equals("writeLpTermsPerLine")) {
      try {
        int value = Tools.toInt(val);
        // Zero is accepted by this check.
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (writeLpTermsPerLine)");
        M.task_put_param("MSK_IPAR_WRITE_LP_TERMS_PER_LINE",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (writeLpTermsPerLine)");
      }
    }
    else if (param.equals("writeLpFullObj")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (writeLpFullObj)");
      M.task_put_param("MSK_IPAR_WRITE_LP_FULL_OBJ",(int)value);
    }
    else if (param.equals("logInfeasAna")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logInfeasAna)");
        M.task_put_param("MSK_IPAR_LOG_INFEAS_ANA",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logInfeasAna)");
      }
    }
    else if (param.equals("licenseWait")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (licenseWait)");
      M.task_put_param("MSK_IPAR_LICENSE_WAIT",(int)value);
    }
    else if (param.equals("licenseSuppressExpireWrns")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (licenseSuppressExpireWrns)");
      M.task_put_param("MSK_IPAR_LICENSE_SUPPRESS_EXPIRE_WRNS",(int)value);
    }
    else if (param.equals("licensePauseTime")) {
      try {
        int value = Tools.toInt(val);
        // Closed range 0 to 1000000: 1000000 is accepted and 1000001 is rejected.
        if (!(0 <= value && value <= 1000000)) throw new ParameterError("Invalid value for parameter (licensePauseTime)");
        M.task_put_param("MSK_IPAR_LICENSE_PAUSE_TIME",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (licensePauseTime)");
      }
    }
    else if (param.equals("licenseDebug")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (licenseDebug)");
      M.task_put_param("MSK_IPAR_LICENSE_DEBUG",(int)value);
    }
    else if (param.equals("log")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (log)");
        M.task_put_param("MSK_IPAR_LOG",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (log)");
      }
    }
    else if (param.equals("logExpand")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logExpand)");
        M.task_put_param("MSK_IPAR_LOG_EXPAND",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logExpand)");
      }
    }
    else if (param.equals("logFile")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logFile)");
        M.task_put_param("MSK_IPAR_LOG_FILE",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logFile)");
      }
    }
    else if (param.equals("logOrder")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (logOrder)");
        M.task_put_param("MSK_IPAR_LOG_ORDER",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logOrder)");
      }
    }
    else if (param.equals("simScaling")) {
      int value = string_to_scalingtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simScaling)");
      M.task_put_param("MSK_IPAR_SIM_SCALING",(int)value);
    }
    else if (param.equals("simScalingMethod")) {
      int value = string_to_scalingmethod_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simScalingMethod)");
      M.task_put_param("MSK_IPAR_SIM_SCALING_METHOD",(int)value);
    }
    else if (param.equals("simPrimalPhaseoneMethod")) {
      try {
        int value = Tools.toInt(val);
        // Closed range 0 to 10, eleven values in all. simDualPhaseoneMethod below uses the same
        // bounds.
        if (!(0 <= value && value <= 10)) throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
        M.task_put_param("MSK_IPAR_SIM_PRIMAL_PHASEONE_METHOD",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
      }
    }
    else if (param.equals("simDualPhaseoneMethod")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value && value <= 10)) throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
        M.task_put_param("MSK_IPAR_SIM_DUAL_PHASEONE_METHOD",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
      }
    }
    else if (param.equals("simMaxNumSetbacks")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)");
        M.task_put_param("MSK_IPAR_SIM_MAX_NUM_SETBACKS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)");
      }
    }
    else if (param.equals("simHotstart")) {
      // Only values known to string_to_simhotstart_value are accepted.
      int value = string_to_simhotstart_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simHotstart)");
      M.task_put_param("MSK_IPAR_SIM_HOTSTART",(int)value);
    }
    else if (param.equals("simBasisFactorUse")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simBasisFactorUse)");
      M.task_put_param("MSK_IPAR_SIM_BASIS_FACTOR_USE",(int)value);
    }
    else if (param.equals("simDegen")) {
      // simDegen, simReformulation and simExploitDupvec each use their own converter, so a word
      // valid for one is not assumed valid for the others.
      int value = string_to_simdegen_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simDegen)");
      M.task_put_param("MSK_IPAR_SIM_DEGEN",(int)value);
    }
    else if (param.equals("simReformulation")) {
      int value = string_to_simreform_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simReformulation)");
      M.task_put_param("MSK_IPAR_SIM_REFORMULATION",(int)value);
    }
    else if (param.equals("simExploitDupvec")) {
      int value = string_to_simdupvec_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simExploitDupvec)");
      M.task_put_param("MSK_IPAR_SIM_EXPLOIT_DUPVEC",(int)value);
    }
    else if (param.equals("simSaveLu")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simSaveLu)");
      M.task_put_param("MSK_IPAR_SIM_SAVE_LU",(int)value);
    }
    else if (param.equals("simNonSingular")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simNonSingular)");
      M.task_put_param("MSK_IPAR_SIM_NON_SINGULAR",(int)value);
    }
    else if (param.equals("simDualCrash")) {
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (simDualCrash)");
        M.task_put_param("MSK_IPAR_SIM_DUAL_CRASH",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simDualCrash)");
      }
    }
    else if (param.equals("infeasPreferPrimal")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (infeasPreferPrimal)");
      M.task_put_param("MSK_IPAR_INFEAS_PREFER_PRIMAL",(int)value);
    }
    else if (param.equals("mioRootRepeatPresolveLevel")) {
      try {
        int value = Tools.toInt(val);
        // Allowed values are -1, 0 and 1 only.
        if (!(-1 <= value && value <= 1)) throw new ParameterError("Invalid value for parameter (mioRootRepeatPresolveLevel)");
        M.task_put_param("MSK_IPAR_MIO_ROOT_REPEAT_PRESOLVE_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioRootRepeatPresolveLevel)");
      }
    }
    else if (param.equals("mioCutCmir")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioCutCmir)");
      M.task_put_param("MSK_IPAR_MIO_CUT_CMIR",(int)value);
    }
    else if (param.equals("mioCutClique")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioCutClique)");
      M.task_put_param("MSK_IPAR_MIO_CUT_CLIQUE",(int)value);
    }
    else if (param.equals("mioCutImpliedBound")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioCutImpliedBound)");
      M.task_put_param("MSK_IPAR_MIO_CUT_IMPLIED_BOUND",(int)value);
    }
    else if (param.equals("mioCutKnapsackCover")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioCutKnapsackCover)");
      M.task_put_param("MSK_IPAR_MIO_CUT_KNAPSACK_COVER",(int)value);
    }
    else if (param.equals("mioCutGmi")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioCutGmi)");
      M.task_put_param("MSK_IPAR_MIO_CUT_GMI",(int)value);
    }
    else if (param.equals("presolveLindepRelWorkTrh")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked; any parsed int, negative included, is stored.
        M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveLindepRelWorkTrh)");
      }
    }
    else if (param.equals("presolveLindepAbsWorkTrh")) {
      try {
        int value = Tools.toInt(val);
        // Unchecked; any parsed int, negative included, is stored.
        M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_ABS_WORK_TRH",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveLindepAbsWorkTrh)");
      }
    }
    else if (param.equals("cacheLicense")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (cacheLicense)");
      M.task_put_param("MSK_IPAR_CACHE_LICENSE",(int)value);
    }
    else if (param.equals("intpntRegularizationUse")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntRegularizationUse)");
      M.task_put_param("MSK_IPAR_INTPNT_REGULARIZATION_USE",(int)value);
    }
    else if (param.equals("simSolveForm")) {
      int value = string_to_solveform_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simSolveForm)");
      M.task_put_param("MSK_IPAR_SIM_SOLVE_FORM",(int)value);
    }
    else if (param.equals("simSwitchOptimizer")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simSwitchOptimizer)");
      M.task_put_param("MSK_IPAR_SIM_SWITCH_OPTIMIZER",(int)value);
    }
    else if (param.equals("mioRinsMaxNodes")) {
      try {
        int value = Tools.toInt(val);
        // Only a lower bound of -1; large node counts up to Integer.MAX_VALUE are accepted.
        if (!(-1 <= value)) throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
        M.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
      }
    }
    else if (param.equals("mioFeaspumpLevel")) {
      try {
        int value = Tools.toInt(val);
        // Allowed values are -1, 0, 1 and 2.
        if (!(-1 <= value && value <= 2)) throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
        M.task_put_param("MSK_IPAR_MIO_FEASPUMP_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
      }
    }
    else if (param.equals("optimizerMaxTime")) {
      try {
        double value = Tools.toDouble(val);
        M.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TIME",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (optimizerMaxTime)");
      }
    }
    else if (param.equals("lowerObjCut")) {
      try {
        double value = Tools.toDouble(val);
        // Unchecked, and not compared with upperObjCut, so a lower cut above the upper cut is not
        // rejected here.
        M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (lowerObjCut)");
      }
    }
    else if (param.equals("upperObjCut")) {
      try {
        double value = Tools.toDouble(val);
        // Unchecked; stored as parsed.
        M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (upperObjCut)");
      }
    }
    else if (param.equals("upperObjCutFiniteTrh")) {
      try {
        double value = Tools.toDouble(val);
        // Unchecked; stored as parsed.
        M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (upperObjCutFiniteTrh)");
      }
    }
    else if (param.equals("lowerObjCutFiniteTrh")) {
      try {
        double value = Tools.toDouble(val);
        // Unchecked; stored as parsed.
        M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (lowerObjCutFiniteTrh)");
      }
    }
    else if (param.equals("intpntTolRelGap")) {
      try {
        double value = Tools.toDouble(val);
        // Each range check is written as a negated comparison. Any comparison with NaN is false,
        // so NaN always fails the check and is rejected. With only a lower bound, positive
        // infinity would still pass. Here 1.0e-14 itself is accepted and 0.0 is rejected.
        if (!(1.0e-14 <= value)) throw new ParameterError("Invalid value for parameter (intpntTolRelGap)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_GAP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolRelGap)");
      }
    }
    else if (param.equals("intpntTolStepSize")) {
      try {
        double value = Tools.toDouble(val);
        // Closed interval [0.0, 1.0]: both 0.0 and 1.0 are accepted. The same bounds are used by
        // the other tolerances below that compare with 0.0 and 1.0.
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
      }
    }
    else if (param.equals("simLuTolRelPiv")) {
      try {
        double value = Tools.toDouble(val);
        // The upper bound is 0.999999, so 1.0 is rejected even though the range looks like a
        // fraction. 1.0e-6 is the smallest accepted value.
        if (!(1.0e-6 <= value && value <= 0.999999)) throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)");
        M.task_put_param("MSK_DPAR_SIM_LU_TOL_REL_PIV",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)");
      }
    }
    else if (param.equals("intpntTolRelStep")) {
      try {
        double value = Tools.toDouble(val);
        // Range [1.0e-4, 0.999999]: 0.00009 is rejected, and so is 1.0.
        if (!(1.0e-4 <= value && value <= 0.999999)) throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
      }
    }
    else if (param.equals("intpntTolPath")) {
      try {
        double value = Tools.toDouble(val);
        // Upper bound 0.9999, lower than the 0.999999 used just above, so 0.99999 is rejected
        // here.
        if (!(0.0 <= value && value <= 0.9999)) throw new ParameterError("Invalid value for parameter (intpntTolPath)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_PATH",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolPath)");
      }
    }
    else if (param.equals("intpntTolPfeas")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntTolPfeas)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_PFEAS",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolPfeas)");
      }
    }
    else if (param.equals("intpntTolDfeas")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntTolDfeas)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_DFEAS",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolDfeas)");
      }
    }
    else if (param.equals("intpntTolMuRed")) {
      try {
        double value = Tools.toDouble(val);
        // Zero is accepted by this check, as for the other [0.0, 1.0] tolerances.
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntTolMuRed)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_MU_RED",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolMuRed)");
      }
    }
    else if (param.equals("intpntTolInfeas")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntTolInfeas)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_INFEAS",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolInfeas)");
      }
    }
    else if (param.equals("intpntCoTolRelGap")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntCoTolRelGap)");
        M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_REL_GAP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntCoTolRelGap)");
      }
    }
    else if (param.equals("intpntCoTolPfeas")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntCoTolPfeas)");
        M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_PFEAS",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntCoTolPfeas)");
      }
    }
    else if (param.equals("intpntCoTolDfeas")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntCoTolDfeas)");
        M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_DFEAS",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntCoTolDfeas)");
      }
    }
    else if (param.equals("intpntCoTolMuRed")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntCoTolMuRed)");
        M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_MU_RED",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntCoTolMuRed)");
      }
    }
    else if (param.equals("intpntCoTolNearRel")) {
      try {
        double value = Tools.toDouble(val);
        // The minimum is 1.0, not 0.0: 0.5 is rejected and 1.0 is accepted. There is no upper
        // bound.
        if (!(1.0 <= value)) throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)");
        M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_NEAR_REL",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)");
      }
    }
    else if (param.equals("intpntCoTolInfeas")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)");
        M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_INFEAS",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)");
      }
    }
    else if (param.equals("intpntTolPsafe")) {
      try {
        double value = Tools.toDouble(val);
        // Minimum 0.0001 with no upper bound. intpntTolDsafe uses the same limit.
        if (!(0.0001 <= value)) throw new ParameterError("Invalid value for parameter (intpntTolPsafe)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_PSAFE",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolPsafe)");
      }
    }
    else if (param.equals("intpntTolDsafe")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0001 <= value)) throw new ParameterError("Invalid value for parameter (intpntTolDsafe)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_DSAFE",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolDsafe)");
      }
    }
    else if (param.equals("mioMaxTime")) {
      try {
        double value = Tools.toDouble(val);
        // Unchecked like optimizerMaxTime; stored as parsed.
        M.task_put_param("MSK_DPAR_MIO_MAX_TIME",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxTime)");
      }
    }
    else if (param.equals("mioRelGapConst")) {
      try {
        double value = Tools.toDouble(val);
        // Strictly positive floor of 1.0e-15, so 0.0 is rejected.
        if (!(1.0e-15 <= value)) throw new ParameterError("Invalid value for parameter (mioRelGapConst)");
        M.task_put_param("MSK_DPAR_MIO_REL_GAP_CONST",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioRelGapConst)");
      }
    }
    else if (param.equals("mioTolRelGap")) {
      try {
        double value = Tools.toDouble(val);
        // Only non-negative; 0.0 is accepted. mioTolAbsGap uses the same rule.
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (mioTolRelGap)");
        M.task_put_param("MSK_DPAR_MIO_TOL_REL_GAP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioTolRelGap)");
      }
    }
    else if (param.equals("mioTolAbsGap")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (mioTolAbsGap)");
        M.task_put_param("MSK_DPAR_MIO_TOL_ABS_GAP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioTolAbsGap)");
      }
    }
    else if (param.equals("mioTolAbsRelaxInt")) {
      try {
        double value = Tools.toDouble(val);
        // Floor 1.0e-9 with no ceiling. basisTolX and basisTolS use the same floor.
        if (!(1.0e-9 <= value)) throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)");
        M.task_put_param("MSK_DPAR_MIO_TOL_ABS_RELAX_INT",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)");
      }
    }
    else if (param.equals("basisTolX")) {
      try {
        double value = Tools.toDouble(val);
        if (!(1.0e-9 <= value)) throw new ParameterError("Invalid value for parameter (basisTolX)");
        M.task_put_param("MSK_DPAR_BASIS_TOL_X",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (basisTolX)");
      }
    }
    else if (param.equals("basisTolS")) {
      try {
        double value = Tools.toDouble(val);
        if (!(1.0e-9 <= value)) throw new ParameterError("Invalid value for parameter (basisTolS)");
        M.task_put_param("MSK_DPAR_BASIS_TOL_S",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (basisTolS)");
      }
    }
    else if (param.equals("basisRelTolS")) {
      try {
        double value = Tools.toDouble(val);
        // Only non-negative; 0.0 is accepted.
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (basisRelTolS)");
        M.task_put_param("MSK_DPAR_BASIS_REL_TOL_S",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (basisRelTolS)");
      }
    }
    else if (param.equals("presolveTolX")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (presolveTolX)");
        M.task_put_param("MSK_DPAR_PRESOLVE_TOL_X",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveTolX)");
      }
    }
    else if (param.equals("presolveTolS")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (presolveTolS)");
        M.task_put_param("MSK_DPAR_PRESOLVE_TOL_S",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveTolS)");
      }
    }
    else if (param.equals("presolveTolAij")) {
      try {
        double value = Tools.toDouble(val);
        // Floor 1.0e-15, so an exact 0.0 is rejected, unlike presolveTolX and presolveTolS.
        if (!(1.0e-15 <= value)) throw new ParameterError("Invalid value for parameter (presolveTolAij)");
        M.task_put_param("MSK_DPAR_PRESOLVE_TOL_AIJ",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveTolAij)");
      }
    }
    else if (param.equals("presolveTolAbsLindep")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)");
        M.task_put_param("MSK_DPAR_PRESOLVE_TOL_ABS_LINDEP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)");
      }
    }
    else if (param.equals("presolveTolRelLindep")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)");
        M.task_put_param("MSK_DPAR_PRESOLVE_TOL_REL_LINDEP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)");
      }
    }
    else if (param.equals("simplexAbsTolPiv")) {
      try {
        double value = Tools.toDouble(val);
        // Floor 1.0e-12 with no ceiling.
        if (!(1.0e-12 <= value)) throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)");
        M.task_put_param("MSK_DPAR_SIMPLEX_ABS_TOL_PIV",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)");
      }
    }
    else if (param.equals("mioTolFeas")) {
      try {
        double value = Tools.toDouble(val);
        // Narrow closed range [1.0e-9, 1.0e-3]: 0.001 is accepted, 0.002 is rejected.
        if (!(1.0e-9 <= value && value <= 1.0e-3)) throw new ParameterError("Invalid value for parameter (mioTolFeas)");
        M.task_put_param("MSK_DPAR_MIO_TOL_FEAS",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioTolFeas)");
      }
    }
    else if (param.equals("anaSolInfeasTol")) {
      try {
        double value = Tools.toDouble(val);
        if (!(0.0 <= value)) throw new ParameterError("Invalid value for parameter (anaSolInfeasTol)");
        M.task_put_param("MSK_DPAR_ANA_SOL_INFEAS_TOL",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (anaSolInfeasTol)");
      }
    }
    else if (param.equals("mioTolRelDualBoundImprovement")) {
      try {
        double value = Tools.toDouble(val);
        // Closed interval [0.0, 1.0].
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)");
        M.task_put_param("MSK_DPAR_MIO_TOL_REL_DUAL_BOUND_IMPROVEMENT",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)");
      }
    }
    else if (param.equals("dataFileName")) {
      // String parameters take val verbatim. There is no parsing, trimming or validation here, so
      // any text, including a path that does not exist, is stored.
      M.task_put_param("MSK_SPAR_DATA_FILE_NAME",val);
    }
    else if (param.equals("basSolFileName")) {
      M.task_put_param("MSK_SPAR_BAS_SOL_FILE_NAME",val);
    }
    else if (param.equals("itrSolFileName")) {
      M.task_put_param("MSK_SPAR_ITR_SOL_FILE_NAME",val);
    }
    else if (param.equals("intSolFileName")) {
      M.task_put_param("MSK_SPAR_INT_SOL_FILE_NAME",val);
    }
    else if (param.equals("writeLpGenVarName")) {
      M.task_put_param("MSK_SPAR_WRITE_LP_GEN_VAR_NAME",val);
    }
    else if (param.equals("remoteAccessToken")) {
      // Stored verbatim like the other string parameters. The value is not checked or changed
      // here.
      M.task_put_param("MSK_SPAR_REMOTE_ACCESS_TOKEN",val);
    }
    else {
      // Reached only when no name above matched exactly. The message does not include the rejected
      // name, and nothing is written to the task.
      throw new ParameterError("Unknown parameter");
    }
  }

}
