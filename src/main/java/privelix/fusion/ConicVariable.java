/*
 * Models one variable by its shape, its native indexes and an optional name, and hands
 * ModelVariable the same indexes shifted by one. flushNames registers a name pattern with the
 * model at most once per object, and clone builds a copy for another model that shares the shape
 * and index arrays and keeps the flushed flag.
 */
package privelix.fusion;

public class ConicVariable extends ModelVariable
{
  /* Indexes and dimensions */
  private int[] shape;
  private int[] nativeidxs;

  private boolean names_flushed;

  private int    varid;
  private String name;

  /**
   * Copying names_flushed keeps a clone from registering names that its source has already
   * registered.
   */
  private ConicVariable (ConicVariable other, Model m)
  {
    super(other,m);

    this.names_flushed = other.names_flushed;
    this.shape         = other.shape;
    this.nativeidxs    = other.nativeidxs;
    this.varid         = other.varid;
    this.name          = other.name;
  }
  protected ConicVariable (Model m,
                          String name,
                          int varid,int[] shp,int[] nidxs)
  {
    // The base class receives the native indexes shifted up by one, while nativeidxs keeps the
    // unshifted values. For example, nidxs {0,4} becomes {1,5}.
    super(m,name,shp,varid,null,globalNativeIndexes(nidxs));

    this.name         = name;
    this.names_flushed = false;
    this.varid         = varid;
    this.shape         = shp;
    this.nativeidxs    = nidxs;
  }
  /**
   * For name "x" and shape {2,3} this yields "ConicVariable( 'x',(2,3) )"; an empty name drops the
   * quoted part.
   */
  public String toString ()
  {
    privelix.fusion.Utils.StringBuffer out = new Utils.StringBuffer();
    out.a("ConicVariable( ");
    if (name.length() > 0)
      out.a("'").a(name).a("',");
    
    out.a("(");
    out.a(shape[0]);
    for (int i = 1, len = shape.length; i < len; i++)
      out.a(",").a(shape[i]);
    out.a(") )");

    return out.toString();
  }

  protected void flushNames ()
  {
    final Model m = getModel();
    // Skipped once names_flushed is set or when the name is empty; for a two-dimensional variable
    // named x the pattern is "x[%0,%1]".
    if (!names_flushed && name.length() > 0)
    {
      privelix.fusion.Utils.StringBuffer sb = new privelix.fusion.Utils.StringBuffer();
      sb.a(name).a("[");
      sb.a("%0");
      for (int i = 1, dim = getND(); i < dim; ++i)
        sb.a(",%").a(i);
      sb.a("]");
      m.varnames(nativeidxs,sb.toString(),getND() > 0 ? getShape() : new int[]{0}, null);
      names_flushed = true;
    }
  }
  protected ModelVariable clone (Model m)
  {
    return new ConicVariable(this,m);
  }
  private static long [] globalNativeIndexes (int[] ptrb)
  {
    long ret[] = new long[ptrb.length];
        
    for (int i = 0; i < ret.length; i++)
      ret[i] = ptrb[i]+1;

    return ret;
  }
}
