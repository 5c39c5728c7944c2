package privelix.fusion;

/**
 * Translates Fusion parameter names into task parameter names and validates the value before
 * passing it on. Names that go through the whole-number test map to MSK_IPAR_ keys, and range-only
 * names map to MSK_DPAR_ keys. Every accepted value is still passed on as the original double.
 */
@SuppressWarnings("unused")
public class Parameters {

  /**
   * Routine for modifying model parameters.
   *
   * @param model    Model instance containing underlying task
   * @param name     Fusion name of the parameter
   * @param value    New value of the parameter
   */

  public static void setParameter(Model model, String name, double value)
  {
      // Names are matched with exact, case-sensitive String.equals. A null name therefore throws
      // NullPointerException on this first comparison, before the value is looked at. Each name
      // occurs only once in the chain, so reordering the branches changes only lookup cost, not
      // results. Every branch either makes one task_put_param call and returns, or throws
      // ParameterError without making that call. This name and the others that throw straight away
      // reject every numeric value, so this method can never set them. Their message names the
      // parameter, which tells them apart from the "Unknown parameter" error at the end.
      if (name.equals("autoUpdateSolInfo")) throw new ParameterError("Invalid value for parameter (autoUpdateSolInfo)");

      else if (name.equals("removeUnusedSolutions")) throw new ParameterError("Invalid value for parameter (removeUnusedSolutions)");

      else if (name.equals("numThreads")) {
        // The cast truncates toward zero and saturates at the int limits, so this equality accepts
        // only whole numbers that fit in an int. For example, 4.0 passes, while 2.5 casts to 2 and
        // fails. 3e9 casts to 2147483647 and fails, and so do both infinities. NaN casts to 0 and
        // fails. -0.0 compares equal to 0 and passes as zero. Every integer-valued branch below
        // uses this same test, so the int range is their outer bound even where no upper limit is
        // written.
        if (value == (int)value) {
          // Bounds in this method are inclusive, so 0 is accepted and -1 is rejected. With no
          // upper bound written, the largest accepted value is 2147483647, set by the whole-number
          // test. A fractional value and an out-of-range value raise the same message, so callers
          // cannot tell the two apart.
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_NUM_THREADS",value); return; }
          else throw new ParameterError("Invalid value for parameter (numThreads)");
        }
        else throw new ParameterError("Invalid value for parameter (numThreads)");
      }

      else if (name.equals("intpntMultiThread")) throw new ParameterError("Invalid value for parameter (intpntMultiThread)");

      else if (name.equals("mtSpincount")) {
        if (value == (int)value) {
          // 1e9 lies inside the int range, so it is the real upper limit: 1000000000 is accepted
          // and 1000000001 is rejected.
          if (0.0 <= value && value <= 1e9 ) { model.task_put_param("MSK_IPAR_MT_SPINCOUNT",value); return; }
          else throw new ParameterError("Invalid value for parameter (mtSpincount)");
        }
        else throw new ParameterError("Invalid value for parameter (mtSpincount)");
      }

      else if (name.equals("optimizer")) throw new ParameterError("Invalid value for parameter (optimizer)");

      else if (name.equals("biMaxIterations")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_BI_MAX_ITERATIONS",value); return; }
          else throw new ParameterError("Invalid value for parameter (biMaxIterations)");
        }
        else throw new ParameterError("Invalid value for parameter (biMaxIterations)");
      }

      else if (name.equals("licenseTrhExpiryWrn")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LICENSE_TRH_EXPIRY_WRN",value); return; }
          else throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
        }
        else throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
      }

      else if (name.equals("logCutSecondOpt")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_CUT_SECOND_OPT",value); return; }
          else throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
        }
        else throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
      }

      else if (name.equals("logResponse")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_RESPONSE",value); return; }
          else throw new ParameterError("Invalid value for parameter (logResponse)");
        }
        else throw new ParameterError("Invalid value for parameter (logResponse)");
      }

      else if (name.equals("logBi")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_BI",value); return; }
          else throw new ParameterError("Invalid value for parameter (logBi)");
        }
        else throw new ParameterError("Invalid value for parameter (logBi)");
      }

      else if (name.equals("logBiFreq")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_BI_FREQ",value); return; }
          else throw new ParameterError("Invalid value for parameter (logBiFreq)");
        }
        else throw new ParameterError("Invalid value for parameter (logBiFreq)");
      }

      else if (name.equals("biCleanOptimizer")) throw new ParameterError("Invalid value for parameter (biCleanOptimizer)");

      else if (name.equals("intpntStartingPoint")) throw new ParameterError("Invalid value for parameter (intpntStartingPoint)");

      else if (name.equals("intpntDiffStep")) throw new ParameterError("Invalid value for parameter (intpntDiffStep)");

      else if (name.equals("intpntScaling")) throw new ParameterError("Invalid value for parameter (intpntScaling)");

      else if (name.equals("intpntSolveForm")) throw new ParameterError("Invalid value for parameter (intpntSolveForm)");

      else if (name.equals("logIntpnt")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_INTPNT",value); return; }
          else throw new ParameterError("Invalid value for parameter (logIntpnt)");
        }
        else throw new ParameterError("Invalid value for parameter (logIntpnt)");
      }

      else if (name.equals("intpntMaxIterations")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_INTPNT_MAX_ITERATIONS",value); return; }
          else throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
        }
        else throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
      }

      else if (name.equals("intpntOffColTrh")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_INTPNT_OFF_COL_TRH",value); return; }
          else throw new ParameterError("Invalid value for parameter (intpntOffColTrh)");
        }
        else throw new ParameterError("Invalid value for parameter (intpntOffColTrh)");
      }

      else if (name.equals("intpntOrderMethod")) throw new ParameterError("Invalid value for parameter (intpntOrderMethod)");

      else if (name.equals("intpntBasis")) throw new ParameterError("Invalid value for parameter (intpntBasis)");

      else if (name.equals("biIgnoreMaxIter")) throw new ParameterError("Invalid value for parameter (biIgnoreMaxIter)");

      else if (name.equals("biIgnoreNumError")) throw new ParameterError("Invalid value for parameter (biIgnoreNumError)");

      else if (name.equals("intpntMaxNumCor")) {
        if (value == (int)value) {
          // The lower bound here is -1 instead of 0, so -1 is accepted and -2 is rejected.
          if (-1.0 <= value ) { model.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR",value); return; }
          else throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
        }
        else throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
      }

      else if (name.equals("presolveUse")) throw new ParameterError("Invalid value for parameter (presolveUse)");

      else if (name.equals("presolveLevel")) {
        // Only the whole-number test applies here: any int, including negative ones, is passed on.
        // The same holds for presolveMaxNumPass, the two presolveEliminator names and the two
        // presolveLindep work thresholds.
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_LEVEL",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveLevel)");
      }

      else if (name.equals("logPresolve")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_PRESOLVE",value); return; }
          else throw new ParameterError("Invalid value for parameter (logPresolve)");
        }
        else throw new ParameterError("Invalid value for parameter (logPresolve)");
      }

      else if (name.equals("presolveLindepUse")) throw new ParameterError("Invalid value for parameter (presolveLindepUse)");

      else if (name.equals("presolveMaxNumPass")) {
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveMaxNumPass)");
      }

      else if (name.equals("presolveEliminatorMaxNumTries")) {
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxNumTries)");
      }

      else if (name.equals("presolveEliminatorMaxFill")) {
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_FILL",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxFill)");
      }

      else if (name.equals("simPrimalCrash")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_PRIMAL_CRASH",value); return; }
          else throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
        }
        else throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
      }

      else if (name.equals("logSim")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_SIM",value); return; }
          else throw new ParameterError("Invalid value for parameter (logSim)");
        }
        else throw new ParameterError("Invalid value for parameter (logSim)");
      }

      else if (name.equals("logSimMinor")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_SIM_MINOR",value); return; }
          else throw new ParameterError("Invalid value for parameter (logSimMinor)");
        }
        else throw new ParameterError("Invalid value for parameter (logSimMinor)");
      }

      else if (name.equals("logSimFreq")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_SIM_FREQ",value); return; }
          else throw new ParameterError("Invalid value for parameter (logSimFreq)");
        }
        else throw new ParameterError("Invalid value for parameter (logSimFreq)");
      }

      else if (name.equals("simPrimalRestrictSelection")) {
        if (value == (int)value) {
          // Closed range 0 to 100: both 0 and 100 are accepted and 101 is rejected. 50.5 is
          // already rejected by the whole-number test.
          if (0.0 <= value && value <= 100.0 ) { model.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION",value); return; }
          else throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
        }
        else throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
      }

      else if (name.equals("simPrimalSelection")) throw new ParameterError("Invalid value for parameter (simPrimalSelection)");

      else if (name.equals("simDualRestrictSelection")) {
        if (value == (int)value) {
          if (0.0 <= value && value <= 100.0 ) { model.task_put_param("MSK_IPAR_SIM_DUAL_RESTRICT_SELECTION",value); return; }
          else throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
        }
        else throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
      }

      else if (name.equals("simDualSelection")) throw new ParameterError("Invalid value for parameter (simDualSelection)");

      else if (name.equals("simMaxIterations")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_MAX_ITERATIONS",value); return; }
          else throw new ParameterError("Invalid value for parameter (simMaxIterations)");
        }
        else throw new ParameterError("Invalid value for parameter (simMaxIterations)");
      }

      else if (name.equals("simHotstartLu")) throw new ParameterError("Invalid value for parameter (simHotstartLu)");

      else if (name.equals("simRefactorFreq")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_REFACTOR_FREQ",value); return; }
          else throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
        }
        else throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
      }

      else if (name.equals("simSeed")) {
        if (value == (int)value) {
          // The upper limit of 32749 is inclusive, so there are 32750 accepted seeds, 0 through
          // 32749.
          if (0.0 <= value && value <= 32749.0 ) { model.task_put_param("MSK_IPAR_SIM_SEED",value); return; }
          else throw new ParameterError("Invalid value for parameter (simSeed)");
        }
        else throw new ParameterError("Invalid value for parameter (simSeed)");
      }

      else if (name.equals("mioMode")) throw new ParameterError("Invalid value for parameter (mioMode)");

      else if (name.equals("logMio")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_MIO",value); return; }
          else throw new ParameterError("Invalid value for parameter (logMio)");
        }
        else throw new ParameterError("Invalid value for parameter (logMio)");
      }

      else if (name.equals("logMioFreq")) {
        if (value == (int)value) {
          // There is no sign check here, unlike logMio above, so a negative whole number such as
          // -5 is accepted.
          model.task_put_param("MSK_IPAR_LOG_MIO_FREQ",value); return; }
        else throw new ParameterError("Invalid value for parameter (logMioFreq)");
      }

      else if (name.equals("mioMaxNumRelaxs")) {
        if (value == (int)value) {
          // Like logMioFreq, this limit accepts any whole number in the int range, including
          // negatives. The same applies to mioMaxNumBranches, mioMaxNumSolutions and
          // mioHeuristicLevel.
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumRelaxs)");
      }

      else if (name.equals("mioMaxNumBranches")) {
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumBranches)");
      }

      else if (name.equals("mioMaxNumRootCutRounds")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_MIO_MAX_NUM_ROOT_CUT_ROUNDS",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
        }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
      }

      else if (name.equals("mioMaxNumSolutions")) {
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumSolutions)");
      }

      else if (name.equals("mioNodeSelection")) throw new ParameterError("Invalid value for parameter (mioNodeSelection)");

      else if (name.equals("mioHeuristicLevel")) {
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioHeuristicLevel)");
      }

      else if (name.equals("mioProbingLevel")) {
        if (value == (int)value) {
          // Accepts exactly five values: -1, 0, 1, 2 and 3.
          if (-1.0 <= value && value <= 3.0 ) { model.task_put_param("MSK_IPAR_MIO_PROBING_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
      }

      else if (name.equals("mioCutSelectionLevel")) {
        if (value == (int)value) {
          // Accepts exactly three values: -1, 0 and 1. mioRootRepeatPresolveLevel below uses the
          // same range.
          if (-1.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_IPAR_MIO_CUT_SELECTION_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
      }

      else if (name.equals("mioVbDetectionLevel")) {
        if (value == (int)value) {
          // Accepts exactly four values, -1 through 2. mioFeaspumpLevel below uses the same range.
          if (-1.0 <= value && value <= 2.0 ) { model.task_put_param("MSK_IPAR_MIO_VB_DETECTION_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
      }

      else if (name.equals("mioBranchDir")) throw new ParameterError("Invalid value for parameter (mioBranchDir)");

      else if (name.equals("mioRootOptimizer")) throw new ParameterError("Invalid value for parameter (mioRootOptimizer)");

      else if (name.equals("mioNodeOptimizer")) throw new ParameterError("Invalid value for parameter (mioNodeOptimizer)");

      else if (name.equals("mioPerspectiveReformulate")) throw new ParameterError("Invalid value for parameter (mioPerspectiveReformulate)");

      else if (name.equals("mioPropagateObjectiveConstraint")) throw new ParameterError("Invalid value for parameter (mioPropagateObjectiveConstraint)");

      else if (name.equals("mioSeed")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_MIO_SEED",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioSeed)");
        }
        else throw new ParameterError("Invalid value for parameter (mioSeed)");
      }

      else if (name.equals("mioConicOuterApproximation")) throw new ParameterError("Invalid value for parameter (mioConicOuterApproximation)");

      else if (name.equals("writeLpQuotedNames")) throw new ParameterError("Invalid value for parameter (writeLpQuotedNames)");

      else if (name.equals("writeLpLineWidth")) {
        if (value == (int)value) {
          // The lower bound is 40, not 0: 40 is accepted and 39 is rejected. There is no upper
          // bound beyond the int range.
          if (40.0 <= value ) { model.task_put_param("MSK_IPAR_WRITE_LP_LINE_WIDTH",value); return; }
          else throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
        }
        else throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
      }

      else if (name.equals("writeLpTermsPerLine")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_WRITE_LP_TERMS_PER_LINE",value); return; }
          else throw new ParameterError("Invalid value for parameter (writeLpTermsPerLine)");
        }
        else throw new ParameterError("Invalid value for parameter (writeLpTermsPerLine)");
      }

      else if (name.equals("writeLpFullObj")) throw new ParameterError("Invalid value for parameter (writeLpFullObj)");

      else if (name.equals("logInfeasAna")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_INFEAS_ANA",value); return; }
          else throw new ParameterError("Invalid value for parameter (logInfeasAna)");
        }
        else throw new ParameterError("Invalid value for parameter (logInfeasAna)");
      }

      else if (name.equals("licenseWait")) throw new ParameterError("Invalid value for parameter (licenseWait)");

      else if (name.equals("licenseSuppressExpireWrns")) throw new ParameterError("Invalid value for parameter (licenseSuppressExpireWrns)");

      else if (name.equals("licensePauseTime")) {
        if (value == (int)value) {
          // Closed range 0 to 1000000: 1000000 is accepted and 1000001 is rejected.
          if (0.0 <= value && value <= 1000000.0 ) { model.task_put_param("MSK_IPAR_LICENSE_PAUSE_TIME",value); return; }
          else throw new ParameterError("Invalid value for parameter (licensePauseTime)");
        }
        else throw new ParameterError("Invalid value for parameter (licensePauseTime)");
      }

      else if (name.equals("licenseDebug")) throw new ParameterError("Invalid value for parameter (licenseDebug)");

      else if (name.equals("log")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG",value); return; }
          else throw new ParameterError("Invalid value for parameter (log)");
        }
        else throw new ParameterError("Invalid value for parameter (log)");
      }

      else if (name.equals("logExpand")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_EXPAND",value); return; }
          else throw new ParameterError("Invalid value for parameter (logExpand)");
        }
        else throw new ParameterError("Invalid value for parameter (logExpand)");
      }

      else if (name.equals("logFile")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_FILE",value); return; }
          else throw new ParameterError("Invalid value for parameter (logFile)");
        }
        else throw new ParameterError("Invalid value for parameter (logFile)");
      }

      else if (name.equals("logOrder")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_ORDER",value); return; }
          else throw new ParameterError("Invalid value for parameter (logOrder)");
        }
        else throw new ParameterError("Invalid value for parameter (logOrder)");
      }

      else if (name.equals("simScaling")) throw new ParameterError("Invalid value for parameter (simScaling)");

      else if (name.equals("simScalingMethod")) throw new ParameterError("Invalid value for parameter (simScalingMethod)");

      else if (name.equals("simPrimalPhaseoneMethod")) {
        if (value == (int)value) {
          // Accepts the eleven whole values 0 through 10. simDualPhaseoneMethod below uses the
          // same range.
          if (0.0 <= value && value <= 10.0 ) { model.task_put_param("MSK_IPAR_SIM_PRIMAL_PHASEONE_METHOD",value); return; }
          else throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
        }
        else throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
      }

      else if (name.equals("simDualPhaseoneMethod")) {
        if (value == (int)value) {
          if (0.0 <= value && value <= 10.0 ) { model.task_put_param("MSK_IPAR_SIM_DUAL_PHASEONE_METHOD",value); return; }
          else throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
        }
        else throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
      }

      else if (name.equals("simMaxNumSetbacks")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_MAX_NUM_SETBACKS",value); return; }
          else throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)");
        }
        else throw new ParameterError("Invalid value for parameter (simMaxNumSetbacks)");
      }

      else if (name.equals("simHotstart")) throw new ParameterError("Invalid value for parameter (simHotstart)");

      else if (name.equals("simBasisFactorUse")) throw new ParameterError("Invalid value for parameter (simBasisFactorUse)");

      else if (name.equals("simDegen")) throw new ParameterError("Invalid value for parameter (simDegen)");

      else if (name.equals("simReformulation")) throw new ParameterError("Invalid value for parameter (simReformulation)");

      else if (name.equals("simExploitDupvec")) throw new ParameterError("Invalid value for parameter (simExploitDupvec)");

      else if (name.equals("simSaveLu")) throw new ParameterError("Invalid value for parameter (simSaveLu)");

      else if (name.equals("simNonSingular")) throw new ParameterError("Invalid value for parameter (simNonSingular)");

      else if (name.equals("simDualCrash")) {
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_DUAL_CRASH",value); return; }
          else throw new ParameterError("Invalid value for parameter (simDualCrash)");
        }
        else throw new ParameterError("Invalid value for parameter (simDualCrash)");
      }

      else if (name.equals("infeasPreferPrimal")) throw new ParameterError("Invalid value for parameter (infeasPreferPrimal)");

      else if (name.equals("mioRootRepeatPresolveLevel")) {
        if (value == (int)value) {
          if (-1.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_IPAR_MIO_ROOT_REPEAT_PRESOLVE_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioRootRepeatPresolveLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioRootRepeatPresolveLevel)");
      }

      else if (name.equals("mioCutCmir")) throw new ParameterError("Invalid value for parameter (mioCutCmir)");

      else if (name.equals("mioCutClique")) throw new ParameterError("Invalid value for parameter (mioCutClique)");

      else if (name.equals("mioCutImpliedBound")) throw new ParameterError("Invalid value for parameter (mioCutImpliedBound)");

      else if (name.equals("mioCutKnapsackCover")) throw new ParameterError("Invalid value for parameter (mioCutKnapsackCover)");

      else if (name.equals("mioCutGmi")) throw new ParameterError("Invalid value for parameter (mioCutGmi)");

      else if (name.equals("presolveLindepRelWorkTrh")) {
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveLindepRelWorkTrh)");
      }

      else if (name.equals("presolveLindepAbsWorkTrh")) {
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_ABS_WORK_TRH",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveLindepAbsWorkTrh)");
      }

      else if (name.equals("cacheLicense")) throw new ParameterError("Invalid value for parameter (cacheLicense)");

      else if (name.equals("intpntRegularizationUse")) throw new ParameterError("Invalid value for parameter (intpntRegularizationUse)");

      else if (name.equals("simSolveForm")) throw new ParameterError("Invalid value for parameter (simSolveForm)");

      else if (name.equals("simSwitchOptimizer")) throw new ParameterError("Invalid value for parameter (simSwitchOptimizer)");

      else if (name.equals("mioRinsMaxNodes")) {
        if (value == (int)value) {
          // As with intpntMaxNumCor, -1 is the lowest accepted value.
          if (-1.0 <= value ) { model.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
        }
        else throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
      }

      else if (name.equals("mioFeaspumpLevel")) {
        if (value == (int)value) {
          if (-1.0 <= value && value <= 2.0 ) { model.task_put_param("MSK_IPAR_MIO_FEASPUMP_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
      }

      else if (name.equals("optimizerMaxTime")) {
              // This name has no check at all: any double, including negative, NaN or infinite
              // values, is handed on unchanged. The same applies to lowerObjCut, upperObjCut, the
              // two FiniteTrh names and mioMaxTime below.
              model.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TIME",value); return; }

      else if (name.equals("lowerObjCut")) {
              model.task_put_param("MSK_DPAR_LOWER_OBJ_CUT",value); return; }

      else if (name.equals("upperObjCut")) {
              model.task_put_param("MSK_DPAR_UPPER_OBJ_CUT",value); return; }

      else if (name.equals("upperObjCutFiniteTrh")) {
              model.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH",value); return; }

      else if (name.equals("lowerObjCutFiniteTrh")) {
              model.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH",value); return; }

      else if (name.equals("intpntTolRelGap")) {
        // Every comparison with NaN is false, so NaN falls to the throw here and in every other
        // range-checked branch. Only a lower bound is given, so positive infinity is accepted. For
        // example, 1.0E-14 is accepted and 9.0E-15 is rejected.
        if (1.0E-14 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_REL_GAP",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolRelGap)");
      }

      else if (name.equals("intpntTolStepSize")) {
        // Closed interval: 0.0 and 1.0 are both accepted, and 1.0000001 is rejected. The other
        // tolerances below that are bounded by 0 and 1 follow the same rule.
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
      }

      else if (name.equals("simLuTolRelPiv")) {
        // The upper bound 0.999999 sits just below 1, so 1.0 is rejected while 0.999999 is
        // accepted. The lower bound 1.0E-6 keeps 0 out.
        if (1.0E-6 <= value && value <= 0.999999 ) { model.task_put_param("MSK_DPAR_SIM_LU_TOL_REL_PIV",value); return; }
        else throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)");
      }

      else if (name.equals("intpntTolRelStep")) {
        // Same upper bound as simLuTolRelPiv, but the lower bound is 1.0E-4, so 5.0E-5 is
        // rejected.
        if (1.0E-4 <= value && value <= 0.999999 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
      }

      else if (name.equals("intpntTolPath")) {
        // The upper bound is 0.9999, so 0.99995 is rejected even though it is below 1.
        if (0.0 <= value && value <= 0.9999 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_PATH",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolPath)");
      }

      else if (name.equals("intpntTolPfeas")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_PFEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolPfeas)");
      }

      else if (name.equals("intpntTolDfeas")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_DFEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolDfeas)");
      }

      else if (name.equals("intpntTolMuRed")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_MU_RED",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolMuRed)");
      }

      else if (name.equals("intpntTolInfeas")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_INFEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolInfeas)");
      }

      else if (name.equals("intpntCoTolRelGap")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_REL_GAP",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolRelGap)");
      }

      else if (name.equals("intpntCoTolPfeas")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_PFEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolPfeas)");
      }

      else if (name.equals("intpntCoTolDfeas")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_DFEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolDfeas)");
      }

      else if (name.equals("intpntCoTolMuRed")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_MU_RED",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolMuRed)");
      }

      else if (name.equals("intpntCoTolNearRel")) {
        // Unlike the neighbouring co-tolerances, this one must be at least 1.0. So 0.5 is
        // rejected, and there is no upper bound.
        if (1.0 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_NEAR_REL",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)");
      }

      else if (name.equals("intpntCoTolInfeas")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_INFEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)");
      }

      else if (name.equals("intpntTolPsafe")) {
        // Lower bound only: 1.0E-4 is accepted and 0 is rejected. intpntTolDsafe below follows the
        // same rule.
        if (1.0E-4 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_PSAFE",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolPsafe)");
      }

      else if (name.equals("intpntTolDsafe")) {
        if (1.0E-4 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_DSAFE",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolDsafe)");
      }

      else if (name.equals("mioMaxTime")) {
              model.task_put_param("MSK_DPAR_MIO_MAX_TIME",value); return; }

      else if (name.equals("mioRelGapConst")) {
        // The lower bound 1.0E-15 keeps 0 out. presolveTolAij below uses the same limit.
        if (1.0E-15 <= value ) { model.task_put_param("MSK_DPAR_MIO_REL_GAP_CONST",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioRelGapConst)");
      }

      else if (name.equals("mioTolRelGap")) {
        // Zero is accepted here, unlike mioRelGapConst; only negative values and NaN are rejected.
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_MIO_TOL_REL_GAP",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolRelGap)");
      }

      else if (name.equals("mioTolAbsGap")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_MIO_TOL_ABS_GAP",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolAbsGap)");
      }

      else if (name.equals("mioTolAbsRelaxInt")) {
        // The lower bound 1.0E-9 is shared with basisTolX and basisTolS, so 0 and 5.0E-10 are
        // rejected by all three.
        if (1.0E-9 <= value ) { model.task_put_param("MSK_DPAR_MIO_TOL_ABS_RELAX_INT",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)");
      }

      else if (name.equals("basisTolX")) {
        if (1.0E-9 <= value ) { model.task_put_param("MSK_DPAR_BASIS_TOL_X",value); return; }
        else throw new ParameterError("Invalid value for parameter (basisTolX)");
      }

      else if (name.equals("basisTolS")) {
        if (1.0E-9 <= value ) { model.task_put_param("MSK_DPAR_BASIS_TOL_S",value); return; }
        else throw new ParameterError("Invalid value for parameter (basisTolS)");
      }

      else if (name.equals("basisRelTolS")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_BASIS_REL_TOL_S",value); return; }
        else throw new ParameterError("Invalid value for parameter (basisRelTolS)");
      }

      else if (name.equals("presolveTolX")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_X",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolX)");
      }

      else if (name.equals("presolveTolS")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_S",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolS)");
      }

      else if (name.equals("presolveTolAij")) {
        if (1.0E-15 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_AIJ",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolAij)");
      }

      else if (name.equals("presolveTolAbsLindep")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_ABS_LINDEP",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)");
      }

      else if (name.equals("presolveTolRelLindep")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_REL_LINDEP",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)");
      }

      else if (name.equals("simplexAbsTolPiv")) {
        // Lower bound 1.0E-12 with no upper bound, so very large pivots pass.
        if (1.0E-12 <= value ) { model.task_put_param("MSK_DPAR_SIMPLEX_ABS_TOL_PIV",value); return; }
        else throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)");
      }

      else if (name.equals("mioTolFeas")) {
        // Both ends are enforced, from 1.0E-9 through 1.0E-3 inclusive, so 0.01 and 1.0E-10 are
        // rejected.
        if (1.0E-9 <= value && value <= 1.0E-3 ) { model.task_put_param("MSK_DPAR_MIO_TOL_FEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolFeas)");
      }

      else if (name.equals("anaSolInfeasTol")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_ANA_SOL_INFEAS_TOL",value); return; }
        else throw new ParameterError("Invalid value for parameter (anaSolInfeasTol)");
      }

      else if (name.equals("mioTolRelDualBoundImprovement")) {
        // Closed interval 0 to 1, with both ends accepted.
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_MIO_TOL_REL_DUAL_BOUND_IMPROVEMENT",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)");
      }

      else if (name.equals("dataFileName")) throw new ParameterError("Invalid value for parameter (dataFileName)");

      else if (name.equals("basSolFileName")) throw new ParameterError("Invalid value for parameter (basSolFileName)");

      else if (name.equals("itrSolFileName")) throw new ParameterError("Invalid value for parameter (itrSolFileName)");

      else if (name.equals("intSolFileName")) throw new ParameterError("Invalid value for parameter (intSolFileName)");

      else if (name.equals("writeLpGenVarName")) throw new ParameterError("Invalid value for parameter (writeLpGenVarName)");

      else if (name.equals("remoteAccessToken")) throw new ParameterError("Invalid value for parameter (remoteAccessToken)");

      else throw new ParameterError("Unknown parameter");
  }

}
