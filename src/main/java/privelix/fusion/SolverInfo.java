package privelix.fusion;

/**
 * Looks up the solver information items by the names the model takes (getSolverDoubleInfo,
 * getSolverIntInfo, getSolverLIntInfo): the camelCase form of the item's constant, as Parameters
 * names parameters, e.g. "intpntPrimalObj" for dinfitem.intpnt_primal_obj. An unknown name gives
 * null.
 */
class SolverInfo
{
  private static final java.util.HashMap<String,privelix.dinfitem>  dinf  = new java.util.HashMap<String,privelix.dinfitem>();
  private static final java.util.HashMap<String,privelix.iinfitem>  iinf  = new java.util.HashMap<String,privelix.iinfitem>();
  private static final java.util.HashMap<String,privelix.liinfitem> liinf = new java.util.HashMap<String,privelix.liinfitem>();
  /**
   * Built once at class loading; if two constants share a camelCase form, the later one in
   * values() wins.
   */
  static
  {
    for (privelix.dinfitem e : privelix.dinfitem.values())   dinf.put(camelCase(e.name()),e);
    for (privelix.iinfitem e : privelix.iinfitem.values())   iinf.put(camelCase(e.name()),e);
    for (privelix.liinfitem e : privelix.liinfitem.values()) liinf.put(camelCase(e.name()),e);
  }

  /** "intpnt_primal_obj" -> "intpntPrimalObj". */
  private static String camelCase(String s)
  {
    StringBuilder b = new StringBuilder();
    boolean up = false;
    for (int i = 0; i < s.length(); ++i)
    {
      char c = s.charAt(i);
      // Each underscore uppercases the next character: "a__b" gives "aB", and a trailing
      // underscore is dropped.
      if (c == '_') up = true;
      else { b.append(up ? Character.toUpperCase(c) : c); up = false; }
    }
    return b.toString();
  }

  /**
   * Lookups are case-sensitive; a name not in the map gives null, not an exception.
   */
  public static privelix.dinfitem  getdouinf(String name)  { return dinf.get(name); }
  public static privelix.iinfitem  getintinf(String name)  { return iinf.get(name); }
  public static privelix.liinfitem getlintinf(String name) { return liinf.get(name); }
}
