package privelix.fusion;

// Private static helpers that map parameter name strings to their integer codes,
// returning -1 for unknown names.
public class Parameters 
{
  /**
   * Maps an integer information item name to its code. Every code returned here lies between 0 and
   * 100, so the -1 fallback for an unknown name can never be mistaken for a real item. Matching is
   * exact and case-sensitive through String.equals: "mioNumvar" gives 48, while "mioNumVar" gives
   * -1. A null name throws NullPointerException at the first comparison instead of returning -1.
   */
  private static int string_to_iinfitem_value(java.lang.String name)
  { 
    // The codes do not follow the order of the checks. For example, "anaProNumConUp" is checked
    // before "anaProNumConRa" but gives 5 against its 4, so a new name needs its own code, not the
    // next position. The first matching check wins, so a name tested twice would keep its earlier
    // code.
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
   * Same kind of lookup for the internal long integer information names, with codes 0 to 6. A name
   * from any of the other tables, or anything else, yields -1, and a null name throws
   * NullPointerException.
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
   * Long integer information item names, with codes 0 to 12. Each table is its own name space:
   * "intpntFactorNumNz" is found here, while "intpntFactorNumNzBefore" is known only to the
   * internal table and gives -1 here.
   */
  private static int string_to_liinfitem_value(java.lang.String name)
  { 
    // Codes are assigned apart from check order. The "biClean" names, for example, map to 0
    // through 3 in an order unrelated to where they are tested, so a code cannot be inferred from
    // a name's neighbours.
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
   * Double parameter names, with codes 0 to 58. An unknown name, a null-free name in other casing,
   * or a name from the information tables all give -1, so callers can treat any negative result as
   * "not a double parameter".
   */
  private static int string_to_dparam_value(java.lang.String name)
  { 
    // Names sharing a prefix, such as "dataSymMatTol", "dataSymMatTolLarge" and
    // "dataSymMatTolHuge", are told apart because equals compares the whole string. Their relative
    // order in the chain therefore cannot make a shorter name capture a longer one.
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
   * Only "pts" (0) and "pton" (1) are known. Any other string, including one differing only in
   * case, returns -1, and null throws NullPointerException.
   */
  private static int string_to_feature_value(java.lang.String name)
  { 
    if (name.equals("pts")) { return 0; } 

    else if (name.equals("pton")) { return 1; } 

    else return -1;
  }

}
