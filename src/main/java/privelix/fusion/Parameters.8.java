package privelix.fusion;

// Private helpers that map option name strings to their integer codes,
// returning -1 for unknown names.
public class Parameters {
  /**
   * Linear chain of String.equals tests. A null str throws NullPointerException before any match.
   * Matching is exact and case-sensitive, so "BiTime" or "biTime " gives -1.
   */
  private static int string_to_dinfitem_value(String str) {
    // Codes do not follow the order of the tests. biCleanDualTime is tested sixth but maps to 0,
    // and toConicTime maps to the highest code, 89. Tests can be reordered freely while every name
    // stays distinct.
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
    // -1 is the only "unknown name" result. Every real code here is 0 or more, so callers must
    // check for -1 before using the value as a code. An unknown name runs through the whole chain
    // first.
    return  -1;
  }
  /**
   * Codes run 0 to 8 in the order tested. "extension" is 0.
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
   * Only one name is known, so any string except "sparse" gives -1.
   */
  private static int string_to_symmattype_value(String str) {
    if (str.equals("sparse"))
       return 0;
    return  -1;
  }
  /**
   * Five operator names, codes 0 to 4 in the order tested.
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
   * "mps" and "lp" have the same codes here as in string_to_dataformat_value, but the two tables
   * are separate.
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
   * Seven cone names with codes 0 to 6 in the order tested.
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
   * "none" is 0, so a result of 0 is a valid code and must not be read as failure. Only -1 means
   * unknown.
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
   * Codes 0 to 2 in the order tested.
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
   * Callback names map to codes up to 92 (writeOpf). As elsewhere, the code a name gets has
   * nothing to do with where it sits in the chain, e.g. beginBi is 0.
   */
  private static int string_to_callbackcode_value(String str) {
    // If a name were added twice, only the first test would ever match, so each name must appear
    // once.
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
    // Unknown callback names, including near-misses in spelling, give -1.
    return  -1;
  }
  /**
   * "auto" (4) is accepted here but not in string_to_intpnthotstart_value, whose other four names
   * share these codes.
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
   * Four names, codes 0 to 3. Anything else, including "auto", gives -1.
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
   * "statusKeys" is case-sensitive like every other key.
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
   * In this table "on" is 1 and "off" is 0, the reverse of the order they are tested in. Do not
   * assume the first test maps to 0.
   */
  private static int string_to_simdupvec_value(String str) {
    // "free" maps to 2 here but to 1 in string_to_compresstype_value and
    // string_to_simhotstart_value. The method chosen decides the code, not the string alone.
    if (str.equals("on"))
       return 1;
    else if (str.equals("off"))
       return 0;
    else if (str.equals("free"))
       return 2;
    return  -1;
  }
  /**
   * Same on/off/free codes as string_to_simdupvec_value, plus "aggressive" as 3.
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
   * Only "lo" (0) and "up" (1) are accepted.
   */
  private static int string_to_uplo_value(String str) {
    if (str.equals("lo"))
       return 0;
    else if (str.equals("up"))
       return 1;
    return  -1;
  }
  /**
   * "no" is 0 and "yes" is 1. Other spellings such as "true" give -1.
   */
  private static int string_to_transpose_value(String str) {
    if (str.equals("no"))
       return 0;
    else if (str.equals("yes"))
       return 1;
    return  -1;
  }
  /**
   * Five names, codes 0 to 4 in the order tested. "free" is 1 here but 2 in the on/off/free
   * tables.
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
  /**
   * Same two names and codes as string_to_uplo_value, kept as a separate table.
   */
  private static int string_to_mark_value(String str) {
    if (str.equals("lo"))
       return 0;
    else if (str.equals("up"))
       return 1;
    return  -1;
  }
  /**
   * Two-letter bound keys with codes 0 to 4. Longer spellings such as "lower" give -1.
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
   * Each key must match its spelling here exactly, including the last entry. Any other spelling
   * gives -1.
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
   * Only "eng" (0) and "dan" (1) are known.
   */
  private static int string_to_language_value(String str) {
    if (str.equals("eng"))
       return 0;
    else if (str.equals("dan"))
       return 1;
    return  -1;
  }

}
