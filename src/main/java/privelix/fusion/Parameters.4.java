package privelix.fusion;

// Private static helpers that map option names given as strings to their integer codes,
// returning -1 for unknown names.
public class Parameters
{
  /**
   * Matching uses equals, so names are case-sensitive and a null s throws NullPointerException.
   * Tests run top to bottom and the first match wins, so a repeated name further down would never
   * be reached.
   */
  static private int string_to_variabletype_value(java.lang.String s)
  {
    if (s.equals("typeCont"))
      return 0;
    if (s.equals("typeInt"))
      return 1;
    return -1;
  }

  /**
   * These are sizes, not codes. -1 still marks an unknown name only because both sizes are
   * positive.
   */
  static private int string_to_value_value(java.lang.String s)
  {
    if (s.equals("maxStrLen"))
      return 1024;
    if (s.equals("licenseBufferLength"))
      return 21;
    return -1;
  }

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
   * Codes here do not follow the order of the tests: basSolFileName is 0 while dataFileName is 1.
   * A new name needs its own code rather than one taken from its place in the chain.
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
    if (s.equals("remoteAccessToken"))
      return 13;
    return -1;
  }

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
   * bas is 1 and itr is 0, the reverse of the order in which they are tested.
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
   * basis is the only name accepted; anything else gives -1.
   */
  static private int string_to_sensitivitytype_value(java.lang.String s)
  {
    if (s.equals("basis"))
      return 0;
    return -1;
  }

  /**
   * free is 1 here but 0 in every other method that accepts it, so a code only has meaning within
   * its own method.
   */
  static private int string_to_scalingmethod_value(java.lang.String s)
  {
    if (s.equals("pow2"))
      return 0;
    if (s.equals("free"))
      return 1;
    return -1;
  }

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
   * wrn and err are 1 and 3 here, but 3 and 2 in string_to_streamtype_value.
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

}
