package privelix.fusion;

// setParameter checks the value given for a named solver parameter and passes it on to the
// model's task; names that cannot take an integer value, or are unknown, raise a ParameterError.
public class Parameters {

  /**
   * Every outcome is either one call to M.task_put_param or a ParameterError, never both. A
   * rejected value leaves whatever the task held for that parameter unchanged. The checks run
   * before the call, so a caller that catches ParameterError can retry with another value without
   * undoing anything.
   */
  public static void setParameter(Model M, String name, int value) {
    // Three kinds of branch share this chain. Some names throw whatever the value, with a message
    // that names the parameter; the final "Unknown parameter" error carries no name. Others
    // compare the value against bounds and pass it on only when it fits. A third group forwards
    // any int, negatives included, with no check here: presolveLevel, presolveMaxNumPass,
    // presolveEliminatorMaxNumTries, presolveEliminatorMaxFill, logMioFreq, mioMaxNumRelaxs,
    // mioMaxNumBranches, mioMaxNumSolutions, mioHeuristicLevel, presolveLindepRelWorkTrh and
    // presolveLindepAbsWorkTrh.
    if (name.equals("autoUpdateSolInfo"))          { throw new ParameterError("Invalid value for parameter (autoUpdateSolInfo)");} else
    if (name.equals("removeUnusedSolutions"))      { throw new ParameterError("Invalid value for parameter (removeUnusedSolutions)");} else
    if (name.equals("numThreads"))                 { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_NUM_THREADS", ivalue); else throw new ParameterError("Invalid value for parameter (numThreads)"); } }else
    if (name.equals("intpntMultiThread"))          { throw new ParameterError("Invalid value for parameter (intpntMultiThread)");} else
    if (name.equals("mtSpincount"))                { { int ivalue = value; if (0 <= ivalue && ivalue <= 1000000000) M.task_put_param("MSK_IPAR_MT_SPINCOUNT", ivalue); else throw new ParameterError("Invalid value for parameter (mtSpincount)"); } }else
    if (name.equals("optimizer"))                  { throw new ParameterError("Invalid value for parameter (optimizer)");} else
    if (name.equals("biMaxIterations"))            { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_BI_MAX_ITERATIONS", ivalue); else throw new ParameterError("Invalid value for parameter (biMaxIterations)"); } }else
    if (name.equals("licenseTrhExpiryWrn"))        { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LICENSE_TRH_EXPIRY_WRN", ivalue); else throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)"); } }else
    if (name.equals("logCutSecondOpt"))            { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_CUT_SECOND_OPT", ivalue); else throw new ParameterError("Invalid value for parameter (logCutSecondOpt)"); } }else
    if (name.equals("logResponse"))                { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_RESPONSE", ivalue); else throw new ParameterError("Invalid value for parameter (logResponse)"); } }else
    if (name.equals("logBi"))                      { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_BI", ivalue); else throw new ParameterError("Invalid value for parameter (logBi)"); } }else
    if (name.equals("logBiFreq"))                  { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_BI_FREQ", ivalue); else throw new ParameterError("Invalid value for parameter (logBiFreq)"); } }else
    if (name.equals("biCleanOptimizer"))           { throw new ParameterError("Invalid value for parameter (biCleanOptimizer)");} else
    if (name.equals("intpntStartingPoint"))        { throw new ParameterError("Invalid value for parameter (intpntStartingPoint)");} else
    if (name.equals("intpntDiffStep"))             { throw new ParameterError("Invalid value for parameter (intpntDiffStep)");} else
    if (name.equals("intpntScaling"))              { throw new ParameterError("Invalid value for parameter (intpntScaling)");} else
    if (name.equals("intpntSolveForm"))            { throw new ParameterError("Invalid value for parameter (intpntSolveForm)");} else
    if (name.equals("logIntpnt"))                  { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_INTPNT", ivalue); else throw new ParameterError("Invalid value for parameter (logIntpnt)"); } }else
    if (name.equals("intpntMaxIterations"))        { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_INTPNT_MAX_ITERATIONS", ivalue); else throw new ParameterError("Invalid value for parameter (intpntMaxIterations)"); } }else
    if (name.equals("intpntOffColTrh"))            { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_INTPNT_OFF_COL_TRH", ivalue); else throw new ParameterError("Invalid value for parameter (intpntOffColTrh)"); } }else
    if (name.equals("intpntOrderMethod"))          { throw new ParameterError("Invalid value for parameter (intpntOrderMethod)");} else
    if (name.equals("intpntBasis"))                { throw new ParameterError("Invalid value for parameter (intpntBasis)");} else
    if (name.equals("biIgnoreMaxIter"))            { throw new ParameterError("Invalid value for parameter (biIgnoreMaxIter)");} else
    if (name.equals("biIgnoreNumError"))           { throw new ParameterError("Invalid value for parameter (biIgnoreNumError)");} else
    if (name.equals("intpntMaxNumCor"))            { { int ivalue = value; if (-1 <= ivalue) M.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR", ivalue); else throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)"); } }else
    if (name.equals("presolveUse"))                { throw new ParameterError("Invalid value for parameter (presolveUse)");} else
    if (name.equals("presolveLevel"))              { int ivalue = value; M.task_put_param("MSK_IPAR_PRESOLVE_LEVEL", ivalue); }else
    if (name.equals("logPresolve"))                { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_PRESOLVE", ivalue); else throw new ParameterError("Invalid value for parameter (logPresolve)"); } }else
    if (name.equals("presolveLindepUse"))          { throw new ParameterError("Invalid value for parameter (presolveLindepUse)");} else
    if (name.equals("presolveMaxNumPass"))         { int ivalue = value; M.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS", ivalue); }else
    if (name.equals("presolveEliminatorMaxNumTries")) { int ivalue = value; M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES", ivalue); }else
    if (name.equals("presolveEliminatorMaxFill"))  { int ivalue = value; M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_FILL", ivalue); }else
    if (name.equals("simPrimalCrash"))             { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_SIM_PRIMAL_CRASH", ivalue); else throw new ParameterError("Invalid value for parameter (simPrimalCrash)"); } }else
    if (name.equals("logSim"))                     { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_SIM", ivalue); else throw new ParameterError("Invalid value for parameter (logSim)"); } }else
    if (name.equals("logSimMinor"))                { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_SIM_MINOR", ivalue); else throw new ParameterError("Invalid value for parameter (logSimMinor)"); } }else
    if (name.equals("logSimFreq"))                 { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_SIM_FREQ", ivalue); else throw new ParameterError("Invalid value for parameter (logSimFreq)"); } }else
    if (name.equals("simPrimalRestrictSelection")) { { int ivalue = value; if (0 <= ivalue && ivalue <= 100) M.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION", ivalue); else throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)"); } }else
    if (name.equals("simPrimalSelection"))         { throw new ParameterError("Invalid value for parameter (simPrimalSelection)");} else
    if (name.equals("simDualRestrictSelection"))   { { int ivalue = value; if (0 <= ivalue && ivalue <= 100) M.task_put_param("MSK_IPAR_SIM_DUAL_RESTRICT_SELECTION", ivalue); else throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)"); } }else
    if (name.equals("simDualSelection"))           { throw new ParameterError("Invalid value for parameter (simDualSelection)");} else
    if (name.equals("simMaxIterations"))           { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_SIM_MAX_ITERATIONS", ivalue); else throw new ParameterError("Invalid value for parameter (simMaxIterations)"); } }else
    if (name.equals("simHotstartLu"))              { throw new ParameterError("Invalid value for parameter (simHotstartLu)");} else
    if (name.equals("simRefactorFreq"))            { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_SIM_REFACTOR_FREQ", ivalue); else throw new ParameterError("Invalid value for parameter (simRefactorFreq)"); } }else
    if (name.equals("simSeed"))                    { { int ivalue = value; if (0 <= ivalue && ivalue <= 32749) M.task_put_param("MSK_IPAR_SIM_SEED", ivalue); else throw new ParameterError("Invalid value for parameter (simSeed)"); } }else
    if (name.equals("mioMode"))                    { throw new ParameterError("Invalid value for parameter (mioMode)");} else
    if (name.equals("logMio"))                     { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_MIO", ivalue); else throw new ParameterError("Invalid value for parameter (logMio)"); } }else
    if (name.equals("logMioFreq"))                 { int ivalue = value; M.task_put_param("MSK_IPAR_LOG_MIO_FREQ", ivalue); }else
    if (name.equals("mioMaxNumRelaxs"))            { int ivalue = value; M.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS", ivalue); }else
    if (name.equals("mioMaxNumBranches"))          { int ivalue = value; M.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES", ivalue); }else
    if (name.equals("mioMaxNumRootCutRounds"))     { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_MIO_MAX_NUM_ROOT_CUT_ROUNDS", ivalue); else throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)"); } }else
    if (name.equals("mioMaxNumSolutions"))         { int ivalue = value; M.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS", ivalue); }else
    if (name.equals("mioNodeSelection"))           { throw new ParameterError("Invalid value for parameter (mioNodeSelection)");} else
    if (name.equals("mioHeuristicLevel"))          { int ivalue = value; M.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL", ivalue); }else
    if (name.equals("mioProbingLevel"))            { { int ivalue = value; if (-1 <= ivalue && ivalue <= 3) M.task_put_param("MSK_IPAR_MIO_PROBING_LEVEL", ivalue); else throw new ParameterError("Invalid value for parameter (mioProbingLevel)"); } }else
    if (name.equals("mioCutSelectionLevel"))       { { int ivalue = value; if (-1 <= ivalue && ivalue <= 1) M.task_put_param("MSK_IPAR_MIO_CUT_SELECTION_LEVEL", ivalue); else throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)"); } }else
    if (name.equals("mioVbDetectionLevel"))        { { int ivalue = value; if (-1 <= ivalue && ivalue <= 2) M.task_put_param("MSK_IPAR_MIO_VB_DETECTION_LEVEL", ivalue); else throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)"); } }else
    if (name.equals("mioBranchDir"))               { throw new ParameterError("Invalid value for parameter (mioBranchDir)");} else
    if (name.equals("mioRootOptimizer"))           { throw new ParameterError("Invalid value for parameter (mioRootOptimizer)");} else
    if (name.equals("mioNodeOptimizer"))           { throw new ParameterError("Invalid value for parameter (mioNodeOptimizer)");} else
    if (name.equals("mioPerspectiveReformulate"))  { throw new ParameterError("Invalid value for parameter (mioPerspectiveReformulate)");} else
    if (name.equals("mioPropagateObjectiveConstraint")) { throw new ParameterError("Invalid value for parameter (mioPropagateObjectiveConstraint)");} else
    if (name.equals("mioSeed"))                    { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_MIO_SEED", ivalue); else throw new ParameterError("Invalid value for parameter (mioSeed)"); } }else
    if (name.equals("mioConicOuterApproximation")) { throw new ParameterError("Invalid value for parameter (mioConicOuterApproximation)");} else
    if (name.equals("writeLpQuotedNames"))         { throw new ParameterError("Invalid value for parameter (writeLpQuotedNames)");} else
    if (name.equals("writeLpLineWidth"))           { { int ivalue = value; if (40 <= ivalue) M.task_put_param("MSK_IPAR_WRITE_LP_LINE_WIDTH", ivalue); else throw new ParameterError("Invalid value for parameter (writeLpLineWidth)"); } }else
    if (name.equals("writeLpTermsPerLine"))        { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_WRITE_LP_TERMS_PER_LINE", ivalue); else throw new ParameterError("Invalid value for parameter (writeLpTermsPerLine)"); } }else
    if (name.equals("writeLpFullObj"))             { throw new ParameterError("Invalid value for parameter (writeLpFullObj)");} else
    if (name.equals("logInfeasAna"))               { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_INFEAS_ANA", ivalue); else throw new ParameterError("Invalid value for parameter (logInfeasAna)"); } }else
    if (name.equals("licenseWait"))                { throw new ParameterError("Invalid value for parameter (licenseWait)");} else
    if (name.equals("licenseSuppressExpireWrns"))  { throw new ParameterError("Invalid value for parameter (licenseSuppressExpireWrns)");} else
    if (name.equals("licensePauseTime"))           { { int ivalue = value; if (0 <= ivalue && ivalue <= 1000000) M.task_put_param("MSK_IPAR_LICENSE_PAUSE_TIME", ivalue); else throw new ParameterError("Invalid value for parameter (licensePauseTime)"); } }else
    if (name.equals("licenseDebug"))               { throw new ParameterError("Invalid value for parameter (licenseDebug)");} else
    if (name.equals("log"))                        { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG", ivalue); else throw new ParameterError("Invalid value for parameter (log)"); } }else
    if (name.equals("logExpand"))                  { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_EXPAND", ivalue); else throw new ParameterError("Invalid value for parameter (logExpand)"); } }else
    if (name.equals("logFile"))                    { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_FILE", ivalue); else throw new ParameterError("Invalid value for parameter (logFile)"); } }else
    if (name.equals("logOrder"))                   { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_LOG_ORDER", ivalue); else throw new ParameterError("Invalid value for parameter (logOrder)"); } }else
    if (name.equals("simScaling"))                 { throw new ParameterError("Invalid value for parameter (simScaling)");} else
    if (name.equals("simScalingMethod"))           { throw new ParameterError("Invalid value for parameter (simScalingMethod)");} else
    if (name.equals("simPrimalPhaseoneMethod"))    { { int ivalue = value; if (0 <= ivalue && ivalue <= 10) M.task_put_param("MSK_IPAR_SIM_PRIMAL_PHASEONE_METHOD", ivalue); else throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)"); } }else
    if (name.equals("simDualPhaseoneMethod"))      { { int ivalue = value; if (0 <= ivalue && ivalue <= 10) M.task_put_param("MSK_IPAR_SIM_DUAL_PHASEONE_METHOD", ivalue); else throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)"); } }else
    if (name.equals("simMaxNumSetbacks"))          { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_SIM_MAX_NUM_SETBACKS", ivalue); else throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)"); } }else
    if (name.equals("simHotstart"))                { throw new ParameterError("Invalid value for parameter (simHotstart)");} else
    if (name.equals("simBasisFactorUse"))          { throw new ParameterError("Invalid value for parameter (simBasisFactorUse)");} else
    if (name.equals("simDegen"))                   { throw new ParameterError("Invalid value for parameter (simDegen)");} else
    if (name.equals("simReformulation"))           { throw new ParameterError("Invalid value for parameter (simReformulation)");} else
    if (name.equals("simExploitDupvec"))           { throw new ParameterError("Invalid value for parameter (simExploitDupvec)");} else
    if (name.equals("simSaveLu"))                  { throw new ParameterError("Invalid value for parameter (simSaveLu)");} else
    if (name.equals("simNonSingular"))             { throw new ParameterError("Invalid value for parameter (simNonSingular)");} else
    if (name.equals("simDualCrash"))               { { int ivalue = value; if (0 <= ivalue) M.task_put_param("MSK_IPAR_SIM_DUAL_CRASH", ivalue); else throw new ParameterError("Invalid value for parameter (simDualCrash)"); } }else
    if (name.equals("infeasPreferPrimal"))         { throw new ParameterError("Invalid value for parameter (infeasPreferPrimal)");} else
    if (name.equals("mioRootRepeatPresolveLevel")) { { int ivalue = value; if (-1 <= ivalue && ivalue <= 1) M.task_put_param("MSK_IPAR_MIO_ROOT_REPEAT_PRESOLVE_LEVEL", ivalue); else throw new ParameterError("Invalid value for parameter (mioRootRepeatPresolveLevel)"); } }else
    if (name.equals("mioCutCmir"))                 { throw new ParameterError("Invalid value for parameter (mioCutCmir)");} else
    if (name.equals("mioCutClique"))               { throw new ParameterError("Invalid value for parameter (mioCutClique)");} else
    if (name.equals("mioCutImpliedBound"))         { throw new ParameterError("Invalid value for parameter (mioCutImpliedBound)");} else
    if (name.equals("mioCutKnapsackCover"))        { throw new ParameterError("Invalid value for parameter (mioCutKnapsackCover)");} else
    if (name.equals("mioCutGmi"))                  { throw new ParameterError("Invalid value for parameter (mioCutGmi)");} else
    if (name.equals("presolveLindepRelWorkTrh"))   { int ivalue = value; M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH", ivalue); }else
    if (name.equals("presolveLindepAbsWorkTrh"))   { int ivalue = value; M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_ABS_WORK_TRH", ivalue); }else
    if (name.equals("cacheLicense"))               { throw new ParameterError("Invalid value for parameter (cacheLicense)");} else
    if (name.equals("intpntRegularizationUse"))    { throw new ParameterError("Invalid value for parameter (intpntRegularizationUse)");} else
    if (name.equals("simSolveForm"))               { throw new ParameterError("Invalid value for parameter (simSolveForm)");} else
    if (name.equals("simSwitchOptimizer"))         { throw new ParameterError("Invalid value for parameter (simSwitchOptimizer)");} else
    if (name.equals("mioRinsMaxNodes"))            { { int ivalue = value; if (-1 <= ivalue) M.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES", ivalue); else throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)"); } }else
    if (name.equals("mioFeaspumpLevel"))           { { int ivalue = value; if (-1 <= ivalue && ivalue <= 2) M.task_put_param("MSK_IPAR_MIO_FEASPUMP_LEVEL", ivalue); else throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)"); } }else
    if (name.equals("optimizerMaxTime"))           { double dvalue = value; M.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TIME", dvalue); }else
    if (name.equals("lowerObjCut"))                { double dvalue = value; M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT", dvalue); }else
    if (name.equals("upperObjCut"))                { double dvalue = value; M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT", dvalue); }else
    if (name.equals("upperObjCutFiniteTrh"))       { double dvalue = value; M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH", dvalue); }else
    if (name.equals("lowerObjCutFiniteTrh"))       { double dvalue = value; M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH", dvalue); }else
    if (name.equals("intpntTolRelGap"))            { { double dvalue = value; if (1e-14 <= dvalue) M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_GAP", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolRelGap)"); } }else
    if (name.equals("intpntTolStepSize"))          { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolStepSize)"); } }else
    if (name.equals("simLuTolRelPiv"))             { { double dvalue = value; if (1.0e-6 <= dvalue && dvalue <= 0.999999) M.task_put_param("MSK_DPAR_SIM_LU_TOL_REL_PIV", dvalue); else throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)"); } }else
    if (name.equals("intpntTolRelStep"))           { { double dvalue = value; if (1.0e-4 <= dvalue && dvalue <= 0.999999) M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolRelStep)"); } }else
    if (name.equals("intpntTolPath"))              { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 0.9999) M.task_put_param("MSK_DPAR_INTPNT_TOL_PATH", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolPath)"); } }else
    if (name.equals("intpntTolPfeas"))             { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_TOL_PFEAS", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolPfeas)"); } }else
    if (name.equals("intpntTolDfeas"))             { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_TOL_DFEAS", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolDfeas)"); } }else
    if (name.equals("intpntTolMuRed"))             { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_TOL_MU_RED", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolMuRed)"); } }else
    if (name.equals("intpntTolInfeas"))            { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_TOL_INFEAS", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolInfeas)"); } }else
    if (name.equals("intpntCoTolRelGap"))          { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_REL_GAP", dvalue); else throw new ParameterError("Invalid value for parameter (intpntCoTolRelGap)"); } }else
    if (name.equals("intpntCoTolPfeas"))           { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_PFEAS", dvalue); else throw new ParameterError("Invalid value for parameter (intpntCoTolPfeas)"); } }else
    if (name.equals("intpntCoTolDfeas"))           { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_DFEAS", dvalue); else throw new ParameterError("Invalid value for parameter (intpntCoTolDfeas)"); } }else
    if (name.equals("intpntCoTolMuRed"))           { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_MU_RED", dvalue); else throw new ParameterError("Invalid value for parameter (intpntCoTolMuRed)"); } }else
    if (name.equals("intpntCoTolNearRel"))         { { double dvalue = value; if (1.0 <= dvalue) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_NEAR_REL", dvalue); else throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)"); } }else
    if (name.equals("intpntCoTolInfeas"))          { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_INTPNT_CO_TOL_INFEAS", dvalue); else throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)"); } }else
    if (name.equals("intpntTolPsafe"))             { { double dvalue = value; if (0.0001 <= dvalue) M.task_put_param("MSK_DPAR_INTPNT_TOL_PSAFE", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolPsafe)"); } }else
    if (name.equals("intpntTolDsafe"))             { { double dvalue = value; if (0.0001 <= dvalue) M.task_put_param("MSK_DPAR_INTPNT_TOL_DSAFE", dvalue); else throw new ParameterError("Invalid value for parameter (intpntTolDsafe)"); } }else
    if (name.equals("mioMaxTime"))                 { double dvalue = value; M.task_put_param("MSK_DPAR_MIO_MAX_TIME", dvalue); }else
    if (name.equals("mioRelGapConst"))             { { double dvalue = value; if (1e-15 <= dvalue) M.task_put_param("MSK_DPAR_MIO_REL_GAP_CONST", dvalue); else throw new ParameterError("Invalid value for parameter (mioRelGapConst)"); } }else
    if (name.equals("mioTolRelGap"))               { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_MIO_TOL_REL_GAP", dvalue); else throw new ParameterError("Invalid value for parameter (mioTolRelGap)"); } }else
    if (name.equals("mioTolAbsGap"))               { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_MIO_TOL_ABS_GAP", dvalue); else throw new ParameterError("Invalid value for parameter (mioTolAbsGap)"); } }else
    if (name.equals("mioTolAbsRelaxInt"))          { { double dvalue = value; if (1.0e-9 <= dvalue) M.task_put_param("MSK_DPAR_MIO_TOL_ABS_RELAX_INT", dvalue); else throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)"); } }else
    if (name.equals("basisTolX"))                  { { double dvalue = value; if (1.0e-9 <= dvalue) M.task_put_param("MSK_DPAR_BASIS_TOL_X", dvalue); else throw new ParameterError("Invalid value for parameter (basisTolX)"); } }else
    if (name.equals("basisTolS"))                  { { double dvalue = value; if (1.0e-9 <= dvalue) M.task_put_param("MSK_DPAR_BASIS_TOL_S", dvalue); else throw new ParameterError("Invalid value for parameter (basisTolS)"); } }else
    if (name.equals("basisRelTolS"))               { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_BASIS_REL_TOL_S", dvalue); else throw new ParameterError("Invalid value for parameter (basisRelTolS)"); } }else
    if (name.equals("presolveTolX"))               { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_X", dvalue); else throw new ParameterError("Invalid value for parameter (presolveTolX)"); } }else
    if (name.equals("presolveTolS"))               { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_S", dvalue); else throw new ParameterError("Invalid value for parameter (presolveTolS)"); } }else
    if (name.equals("presolveTolAij"))             { { double dvalue = value; if (1e-15 <= dvalue) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_AIJ", dvalue); else throw new ParameterError("Invalid value for parameter (presolveTolAij)"); } }else
    if (name.equals("presolveTolAbsLindep"))       { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_ABS_LINDEP", dvalue); else throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)"); } }else
    if (name.equals("presolveTolRelLindep"))       { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_PRESOLVE_TOL_REL_LINDEP", dvalue); else throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)"); } }else
    if (name.equals("simplexAbsTolPiv"))           { { double dvalue = value; if (1.0e-12 <= dvalue) M.task_put_param("MSK_DPAR_SIMPLEX_ABS_TOL_PIV", dvalue); else throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)"); } }else
    if (name.equals("mioTolFeas"))                 { { double dvalue = value; if (1.0e-9 <= dvalue && dvalue <= 1.0e-3) M.task_put_param("MSK_DPAR_MIO_TOL_FEAS", dvalue); else throw new ParameterError("Invalid value for parameter (mioTolFeas)"); } }else
    if (name.equals("anaSolInfeasTol"))            { { double dvalue = value; if (0.0 <= dvalue) M.task_put_param("MSK_DPAR_ANA_SOL_INFEAS_TOL", dvalue); else throw new ParameterError("Invalid value for parameter (anaSolInfeasTol)"); } }else
    if (name.equals("mioTolRelDualBoundImprovement")) { { double dvalue = value; if (0.0 <= dvalue && dvalue <= 1) M.task_put_param("MSK_DPAR_MIO_TOL_REL_DUAL_BOUND_IMPROVEMENT", dvalue); else throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)"); } }else
    if (name.equals("dataFileName"))               { throw new ParameterError("Invalid value for parameter (dataFileName)");} else
    if (name.equals("basSolFileName"))             { throw new ParameterError("Invalid value for parameter (basSolFileName)");} else
    if (name.equals("itrSolFileName"))             { throw new ParameterError("Invalid value for parameter (itrSolFileName)");} else
    if (name.equals("intSolFileName"))             { throw new ParameterError("Invalid value for parameter (intSolFileName)");} else
    if (name.equals("writeLpGenVarName"))          { throw new ParameterError("Invalid value for parameter (writeLpGenVarName)");} else
    if (name.equals("remoteAccessToken"))          { throw new ParameterError("Invalid value for parameter (remoteAccessToken)");} else
      throw new ParameterError("Unknown parameter");
  }
}
