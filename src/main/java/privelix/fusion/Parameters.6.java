package privelix.fusion;

// Helpers that map parameter name strings to their integer values; unknown names give -1.
public class Parameters {

    /**
     * Names match exactly and case-sensitively through String.equals, so "Row" or " row" gives -1.
     * A null argument throws NullPointerException at the first equals call. The same holds for
     * every method in this class.
     */
    private static int string_to_xmlwriteroutputtype_value(String s) {
        if (s.equals("row")) return 0;
        if (s.equals("col")) return 1;
        return -1;
    }

    /**
     * "unknown" is a listed status and yields 0. Callers must test for -1, not 0, to detect a name
     * that is not in the list.
     */
    private static int string_to_prosta_value(String s) {
        // Values follow the listed order, from 0 up to 8 for "primInfeasOrUnbounded".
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
     * "invalidType" is a listed name that maps to 0. Only a name missing from the list yields -1.
     */
    private static int string_to_parametertype_value(String s) {
        if (s.equals("invalidType")) return 0;
        if (s.equals("douType")) return 1;
        if (s.equals("intType")) return 2;
        if (s.equals("strType")) return 3;
        return -1;
    }

    /**
     * "free" maps to 2 here but to 0 in the ordering, node-selection and branch-direction tables.
     * A returned value only has meaning together with the table that produced it.
     */
    private static int string_to_presolvemode_value(String s) {
        if (s.equals("off")) return 0;
        if (s.equals("on")) return 1;
        if (s.equals("free")) return 2;
        return -1;
    }

    /**
     * "none" is 5 here, whereas the continuous-solution table maps "none" to 0.
     */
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
     * Values are not in listing order: "conic" is 0, "dualSimplex" 1, "free" 2, up to
     * "primalSimplex" 6, with no gaps. Lines can be reordered because each name appears once. The
     * number paired with each name must stay as it is.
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
     * "off" is 0 and "on" is 1, the same as in the presolve table, even though "on" is tested
     * first here.
     */
    private static int string_to_onoffkey_value(String s) {
        if (s.equals("on")) return 1;
        if (s.equals("off")) return 0;
        return -1;
    }

    private static int string_to_objsense_value(String s) {
        if (s.equals("minimize")) return 0;
        if (s.equals("maximize")) return 1;
        return -1;
    }

    /**
     * "free" is 2 here, as in the presolve table.
     */
    private static int string_to_mpsformat_value(String s) {
        if (s.equals("strict")) return 0;
        if (s.equals("relaxed")) return 1;
        if (s.equals("free")) return 2;
        if (s.equals("cplex")) return 3;
        return -1;
    }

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
     * "none" is 0 here, unlike the ordering table.
     */
    private static int string_to_miocontsoltype_value(String s) {
        if (s.equals("none")) return 0;
        if (s.equals("root")) return 1;
        if (s.equals("itg")) return 2;
        if (s.equals("itgRel")) return 3;
        return -1;
    }

    /**
     * Eight directions, 0 to 7 in listed order, with "free" as 0.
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
     * This is a linear chain of 176 string comparisons, so an unknown name walks every line before
     * returning -1. Returned values run from 0 ("anaSolBasis") to 175 ("writeXmlMode") in no
     * particular order. All are 0 or more, so -1 can never be confused with a listed entry. The
     * first matching line wins: adding a name that already appears would leave the later value
     * unreachable.
     */
    private static int string_to_iparam_value(String s) {
        // Entries are grouped loosely by prefix, not by value. A new entry needs its own distinct
        // number, not the next one in sequence.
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
        // Reached only when none of the 176 names above matched.
        return -1;
    }

    private static int string_to_iomode_value(String s) {
        if (s.equals("read")) return 0;
        if (s.equals("write")) return 1;
        if (s.equals("readwrite")) return 2;
        return -1;
    }

}
