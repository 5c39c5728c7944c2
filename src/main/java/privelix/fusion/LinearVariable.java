/*
 * Holds a linear model variable's shape, sparsity, native indexes and name, and passes the indexes
 * to the superclass shifted up by one. flushNames sends a name pattern to the model at most once.
 * clone builds a copy bound to another model that shares these arrays.
 */
package privelix.fusion;

public class LinearVariable extends ModelVariable {
  private int[] shape; 
  private long[] sparsity ; 
  private int[] nativeidxs; 
  private boolean names_flushed; 
  private String name; 

  private LinearVariable(LinearVariable v,Model m) { 
    super(v,m); 
    this.names_flushed = v.names_flushed; 
    this.nativeidxs = v.nativeidxs; 
    this.sparsity = v.sparsity;
    this.shape = v.shape;
    this.name = v.name;
  } 
  protected LinearVariable(Model m, String name, long varid, int[] shape, long sparsity[], int[] nativeidxs) { 
    super(m,name,shape ,varid, sparsity, globalNativeIndexes(nativeidxs));
    this.names_flushed = false; 
    this.name = name;
    this.nativeidxs = nativeidxs;
    this.sparsity = sparsity; 
    this.shape = shape; 
  } 
   
  public String toString() { 
    Utils.StringBuffer buf = new Utils.StringBuffer(); 
    buf.a("LinearVariable(("); 
    if (shape.length > 0) { 
      buf.a(shape[0]); 
      for (int i = 1, n = shape.length; i < n; ++i) 
        buf.a(",").a(shape[i]); 
    } 
    buf.a("))"); 
    return buf.toString(); 
  } 
   
  protected void flushNames() { 
    Model m = this.getModel(); 
    // Nothing happens for an unnamed variable or after the first completed call.
    if (!names_flushed && name.length() > 0) { 
      Utils.StringBuffer buf = new Utils.StringBuffer(); 
      buf.a(name).a("["); 
      if (this.getND() > 0) { 
        // For two dimensions the pattern is name[%0,%1]; with no dimensions it is name[] and the
        // shape sent is {1}.
        buf.a("%0"); 
        for (int i = 1, n = this.getND(); i < n; ++i) 
          buf.a(",%").a(i); 
      } 
      buf.a("]"); 
      m.varnames( 
          nativeidxs, 
          buf.toString(), 
          getND() > 0 ? getShape() : new int[] { 1 }, 
          sparsity); 
      names_flushed = true; 
    } 
  } 
 
   protected ModelVariable clone(Model m) { 
     return new LinearVariable(this, m); 
   } 
   
  private static long[] globalNativeIndexes(int[] idx) { 
    // Each index gets 1 added, so {0,4} becomes {1,5}.
    long[] gidx = new long[idx.length - 0]; 
    for(int i = 0, j = 0; i < idx.length - 0; i++) { 
      gidx[j++] = idx[i+0]+1; 
    } 
    return gidx;
  } 
}
