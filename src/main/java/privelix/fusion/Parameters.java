package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * Only a compiler hint: it asks javac to suppress unused-member warnings for the whole class, and
 * it has no effect at run time.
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
      // This is the first test of one if/else chain over every recognised name. Matching uses
      // String.equals, so case and spelling must be exact, and the first equal branch ends the
      // walk. A name whose branch throws at once, like this one, takes a word or text in the
      // String overload, and no number can stand for that word here, whatever its value. A null
      // name throws NullPointerException on this first equals. A name that matches nothing falls
      // through to the closing Unknown parameter error.
      if (name.equals("autoUpdateSolInfo")) throw new ParameterError("Invalid value for parameter (autoUpdateSolInfo)");

      else if (name.equals("removeUnusedSolutions")) throw new ParameterError("Invalid value for parameter (removeUnusedSolutions)");

      else if (name.equals("numThreads")) {
        // Keys backed by an integer accept a double only when it has no fractional part, tested by
        // comparing value with its int truncation. 4.0 casts to 4 and passes. 2.5 casts to 2 and
        // fails. NaN casts to 0 and fails. 3e9 saturates to 2147483647 and fails, so anything
        // outside the int range is refused as well, even though it is a whole number.
        if (value == (int)value) {
          // After the integral test only the lower bound of 0 applies. A call with 8.0 passes both
          // tests and forwards 8.0, while -1.0 is whole but falls to the error two lines down.
          // task_put_param receives the double itself, not an int copy, so the receiving side
          // decides how the key string and a double argument fit together.
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_NUM_THREADS",value); return; }
          else throw new ParameterError("Invalid value for parameter (numThreads)");
        }
        else throw new ParameterError("Invalid value for parameter (numThreads)");
      }

      else if (name.equals("intpntMultiThread")) throw new ParameterError("Invalid value for parameter (intpntMultiThread)");

      else if (name.equals("mtSpincount")) {
        // This uses the same two-stage check as numThreads: the integral test first, then the
        // range. Both failures produce the same message, so a caller cannot tell from the
        // exception which stage refused the value.
        if (value == (int)value) {
          // Both ends are inclusive. 1e9 passes, while 1000000001.0 is whole and fits in an int
          // but fails on the upper bound. 0.0 is the smallest accepted value.
          if (0.0 <= value && value <= 1e9 ) { model.task_put_param("MSK_IPAR_MT_SPINCOUNT",value); return; }
          else throw new ParameterError("Invalid value for parameter (mtSpincount)");
        }
        else throw new ParameterError("Invalid value for parameter (mtSpincount)");
      }

      else if (name.equals("optimizer")) throw new ParameterError("Invalid value for parameter (optimizer)");

      else if (name.equals("biMaxIterations")) {
        // Each accepting branch returns straight after its single put, so no later comparison in
        // the chain runs once a name has matched. A rejected value throws instead, so this call
        // makes no put at all.
        if (value == (int)value) {
          // Zero is accepted here, because the check sets no minimum of 1. Trace for 0.0: (int)0.0
          // is 0, 0.0 == 0 holds, 0.0 <= 0.0 holds, and 0.0 is put.
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_BI_MAX_ITERATIONS",value); return; }
          else throw new ParameterError("Invalid value for parameter (biMaxIterations)");
        }
        else throw new ParameterError("Invalid value for parameter (biMaxIterations)");
      }

      else if (name.equals("licenseTrhExpiryWrn")) {
        // -0.0 passes both tests. (int)-0.0 is 0, -0.0 == 0.0 holds, and 0.0 <= -0.0 holds, so
        // -0.0 is forwarded as it came in.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LICENSE_TRH_EXPIRY_WRN",value); return; }
          else throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
        }
        else throw new ParameterError("Invalid value for parameter (licenseTrhExpiryWrn)");
      }

      else if (name.equals("logCutSecondOpt")) {
        // The log-related integer keys in this chain share one rule: whole number, at least 0, no
        // upper bound. So 1e6 is accepted as readily as 1, and only fractional, negative, NaN,
        // infinite or out-of-int-range values raise.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_CUT_SECOND_OPT",value); return; }
          else throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
        }
        else throw new ParameterError("Invalid value for parameter (logCutSecondOpt)");
      }

      else if (name.equals("logResponse")) {
        // A value such as 1e10 is a whole number in the mathematical sense, yet it fails here: the
        // int cast saturates at 2147483647, and the equality with the original double no longer
        // holds.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_RESPONSE",value); return; }
          else throw new ParameterError("Invalid value for parameter (logResponse)");
        }
        else throw new ParameterError("Invalid value for parameter (logResponse)");
      }

      else if (name.equals("logBi")) {
        // Every message names only the parameter and never the value. A caller that wants to
        // report which number was refused has to keep that number itself.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_BI",value); return; }
          else throw new ParameterError("Invalid value for parameter (logBi)");
        }
        else throw new ParameterError("Invalid value for parameter (logBi)");
      }

      else if (name.equals("logBiFreq")) {
        // Frequency keys get no upper bound from this method. Any non-negative whole number up to
        // 2147483647 goes through, including 0.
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
        // This follows the same rule as the other log keys. 3.0 passes, and 3.1 fails on the
        // integral test before the bound is looked at.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_INTPNT",value); return; }
          else throw new ParameterError("Invalid value for parameter (logIntpnt)");
        }
        else throw new ParameterError("Invalid value for parameter (logIntpnt)");
      }

      else if (name.equals("intpntMaxIterations")) {
        // An iteration limit of 0.0 passes, since the only bound is 0 <= value. Likewise
        // 2147483647.0, the largest int, passes, while 2147483648.0 fails because the cast
        // saturates one below it.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_INTPNT_MAX_ITERATIONS",value); return; }
          else throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
        }
        else throw new ParameterError("Invalid value for parameter (intpntMaxIterations)");
      }

      else if (name.equals("intpntOffColTrh")) {
        // Only the integral test and a lower bound of 0 guard this threshold. 10.0 passes and 10.5
        // fails.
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
        // Unlike its neighbours, this key also admits -1, so the lower bound in the next line is
        // -1.0 rather than 0.0.
        if (value == (int)value) {
          // -1.0 passes and -2.0 fails. -1.5 never reaches this bound, because the integral test
          // in the line above has already refused it.
          if (-1.0 <= value ) { model.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR",value); return; }
          else throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
        }
        else throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
      }

      else if (name.equals("presolveUse")) throw new ParameterError("Invalid value for parameter (presolveUse)");

      else if (name.equals("presolveLevel")) {
        // There is no range test here: any whole number in int range, negatives included, is
        // forwarded, so -5.0 goes through unchanged. Only fractional, NaN, infinite or
        // out-of-range numbers raise, all with the presolveLevel message.
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_LEVEL",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveLevel)");
      }

      else if (name.equals("logPresolve")) {
        // This returns to the non-negative rule used for the other log keys, so -1.0 is refused
        // here although presolveLevel above would take it.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_PRESOLVE",value); return; }
          else throw new ParameterError("Invalid value for parameter (logPresolve)");
        }
        else throw new ParameterError("Invalid value for parameter (logPresolve)");
      }

      else if (name.equals("presolveLindepUse")) throw new ParameterError("Invalid value for parameter (presolveLindepUse)");

      else if (name.equals("presolveMaxNumPass")) {
        // As with presolveLevel, only the integral test guards this key, so negative counts reach
        // the task. The two eliminator keys that follow use the same one-check pattern.
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveMaxNumPass)");
      }

      else if (name.equals("presolveEliminatorMaxNumTries")) {
        // A value of -1.0 passes this branch because no bound is checked. Only a fractional or
        // out-of-range number raises.
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxNumTries)");
      }

      else if (name.equals("presolveEliminatorMaxFill")) {
        // This key has the same single check as the one above, so 1e5 and -1e5 are both forwarded.
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_FILL",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxFill)");
      }

      else if (name.equals("simPrimalCrash")) {
        // Whole and non-negative, with 0.0 allowed; 1.5 fails on the integral test.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_PRIMAL_CRASH",value); return; }
          else throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
        }
        else throw new ParameterError("Invalid value for parameter (simPrimalCrash)");
      }

      else if (name.equals("logSim")) {
        // Another log key with the shared whole, non-negative rule. 2.0 is accepted and -2.0 is
        // refused.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_SIM",value); return; }
          else throw new ParameterError("Invalid value for parameter (logSim)");
        }
        else throw new ParameterError("Invalid value for parameter (logSim)");
      }

      else if (name.equals("logSimMinor")) {
        // Same rule as logSim. No branch ties the two values together, so either can be set
        // without the other and neither is checked against the other.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_SIM_MINOR",value); return; }
          else throw new ParameterError("Invalid value for parameter (logSimMinor)");
        }
        else throw new ParameterError("Invalid value for parameter (logSimMinor)");
      }

      else if (name.equals("logSimFreq")) {
        // A non-negative whole frequency. The method does not require it to be at least 1, so 0.0
        // passes.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_SIM_FREQ",value); return; }
          else throw new ParameterError("Invalid value for parameter (logSimFreq)");
        }
        else throw new ParameterError("Invalid value for parameter (logSimFreq)");
      }

      else if (name.equals("simPrimalRestrictSelection")) {
        // Bounds of 0 to 100, both inclusive, applied only after the integral test has passed.
        if (value == (int)value) {
          // 100.0 passes, 101.0 fails on the upper bound, and 50.5 fails earlier on the integral
          // test. -1.0 fails on the lower bound.
          if (0.0 <= value && value <= 100.0 ) { model.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION",value); return; }
          else throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
        }
        else throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
      }

      else if (name.equals("simPrimalSelection")) throw new ParameterError("Invalid value for parameter (simPrimalSelection)");

      else if (name.equals("simDualRestrictSelection")) {
        // The bounds match the primal key above, 0 to 100 inclusive, with the same two-stage check
        // and the same kind of message.
        if (value == (int)value) {
          if (0.0 <= value && value <= 100.0 ) { model.task_put_param("MSK_IPAR_SIM_DUAL_RESTRICT_SELECTION",value); return; }
          else throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
        }
        else throw new ParameterError("Invalid value for parameter (simDualRestrictSelection)");
      }

      else if (name.equals("simDualSelection")) throw new ParameterError("Invalid value for parameter (simDualSelection)");

      else if (name.equals("simMaxIterations")) {
        // Whole and non-negative, with no ceiling below the int limit, so 1e9 passes.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_MAX_ITERATIONS",value); return; }
          else throw new ParameterError("Invalid value for parameter (simMaxIterations)");
        }
        else throw new ParameterError("Invalid value for parameter (simMaxIterations)");
      }

      else if (name.equals("simHotstartLu")) throw new ParameterError("Invalid value for parameter (simHotstartLu)");

      else if (name.equals("simRefactorFreq")) {
        // 0.0 is accepted, because the lower bound is inclusive. 25.0 passes and 25.5 fails.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_REFACTOR_FREQ",value); return; }
          else throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
        }
        else throw new ParameterError("Invalid value for parameter (simRefactorFreq)");
      }

      else if (name.equals("simSeed")) {
        // The seed range is 0 to 32749, inclusive at both ends.
        if (value == (int)value) {
          // 32749.0 passes and 32750.0 fails. -1.0 fails at the lower bound, and 7.5 fails earlier
          // on the integral test.
          if (0.0 <= value && value <= 32749.0 ) { model.task_put_param("MSK_IPAR_SIM_SEED",value); return; }
          else throw new ParameterError("Invalid value for parameter (simSeed)");
        }
        else throw new ParameterError("Invalid value for parameter (simSeed)");
      }

      else if (name.equals("mioMode")) throw new ParameterError("Invalid value for parameter (mioMode)");

      else if (name.equals("logMio")) {
        // Whole and non-negative, as for the other log keys.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_MIO",value); return; }
          else throw new ParameterError("Invalid value for parameter (logMio)");
        }
        else throw new ParameterError("Invalid value for parameter (logMio)");
      }

      else if (name.equals("logMioFreq")) {
        // Unlike logMio just above, this key has no lower bound. -1.0 and -100.0 are forwarded as
        // long as they are whole numbers in int range.
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_LOG_MIO_FREQ",value); return; }
        else throw new ParameterError("Invalid value for parameter (logMioFreq)");
      }

      else if (name.equals("mioMaxNumRelaxs")) {
        // Only the integral test applies, so negative limits pass through, and so does 0.0.
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumRelaxs)");
      }

      else if (name.equals("mioMaxNumBranches")) {
        // Same single-check rule as mioMaxNumRelaxs; 1000.0 and -1.0 are both forwarded.
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumBranches)");
      }

      else if (name.equals("mioMaxNumRootCutRounds")) {
        // This count does carry a lower bound of 0, unlike the neighbouring mio limits that check
        // only for a whole number.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_MIO_MAX_NUM_ROOT_CUT_ROUNDS",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
        }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumRootCutRounds)");
      }

      else if (name.equals("mioMaxNumSolutions")) {
        // An unbounded whole number, so -1.0 is forwarded and 2.5 is refused.
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioMaxNumSolutions)");
      }

      else if (name.equals("mioNodeSelection")) throw new ParameterError("Invalid value for parameter (mioNodeSelection)");

      else if (name.equals("mioHeuristicLevel")) {
        // A level with no range check, so 7.0 and -3.0 both reach the task.
        if (value == (int)value) {
          model.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioHeuristicLevel)");
      }

      else if (name.equals("mioProbingLevel")) {
        // A level bounded on both sides, checked only after the integral test.
        if (value == (int)value) {
          // Five whole values pass: -1, 0, 1, 2 and 3. 4.0 and -2.0 raise, and 0.5 raises on the
          // integral test first.
          if (-1.0 <= value && value <= 3.0 ) { model.task_put_param("MSK_IPAR_MIO_PROBING_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioProbingLevel)");
      }

      else if (name.equals("mioCutSelectionLevel")) {
        // A narrower range than the probing level: only -1, 0 and 1 pass.
        if (value == (int)value) {
          if (-1.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_IPAR_MIO_CUT_SELECTION_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioCutSelectionLevel)");
      }

      else if (name.equals("mioVbDetectionLevel")) {
        // Four whole values pass here: -1, 0, 1 and 2.
        if (value == (int)value) {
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
        // A seed with only a lower bound. Unlike simSeed there is no 32749 ceiling, so 100000.0
        // passes.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_MIO_SEED",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioSeed)");
        }
        else throw new ParameterError("Invalid value for parameter (mioSeed)");
      }

      else if (name.equals("mioConicOuterApproximation")) throw new ParameterError("Invalid value for parameter (mioConicOuterApproximation)");

      else if (name.equals("writeLpQuotedNames")) throw new ParameterError("Invalid value for parameter (writeLpQuotedNames)");

      else if (name.equals("writeLpLineWidth")) {
        // Line width has a floor of 40 rather than 0.
        if (value == (int)value) {
          // 39.0 fails and 40.0 passes. There is no ceiling below the int limit, so 1000.0 passes
          // too.
          if (40.0 <= value ) { model.task_put_param("MSK_IPAR_WRITE_LP_LINE_WIDTH",value); return; }
          else throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
        }
        else throw new ParameterError("Invalid value for parameter (writeLpLineWidth)");
      }

      else if (name.equals("writeLpTermsPerLine")) {
        // Terms per line may be 0 here; only negatives, fractions and out-of-range numbers are
        // refused.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_WRITE_LP_TERMS_PER_LINE",value); return; }
          else throw new ParameterError("Invalid value for parameter (writeLpTermsPerLine)");
        }
        else throw new ParameterError("Invalid value for parameter (writeLpTermsPerLine)");
      }

      else if (name.equals("writeLpFullObj")) throw new ParameterError("Invalid value for parameter (writeLpFullObj)");

      else if (name.equals("logInfeasAna")) {
        // A whole, non-negative log level, like the other log keys.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG_INFEAS_ANA",value); return; }
          else throw new ParameterError("Invalid value for parameter (logInfeasAna)");
        }
        else throw new ParameterError("Invalid value for parameter (logInfeasAna)");
      }

      else if (name.equals("licenseWait")) throw new ParameterError("Invalid value for parameter (licenseWait)");

      else if (name.equals("licenseSuppressExpireWrns")) throw new ParameterError("Invalid value for parameter (licenseSuppressExpireWrns)");

      else if (name.equals("licensePauseTime")) {
        // Pause time must lie between 0 and 1000000, inclusive at both ends.
        if (value == (int)value) {
          // 1000000.0 passes and 1000001.0 fails. 0.0 is allowed.
          if (0.0 <= value && value <= 1000000.0 ) { model.task_put_param("MSK_IPAR_LICENSE_PAUSE_TIME",value); return; }
          else throw new ParameterError("Invalid value for parameter (licensePauseTime)");
        }
        else throw new ParameterError("Invalid value for parameter (licensePauseTime)");
      }

      else if (name.equals("licenseDebug")) throw new ParameterError("Invalid value for parameter (licenseDebug)");

      else if (name.equals("log")) {
        // The plain log key follows the same whole, non-negative rule as the more specific log
        // keys, with no ceiling.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_LOG",value); return; }
          else throw new ParameterError("Invalid value for parameter (log)");
        }
        else throw new ParameterError("Invalid value for parameter (log)");
      }

      else if (name.equals("logExpand")) {
        // Same rule: 2.0 passes and -2.0 fails.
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
        // A selector given as a number from 0 to 10 inclusive, so eleven whole values are
        // accepted.
        if (value == (int)value) {
          // 10.0 passes, 11.0 fails, and 5.5 fails on the integral test before the range is looked
          // at.
          if (0.0 <= value && value <= 10.0 ) { model.task_put_param("MSK_IPAR_SIM_PRIMAL_PHASEONE_METHOD",value); return; }
          else throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
        }
        else throw new ParameterError("Invalid value for parameter (simPrimalPhaseoneMethod)");
      }

      else if (name.equals("simDualPhaseoneMethod")) {
        // The same 0 to 10 range as the primal key above.
        if (value == (int)value) {
          if (0.0 <= value && value <= 10.0 ) { model.task_put_param("MSK_IPAR_SIM_DUAL_PHASEONE_METHOD",value); return; }
          else throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
        }
        else throw new ParameterError("Invalid value for parameter (simDualPhaseoneMethod)");
      }

      else if (name.equals("simMaxNumSetbacks")) {
        // A whole, non-negative setback limit; 0.0 is accepted.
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
        // Whole and non-negative, like simPrimalCrash.
        if (value == (int)value) {
          if (0.0 <= value ) { model.task_put_param("MSK_IPAR_SIM_DUAL_CRASH",value); return; }
          else throw new ParameterError("Invalid value for parameter (simDualCrash)");
        }
        else throw new ParameterError("Invalid value for parameter (simDualCrash)");
      }

      else if (name.equals("infeasPreferPrimal")) throw new ParameterError("Invalid value for parameter (infeasPreferPrimal)");

      else if (name.equals("mioRootRepeatPresolveLevel")) {
        // Only -1, 0 and 1 are accepted; 2.0 and -2.0 raise.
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
        // The work thresholds are checked only for being whole numbers, so -1.0 passes.
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveLindepRelWorkTrh)");
      }

      else if (name.equals("presolveLindepAbsWorkTrh")) {
        // Same single check as the relative work threshold above.
        if (value == (int)value) {
                  model.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_ABS_WORK_TRH",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveLindepAbsWorkTrh)");
      }

      else if (name.equals("cacheLicense")) throw new ParameterError("Invalid value for parameter (cacheLicense)");

      else if (name.equals("intpntRegularizationUse")) throw new ParameterError("Invalid value for parameter (intpntRegularizationUse)");

      else if (name.equals("simSolveForm")) throw new ParameterError("Invalid value for parameter (simSolveForm)");

      else if (name.equals("simSwitchOptimizer")) throw new ParameterError("Invalid value for parameter (simSwitchOptimizer)");

      else if (name.equals("mioRinsMaxNodes")) {
        // A lower bound of -1 and no upper bound: -1.0 and 500.0 pass, and -2.0 fails.
        if (value == (int)value) {
          if (-1.0 <= value ) { model.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
        }
        else throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
      }

      else if (name.equals("mioFeaspumpLevel")) {
        // Four whole values pass: -1, 0, 1 and 2.
        if (value == (int)value) {
          if (-1.0 <= value && value <= 2.0 ) { model.task_put_param("MSK_IPAR_MIO_FEASPUMP_LEVEL",value); return; }
          else throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
        }
        else throw new ParameterError("Invalid value for parameter (mioFeaspumpLevel)");
      }

      else if (name.equals("optimizerMaxTime")) {
              // From here on the keys hold real numbers: there is no integral test, so 2.5 is
              // forwarded as 2.5. This key, mioMaxTime and the four objective-cut keys below have
              // no range test at all, so any double, whether negative, infinite or NaN, reaches
              // the task.
              model.task_put_param("MSK_DPAR_OPTIMIZER_MAX_TIME",value); return; }

      else if (name.equals("lowerObjCut")) {
              // Each cut is set on its own. No branch compares lowerObjCut with upperObjCut, so
              // this method accepts either value whatever the other one holds.
              model.task_put_param("MSK_DPAR_LOWER_OBJ_CUT",value); return; }

      else if (name.equals("upperObjCut")) {
              model.task_put_param("MSK_DPAR_UPPER_OBJ_CUT",value); return; }

      else if (name.equals("upperObjCutFiniteTrh")) {
              // The finite-threshold keys are forwarded without any check, in the same way as the
              // cut values themselves.
              model.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH",value); return; }

      else if (name.equals("lowerObjCutFiniteTrh")) {
              model.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH",value); return; }

      else if (name.equals("intpntTolRelGap")) {
        // Lower bound only: 1e-14 passes and 1e-15 fails. NaN also fails, because every comparison
        // with NaN is false and so the else branch throws. That holds for every range test in this
        // chain.
        if (1.0E-14 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_REL_GAP",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolRelGap)");
      }

      else if (name.equals("intpntTolStepSize")) {
        // An inclusive unit interval: 0.0 and 1.0 pass, and 1.0000001 fails.
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
      }

      else if (name.equals("simLuTolRelPiv")) {
        // The upper bound is 0.999999, not 1. So 0.999999 passes but 1.0 fails, and the lower
        // bound of 1e-6 refuses 0.0.
        if (1.0E-6 <= value && value <= 0.999999 ) { model.task_put_param("MSK_DPAR_SIM_LU_TOL_REL_PIV",value); return; }
        else throw new ParameterError("Invalid value for parameter (simLuTolRelPiv)");
      }

      else if (name.equals("intpntTolRelStep")) {
        // Range 1e-4 to 0.999999: 5e-5 and 1.0 both fail, while 0.5 passes.
        if (1.0E-4 <= value && value <= 0.999999 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
      }

      else if (name.equals("intpntTolPath")) {
        // Range 0 to 0.9999 inclusive: 0.9999 passes and 0.99995 fails.
        if (0.0 <= value && value <= 0.9999 ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_PATH",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolPath)");
      }

      else if (name.equals("intpntTolPfeas")) {
        // This key and the tolerance keys that follow, up to intpntCoTolInfeas except
        // intpntCoTolNearRel, all use the inclusive range 0 to 1. So 0.0 is accepted as a
        // tolerance, and 1.5 is not.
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
        // The co-prefixed tolerances reuse the 0 to 1 rule of the plain ones above. Each one is a
        // separate branch with its own key string.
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
        // At least 1, with no upper bound: 0.5 fails, while 1.0 and 1000.0 pass.
        if (1.0 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_NEAR_REL",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolNearRel)");
      }

      else if (name.equals("intpntCoTolInfeas")) {
        if (0.0 <= value && value <= 1.0 ) { model.task_put_param("MSK_DPAR_INTPNT_CO_TOL_INFEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntCoTolInfeas)");
      }

      else if (name.equals("intpntTolPsafe")) {
        // A floor of 1e-4 with no ceiling: 1e-5 fails and 1.0 passes.
        if (1.0E-4 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_PSAFE",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolPsafe)");
      }

      else if (name.equals("intpntTolDsafe")) {
        // The same 1e-4 floor as the primal key above.
        if (1.0E-4 <= value ) { model.task_put_param("MSK_DPAR_INTPNT_TOL_DSAFE",value); return; }
        else throw new ParameterError("Invalid value for parameter (intpntTolDsafe)");
      }

      else if (name.equals("mioMaxTime")) {
              // Forwarded unchecked, like optimizerMaxTime, so -1.0 reaches the task unchanged.
              model.task_put_param("MSK_DPAR_MIO_MAX_TIME",value); return; }

      else if (name.equals("mioRelGapConst")) {
        // A floor of 1e-15: 0.0 fails and 1e-15 passes.
        if (1.0E-15 <= value ) { model.task_put_param("MSK_DPAR_MIO_REL_GAP_CONST",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioRelGapConst)");
      }

      else if (name.equals("mioTolRelGap")) {
        // Zero is allowed as a relative gap; only negatives and NaN raise.
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_MIO_TOL_REL_GAP",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolRelGap)");
      }

      else if (name.equals("mioTolAbsGap")) {
        // The same non-negative rule as the relative gap.
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_MIO_TOL_ABS_GAP",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolAbsGap)");
      }

      else if (name.equals("mioTolAbsRelaxInt")) {
        // A floor of 1e-9: 1e-10 fails and 1e-9 passes.
        if (1.0E-9 <= value ) { model.task_put_param("MSK_DPAR_MIO_TOL_ABS_RELAX_INT",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolAbsRelaxInt)");
      }

      else if (name.equals("basisTolX")) {
        // basisTolX and basisTolS share the 1e-9 floor and have no ceiling.
        if (1.0E-9 <= value ) { model.task_put_param("MSK_DPAR_BASIS_TOL_X",value); return; }
        else throw new ParameterError("Invalid value for parameter (basisTolX)");
      }

      else if (name.equals("basisTolS")) {
        if (1.0E-9 <= value ) { model.task_put_param("MSK_DPAR_BASIS_TOL_S",value); return; }
        else throw new ParameterError("Invalid value for parameter (basisTolS)");
      }

      else if (name.equals("basisRelTolS")) {
        // The relative basis tolerance lowers the floor to 0, so 0.0 passes here but would fail
        // for basisTolS.
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_BASIS_REL_TOL_S",value); return; }
        else throw new ParameterError("Invalid value for parameter (basisRelTolS)");
      }

      else if (name.equals("presolveTolX")) {
        // The presolve tolerances on x and s only need to be non-negative.
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_X",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolX)");
      }

      else if (name.equals("presolveTolS")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_S",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolS)");
      }

      else if (name.equals("presolveTolAij")) {
        // Unlike the other presolve tolerances, this one must be at least 1e-15, so 0.0 is
        // refused.
        if (1.0E-15 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_AIJ",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolAij)");
      }

      else if (name.equals("presolveTolAbsLindep")) {
        // Both Lindep tolerances accept 0.0 and any larger value.
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_ABS_LINDEP",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolAbsLindep)");
      }

      else if (name.equals("presolveTolRelLindep")) {
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_PRESOLVE_TOL_REL_LINDEP",value); return; }
        else throw new ParameterError("Invalid value for parameter (presolveTolRelLindep)");
      }

      else if (name.equals("simplexAbsTolPiv")) {
        // A floor of 1e-12: 1e-13 fails, and there is no ceiling.
        if (1.0E-12 <= value ) { model.task_put_param("MSK_DPAR_SIMPLEX_ABS_TOL_PIV",value); return; }
        else throw new ParameterError("Invalid value for parameter (simplexAbsTolPiv)");
      }

      else if (name.equals("mioTolFeas")) {
        // A narrow two-sided range: 1e-4 passes, 0.01 fails above it and 1e-10 fails below it.
        if (1.0E-9 <= value && value <= 1.0E-3 ) { model.task_put_param("MSK_DPAR_MIO_TOL_FEAS",value); return; }
        else throw new ParameterError("Invalid value for parameter (mioTolFeas)");
      }

      else if (name.equals("anaSolInfeasTol")) {
        // Non-negative, with no ceiling.
        if (0.0 <= value ) { model.task_put_param("MSK_DPAR_ANA_SOL_INFEAS_TOL",value); return; }
        else throw new ParameterError("Invalid value for parameter (anaSolInfeasTol)");
      }

      else if (name.equals("mioTolRelDualBoundImprovement")) {
        // Inclusive 0 to 1, the same rule as the tolerance keys.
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


// setParameter checks the value given for a named solver parameter and passes it on to the
// model's task; names that cannot take an integer value, or are unknown, raise a ParameterError.

  public static void setParameter(Model M, String name, int value) {
    // Each branch copies the int into a local of the key's kind, an int for IPAR keys or a widened
    // double for DPAR keys, and checks the same bounds as the double overload. An int needs no
    // integral test, so only bounds can reject it. Real ranges leave few integers: intpntTolRelGap
    // takes 1 and up, the [0, 1] keys take only 0 and 1, and intpntTolPath only 0. simLuTolRelPiv,
    // intpntTolRelStep and mioTolFeas accept no integer, so for them this form always raises. Word
    // and string keys raise here as in the double overload.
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

  public static void setParameter(Model M,String param,String val) {
    // On/off keys map "on" to 1 and "off" to 0 through string_to_onoffkey_value. Any other text,
    // "ON" and "1" included, becomes -1 and is refused two lines down.
    if (param.equals("autoUpdateSolInfo")) {
      int value = string_to_onoffkey_value(val);
      // Every helper marks an unknown word with -1 and hands out only codes of 0 or more, so value
      // < 0 is the whole validity test.
      if (value < 0) throw new ParameterError("Invalid value for parameter (autoUpdateSolInfo)");
      M.task_put_param("MSK_IPAR_AUTO_UPDATE_SOL_INFO",(int)value);
    }
    else if (param.equals("removeUnusedSolutions")) {
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (removeUnusedSolutions)");
      M.task_put_param("MSK_IPAR_REMOVE_UNUSED_SOLUTIONS",(int)value);
    }
    else if (param.equals("numThreads")) {
      // Tools.toInt reports text it cannot parse with ValueConversionError, which the catch below
      // turns into ParameterError. Callers therefore see one exception type whether the text is
      // not a number or the number is out of range.
      try {
        int value = Tools.toInt(val);
        // This ParameterError is raised inside the try. Whether or not the catch below also
        // intercepts it, the caller receives a ParameterError with this same message.
        if (!(0 <= value)) throw new ParameterError("Invalid value for parameter (numThreads)");
        M.task_put_param("MSK_IPAR_NUM_THREADS",(int)value);
      }
      catch (ValueConversionError e) {
        // The conversion error is dropped, so neither the offending text nor the cause reaches the
        // caller, only the parameter name.
        throw new ParameterError("Invalid value for parameter (numThreads)");
      }
    }
    else if (param.equals("intpntMultiThread")) {
      // Another on/off key: only exactly "on" or "off" is accepted.
      int value = string_to_onoffkey_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntMultiThread)");
      M.task_put_param("MSK_IPAR_INTPNT_MULTI_THREAD",(int)value);
    }
    else if (param.equals("mtSpincount")) {
      try {
        int value = Tools.toInt(val);
        // Inclusive int bounds: "1000000000" passes and "1000000001" fails here once Tools.toInt
        // has parsed it.
        if (!(0 <= value && value <= 1000000000)) throw new ParameterError("Invalid value for parameter (mtSpincount)");
        M.task_put_param("MSK_IPAR_MT_SPINCOUNT",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mtSpincount)");
      }
    }
    else if (param.equals("optimizer")) {
      // The optimizer words map to codes that follow no listing order: "conic" is 0, "dualSimplex"
      // 1, "free" 2, "intpnt" 4 and "mixedInt" 5. A numeric string such as "2" matches no word,
      // gives -1 and is refused, so codes cannot be passed directly as text.
      int value = string_to_optimizertype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (optimizer)");
      M.task_put_param("MSK_IPAR_OPTIMIZER",(int)value);
    }
    else if (param.equals("biMaxIterations")) {
      // Integer keys parse val with Tools.toInt and then apply the same bounds as the numeric
      // overloads. Trace for "500": the parse gives 500, 0 <= 500 holds, and 500 is put. For "-3"
      // the test fails and the throw fires before any put.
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
        // Parsing happens before any bound check, so text such as "abc" never reaches the range
        // test and fails through the catch instead.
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
      // This uses the same word list as optimizer, so the same seven words are accepted with the
      // same codes.
      int value = string_to_optimizertype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (biCleanOptimizer)");
      M.task_put_param("MSK_IPAR_BI_CLEAN_OPTIMIZER",(int)value);
    }
    else if (param.equals("intpntStartingPoint")) {
      // The starting-point words are "free" 0, "guess" 1, "constant" 2 and "satisfyBounds" 3.
      // Nothing else is accepted.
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
      // The scaling words are "free" 0, "none" 1, "moderate" 2 and "aggressive" 3. simScaling
      // further down reuses this list.
      int value = string_to_scalingtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntScaling)");
      M.task_put_param("MSK_IPAR_INTPNT_SCALING",(int)value);
    }
    else if (param.equals("intpntSolveForm")) {
      // The solve-form words "free", "primal" and "dual" map to 0, 1 and 2. simSolveForm uses the
      // same helper.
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
        // This put is reached only after both the parse and the range test succeed, so the task
        // never sees a value this branch refused.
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
      // The ordering words map "free" to 0 up to "none" at 5, in the helper's listed order.
      int value = string_to_orderingtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (intpntOrderMethod)");
      M.task_put_param("MSK_IPAR_INTPNT_ORDER_METHOD",(int)value);
    }
    else if (param.equals("intpntBasis")) {
      // string_to_basindtype_value accepts five words, mapping "never" to 0 up to the last listed
      // word at 4.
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
      // A lower bound of -1, as in the numeric overloads: "-1" passes and "-2" fails.
      try {
        int value = Tools.toInt(val);
        if (!(-1 <= value)) throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
        M.task_put_param("MSK_IPAR_INTPNT_MAX_NUM_COR",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntMaxNumCor)");
      }
    }
    else if (param.equals("presolveUse")) {
      // "off" and "on" give 0 and 1 here, as the on/off helper would. This helper also accepts
      // "free" as 2, which string_to_onoffkey_value would refuse.
      int value = string_to_presolvemode_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (presolveUse)");
      M.task_put_param("MSK_IPAR_PRESOLVE_USE",(int)value);
    }
    else if (param.equals("presolveLevel")) {
      // No range test: whatever Tools.toInt accepts is forwarded, "-5" included, and only a failed
      // parse raises.
      try {
        int value = Tools.toInt(val);
        M.task_put_param("MSK_IPAR_PRESOLVE_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveLevel)");
      }
    }
    else if (param.equals("logPresolve")) {
      try {
        int value = Tools.toInt(val);
        // Non-negative, as for the other log keys; "-1" raises here with the logPresolve message.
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
      // The presolve pass and eliminator keys below are parsed but not range-checked, matching
      // their numeric branches.
      try {
        int value = Tools.toInt(val);
        M.task_put_param("MSK_IPAR_PRESOLVE_MAX_NUM_PASS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveMaxNumPass)");
      }
    }
    else if (param.equals("presolveEliminatorMaxNumTries")) {
      try {
        int value = Tools.toInt(val);
        M.task_put_param("MSK_IPAR_PRESOLVE_ELIMINATOR_MAX_NUM_TRIES",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveEliminatorMaxNumTries)");
      }
    }
    else if (param.equals("presolveEliminatorMaxFill")) {
      try {
        int value = Tools.toInt(val);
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
      // 0 to 100 inclusive: "100" passes and "101" fails.
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value && value <= 100)) throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
        M.task_put_param("MSK_IPAR_SIM_PRIMAL_RESTRICT_SELECTION",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simPrimalRestrictSelection)");
      }
    }
    else if (param.equals("simPrimalSelection")) {
      // The selection words "free", "full", "ase", "devex", "se" and "partial" map to 0 through 5.
      // simDualSelection reuses the same list.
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
        // Whole and non-negative once parsed, the same as in the numeric overloads.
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
      // The seed range is 0 to 32749 inclusive, as in the numeric overloads, so "32750" fails
      // after a successful parse.
      try {
        int value = Tools.toInt(val);
        if (!(0 <= value && value <= 32749)) throw new ParameterError("Invalid value for parameter (simSeed)");
        M.task_put_param("MSK_IPAR_SIM_SEED",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (simSeed)");
      }
    }
    else if (param.equals("mioMode")) {
      // Only "ignored" (0) and "satisfied" (1) are accepted.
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
      // No lower bound, unlike logMio: "-1" is forwarded once parsed.
      try {
        int value = Tools.toInt(val);
        M.task_put_param("MSK_IPAR_LOG_MIO_FREQ",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (logMioFreq)");
      }
    }
    else if (param.equals("mioMaxNumRelaxs")) {
      try {
        int value = Tools.toInt(val);
        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_RELAXS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxNumRelaxs)");
      }
    }
    else if (param.equals("mioMaxNumBranches")) {
      try {
        int value = Tools.toInt(val);
        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_BRANCHES",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxNumBranches)");
      }
    }
    else if (param.equals("mioMaxNumRootCutRounds")) {
      try {
        int value = Tools.toInt(val);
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
        M.task_put_param("MSK_IPAR_MIO_MAX_NUM_SOLUTIONS",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxNumSolutions)");
      }
    }
    else if (param.equals("mioNodeSelection")) {
      // The node-selection words are "free" 0, "first" 1, "best" 2 and "pseudo" 3.
      int value = string_to_mionodeseltype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioNodeSelection)");
      M.task_put_param("MSK_IPAR_MIO_NODE_SELECTION",(int)value);
    }
    else if (param.equals("mioHeuristicLevel")) {
      try {
        int value = Tools.toInt(val);
        M.task_put_param("MSK_IPAR_MIO_HEURISTIC_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioHeuristicLevel)");
      }
    }
    else if (param.equals("mioProbingLevel")) {
      // Only "-1" through "3" pass once parsed.
      try {
        int value = Tools.toInt(val);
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
        if (!(-1 <= value && value <= 2)) throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
        M.task_put_param("MSK_IPAR_MIO_VB_DETECTION_LEVEL",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioVbDetectionLevel)");
      }
    }
    else if (param.equals("mioBranchDir")) {
      // The branch-direction words map "free" to 0 up to "pseudocost" at 7, eight words in all.
      int value = string_to_branchdir_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (mioBranchDir)");
      M.task_put_param("MSK_IPAR_MIO_BRANCH_DIR",(int)value);
    }
    else if (param.equals("mioRootOptimizer")) {
      // The root and node optimizer keys take the same word list as optimizer, with the same
      // codes.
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
      // "39" fails and "40" passes.
      try {
        int value = Tools.toInt(val);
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
      // "1000000" passes and "1000001" fails.
      try {
        int value = Tools.toInt(val);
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
      // The same scaling words as intpntScaling, with the same codes.
      int value = string_to_scalingtype_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simScaling)");
      M.task_put_param("MSK_IPAR_SIM_SCALING",(int)value);
    }
    else if (param.equals("simScalingMethod")) {
      // Only two words: "pow2" gives 0 and "free" gives 1, whereas string_to_scalingtype_value
      // gives "free" 0.
      int value = string_to_scalingmethod_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simScalingMethod)");
      M.task_put_param("MSK_IPAR_SIM_SCALING_METHOD",(int)value);
    }
    else if (param.equals("simPrimalPhaseoneMethod")) {
      // Inclusive 0 to 10 once parsed.
      try {
        int value = Tools.toInt(val);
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
      // The hot-start words are "none" 0, "free" 1 and "statusKeys" 2.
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
      // The degeneracy words put "aggressive" at 2 and "moderate" at 3, the reverse of the scaling
      // helper, so codes cannot be copied from one helper to another.
      int value = string_to_simdegen_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simDegen)");
      M.task_put_param("MSK_IPAR_SIM_DEGEN",(int)value);
    }
    else if (param.equals("simReformulation")) {
      // "on" 1, "off" 0, "free" 2 and "aggressive" 3.
      int value = string_to_simreform_value(val);
      if (value < 0) throw new ParameterError("Invalid value for parameter (simReformulation)");
      M.task_put_param("MSK_IPAR_SIM_REFORMULATION",(int)value);
    }
    else if (param.equals("simExploitDupvec")) {
      // Like on/off, but with "free" added as 2.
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
      // Only "-1", "0" and "1" pass.
      try {
        int value = Tools.toInt(val);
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
        M.task_put_param("MSK_IPAR_PRESOLVE_LINDEP_REL_WORK_TRH",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (presolveLindepRelWorkTrh)");
      }
    }
    else if (param.equals("presolveLindepAbsWorkTrh")) {
      try {
        int value = Tools.toInt(val);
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
      // "-1" is the smallest accepted value, and there is no upper bound.
      try {
        int value = Tools.toInt(val);
        if (!(-1 <= value)) throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
        M.task_put_param("MSK_IPAR_MIO_RINS_MAX_NODES",(int)value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioRinsMaxNodes)");
      }
    }
    else if (param.equals("mioFeaspumpLevel")) {
      // Only "-1" through "2" pass.
      try {
        int value = Tools.toInt(val);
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
        M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (lowerObjCut)");
      }
    }
    else if (param.equals("upperObjCut")) {
      try {
        double value = Tools.toDouble(val);
        M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (upperObjCut)");
      }
    }
    else if (param.equals("upperObjCutFiniteTrh")) {
      try {
        double value = Tools.toDouble(val);
        M.task_put_param("MSK_DPAR_UPPER_OBJ_CUT_FINITE_TRH",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (upperObjCutFiniteTrh)");
      }
    }
    else if (param.equals("lowerObjCutFiniteTrh")) {
      try {
        double value = Tools.toDouble(val);
        M.task_put_param("MSK_DPAR_LOWER_OBJ_CUT_FINITE_TRH",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (lowerObjCutFiniteTrh)");
      }
    }
    else if (param.equals("intpntTolRelGap")) {
      // The floor is 1.0e-14. A value below it raises inside the try, and text that does not parse
      // raises through the catch, both with the same message.
      try {
        double value = Tools.toDouble(val);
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
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_STEP_SIZE",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolStepSize)");
      }
    }
    else if (param.equals("simLuTolRelPiv")) {
      // The upper bound is 0.999999, so "1" and "1.0" fail once parsed.
      try {
        double value = Tools.toDouble(val);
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
        if (!(1.0e-4 <= value && value <= 0.999999)) throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
        M.task_put_param("MSK_DPAR_INTPNT_TOL_REL_STEP",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (intpntTolRelStep)");
      }
    }
    else if (param.equals("intpntTolPath")) {
      // 0 to 0.9999 inclusive; "0.99995" fails.
      try {
        double value = Tools.toDouble(val);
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
        // The inclusive 0 to 1 rule shared by the tolerance keys that follow, except
        // intpntCoTolNearRel.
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
        // At least 1, with no ceiling; "0.5" fails.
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
        // Forwarded unchecked once parsed, like optimizerMaxTime.
        M.task_put_param("MSK_DPAR_MIO_MAX_TIME",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioMaxTime)");
      }
    }
    else if (param.equals("mioRelGapConst")) {
      try {
        double value = Tools.toDouble(val);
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
        // A floor of 1e-15, unlike the non-negative presolve tolerances on either side of it; "0"
        // fails here.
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
        // "1e-4" passes, while "0.01" and "1e-10" fail.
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
        if (!(0.0 <= value && value <= 1.0)) throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)");
        M.task_put_param("MSK_DPAR_MIO_TOL_REL_DUAL_BOUND_IMPROVEMENT",value);
      }
      catch (ValueConversionError e) {
        throw new ParameterError("Invalid value for parameter (mioTolRelDualBoundImprovement)");
      }
    }
    else if (param.equals("dataFileName")) {
      // String keys take val as given: no parse, no check and no trimming, so the exact text
      // reaches task_put_param.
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
      // The same unchecked pass-through as the file-name keys above.
      M.task_put_param("MSK_SPAR_REMOTE_ACCESS_TOKEN",val);
    }
    else {
      // Reached only when param equals none of the names above. The message does not include the
      // name.
      throw new ParameterError("Unknown parameter");
    }
  }


// Private static helpers that map option names given as strings to their integer codes,
// returning -1 for unknown names.
  static private int string_to_variabletype_value(java.lang.String s)
  {
    // A two-word helper: "typeCont" gives 0 and "typeInt" gives 1. A null s throws
    // NullPointerException on the first equals, as in every helper below.
    if (s.equals("typeCont"))
      return 0;
    if (s.equals("typeInt"))
      return 1;
    // -1 is the shared not-found result. Every real code in these helpers is 0 or more, so callers
    // can test value < 0.
    return -1;
  }

  /**
   * Returns 1024 and 21 rather than small consecutive codes. Both are positive, so -1 still cannot
   * be mistaken for a match.
   */
  static private int string_to_value_value(java.lang.String s)
  {
    if (s.equals("maxStrLen"))
      return 1024;
    if (s.equals("licenseBufferLength"))
      return 21;
    return -1;
  }

  /**
   * Four names map to 0 through 3 in listed order.
   */
  static private int string_to_streamtype_value(java.lang.String s)
  {
    if (s.equals("log"))
      return 0;
    if (s.equals("msg"))
      return 1;
    if (s.equals("err"))
      return 2;
    if (s.equals("wrn"))
      return 3;
    return -1;
  }

  /**
   * Used by the intpntStartingPoint branch; four names, 0 to 3 in order.
   */
  static private int string_to_startpointtype_value(java.lang.String s)
  {
    if (s.equals("free"))
      return 0;
    if (s.equals("guess"))
      return 1;
    if (s.equals("constant"))
      return 2;
    if (s.equals("satisfyBounds"))
      return 3;
    return -1;
  }

  /**
   * Seven names, 0 to 6 in listed order.
   */
  static private int string_to_stakey_value(java.lang.String s)
  {
    if (s.equals("unk"))
      return 0;
    if (s.equals("bas"))
      return 1;
    if (s.equals("supbas"))
      return 2;
    if (s.equals("low"))
      return 3;
    if (s.equals("upr"))
      return 4;
    if (s.equals("fix"))
      return 5;
    if (s.equals("inf"))
      return 6;
    return -1;
  }

  /**
   * The codes here do not follow the listing order. "basSolFileName" is 0 although it appears
   * sixth, so a code cannot be inferred from position.
   */
  static private int string_to_sparam_value(java.lang.String s)
  {
    if (s.equals("dataFileName"))
      return 1;
    if (s.equals("paramReadFileName"))
      return 7;
    if (s.equals("paramWriteFileName"))
      return 8;
    if (s.equals("paramCommentSign"))
      return 6;
    if (s.equals("debugFileName"))
      return 2;
    if (s.equals("basSolFileName"))
      return 0;
    if (s.equals("itrSolFileName"))
      return 4;
    if (s.equals("intSolFileName"))
      return 3;
    if (s.equals("solFilterXcLow"))
      return 16;
    if (s.equals("solFilterXcUpr"))
      return 17;
    if (s.equals("solFilterXxLow"))
      return 18;
    if (s.equals("solFilterXxUpr"))
      return 19;
    if (s.equals("readMpsObjName"))
      return 10;
    if (s.equals("readMpsRanName"))
      return 11;
    if (s.equals("readMpsRhsName"))
      return 12;
    if (s.equals("readMpsBouName"))
      return 9;
    if (s.equals("statFileName"))
      return 20;
    if (s.equals("statName"))
      return 22;
    if (s.equals("statKey"))
      return 21;
    if (s.equals("writeLpGenVarName"))
      return 23;
    if (s.equals("sensitivityResFileName"))
      return 15;
    if (s.equals("sensitivityFileName"))
      return 14;
    if (s.equals("mioDebugString"))
      return 5;
    // "remoteAccessToken" sits last but maps to 13. The String overload of setParameter handles
    // this name by key string, not through this code.
    if (s.equals("remoteAccessToken"))
      return 13;
    return -1;
  }

  /**
   * Used by both intpntSolveForm and simSolveForm.
   */
  static private int string_to_solveform_value(java.lang.String s)
  {
    if (s.equals("free"))
      return 0;
    if (s.equals("primal"))
      return 1;
    if (s.equals("dual"))
      return 2;
    return -1;
  }

  /**
   * "itr" is 0 and "bas" is 1, so the listed order and the codes differ.
   */
  static private int string_to_soltype_value(java.lang.String s)
  {
    if (s.equals("bas"))
      return 1;
    if (s.equals("itr"))
      return 0;
    if (s.equals("itg"))
      return 2;
    return -1;
  }

  /**
   * Ten statuses, 0 to 9 in listed order.
   */
  static private int string_to_solsta_value(java.lang.String s)
  {
    if (s.equals("unknown"))
      return 0;
    if (s.equals("optimal"))
      return 1;
    if (s.equals("primFeas"))
      return 2;
    if (s.equals("dualFeas"))
      return 3;
    if (s.equals("primAndDualFeas"))
      return 4;
    if (s.equals("primInfeasCer"))
      return 5;
    if (s.equals("dualInfeasCer"))
      return 6;
    if (s.equals("primIllposedCer"))
      return 7;
    if (s.equals("dualIllposedCer"))
      return 8;
    if (s.equals("integerOptimal"))
      return 9;
    return -1;
  }

  /**
   * Eight short names map to 0 through 7 in order.
   */
  static private int string_to_solitem_value(java.lang.String s)
  {
    if (s.equals("xc"))
      return 0;
    if (s.equals("xx"))
      return 1;
    if (s.equals("y"))
      return 2;
    if (s.equals("slc"))
      return 3;
    if (s.equals("suc"))
      return 4;
    if (s.equals("slx"))
      return 5;
    if (s.equals("sux"))
      return 6;
    if (s.equals("snx"))
      return 7;
    return -1;
  }

  /**
   * Shared by simPrimalSelection and simDualSelection; six names, 0 to 5.
   */
  static private int string_to_simseltype_value(java.lang.String s)
  {
    if (s.equals("free"))
      return 0;
    if (s.equals("full"))
      return 1;
    if (s.equals("ase"))
      return 2;
    if (s.equals("devex"))
      return 3;
    if (s.equals("se"))
      return 4;
    if (s.equals("partial"))
      return 5;
    return -1;
  }

  /**
   * A single name; anything other than "basis" gives -1.
   */
  static private int string_to_sensitivitytype_value(java.lang.String s)
  {
    if (s.equals("basis"))
      return 0;
    return -1;
  }

  /**
   * free is 1 here, as in some other methods, and 0 or 2 in others, so a code only has meaning
   * within its own method.
   */
  static private int string_to_scalingmethod_value(java.lang.String s)
  {
    if (s.equals("pow2"))
      return 0;
    if (s.equals("free"))
      return 1;
    return -1;
  }

  /**
   * Shared by intpntScaling and simScaling, with "moderate" at 2 and "aggressive" at 3 here.
   */
  static private int string_to_scalingtype_value(java.lang.String s)
  {
    if (s.equals("free"))
      return 0;
    if (s.equals("none"))
      return 1;
    if (s.equals("moderate"))
      return 2;
    if (s.equals("aggressive"))
      return 3;
    return -1;
  }

  /**
   * Five names, 0 to 4 in listed order. "wrn" here is 1, but 3 in string_to_streamtype_value.
   */
  static private int string_to_rescodetype_value(java.lang.String s)
  {
    if (s.equals("ok"))
      return 0;
    if (s.equals("wrn"))
      return 1;
    if (s.equals("trm"))
      return 2;
    if (s.equals("err"))
      return 3;
    if (s.equals("unk"))
      return 4;
    return -1;
  }


/*
 * This file is an excerpt of the Parameters class. It holds the private helper
 * that maps a result-code name string to its numeric code, returning -1 when the
 * name is not recognised. The class's other members are in other excerpts.
 */

    private static int string_to_rescode_value(String s) {
        // rcode starts at -1, and each matching test overwrites it. There is no early return, so
        // every comparison runs on each call. Because every name appears once, the final value is
        // that of the one match.
        int rcode = -1;
        if (s.equals("ok")) rcode = 0;
        // The codes are sparse and explicit: 0, then 50, 51, 52 and so on. A name's code cannot be
        // derived from its position, and a new name needs its own line with its own code.
        if (s.equals("wrnOpenParamFile")) rcode = 50;
        if (s.equals("wrnLargeBound")) rcode = 51;
        if (s.equals("wrnLargeLoBound")) rcode = 52;
        if (s.equals("wrnLargeUpBound")) rcode = 53;
        if (s.equals("wrnLargeConFx")) rcode = 54;
        if (s.equals("wrnLargeCj")) rcode = 57;
        if (s.equals("wrnLargeAij")) rcode = 62;
        if (s.equals("wrnZeroAij")) rcode = 63;
        if (s.equals("wrnNameMaxLen")) rcode = 65;
        if (s.equals("wrnSparMaxLen")) rcode = 66;
        if (s.equals("wrnMpsSplitRhsVector")) rcode = 70;
        if (s.equals("wrnMpsSplitRanVector")) rcode = 71;
        if (s.equals("wrnMpsSplitBouVector")) rcode = 72;
        if (s.equals("wrnLpOldQuadFormat")) rcode = 80;
        if (s.equals("wrnLpDropVariable")) rcode = 85;
        if (s.equals("wrnNzInUprTri")) rcode = 200;
        if (s.equals("wrnDroppedNzQobj")) rcode = 201;
        if (s.equals("wrnIgnoreInteger")) rcode = 250;
        if (s.equals("wrnNoGlobalOptimizer")) rcode = 251;
        if (s.equals("wrnMioInfeasibleFinal")) rcode = 270;
        if (s.equals("wrnSolFilter")) rcode = 300;
        if (s.equals("wrnUndefSolFileName")) rcode = 350;
        if (s.equals("wrnSolFileIgnoredCon")) rcode = 351;
        if (s.equals("wrnSolFileIgnoredVar")) rcode = 352;
        if (s.equals("wrnTooFewBasisVars")) rcode = 400;
        if (s.equals("wrnTooManyBasisVars")) rcode = 405;
        if (s.equals("wrnLicenseExpire")) rcode = 500;
        if (s.equals("wrnLicenseServer")) rcode = 501;
        if (s.equals("wrnEmptyName")) rcode = 502;
        if (s.equals("wrnUsingGenericNames")) rcode = 503;
        if (s.equals("wrnLicenseFeatureExpire")) rcode = 505;
        if (s.equals("wrnParamNameDou")) rcode = 510;
        if (s.equals("wrnParamNameInt")) rcode = 511;
        if (s.equals("wrnParamNameStr")) rcode = 512;
        if (s.equals("wrnParamStrValue")) rcode = 515;
        if (s.equals("wrnParamIgnoredCmio")) rcode = 516;
        if (s.equals("wrnZerosInSparseRow")) rcode = 705;
        if (s.equals("wrnZerosInSparseCol")) rcode = 710;
        if (s.equals("wrnIncompleteLinearDependencyCheck")) rcode = 800;
        if (s.equals("wrnEliminatorSpace")) rcode = 801;
        if (s.equals("wrnPresolveOutofspace")) rcode = 802;
        if (s.equals("wrnWriteChangedNames")) rcode = 803;
        if (s.equals("wrnWriteDiscardedCfix")) rcode = 804;
        if (s.equals("wrnDuplicateConstraintNames")) rcode = 850;
        if (s.equals("wrnDuplicateVariableNames")) rcode = 851;
        if (s.equals("wrnDuplicateBarvariableNames")) rcode = 852;
        if (s.equals("wrnDuplicateConeNames")) rcode = 853;
        if (s.equals("wrnAnaLargeBounds")) rcode = 900;
        if (s.equals("wrnAnaCZero")) rcode = 901;
        if (s.equals("wrnAnaEmptyCols")) rcode = 902;
        if (s.equals("wrnAnaCloseBounds")) rcode = 903;
        if (s.equals("wrnAnaAlmostIntBounds")) rcode = 904;
        if (s.equals("wrnQuadConesWithRootFixedAtZero")) rcode = 930;
        if (s.equals("wrnRquadConesWithRootFixedAtZero")) rcode = 931;
        if (s.equals("wrnExpConesWithVariablesFixedAtZero")) rcode = 932;
        if (s.equals("wrnPowConesWithRootFixedAtZero")) rcode = 933;
        if (s.equals("wrnNoDualizer")) rcode = 950;
        if (s.equals("wrnSymMatLarge")) rcode = 960;
        // The err names start here at 1000. Every wrn name above maps below 1000, and every trm
        // name at the end maps to 10000 or more.
        if (s.equals("errLicense")) rcode = 1000;
        if (s.equals("errLicenseExpired")) rcode = 1001;
        if (s.equals("errLicenseVersion")) rcode = 1002;
        if (s.equals("errSizeLicense")) rcode = 1005;
        if (s.equals("errProbLicense")) rcode = 1006;
        if (s.equals("errFileLicense")) rcode = 1007;
        if (s.equals("errMissingLicenseFile")) rcode = 1008;
        if (s.equals("errSizeLicenseCon")) rcode = 1010;
        if (s.equals("errSizeLicenseVar")) rcode = 1011;
        if (s.equals("errSizeLicenseIntvar")) rcode = 1012;
        if (s.equals("errOptimizerLicense")) rcode = 1013;
        if (s.equals("errFlexlm")) rcode = 1014;
        if (s.equals("errLicenseServer")) rcode = 1015;
        if (s.equals("errLicenseMax")) rcode = 1016;
        if (s.equals("errLicenseMoseklmDaemon")) rcode = 1017;
        if (s.equals("errLicenseFeature")) rcode = 1018;
        if (s.equals("errPlatformNotLicensed")) rcode = 1019;
        if (s.equals("errLicenseCannotAllocate")) rcode = 1020;
        if (s.equals("errLicenseCannotConnect")) rcode = 1021;
        if (s.equals("errLicenseInvalidHostid")) rcode = 1025;
        if (s.equals("errLicenseServerVersion")) rcode = 1026;
        if (s.equals("errLicenseNoServerSupport")) rcode = 1027;
        if (s.equals("errLicenseNoServerLine")) rcode = 1028;
        if (s.equals("errOlderDll")) rcode = 1035;
        if (s.equals("errNewerDll")) rcode = 1036;
        if (s.equals("errLinkFileDll")) rcode = 1040;
        if (s.equals("errThreadMutexInit")) rcode = 1045;
        if (s.equals("errThreadMutexLock")) rcode = 1046;
        if (s.equals("errThreadMutexUnlock")) rcode = 1047;
        if (s.equals("errThreadCreate")) rcode = 1048;
        if (s.equals("errThreadCondInit")) rcode = 1049;
        if (s.equals("errUnknown")) rcode = 1050;
        if (s.equals("errSpace")) rcode = 1051;
        if (s.equals("errFileOpen")) rcode = 1052;
        if (s.equals("errFileRead")) rcode = 1053;
        if (s.equals("errFileWrite")) rcode = 1054;
        if (s.equals("errDataFileExt")) rcode = 1055;
        if (s.equals("errInvalidFileName")) rcode = 1056;
        if (s.equals("errInvalidSolFileName")) rcode = 1057;
        if (s.equals("errEndOfFile")) rcode = 1059;
        if (s.equals("errNullEnv")) rcode = 1060;
        if (s.equals("errNullTask")) rcode = 1061;
        if (s.equals("errInvalidStream")) rcode = 1062;
        if (s.equals("errNoInitEnv")) rcode = 1063;
        if (s.equals("errInvalidTask")) rcode = 1064;
        if (s.equals("errNullPointer")) rcode = 1065;
        if (s.equals("errLivingTasks")) rcode = 1066;
        if (s.equals("errBlankName")) rcode = 1070;
        if (s.equals("errDupName")) rcode = 1071;
        if (s.equals("errFormatString")) rcode = 1072;
        if (s.equals("errInvalidObjName")) rcode = 1075;
        if (s.equals("errInvalidConName")) rcode = 1076;
        if (s.equals("errInvalidVarName")) rcode = 1077;
        if (s.equals("errInvalidConeName")) rcode = 1078;
        if (s.equals("errInvalidBarvarName")) rcode = 1079;
        if (s.equals("errSpaceLeaking")) rcode = 1080;
        if (s.equals("errSpaceNoInfo")) rcode = 1081;
        if (s.equals("errReadFormat")) rcode = 1090;
        if (s.equals("errMpsFile")) rcode = 1100;
        if (s.equals("errMpsInvField")) rcode = 1101;
        if (s.equals("errMpsInvMarker")) rcode = 1102;
        if (s.equals("errMpsNullConName")) rcode = 1103;
        if (s.equals("errMpsNullVarName")) rcode = 1104;
        if (s.equals("errMpsUndefConName")) rcode = 1105;
        if (s.equals("errMpsUndefVarName")) rcode = 1106;
        if (s.equals("errMpsInvConKey")) rcode = 1107;
        if (s.equals("errMpsInvBoundKey")) rcode = 1108;
        if (s.equals("errMpsInvSecName")) rcode = 1109;
        if (s.equals("errMpsNoObjective")) rcode = 1110;
        if (s.equals("errMpsSplittedVar")) rcode = 1111;
        if (s.equals("errMpsMulConName")) rcode = 1112;
        if (s.equals("errMpsMulQsec")) rcode = 1113;
        if (s.equals("errMpsMulQobj")) rcode = 1114;
        if (s.equals("errMpsInvSecOrder")) rcode = 1115;
        if (s.equals("errMpsMulCsec")) rcode = 1116;
        if (s.equals("errMpsConeType")) rcode = 1117;
        if (s.equals("errMpsConeOverlap")) rcode = 1118;
        if (s.equals("errMpsConeRepeat")) rcode = 1119;
        if (s.equals("errMpsNonSymmetricQ")) rcode = 1120;
        if (s.equals("errMpsDuplicateQElement")) rcode = 1121;
        if (s.equals("errMpsInvalidObjsense")) rcode = 1122;
        if (s.equals("errMpsTabInField2")) rcode = 1125;
        if (s.equals("errMpsTabInField3")) rcode = 1126;
        if (s.equals("errMpsTabInField5")) rcode = 1127;
        if (s.equals("errMpsInvalidObjName")) rcode = 1128;
        if (s.equals("errLpIncompatible")) rcode = 1150;
        if (s.equals("errLpEmpty")) rcode = 1151;
        if (s.equals("errLpDupSlackName")) rcode = 1152;
        if (s.equals("errWriteMpsInvalidName")) rcode = 1153;
        if (s.equals("errLpInvalidVarName")) rcode = 1154;
        if (s.equals("errLpFreeConstraint")) rcode = 1155;
        if (s.equals("errWriteOpfInvalidVarName")) rcode = 1156;
        if (s.equals("errLpFileFormat")) rcode = 1157;
        if (s.equals("errWriteLpFormat")) rcode = 1158;
        if (s.equals("errReadLpMissingEndTag")) rcode = 1159;
        if (s.equals("errLpFormat")) rcode = 1160;
        if (s.equals("errWriteLpNonUniqueName")) rcode = 1161;
        if (s.equals("errReadLpNonexistingName")) rcode = 1162;
        if (s.equals("errLpWriteConicProblem")) rcode = 1163;
        if (s.equals("errLpWriteGecoProblem")) rcode = 1164;
        if (s.equals("errWritingFile")) rcode = 1166;
        if (s.equals("errPtfFormat")) rcode = 1167;
        if (s.equals("errOpfFormat")) rcode = 1168;
        if (s.equals("errOpfNewVariable")) rcode = 1169;
        if (s.equals("errInvalidNameInSolFile")) rcode = 1170;
        if (s.equals("errLpInvalidConName")) rcode = 1171;
        if (s.equals("errOpfPrematureEof")) rcode = 1172;
        if (s.equals("errJsonSyntax")) rcode = 1175;
        if (s.equals("errJsonString")) rcode = 1176;
        if (s.equals("errJsonNumberOverflow")) rcode = 1177;
        if (s.equals("errJsonFormat")) rcode = 1178;
        if (s.equals("errJsonData")) rcode = 1179;
        if (s.equals("errJsonMissingData")) rcode = 1180;
        if (s.equals("errArgumentLenneq")) rcode = 1197;
        if (s.equals("errArgumentType")) rcode = 1198;
        if (s.equals("errNumArguments")) rcode = 1199;
        if (s.equals("errInArgument")) rcode = 1200;
        if (s.equals("errArgumentDimension")) rcode = 1201;
        if (s.equals("errShapeIsTooLarge")) rcode = 1202;
        if (s.equals("errIndexIsTooSmall")) rcode = 1203;
        if (s.equals("errIndexIsTooLarge")) rcode = 1204;
        if (s.equals("errParamName")) rcode = 1205;
        if (s.equals("errParamNameDou")) rcode = 1206;
        if (s.equals("errParamNameInt")) rcode = 1207;
        if (s.equals("errParamNameStr")) rcode = 1208;
        if (s.equals("errParamIndex")) rcode = 1210;
        if (s.equals("errParamIsTooLarge")) rcode = 1215;
        if (s.equals("errParamIsTooSmall")) rcode = 1216;
        if (s.equals("errParamValueStr")) rcode = 1217;
        if (s.equals("errParamType")) rcode = 1218;
        if (s.equals("errInfDouIndex")) rcode = 1219;
        if (s.equals("errInfIntIndex")) rcode = 1220;
        if (s.equals("errIndexArrIsTooSmall")) rcode = 1221;
        if (s.equals("errIndexArrIsTooLarge")) rcode = 1222;
        if (s.equals("errInfLintIndex")) rcode = 1225;
        if (s.equals("errArgIsTooSmall")) rcode = 1226;
        if (s.equals("errArgIsTooLarge")) rcode = 1227;
        if (s.equals("errInvalidWhichsol")) rcode = 1228;
        if (s.equals("errInfDouName")) rcode = 1230;
        if (s.equals("errInfIntName")) rcode = 1231;
        if (s.equals("errInfType")) rcode = 1232;
        if (s.equals("errInfLintName")) rcode = 1234;
        if (s.equals("errIndex")) rcode = 1235;
        if (s.equals("errWhichsol")) rcode = 1236;
        if (s.equals("errSolitem")) rcode = 1237;
        if (s.equals("errWhichitemNotAllowed")) rcode = 1238;
        if (s.equals("errMaxnumcon")) rcode = 1240;
        if (s.equals("errMaxnumvar")) rcode = 1241;
        if (s.equals("errMaxnumbarvar")) rcode = 1242;
        if (s.equals("errMaxnumqnz")) rcode = 1243;
        if (s.equals("errTooSmallMaxNumNz")) rcode = 1245;
        if (s.equals("errInvalidIdx")) rcode = 1246;
        if (s.equals("errInvalidMaxNum")) rcode = 1247;
        if (s.equals("errNumconlim")) rcode = 1250;
        if (s.equals("errNumvarlim")) rcode = 1251;
        if (s.equals("errTooSmallMaxnumanz")) rcode = 1252;
        if (s.equals("errInvAptre")) rcode = 1253;
        if (s.equals("errMulAElement")) rcode = 1254;
        if (s.equals("errInvBk")) rcode = 1255;
        if (s.equals("errInvBkc")) rcode = 1256;
        if (s.equals("errInvBkx")) rcode = 1257;
        if (s.equals("errInvVarType")) rcode = 1258;
        if (s.equals("errSolverProbtype")) rcode = 1259;
        if (s.equals("errObjectiveRange")) rcode = 1260;
        if (s.equals("errUndefSolution")) rcode = 1265;
        if (s.equals("errBasis")) rcode = 1266;
        if (s.equals("errInvSkc")) rcode = 1267;
        if (s.equals("errInvSkx")) rcode = 1268;
        // "errInvSkn" maps to 1274 although it sits between 1268 and 1269. Since lookup is by
        // name, line order has no effect on any result.
        if (s.equals("errInvSkn")) rcode = 1274;
        if (s.equals("errInvSkStr")) rcode = 1269;
        if (s.equals("errInvSk")) rcode = 1270;
        if (s.equals("errInvConeTypeStr")) rcode = 1271;
        if (s.equals("errInvConeType")) rcode = 1272;
        if (s.equals("errInvalidSurplus")) rcode = 1275;
        if (s.equals("errInvNameItem")) rcode = 1280;
        if (s.equals("errProItem")) rcode = 1281;
        if (s.equals("errInvalidFormatType")) rcode = 1283;
        if (s.equals("errFirsti")) rcode = 1285;
        if (s.equals("errLasti")) rcode = 1286;
        if (s.equals("errFirstj")) rcode = 1287;
        if (s.equals("errLastj")) rcode = 1288;
        if (s.equals("errMaxLenIsTooSmall")) rcode = 1289;
        if (s.equals("errNonlinearEquality")) rcode = 1290;
        if (s.equals("errNonconvex")) rcode = 1291;
        if (s.equals("errNonlinearRanged")) rcode = 1292;
        if (s.equals("errConQNotPsd")) rcode = 1293;
        if (s.equals("errConQNotNsd")) rcode = 1294;
        if (s.equals("errObjQNotPsd")) rcode = 1295;
        if (s.equals("errObjQNotNsd")) rcode = 1296;
        if (s.equals("errArgumentPermArray")) rcode = 1299;
        if (s.equals("errConeIndex")) rcode = 1300;
        if (s.equals("errConeSize")) rcode = 1301;
        if (s.equals("errConeOverlap")) rcode = 1302;
        if (s.equals("errConeRepVar")) rcode = 1303;
        if (s.equals("errMaxnumcone")) rcode = 1304;
        if (s.equals("errConeType")) rcode = 1305;
        if (s.equals("errConeTypeStr")) rcode = 1306;
        if (s.equals("errConeOverlapAppend")) rcode = 1307;
        if (s.equals("errRemoveConeVariable")) rcode = 1310;
        if (s.equals("errAppendingTooBigCone")) rcode = 1311;
        if (s.equals("errConeParameter")) rcode = 1320;
        if (s.equals("errSolFileInvalidNumber")) rcode = 1350;
        if (s.equals("errHugeC")) rcode = 1375;
        if (s.equals("errHugeAij")) rcode = 1380;
        if (s.equals("errDuplicateAij")) rcode = 1385;
        if (s.equals("errLowerBoundIsANan")) rcode = 1390;
        if (s.equals("errUpperBoundIsANan")) rcode = 1391;
        if (s.equals("errInfiniteBound")) rcode = 1400;
        if (s.equals("errInvQobjSubi")) rcode = 1401;
        if (s.equals("errInvQobjSubj")) rcode = 1402;
        if (s.equals("errInvQobjVal")) rcode = 1403;
        if (s.equals("errInvQconSubk")) rcode = 1404;
        if (s.equals("errInvQconSubi")) rcode = 1405;
        if (s.equals("errInvQconSubj")) rcode = 1406;
        if (s.equals("errInvQconVal")) rcode = 1407;
        if (s.equals("errQconSubiTooSmall")) rcode = 1408;
        if (s.equals("errQconSubiTooLarge")) rcode = 1409;
        if (s.equals("errQobjUpperTriangle")) rcode = 1415;
        if (s.equals("errQconUpperTriangle")) rcode = 1417;
        if (s.equals("errFixedBoundValues")) rcode = 1420;
        if (s.equals("errTooSmallATruncationValue")) rcode = 1421;
        if (s.equals("errInvalidObjectiveSense")) rcode = 1445;
        if (s.equals("errUndefinedObjectiveSense")) rcode = 1446;
        if (s.equals("errYIsUndefined")) rcode = 1449;
        if (s.equals("errNanInDoubleData")) rcode = 1450;
        if (s.equals("errNanInBlc")) rcode = 1461;
        if (s.equals("errNanInBuc")) rcode = 1462;
        if (s.equals("errNanInC")) rcode = 1470;
        if (s.equals("errNanInBlx")) rcode = 1471;
        if (s.equals("errNanInBux")) rcode = 1472;
        if (s.equals("errInvalidAij")) rcode = 1473;
        if (s.equals("errSymMatInvalid")) rcode = 1480;
        if (s.equals("errSymMatHuge")) rcode = 1482;
        if (s.equals("errInvProblem")) rcode = 1500;
        if (s.equals("errMixedConicAndNl")) rcode = 1501;
        if (s.equals("errGlobalInvConicProblem")) rcode = 1503;
        if (s.equals("errInvOptimizer")) rcode = 1550;
        if (s.equals("errMioNoOptimizer")) rcode = 1551;
        if (s.equals("errNoOptimizerVarType")) rcode = 1552;
        if (s.equals("errFinalSolution")) rcode = 1560;
        if (s.equals("errFirst")) rcode = 1570;
        if (s.equals("errLast")) rcode = 1571;
        if (s.equals("errSliceSize")) rcode = 1572;
        if (s.equals("errNegativeSurplus")) rcode = 1573;
        if (s.equals("errNegativeAppend")) rcode = 1578;
        if (s.equals("errPostsolve")) rcode = 1580;
        if (s.equals("errOverflow")) rcode = 1590;
        if (s.equals("errNoBasisSol")) rcode = 1600;
        if (s.equals("errBasisFactor")) rcode = 1610;
        if (s.equals("errBasisSingular")) rcode = 1615;
        if (s.equals("errFactor")) rcode = 1650;
        if (s.equals("errFeasrepairCannotRelax")) rcode = 1700;
        if (s.equals("errFeasrepairSolvingRelaxed")) rcode = 1701;
        if (s.equals("errFeasrepairInconsistentBound")) rcode = 1702;
        if (s.equals("errRepairInvalidProblem")) rcode = 1710;
        if (s.equals("errRepairOptimizationFailed")) rcode = 1711;
        if (s.equals("errNameMaxLen")) rcode = 1750;
        if (s.equals("errNameIsNull")) rcode = 1760;
        if (s.equals("errInvalidCompression")) rcode = 1800;
        if (s.equals("errInvalidIomode")) rcode = 1801;
        if (s.equals("errNoPrimalInfeasCer")) rcode = 2000;
        if (s.equals("errNoDualInfeasCer")) rcode = 2001;
        if (s.equals("errNoSolutionInCallback")) rcode = 2500;
        if (s.equals("errInvMarki")) rcode = 2501;
        if (s.equals("errInvMarkj")) rcode = 2502;
        if (s.equals("errInvNumi")) rcode = 2503;
        if (s.equals("errInvNumj")) rcode = 2504;
        if (s.equals("errTaskIncompatible")) rcode = 2560;
        if (s.equals("errTaskInvalid")) rcode = 2561;
        if (s.equals("errTaskWrite")) rcode = 2562;
        if (s.equals("errLuMaxNumTries")) rcode = 2800;
        if (s.equals("errInvalidUtf8")) rcode = 2900;
        if (s.equals("errInvalidWchar")) rcode = 2901;
        if (s.equals("errNoDualForItgSol")) rcode = 2950;
        if (s.equals("errNoSnxForBasSol")) rcode = 2953;
        if (s.equals("errInternal")) rcode = 3000;
        if (s.equals("errApiArrayTooSmall")) rcode = 3001;
        if (s.equals("errApiCbConnect")) rcode = 3002;
        if (s.equals("errApiFatalError")) rcode = 3005;
        // "errApiInternal" is 3999, yet it is listed before "errSenFormat" at 3050, another case
        // where order and code differ.
        if (s.equals("errApiInternal")) rcode = 3999;
        if (s.equals("errSenFormat")) rcode = 3050;
        if (s.equals("errSenUndefName")) rcode = 3051;
        if (s.equals("errSenIndexRange")) rcode = 3052;
        if (s.equals("errSenBoundInvalidUp")) rcode = 3053;
        if (s.equals("errSenBoundInvalidLo")) rcode = 3054;
        if (s.equals("errSenIndexInvalid")) rcode = 3055;
        if (s.equals("errSenInvalidRegexp")) rcode = 3056;
        if (s.equals("errSenSolutionStatus")) rcode = 3057;
        if (s.equals("errSenNumerical")) rcode = 3058;
        if (s.equals("errSenUnhandledProblemType")) rcode = 3080;
        if (s.equals("errUnbStepSize")) rcode = 3100;
        if (s.equals("errIdenticalTasks")) rcode = 3101;
        if (s.equals("errAdInvalidCodelist")) rcode = 3102;
        if (s.equals("errInternalTestFailed")) rcode = 3500;
        if (s.equals("errXmlInvalidProblemType")) rcode = 3600;
        if (s.equals("errInvalidAmplStub")) rcode = 3700;
        if (s.equals("errInt64ToInt32Cast")) rcode = 3800;
        if (s.equals("errSizeLicenseNumcores")) rcode = 3900;
        if (s.equals("errInfeasUndefined")) rcode = 3910;
        if (s.equals("errNoBarxForSolution")) rcode = 3915;
        if (s.equals("errNoBarsForSolution")) rcode = 3916;
        if (s.equals("errBarVarDim")) rcode = 3920;
        if (s.equals("errSymMatInvalidRowIndex")) rcode = 3940;
        if (s.equals("errSymMatInvalidColIndex")) rcode = 3941;
        if (s.equals("errSymMatNotLowerTringular")) rcode = 3942;
        if (s.equals("errSymMatInvalidValue")) rcode = 3943;
        if (s.equals("errSymMatDuplicate")) rcode = 3944;
        if (s.equals("errInvalidSymMatDim")) rcode = 3950;
        if (s.equals("errInvalidFileFormatForSymMat")) rcode = 4000;
        if (s.equals("errInvalidFileFormatForCfix")) rcode = 4001;
        if (s.equals("errInvalidFileFormatForRangedConstraints")) rcode = 4002;
        if (s.equals("errInvalidFileFormatForFreeConstraints")) rcode = 4003;
        if (s.equals("errInvalidFileFormatForCones")) rcode = 4005;
        if (s.equals("errInvalidFileFormatForNonlinear")) rcode = 4010;
        if (s.equals("errDuplicateConstraintNames")) rcode = 4500;
        if (s.equals("errDuplicateVariableNames")) rcode = 4501;
        if (s.equals("errDuplicateBarvariableNames")) rcode = 4502;
        if (s.equals("errDuplicateConeNames")) rcode = 4503;
        if (s.equals("errNonUniqueArray")) rcode = 5000;
        if (s.equals("errArgumentIsTooLarge")) rcode = 5005;
        if (s.equals("errMioInternal")) rcode = 5010;
        if (s.equals("errInvalidProblemType")) rcode = 6000;
        if (s.equals("errUnhandledSolutionStatus")) rcode = 6010;
        if (s.equals("errUpperTriangle")) rcode = 6020;
        if (s.equals("errLauSingularMatrix")) rcode = 7000;
        if (s.equals("errLauNotPositiveDefinite")) rcode = 7001;
        if (s.equals("errLauInvalidLowerTriangularMatrix")) rcode = 7002;
        if (s.equals("errLauUnknown")) rcode = 7005;
        if (s.equals("errLauArgM")) rcode = 7010;
        if (s.equals("errLauArgN")) rcode = 7011;
        if (s.equals("errLauArgK")) rcode = 7012;
        if (s.equals("errLauArgTransa")) rcode = 7015;
        if (s.equals("errLauArgTransb")) rcode = 7016;
        if (s.equals("errLauArgUplo")) rcode = 7017;
        if (s.equals("errLauArgTrans")) rcode = 7018;
        if (s.equals("errLauInvalidSparseSymmetricMatrix")) rcode = 7019;
        if (s.equals("errCbfParse")) rcode = 7100;
        if (s.equals("errCbfObjSense")) rcode = 7101;
        if (s.equals("errCbfNoVariables")) rcode = 7102;
        if (s.equals("errCbfTooManyConstraints")) rcode = 7103;
        if (s.equals("errCbfTooManyVariables")) rcode = 7104;
        if (s.equals("errCbfNoVersionSpecified")) rcode = 7105;
        if (s.equals("errCbfSyntax")) rcode = 7106;
        if (s.equals("errCbfDuplicateObj")) rcode = 7107;
        if (s.equals("errCbfDuplicateCon")) rcode = 7108;
        if (s.equals("errCbfDuplicateVar")) rcode = 7109;
        if (s.equals("errCbfDuplicateInt")) rcode = 7110;
        if (s.equals("errCbfInvalidVarType")) rcode = 7111;
        if (s.equals("errCbfInvalidConType")) rcode = 7112;
        if (s.equals("errCbfInvalidDomainDimension")) rcode = 7113;
        if (s.equals("errCbfDuplicateObjacoord")) rcode = 7114;
        if (s.equals("errCbfDuplicateBcoord")) rcode = 7115;
        if (s.equals("errCbfDuplicateAcoord")) rcode = 7116;
        if (s.equals("errCbfTooFewVariables")) rcode = 7117;
        if (s.equals("errCbfTooFewConstraints")) rcode = 7118;
        if (s.equals("errCbfTooFewInts")) rcode = 7119;
        if (s.equals("errCbfTooManyInts")) rcode = 7120;
        if (s.equals("errCbfInvalidIntIndex")) rcode = 7121;
        if (s.equals("errCbfUnsupported")) rcode = 7122;
        if (s.equals("errCbfDuplicatePsdvar")) rcode = 7123;
        if (s.equals("errCbfInvalidPsdvarDimension")) rcode = 7124;
        if (s.equals("errCbfTooFewPsdvar")) rcode = 7125;
        if (s.equals("errCbfInvalidExpDimension")) rcode = 7126;
        if (s.equals("errCbfDuplicatePowCones")) rcode = 7130;
        if (s.equals("errCbfDuplicatePowStarCones")) rcode = 7131;
        if (s.equals("errCbfInvalidPower")) rcode = 7132;
        if (s.equals("errCbfPowerConeIsTooLong")) rcode = 7133;
        if (s.equals("errCbfInvalidPowerConeIndex")) rcode = 7134;
        if (s.equals("errCbfInvalidPowerStarConeIndex")) rcode = 7135;
        if (s.equals("errCbfUnhandledPowerConeType")) rcode = 7136;
        if (s.equals("errCbfUnhandledPowerStarConeType")) rcode = 7137;
        if (s.equals("errCbfPowerConeMismatch")) rcode = 7138;
        if (s.equals("errCbfPowerStarConeMismatch")) rcode = 7139;
        if (s.equals("errCbfInvalidNumberOfCones")) rcode = 7740;
        if (s.equals("errCbfInvalidDimensionOfCones")) rcode = 7741;
        // The two mio names at 7700 and 7701 follow the cbf names at 7740 and 7741 in the list.
        if (s.equals("errMioInvalidRootOptimizer")) rcode = 7700;
        if (s.equals("errMioInvalidNodeOptimizer")) rcode = 7701;
        if (s.equals("errToconicConstrQNotPsd")) rcode = 7800;
        if (s.equals("errToconicConstraintFx")) rcode = 7801;
        if (s.equals("errToconicConstraintRa")) rcode = 7802;
        if (s.equals("errToconicConstrNotConic")) rcode = 7803;
        if (s.equals("errToconicObjectiveNotPsd")) rcode = 7804;
        if (s.equals("errServerConnect")) rcode = 8000;
        if (s.equals("errServerProtocol")) rcode = 8001;
        if (s.equals("errServerStatus")) rcode = 8002;
        if (s.equals("errServerToken")) rcode = 8003;
        // The trm names start at 10000. "trmStall" (10006) and "trmUserCallback" (10007) come
        // after 10015 in the listing.
        if (s.equals("trmMaxIterations")) rcode = 10000;
        if (s.equals("trmMaxTime")) rcode = 10001;
        if (s.equals("trmObjectiveRange")) rcode = 10002;
        if (s.equals("trmMioNumRelaxs")) rcode = 10008;
        if (s.equals("trmMioNumBranches")) rcode = 10009;
        if (s.equals("trmNumMaxNumIntSolutions")) rcode = 10015;
        if (s.equals("trmStall")) rcode = 10006;
        if (s.equals("trmUserCallback")) rcode = 10007;
        if (s.equals("trmMaxNumSetbacks")) rcode = 10020;
        if (s.equals("trmNumericalProblem")) rcode = 10025;
        if (s.equals("trmInternal")) rcode = 10030;
        if (s.equals("trmInternalStop")) rcode = 10031;
        // -1 comes back only when no test matched, since no name in the list maps to -1.
        return rcode;
    }

// Helpers that map parameter name strings to their integer values; unknown names give -1.

    private static int string_to_xmlwriteroutputtype_value(String s) {
        // Two names, 0 and 1.
        if (s.equals("row")) return 0;
        if (s.equals("col")) return 1;
        return -1;
    }

    /**
     * "primAndDualFeas" is 1 here but 4 in string_to_solsta_value, while "unknown" is 0 in both.
     */
    private static int string_to_prosta_value(String s) {
        if (s.equals("unknown")) return 0;
        if (s.equals("primAndDualFeas")) return 1;
        if (s.equals("primFeas")) return 2;
        if (s.equals("dualFeas")) return 3;
        if (s.equals("primInfeas")) return 4;
        if (s.equals("dualInfeas")) return 5;
        if (s.equals("primAndDualInfeas")) return 6;
        if (s.equals("illPosed")) return 7;
        if (s.equals("primInfeasOrUnbounded")) return 8;
        return -1;
    }

    /**
     * Five names, 0 to 4 in order.
     */
    private static int string_to_problemtype_value(String s) {
        if (s.equals("lo")) return 0;
        if (s.equals("qo")) return 1;
        if (s.equals("qcqo")) return 2;
        if (s.equals("conic")) return 3;
        if (s.equals("mixed")) return 4;
        return -1;
    }

    private static int string_to_problemitem_value(String s) {
        if (s.equals("var")) return 0;
        if (s.equals("con")) return 1;
        if (s.equals("cone")) return 2;
        return -1;
    }

    /**
     * "invalidType" takes 0, so a lookup that succeeds can still return 0; only a negative result
     * means not found.
     */
    private static int string_to_parametertype_value(String s) {
        if (s.equals("invalidType")) return 0;
        if (s.equals("douType")) return 1;
        if (s.equals("intType")) return 2;
        if (s.equals("strType")) return 3;
        return -1;
    }

    /**
     * Used by presolveUse. Unlike string_to_onoffkey_value, it also accepts "free" as 2.
     */
    private static int string_to_presolvemode_value(String s) {
        if (s.equals("off")) return 0;
        if (s.equals("on")) return 1;
        if (s.equals("free")) return 2;
        return -1;
    }

    private static int string_to_orderingtype_value(String s) {
        if (s.equals("free")) return 0;
        if (s.equals("appminloc")) return 1;
        if (s.equals("experimental")) return 2;
        if (s.equals("tryGraphpar")) return 3;
        if (s.equals("forceGraphpar")) return 4;
        if (s.equals("none")) return 5;
        return -1;
    }

    /**
     * Shared by optimizer, biCleanOptimizer, mioRootOptimizer and mioNodeOptimizer. The codes are
     * not in listed order.
     */
    private static int string_to_optimizertype_value(String s) {
        if (s.equals("free")) return 2;
        if (s.equals("intpnt")) return 4;
        if (s.equals("conic")) return 0;
        if (s.equals("primalSimplex")) return 6;
        if (s.equals("dualSimplex")) return 1;
        if (s.equals("freeSimplex")) return 3;
        if (s.equals("mixedInt")) return 5;
        return -1;
    }

    /**
     * "on" is tested first and returns 1, and "off" returns 0. The match is case-sensitive.
     */
    private static int string_to_onoffkey_value(String s) {
        if (s.equals("on")) return 1;
        if (s.equals("off")) return 0;
        return -1;
    }

    /**
     * "minimize" 0 and "maximize" 1.
     */
    private static int string_to_objsense_value(String s) {
        if (s.equals("minimize")) return 0;
        if (s.equals("maximize")) return 1;
        return -1;
    }

    /**
     * "free" is 2 here, as in string_to_presolvemode_value.
     */
    private static int string_to_mpsformat_value(String s) {
        if (s.equals("strict")) return 0;
        if (s.equals("relaxed")) return 1;
        if (s.equals("free")) return 2;
        if (s.equals("cplex")) return 3;
        return -1;
    }

    /**
     * Used by mioNodeSelection; four names, 0 to 3.
     */
    private static int string_to_mionodeseltype_value(String s) {
        if (s.equals("free")) return 0;
        if (s.equals("first")) return 1;
        if (s.equals("best")) return 2;
        if (s.equals("pseudo")) return 3;
        return -1;
    }

    private static int string_to_miomode_value(String s) {
        if (s.equals("ignored")) return 0;
        if (s.equals("satisfied")) return 1;
        return -1;
    }

    /**
     * Four names, 0 to 3.
     */
    private static int string_to_miocontsoltype_value(String s) {
        if (s.equals("none")) return 0;
        if (s.equals("root")) return 1;
        if (s.equals("itg")) return 2;
        if (s.equals("itgRel")) return 3;
        return -1;
    }

    /**
     * Used by mioBranchDir; eight names map to 0 through 7 in order.
     */
    private static int string_to_branchdir_value(String s) {
        if (s.equals("free")) return 0;
        if (s.equals("up")) return 1;
        if (s.equals("down")) return 2;
        if (s.equals("near")) return 3;
        if (s.equals("far")) return 4;
        if (s.equals("rootLp")) return 5;
        if (s.equals("guided")) return 6;
        if (s.equals("pseudocost")) return 7;
        return -1;
    }

    /**
     * These names cover more than setParameter does. "intpntHotstart", "timingLevel" and others
     * have no setParameter branch, so setParameter reports them as unknown. The codes run from 0
     * to 175 in no listed order; "anaSolBasis", which is 0, sits near the end.
     */
    private static int string_to_iparam_value(String s) {
        // setParameter names settings by key string and does not call this helper, so changing a
        // code here has no effect on what setParameter puts.
        if (s.equals("autoUpdateSolInfo")) return 3;
        if (s.equals("removeUnusedSolutions")) return 114;
        if (s.equals("intpntHotstart")) return 18;
        if (s.equals("intpntPurify")) return 25;
        if (s.equals("numThreads")) return 84;
        if (s.equals("intpntMultiThread")) return 22;
        if (s.equals("timingLevel")) return 148;
        if (s.equals("mtSpincount")) return 83;
        if (s.equals("maxNumWarnings")) return 57;
        if (s.equals("optimizer")) return 94;
        if (s.equals("biMaxIterations")) return 8;
        if (s.equals("licenseTrhExpiryWrn")) return 33;
        if (s.equals("logCutSecondOpt")) return 40;
        if (s.equals("logAnaPro")) return 36;
        if (s.equals("logResponse")) return 50;
        if (s.equals("logBi")) return 37;
        if (s.equals("logBiFreq")) return 38;
        if (s.equals("biCleanOptimizer")) return 5;
        if (s.equals("intpntMaxNumRefinementSteps")) return 21;
        if (s.equals("intpntStartingPoint")) return 29;
        if (s.equals("intpntDiffStep")) return 17;
        if (s.equals("intpntScaling")) return 27;
        if (s.equals("intpntSolveForm")) return 28;
        if (s.equals("logIntpnt")) return 45;
        if (s.equals("intpntMaxIterations")) return 19;
        if (s.equals("intpntOffColTrh")) return 23;
        if (s.equals("intpntOrderMethod")) return 24;
        if (s.equals("intpntBasis")) return 16;
        if (s.equals("biIgnoreMaxIter")) return 6;
        if (s.equals("biIgnoreNumError")) return 7;
        if (s.equals("intpntMaxNumCor")) return 20;
        if (s.equals("presolveUse")) return 105;
        if (s.equals("presolveLevel")) return 99;
        if (s.equals("logPresolve")) return 49;
        if (s.equals("presolveLindepUse")) return 102;
        if (s.equals("presolveMaxNumPass")) return 103;
        if (s.equals("presolveEliminatorMaxNumTries")) return 98;
        if (s.equals("presolveEliminatorMaxFill")) return 97;
        if (s.equals("presolveMaxNumReductions")) return 104;
        if (s.equals("simStabilityPriority")) return 141;
        if (s.equals("simPrimalCrash")) return 130;
        if (s.equals("logSim")) return 53;
        if (s.equals("logSimMinor")) return 55;
        if (s.equals("logSimFreq")) return 54;
        if (s.equals("simPrimalRestrictSelection")) return 132;
        if (s.equals("simPrimalSelection")) return 133;
        if (s.equals("simDualRestrictSelection")) return 122;
        if (s.equals("simDualSelection")) return 123;
        if (s.equals("simMaxIterations")) return 127;
        if (s.equals("simHotstartLu")) return 126;
        if (s.equals("simRefactorFreq")) return 134;
        if (s.equals("simSeed")) return 139;
        if (s.equals("mioMode")) return 72;
        if (s.equals("logMio")) return 46;
        if (s.equals("logMioFreq")) return 47;
        if (s.equals("mioMaxNumRelaxs")) return 69;
        if (s.equals("mioMaxNumBranches")) return 68;
        if (s.equals("mioMaxNumRootCutRounds")) return 70;
        if (s.equals("mioMaxNumSolutions")) return 71;
        if (s.equals("mioNodeSelection")) return 74;
        if (s.equals("mioHeuristicLevel")) return 67;
        if (s.equals("mioProbingLevel")) return 76;
        if (s.equals("mioCutSelectionLevel")) return 65;
        if (s.equals("mioVbDetectionLevel")) return 82;
        if (s.equals("mioBranchDir")) return 58;
        if (s.equals("mioRootOptimizer")) return 79;
        if (s.equals("mioNodeOptimizer")) return 73;
        if (s.equals("mioPerspectiveReformulate")) return 75;
        if (s.equals("mioPropagateObjectiveConstraint")) return 77;
        if (s.equals("mioSeed")) return 81;
        if (s.equals("mioConicOuterApproximation")) return 59;
        if (s.equals("readKeepFreeCon")) return 108;
        if (s.equals("readMpsFormat")) return 111;
        if (s.equals("writeMpsFormat")) return 166;
        if (s.equals("readMpsWidth")) return 112;
        if (s.equals("readDebug")) return 107;
        if (s.equals("readLpQuotedNames")) return 110;
        if (s.equals("writeDataParam")) return 153;
        if (s.equals("writeFreeCon")) return 154;
        if (s.equals("writeGenericNames")) return 155;
        if (s.equals("writeGenericNamesIo")) return 156;
        if (s.equals("writeCompression")) return 152;
        if (s.equals("writeMpsInt")) return 167;
        if (s.equals("writeLpStrictFormat")) return 164;
        if (s.equals("writeLpQuotedNames")) return 163;
        if (s.equals("writeLpLineWidth")) return 162;
        if (s.equals("writeLpTermsPerLine")) return 165;
        if (s.equals("writeLpFullObj")) return 161;
        if (s.equals("writePrecision")) return 168;
        if (s.equals("writeSolIgnoreInvalidNames")) return 172;
        if (s.equals("writeSolHead")) return 171;
        if (s.equals("writeSolConstraints")) return 170;
        if (s.equals("writeSolVariables")) return 173;
        if (s.equals("writeSolBarvariables")) return 169;
        if (s.equals("writeBasHead")) return 150;
        if (s.equals("writeBasConstraints")) return 149;
        if (s.equals("writeBasVariables")) return 151;
        if (s.equals("writeIntHead")) return 159;
        if (s.equals("writeIntConstraints")) return 158;
        if (s.equals("writeIntVariables")) return 160;
        if (s.equals("solReadNameWidth")) return 145;
        if (s.equals("solReadWidth")) return 146;
        if (s.equals("infeasReportAuto")) return 14;
        if (s.equals("infeasReportLevel")) return 15;
        if (s.equals("infeasGenericNames")) return 12;
        if (s.equals("logInfeasAna")) return 44;
        if (s.equals("licenseWait")) return 34;
        if (s.equals("licenseSuppressExpireWrns")) return 32;
        if (s.equals("licensePauseTime")) return 31;
        if (s.equals("licenseDebug")) return 30;
        if (s.equals("solFilterKeepBasic")) return 143;
        if (s.equals("solFilterKeepRanged")) return 144;
        if (s.equals("log")) return 35;
        if (s.equals("logExpand")) return 41;
        if (s.equals("logFile")) return 43;
        if (s.equals("logOrder")) return 48;
        if (s.equals("logSensitivity")) return 51;
        if (s.equals("logSensitivityOpt")) return 52;
        if (s.equals("readTaskIgnoreParam")) return 113;
        if (s.equals("writeTaskIncSol")) return 174;
        if (s.equals("paramReadCaseName")) return 95;
        if (s.equals("paramReadIgnError")) return 96;
        if (s.equals("solutionCallback")) return 147;
        if (s.equals("simScaling")) return 137;
        if (s.equals("simScalingMethod")) return 138;
        if (s.equals("simPrimalPhaseoneMethod")) return 131;
        if (s.equals("simDualPhaseoneMethod")) return 121;
        if (s.equals("simMaxNumSetbacks")) return 128;
        if (s.equals("simHotstart")) return 125;
        if (s.equals("simBasisFactorUse")) return 118;
        if (s.equals("simDegen")) return 119;
        if (s.equals("simReformulation")) return 135;
        if (s.equals("simExploitDupvec")) return 124;
        if (s.equals("simSaveLu")) return 136;
        if (s.equals("simNonSingular")) return 129;
        if (s.equals("simDualCrash")) return 120;
        if (s.equals("logStorage")) return 56;
        if (s.equals("infeasPreferPrimal")) return 13;
        if (s.equals("readLpDropNewVarsInBou")) return 109;
        if (s.equals("opfWriteLineLength")) return 87;
        if (s.equals("opfWriteHints")) return 86;
        if (s.equals("opfWriteParameters")) return 88;
        if (s.equals("opfWriteProblem")) return 89;
        if (s.equals("opfWriteHeader")) return 85;
        if (s.equals("opfWriteSolutions")) return 93;
        if (s.equals("opfWriteSolBas")) return 90;
        if (s.equals("opfWriteSolItg")) return 91;
        if (s.equals("opfWriteSolItr")) return 92;
        if (s.equals("primalRepairOptimizer")) return 106;
        if (s.equals("mioRootRepeatPresolveLevel")) return 80;
        if (s.equals("mioCutCmir")) return 61;
        if (s.equals("mioCutClique")) return 60;
        if (s.equals("mioCutImpliedBound")) return 63;
        if (s.equals("mioCutKnapsackCover")) return 64;
        if (s.equals("mioCutGmi")) return 62;
        if (s.equals("sensitivityType")) return 117;
        if (s.equals("presolveLindepRelWorkTrh")) return 101;
        if (s.equals("presolveLindepAbsWorkTrh")) return 100;
        if (s.equals("sensitivityAll")) return 115;
        if (s.equals("logFeasRepair")) return 42;
        if (s.equals("cacheLicense")) return 9;
        if (s.equals("intpntRegularizationUse")) return 26;
        if (s.equals("simSolveForm")) return 140;
        if (s.equals("simSwitchOptimizer")) return 142;
        if (s.equals("writeIgnoreIncompatibleItems")) return 157;
        if (s.equals("checkConvexity")) return 10;
        if (s.equals("logCheckConvexity")) return 39;
        if (s.equals("autoSortABeforeOpt")) return 2;
        if (s.equals("sensitivityOptimizer")) return 116;
        if (s.equals("writeXmlMode")) return 175;
        if (s.equals("anaSolBasis")) return 0;
        if (s.equals("anaSolPrintViolated")) return 1;
        if (s.equals("basisSolveUsePlusOne")) return 4;
        if (s.equals("compressStatfile")) return 11;
        if (s.equals("mioRinsMaxNodes")) return 78;
        if (s.equals("mioFeaspumpLevel")) return 66;
        return -1;
    }

    /**
     * "read" 0, "write" 1 and "readwrite" 2.
     */
    private static int string_to_iomode_value(String s) {
        if (s.equals("read")) return 0;
        if (s.equals("write")) return 1;
        if (s.equals("readwrite")) return 2;
        return -1;
    }


// Private static helpers that map parameter name strings to their integer codes,
// returning -1 for unknown names.
  private static int string_to_iinfitem_value(java.lang.String name)
  { 
    // An if/else chain that returns on the first match. Codes 0 to 100 are spread in no listed
    // order; "optimizeResponse", for example, is 71.
    if (name.equals("anaProNumCon")) { return 0; } 

    else if (name.equals("anaProNumConLo")) { return 3; } 

    else if (name.equals("anaProNumConUp")) { return 5; } 

    else if (name.equals("anaProNumConRa")) { return 4; } 

    else if (name.equals("anaProNumConEq")) { return 1; } 

    else if (name.equals("anaProNumConFr")) { return 2; } 

    else if (name.equals("anaProNumVar")) { return 6; } 

    else if (name.equals("anaProNumVarLo")) { return 12; } 

    else if (name.equals("anaProNumVarUp")) { return 14; } 

    else if (name.equals("anaProNumVarRa")) { return 13; } 

    else if (name.equals("anaProNumVarEq")) { return 9; } 

    else if (name.equals("anaProNumVarFr")) { return 10; } 

    else if (name.equals("anaProNumVarCont")) { return 8; } 

    else if (name.equals("anaProNumVarBin")) { return 7; } 

    else if (name.equals("anaProNumVarInt")) { return 11; } 

    else if (name.equals("optimizeResponse")) { return 71; } 

    else if (name.equals("intpntIter")) { return 16; } 

    else if (name.equals("intpntFactorDimDense")) { return 15; } 

    else if (name.equals("intpntSolveDual")) { return 18; } 

    else if (name.equals("mioNodeDepth")) { return 22; } 

    else if (name.equals("mioNumvar")) { return 48; } 

    else if (name.equals("mioNumbin")) { return 33; } 

    else if (name.equals("mioNumint")) { return 42; } 

    else if (name.equals("mioNumcont")) { return 38; } 

    else if (name.equals("mioNumcon")) { return 35; } 

    else if (name.equals("mioNumcone")) { return 36; } 

    else if (name.equals("mioNumqcones")) { return 46; } 

    else if (name.equals("mioNumrqcones")) { return 47; } 

    else if (name.equals("mioNumpexpcones")) { return 44; } 

    else if (name.equals("mioNumdexpcones")) { return 40; } 

    else if (name.equals("mioNumppowcones")) { return 45; } 

    else if (name.equals("mioNumdpowcones")) { return 41; } 

    else if (name.equals("mioNumconevar")) { return 37; } 

    else if (name.equals("mioNumbinconevar")) { return 34; } 

    else if (name.equals("mioNumintconevar")) { return 43; } 

    else if (name.equals("mioNumcontconevar")) { return 39; } 

    else if (name.equals("mioPresolvedNumvar")) { return 65; } 

    else if (name.equals("mioPresolvedNumbin")) { return 50; } 

    else if (name.equals("mioPresolvedNumint")) { return 59; } 

    else if (name.equals("mioPresolvedNumcont")) { return 55; } 

    else if (name.equals("mioPresolvedNumcon")) { return 52; } 

    else if (name.equals("mioPresolvedNumcone")) { return 53; } 

    else if (name.equals("mioPresolvedNumqcones")) { return 63; } 

    else if (name.equals("mioPresolvedNumrqcones")) { return 64; } 

    else if (name.equals("mioPresolvedNumpexpcones")) { return 61; } 

    else if (name.equals("mioPresolvedNumdexpcones")) { return 57; } 

    else if (name.equals("mioPresolvedNumppowcones")) { return 62; } 

    else if (name.equals("mioPresolvedNumdpowcones")) { return 58; } 

    else if (name.equals("mioPresolvedNumconevar")) { return 54; } 

    else if (name.equals("mioPresolvedNumbinconevar")) { return 51; } 

    else if (name.equals("mioPresolvedNumintconevar")) { return 60; } 

    else if (name.equals("mioPresolvedNumcontconevar")) { return 56; } 

    else if (name.equals("mioCliqueTableSize")) { return 20; } 

    else if (name.equals("mioConstructSolution")) { return 21; } 

    else if (name.equals("mioNumIntSolutions")) { return 29; } 

    else if (name.equals("mioObjBoundDefined")) { return 49; } 

    else if (name.equals("mioNumActiveNodes")) { return 23; } 

    else if (name.equals("mioNumRelax")) { return 31; } 

    else if (name.equals("mioNumBranch")) { return 24; } 

    else if (name.equals("mioTotalNumCuts")) { return 67; } 

    else if (name.equals("mioNumCmirCuts")) { return 26; } 

    else if (name.equals("mioNumCliqueCuts")) { return 25; } 

    else if (name.equals("mioNumImpliedBoundCuts")) { return 28; } 

    else if (name.equals("mioNumKnapsackCoverCuts")) { return 30; } 

    else if (name.equals("mioNumGomoryCuts")) { return 27; } 

    else if (name.equals("mioNumRepeatedPresolve")) { return 32; } 

    else if (name.equals("mioUserObjCut")) { return 68; } 

    else if (name.equals("mioRelgapSatisfied")) { return 66; } 

    else if (name.equals("mioAbsgapSatisfied")) { return 19; } 

    else if (name.equals("rdProtype")) { return 80; } 

    else if (name.equals("rdNumcon")) { return 75; } 

    else if (name.equals("rdNumvar")) { return 79; } 

    else if (name.equals("rdNumbarvar")) { return 74; } 

    else if (name.equals("rdNumintvar")) { return 77; } 

    else if (name.equals("rdNumq")) { return 78; } 

    else if (name.equals("simDualDegIter")) { return 81; } 

    else if (name.equals("simDualInfIter")) { return 84; } 

    else if (name.equals("simDualHotstartLu")) { return 83; } 

    else if (name.equals("simPrimalIter")) { return 92; } 

    else if (name.equals("simDualIter")) { return 85; } 

    else if (name.equals("intpntNumThreads")) { return 17; } 

    else if (name.equals("simPrimalInfIter")) { return 91; } 

    else if (name.equals("simPrimalDegIter")) { return 88; } 

    else if (name.equals("simPrimalHotstart")) { return 89; } 

    else if (name.equals("simPrimalHotstartLu")) { return 90; } 

    else if (name.equals("simDualHotstart")) { return 82; } 

    else if (name.equals("solItrProsta")) { return 98; } 

    else if (name.equals("solItrSolsta")) { return 99; } 

    else if (name.equals("solBasProsta")) { return 94; } 

    else if (name.equals("solBasSolsta")) { return 95; } 

    else if (name.equals("solItgProsta")) { return 96; } 

    else if (name.equals("solItgSolsta")) { return 97; } 

    else if (name.equals("simNumcon")) { return 86; } 

    else if (name.equals("simNumvar")) { return 87; } 

    else if (name.equals("optNumcon")) { return 69; } 

    else if (name.equals("optNumvar")) { return 70; } 

    else if (name.equals("stoNumARealloc")) { return 100; } 

    else if (name.equals("rdNumcone")) { return 76; } 

    else if (name.equals("simSolveDual")) { return 93; } 

    else if (name.equals("purifyPrimalSuccess")) { return 73; } 

    else if (name.equals("purifyDualSuccess")) { return 72; } 

    else return -1;
  }

  /**
   * Seven names map to 0 through 6, in no listed order.
   */
  private static int string_to_internal_liinf_value(java.lang.String name)
  { 
    if (name.equals("intpntLenbarvar")) { return 5; } 

    else if (name.equals("intpntFactorNumNzBefore")) { return 2; } 

    else if (name.equals("intpntFactorMlOrderSparseLNz")) { return 1; } 

    else if (name.equals("intpntFactorGpOrderSparseLNz")) { return 0; } 

    else if (name.equals("presolveStackSize")) { return 6; } 

    else if (name.equals("intpntFactorVNz")) { return 4; } 

    else if (name.equals("intpntFactorUpdatedVNz")) { return 3; } 

    else return -1;
  }

  /**
   * Thirteen names map to 0 through 12. "biCleanDualDegIter", listed tenth, is 0.
   */
  private static int string_to_liinfitem_value(java.lang.String name)
  { 
    if (name.equals("mioAnz")) { return 7; } 

    else if (name.equals("mioPresolvedAnz")) { return 9; } 

    else if (name.equals("mioSimplexIter")) { return 10; } 

    else if (name.equals("mioIntpntIter")) { return 8; } 

    else if (name.equals("biPrimalIter")) { return 5; } 

    else if (name.equals("biDualIter")) { return 4; } 

    else if (name.equals("biCleanPrimalIter")) { return 3; } 

    else if (name.equals("biCleanDualIter")) { return 1; } 

    else if (name.equals("biCleanPrimalDegIter")) { return 2; } 

    else if (name.equals("biCleanDualDegIter")) { return 0; } 

    else if (name.equals("intpntFactorNumNz")) { return 6; } 

    else if (name.equals("rdNumanz")) { return 11; } 

    else if (name.equals("rdNumqnz")) { return 12; } 

    else return -1;
  }

  /**
   * The double-valued names that setParameter checks appear here too, with numeric codes from 0 to
   * 58. setParameter passes key strings instead, so these codes never reach its task_put_param
   * calls.
   */
  private static int string_to_dparam_value(java.lang.String name)
  { 
    if (name.equals("dataTolCjLarge")) { return 13; } 

    else if (name.equals("dataTolCHuge")) { return 12; } 

    else if (name.equals("dataTolAijLarge")) { return 9; } 

    else if (name.equals("dataTolAijHuge")) { return 8; } 

    else if (name.equals("dataSymMatTol")) { return 5; } 

    else if (name.equals("dataSymMatTolLarge")) { return 7; } 

    else if (name.equals("dataSymMatTolHuge")) { return 6; } 

    else if (name.equals("dataTolBoundInf")) { return 10; } 

    else if (name.equals("dataTolBoundWrn")) { return 11; } 

    else if (name.equals("dataTolQij")) { return 14; } 

    else if (name.equals("dataTolX")) { return 15; } 

    else if (name.equals("semidefiniteTolApprox")) { return 54; } 

    else if (name.equals("optimizerMaxTime")) { return 47; } 

    else if (name.equals("lowerObjCut")) { return 38; } 

    else if (name.equals("upperObjCut")) { return 57; } 

    else if (name.equals("upperObjCutFiniteTrh")) { return 58; } 

    else if (name.equals("lowerObjCutFiniteTrh")) { return 39; } 

    else if (name.equals("intpntTolRelGap")) { return 35; } 

    else if (name.equals("intpntTolStepSize")) { return 37; } 

    else if (name.equals("simLuTolRelPiv")) { return 55; } 

    else if (name.equals("intpntTolRelStep")) { return 36; } 

    else if (name.equals("intpntTolPath")) { return 32; } 

    else if (name.equals("intpntTolPfeas")) { return 33; } 

    else if (name.equals("intpntTolDfeas")) { return 28; } 

    else if (name.equals("intpntTolMuRed")) { return 31; } 

    else if (name.equals("intpntTolInfeas")) { return 30; } 

    else if (name.equals("intpntCoTolRelGap")) { return 21; } 

    else if (name.equals("intpntCoTolPfeas")) { return 20; } 

    else if (name.equals("intpntCoTolDfeas")) { return 16; } 

    else if (name.equals("intpntCoTolMuRed")) { return 18; } 

    else if (name.equals("intpntCoTolNearRel")) { return 19; } 

    else if (name.equals("intpntCoTolInfeas")) { return 17; } 

    else if (name.equals("intpntQoTolRelGap")) { return 27; } 

    else if (name.equals("intpntQoTolPfeas")) { return 26; } 

    else if (name.equals("intpntQoTolDfeas")) { return 22; } 

    else if (name.equals("intpntQoTolMuRed")) { return 24; } 

    else if (name.equals("intpntQoTolNearRel")) { return 25; } 

    else if (name.equals("intpntQoTolInfeas")) { return 23; } 

    else if (name.equals("intpntTolPsafe")) { return 34; } 

    else if (name.equals("intpntTolDsafe")) { return 29; } 

    else if (name.equals("mioMaxTime")) { return 40; } 

    else if (name.equals("mioRelGapConst")) { return 41; } 

    else if (name.equals("mioTolRelGap")) { return 46; } 

    else if (name.equals("mioTolAbsGap")) { return 42; } 

    else if (name.equals("mioTolAbsRelaxInt")) { return 43; } 

    else if (name.equals("basisTolX")) { return 3; } 

    else if (name.equals("basisTolS")) { return 2; } 

    else if (name.equals("basisRelTolS")) { return 1; } 

    else if (name.equals("presolveTolX")) { return 52; } 

    else if (name.equals("presolveTolS")) { return 51; } 

    else if (name.equals("presolveTolAij")) { return 49; } 

    else if (name.equals("presolveTolAbsLindep")) { return 48; } 

    else if (name.equals("presolveTolRelLindep")) { return 50; } 

    else if (name.equals("simplexAbsTolPiv")) { return 56; } 

    else if (name.equals("mioTolFeas")) { return 44; } 

    else if (name.equals("anaSolInfeasTol")) { return 0; } 

    else if (name.equals("checkConvexityRelTol")) { return 4; } 

    else if (name.equals("qcqoReformulateRelDropTol")) { return 53; } 

    else if (name.equals("mioTolRelDualBoundImprovement")) { return 45; } 

    else return -1;
  }

  /**
   * Two names only: "pts" 0 and "pton" 1.
   */
  private static int string_to_feature_value(java.lang.String name)
  { 
    if (name.equals("pts")) { return 0; } 

    else if (name.equals("pton")) { return 1; } 

    else return -1;
  }


// Private helpers that map option name strings to their integer codes,
// returning -1 for unknown names.
  private static int string_to_dinfitem_value(String str) {
    // The chain returns on the first match. Names that match nothing drop out of the chain to the
    // final return -1. The codes run from 0 to 89.
    if (str.equals("biTime"))
       return 5;
    else if (str.equals("biPrimalTime"))
       return 4;
    else if (str.equals("biDualTime"))
       return 3;
    else if (str.equals("biCleanTime"))
       return 2;
    else if (str.equals("biCleanPrimalTime"))
       return 1;
    else if (str.equals("biCleanDualTime"))
       return 0;
    else if (str.equals("intpntTime"))
       return 13;
    else if (str.equals("intpntOrderTime"))
       return 10;
    else if (str.equals("intpntPrimalObj"))
       return 12;
    else if (str.equals("intpntDualObj"))
       return 7;
    else if (str.equals("intpntPrimalFeas"))
       return 11;
    else if (str.equals("intpntDualFeas"))
       return 6;
    else if (str.equals("intpntOptStatus"))
       return 9;
    else if (str.equals("simTime"))
       return 45;
    else if (str.equals("simPrimalTime"))
       return 44;
    else if (str.equals("simDualTime"))
       return 41;
    else if (str.equals("simObj"))
       return 43;
    else if (str.equals("simFeas"))
       return 42;
    else if (str.equals("mioTime"))
       return 29;
    else if (str.equals("mioRootPresolveTime"))
       return 28;
    else if (str.equals("mioRootOptimizerTime"))
       return 27;
    else if (str.equals("toConicTime"))
       return 89;
    else if (str.equals("mioConstructSolutionObj"))
       return 16;
    else if (str.equals("mioObjInt"))
       return 23;
    else if (str.equals("mioObjBound"))
       return 22;
    else if (str.equals("mioObjRelGap"))
       return 24;
    else if (str.equals("mioObjAbsGap"))
       return 21;
    else if (str.equals("mioUserObjCut"))
       return 30;
    else if (str.equals("mioCmirSeparationTime"))
       return 15;
    else if (str.equals("mioCliqueSeparationTime"))
       return 14;
    else if (str.equals("mioKnapsackCoverSeparationTime"))
       return 20;
    else if (str.equals("mioGmiSeparationTime"))
       return 18;
    else if (str.equals("mioImpliedBoundTime"))
       return 19;
    else if (str.equals("mioRootCutgenTime"))
       return 26;
    else if (str.equals("mioProbingTime"))
       return 25;
    else if (str.equals("optimizerTime"))
       return 31;
    else if (str.equals("presolveTime"))
       return 34;
    else if (str.equals("mioDualBoundAfterPresolve"))
       return 17;
    else if (str.equals("presolveEliTime"))
       return 32;
    else if (str.equals("presolveLindepTime"))
       return 33;
    else if (str.equals("rdTime"))
       return 40;
    else if (str.equals("solItrPrimalObj"))
       return 84;
    else if (str.equals("solItrPviolcon"))
       return 86;
    else if (str.equals("solItrPviolvar"))
       return 88;
    else if (str.equals("solItrPviolbarvar"))
       return 85;
    else if (str.equals("solItrPviolcones"))
       return 87;
    else if (str.equals("solItrDualObj"))
       return 69;
    else if (str.equals("solItrDviolcon"))
       return 71;
    else if (str.equals("solItrDviolvar"))
       return 73;
    else if (str.equals("solItrDviolbarvar"))
       return 70;
    else if (str.equals("solItrDviolcones"))
       return 72;
    else if (str.equals("solItrNrmXc"))
       return 81;
    else if (str.equals("solItrNrmXx"))
       return 82;
    else if (str.equals("solItrNrmBarx"))
       return 75;
    else if (str.equals("solItrNrmY"))
       return 83;
    else if (str.equals("solItrNrmSlc"))
       return 76;
    else if (str.equals("solItrNrmSuc"))
       return 79;
    else if (str.equals("solItrNrmSlx"))
       return 77;
    else if (str.equals("solItrNrmSux"))
       return 80;
    else if (str.equals("solItrNrmSnx"))
       return 78;
    else if (str.equals("solItrNrmBars"))
       return 74;
    else if (str.equals("solBasPrimalObj"))
       return 57;
    else if (str.equals("solBasPviolcon"))
       return 58;
    else if (str.equals("solBasPviolvar"))
       return 59;
    else if (str.equals("solBasDualObj"))
       return 46;
    else if (str.equals("solBasDviolcon"))
       return 47;
    else if (str.equals("solBasDviolvar"))
       return 48;
    else if (str.equals("solBasNrmXc"))
       return 54;
    else if (str.equals("solBasNrmXx"))
       return 55;
    else if (str.equals("solBasNrmBarx"))
       return 49;
    else if (str.equals("solBasNrmY"))
       return 56;
    else if (str.equals("solBasNrmSlc"))
       return 50;
    else if (str.equals("solBasNrmSuc"))
       return 52;
    else if (str.equals("solBasNrmSlx"))
       return 51;
    else if (str.equals("solBasNrmSux"))
       return 53;
    else if (str.equals("solItgPrimalObj"))
       return 63;
    else if (str.equals("solItgPviolcon"))
       return 65;
    else if (str.equals("solItgPviolvar"))
       return 68;
    else if (str.equals("solItgPviolbarvar"))
       return 64;
    else if (str.equals("solItgPviolcones"))
       return 66;
    else if (str.equals("solItgPviolitg"))
       return 67;
    else if (str.equals("solItgNrmXc"))
       return 61;
    else if (str.equals("solItgNrmXx"))
       return 62;
    else if (str.equals("solItgNrmBarx"))
       return 60;
    else if (str.equals("intpntFactorNumFlops"))
       return 8;
    else if (str.equals("qcqoReformulateTime"))
       return 37;
    else if (str.equals("qcqoReformulateMaxPerturbation"))
       return 36;
    else if (str.equals("qcqoReformulateWorstCholeskyDiagScaling"))
       return 39;
    else if (str.equals("qcqoReformulateWorstCholeskyColumnScaling"))
       return 38;
    else if (str.equals("primalRepairPenaltyObj"))
       return 35;
    return  -1;
  }
  /**
   * Nine format names, 0 to 8 in listed order. "mps" and "lp" also appear in
   * string_to_nametype_value, with codes 1 and 2.
   */
  private static int string_to_dataformat_value(String str) {
    if (str.equals("extension"))
       return 0;
    else if (str.equals("mps"))
       return 1;
    else if (str.equals("lp"))
       return 2;
    else if (str.equals("op"))
       return 3;
    else if (str.equals("freeMps"))
       return 4;
    else if (str.equals("task"))
       return 5;
    else if (str.equals("ptf"))
       return 6;
    else if (str.equals("cb"))
       return 7;
    else if (str.equals("jsonTask"))
       return 8;
    return  -1;
  }
  /**
   * A single name: "sparse" gives 0.
   */
  private static int string_to_symmattype_value(String str) {
    if (str.equals("sparse"))
       return 0;
    return  -1;
  }
  /**
   * "log" here is 2, while string_to_streamtype_value gives "log" 0.
   */
  private static int string_to_scopr_value(String str) {
    if (str.equals("ent"))
       return 0;
    else if (str.equals("exp"))
       return 1;
    else if (str.equals("log"))
       return 2;
    else if (str.equals("pow"))
       return 3;
    else if (str.equals("sqrt"))
       return 4;
    return  -1;
  }
  /**
   * Three names, 0 to 2.
   */
  private static int string_to_nametype_value(String str) {
    if (str.equals("gen"))
       return 0;
    else if (str.equals("mps"))
       return 1;
    else if (str.equals("lp"))
       return 2;
    return  -1;
  }
  /**
   * Seven names, 0 to 6 in order.
   */
  private static int string_to_conetype_value(String str) {
    if (str.equals("quad"))
       return 0;
    else if (str.equals("rquad"))
       return 1;
    else if (str.equals("pexp"))
       return 2;
    else if (str.equals("dexp"))
       return 3;
    else if (str.equals("ppow"))
       return 4;
    else if (str.equals("dpow"))
       return 5;
    else if (str.equals("zero"))
       return 6;
    return  -1;
  }
  /**
   * "free" is 1 here but 0 in several other helpers.
   */
  private static int string_to_compresstype_value(String str) {
    if (str.equals("none"))
       return 0;
    else if (str.equals("free"))
       return 1;
    else if (str.equals("gzip"))
       return 2;
    else if (str.equals("zstd"))
       return 3;
    return  -1;
  }
  /**
   * "none" 0, "simple" 1 and "full" 2.
   */
  private static int string_to_checkconvexitytype_value(String str) {
    if (str.equals("none"))
       return 0;
    else if (str.equals("simple"))
       return 1;
    else if (str.equals("full"))
       return 2;
    return  -1;
  }
  /**
   * The largest word list after the result codes. Codes run from 0 to 92 with no link to listed
   * order; "beginRootCutgen", listed first, is 22.
   */
  private static int string_to_callbackcode_value(String str) {
    if (str.equals("beginRootCutgen"))
       return 22;
    else if (str.equals("imRootCutgen"))
       return 76;
    else if (str.equals("endRootCutgen"))
       return 51;
    else if (str.equals("beginOptimizer"))
       return 12;
    else if (str.equals("endOptimizer"))
       return 41;
    else if (str.equals("beginPresolve"))
       return 13;
    else if (str.equals("updatePresolve"))
       return 88;
    else if (str.equals("imPresolve"))
       return 70;
    else if (str.equals("endPresolve"))
       return 42;
    else if (str.equals("beginIntpnt"))
       return 9;
    else if (str.equals("intpnt"))
       return 79;
    else if (str.equals("imIntpnt"))
       return 62;
    else if (str.equals("endIntpnt"))
       return 38;
    else if (str.equals("beginConic"))
       return 1;
    else if (str.equals("conic"))
       return 27;
    else if (str.equals("imConic"))
       return 57;
    else if (str.equals("endConic"))
       return 30;
    else if (str.equals("primalSimplex"))
       return 81;
    else if (str.equals("dualSimplex"))
       return 28;
    else if (str.equals("beginBi"))
       return 0;
    else if (str.equals("imBi"))
       return 56;
    else if (str.equals("endBi"))
       return 29;
    else if (str.equals("beginPrimalBi"))
       return 14;
    else if (str.equals("imPrimalBi"))
       return 71;
    else if (str.equals("updatePrimalBi"))
       return 89;
    else if (str.equals("endPrimalBi"))
       return 43;
    else if (str.equals("beginDualBi"))
       return 2;
    else if (str.equals("imDualBi"))
       return 58;
    else if (str.equals("updateDualBi"))
       return 85;
    else if (str.equals("endDualBi"))
       return 31;
    else if (str.equals("beginSimplexBi"))
       return 24;
    else if (str.equals("imSimplexBi"))
       return 78;
    else if (str.equals("beginPrimalSimplexBi"))
       return 19;
    else if (str.equals("updatePrimalSimplexBi"))
       return 91;
    else if (str.equals("endPrimalSimplexBi"))
       return 48;
    else if (str.equals("beginDualSimplexBi"))
       return 6;
    else if (str.equals("updateDualSimplexBi"))
       return 87;
    else if (str.equals("endDualSimplexBi"))
       return 35;
    else if (str.equals("endSimplexBi"))
       return 53;
    else if (str.equals("beginMio"))
       return 11;
    else if (str.equals("imMio"))
       return 65;
    else if (str.equals("newIntMio"))
       return 80;
    else if (str.equals("endMio"))
       return 40;
    else if (str.equals("beginSimplex"))
       return 23;
    else if (str.equals("beginDualSimplex"))
       return 5;
    else if (str.equals("imDualSimplex"))
       return 60;
    else if (str.equals("updateDualSimplex"))
       return 86;
    else if (str.equals("endDualSimplex"))
       return 34;
    else if (str.equals("beginPrimalSimplex"))
       return 18;
    else if (str.equals("imPrimalSimplex"))
       return 73;
    else if (str.equals("updatePrimalSimplex"))
       return 90;
    else if (str.equals("endPrimalSimplex"))
       return 47;
    else if (str.equals("endSimplex"))
       return 52;
    else if (str.equals("beginInfeasAna"))
       return 8;
    else if (str.equals("endInfeasAna"))
       return 37;
    else if (str.equals("imPrimalSensivity"))
       return 72;
    else if (str.equals("imDualSensivity"))
       return 59;
    else if (str.equals("imMioIntpnt"))
       return 67;
    else if (str.equals("imMioPrimalSimplex"))
       return 68;
    else if (str.equals("imMioDualSimplex"))
       return 66;
    else if (str.equals("beginPrimalSetupBi"))
       return 17;
    else if (str.equals("endPrimalSetupBi"))
       return 46;
    else if (str.equals("beginDualSetupBi"))
       return 4;
    else if (str.equals("endDualSetupBi"))
       return 33;
    else if (str.equals("beginPrimalSensitivity"))
       return 16;
    else if (str.equals("endPrimalSensitivity"))
       return 45;
    else if (str.equals("beginDualSensitivity"))
       return 3;
    else if (str.equals("endDualSensitivity"))
       return 32;
    else if (str.equals("beginLicenseWait"))
       return 10;
    else if (str.equals("endLicenseWait"))
       return 39;
    else if (str.equals("imLicenseWait"))
       return 63;
    else if (str.equals("beginQcqoReformulate"))
       return 20;
    else if (str.equals("endQcqoReformulate"))
       return 49;
    else if (str.equals("imQoReformulate"))
       return 74;
    else if (str.equals("beginToConic"))
       return 25;
    else if (str.equals("endToConic"))
       return 54;
    else if (str.equals("beginFullConvexityCheck"))
       return 7;
    else if (str.equals("endFullConvexityCheck"))
       return 36;
    else if (str.equals("imFullConvexityCheck"))
       return 61;
    else if (str.equals("beginPrimalRepair"))
       return 15;
    else if (str.equals("endPrimalRepair"))
       return 44;
    else if (str.equals("beginRead"))
       return 21;
    else if (str.equals("imRead"))
       return 75;
    else if (str.equals("endRead"))
       return 50;
    else if (str.equals("beginWrite"))
       return 26;
    else if (str.equals("endWrite"))
       return 55;
    else if (str.equals("readOpfSection"))
       return 83;
    else if (str.equals("imLu"))
       return 64;
    else if (str.equals("imOrder"))
       return 69;
    else if (str.equals("imSimplex"))
       return 77;
    else if (str.equals("readOpf"))
       return 82;
    else if (str.equals("writeOpf"))
       return 92;
    else if (str.equals("solvingRemote"))
       return 84;
    return  -1;
  }
  /**
   * Five names, 0 to 4 in order.
   */
  private static int string_to_purify_value(String str) {
    if (str.equals("none"))
       return 0;
    else if (str.equals("primal"))
       return 1;
    else if (str.equals("dual"))
       return 2;
    else if (str.equals("primalDual"))
       return 3;
    else if (str.equals("auto"))
       return 4;
    return  -1;
  }
  /**
   * The same first four names as string_to_purify_value, with the same codes, but without "auto".
   */
  private static int string_to_intpnthotstart_value(String str) {
    if (str.equals("none"))
       return 0;
    else if (str.equals("primal"))
       return 1;
    else if (str.equals("dual"))
       return 2;
    else if (str.equals("primalDual"))
       return 3;
    return  -1;
  }
  /**
   * Used by simHotstart.
   */
  private static int string_to_simhotstart_value(String str) {
    if (str.equals("none"))
       return 0;
    else if (str.equals("free"))
       return 1;
    else if (str.equals("statusKeys"))
       return 2;
    return  -1;
  }
  /**
   * Used by simExploitDupvec. "on" and "off" keep the on/off codes, and "free" adds 2.
   */
  private static int string_to_simdupvec_value(String str) {
    if (str.equals("on"))
       return 1;
    else if (str.equals("off"))
       return 0;
    else if (str.equals("free"))
       return 2;
    return  -1;
  }
  /**
   * Used by simReformulation. It extends the simdupvec list with "aggressive" as 3.
   */
  private static int string_to_simreform_value(String str) {
    if (str.equals("on"))
       return 1;
    else if (str.equals("off"))
       return 0;
    else if (str.equals("free"))
       return 2;
    else if (str.equals("aggressive"))
       return 3;
    return  -1;
  }
  /**
   * "lo" 0 and "up" 1. string_to_mark_value and string_to_boundkey_value give the same two words
   * the same codes.
   */
  private static int string_to_uplo_value(String str) {
    if (str.equals("lo"))
       return 0;
    else if (str.equals("up"))
       return 1;
    return  -1;
  }
  /**
   * "no" 0 and "yes" 1.
   */
  private static int string_to_transpose_value(String str) {
    if (str.equals("no"))
       return 0;
    else if (str.equals("yes"))
       return 1;
    return  -1;
  }
  /**
   * Used by simDegen.
   */
  private static int string_to_simdegen_value(String str) {
    if (str.equals("none"))
       return 0;
    else if (str.equals("free"))
       return 1;
    else if (str.equals("aggressive"))
       return 2;
    else if (str.equals("moderate"))
       return 3;
    else if (str.equals("minimum"))
       return 4;
    return  -1;
  }
  private static int string_to_mark_value(String str) {
    if (str.equals("lo"))
       return 0;
    else if (str.equals("up"))
       return 1;
    return  -1;
  }
  /**
   * Five bound words, 0 to 4 in order; "lo" and "up" keep the codes used by the uplo and mark
   * helpers.
   */
  private static int string_to_boundkey_value(String str) {
    if (str.equals("lo"))
       return 0;
    else if (str.equals("up"))
       return 1;
    else if (str.equals("fx"))
       return 2;
    else if (str.equals("fr"))
       return 3;
    else if (str.equals("ra"))
       return 4;
    return  -1;
  }
  /**
   * Used by intpntBasis; five names, 0 to 4.
   */
  private static int string_to_basindtype_value(String str) {
    if (str.equals("never"))
       return 0;
    else if (str.equals("always"))
       return 1;
    else if (str.equals("noError"))
       return 2;
    else if (str.equals("ifFeasible"))
       return 3;
    else if (str.equals("reservered"))
       return 4;
    return  -1;
  }
  /**
   * Two names, 0 and 1.
   */
  private static int string_to_language_value(String str) {
    if (str.equals("eng"))
       return 0;
    else if (str.equals("dan"))
       return 1;
    return  -1;
  }

}
