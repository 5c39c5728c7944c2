/*
 * Represents a model variable whose elements lie in a range, keeping its native indexes and the
 * block's full sparsity so element names can be registered with the model when requested. The
 * constructor hands the superclass a one-based copy of the indexes while keeping the original
 * zero-based ones for naming. Both dual accessors delegate to dual_lu and differ only in the flag
 * they pass.
 */
package privelix.fusion;

public class RangedVariable extends ModelVariable {
  private int[] shape;
  private String name;
  private boolean names_flushed;

  private int[] nativeidxs;

  /* sparsity is the *full* sparsity of the block, not necessarily of the variable
   */
  private long[] sparsity;


  /**
   * Adds one to each index, e.g. {0,4} becomes {1,5}.
   */
  private static long[] globalNativeIndexes(int[] idxs) {
    long[] res = new long[idxs.length];
    for(int i = 0, e = idxs.length; i < e; i++)
      res[i] = idxs[i]+1;

    return res;
  }

  /**
   * Shares v's arrays and keeps its names_flushed state, so a copy of an already flushed variable
   * does not register its names again.
   */
  private RangedVariable(RangedVariable v,Model m) {
    super(v,m);
    this.name = v.name;
    this.nativeidxs = v.nativeidxs;
    this.sparsity = v.sparsity;
    this.names_flushed = v.names_flushed;
    this.shape = v.shape;
  }

  protected RangedVariable(Model m, String name_, long varid, int[] shape_, long[] sp, int[] nidxs) {
    super(m, name_, shape_, varid, sp, globalNativeIndexes(nidxs));
    this.nativeidxs = nidxs;
    this.sparsity = sp;
    this.name = name_;
    this.shape = shape_;
    this.names_flushed = false;

  }

  public privelix.fusion.Utils.StringBuffer elementDesc(long ofs,
      privelix.fusion.Utils.StringBuffer bf) {
    elementName(ofs,bf);
    bf.a(" : in range");
    return bf;
  }

  protected void flushNames() {

    Model m = getModel();
    // Runs at most once per object and only for a nonempty name; a 2-D variable x yields the
    // pattern "x[%0,%1]" and a 0-D one "x[]", which varnames receives with the shape and sparsity.
    if (!names_flushed && name.length() > 0) {
      privelix.fusion.Utils.StringBuffer bf = new privelix.fusion.Utils.StringBuffer();
      bf.a(name).a("[");
      if (getND() > 0) {
        bf.a("%0");
        for(int i = 1, e = getND(); i < e; ++i)
          bf.a(",%").a(i);
      }
      bf.a("]");

      m.varnames(nativeidxs,bf.toString(),getShape(),sparsity);
      names_flushed = true;
    }
  }

  protected void dual_u(int idx, double[] res) throws SolutionError {
    // dual_lu gets false for the upper-bound duals here and true for the lower-bound duals below.
    dual_lu(idx,res,false);
  }

  protected void dual_l(int idx,double[] res) throws SolutionError {
    dual_lu(idx,res,true);
  }

  @Override
  protected ModelVariable clone(Model m){
    return new RangedVariable(this,m);
  }
}
