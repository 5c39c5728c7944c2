package privelix.fusion;

/**
 * A semidefinite variable seen through the vectorized lower triangles of its blocks: along
 * dimension conedim each element is one lower-triangle entry of a block, one task semidefinite
 * variable per block.
 */
public class LinearPSDVariable extends ModelVariable {
  private String name;
  private int firstbarvar;
  private int numbarvar;
  private boolean names_flushed;

  private LinearPSDVariable(LinearPSDVariable v,Model m) {
    super(v,m);
    this.name = v.name;
    this.firstbarvar = v.firstbarvar;
    this.numbarvar = v.numbarvar;
    this.names_flushed = v.names_flushed;
  }

  /**
   * varidxs holds the position of the task element of each element of the shape, in row-major
   * order. The model has just appended the blocks as its last semidefinite variables.
   */
  protected LinearPSDVariable(Model m,String name,int mapidx,int[] shape,int conedim,long[] varidxs) {
    super(m,name,shape,mapidx,null,nativeIndexes(varidxs));
    this.name = name;
    // Blocks are varidxs.length over the block length: shape {6,2} gives 12 / 6 = 2. An empty cone
    // dimension gives 0 rather than a division by zero.
    this.numbarvar = shape[conedim] > 0 ? varidxs.length / shape[conedim] : 0;
    // Relies on the blocks being the task's last: 5 in the task and 2 here make the first 3.
    this.firstbarvar = m.task_numbarvar() - numbarvar;
    this.names_flushed = false;
  }

  /**
   * The position p of a semidefinite element becomes the native index -(p+1).
   */
  private static long[] nativeIndexes(long[] varidxs) {
    long[] idxs = new long[varidxs.length];
    for (int i = 0; i < varidxs.length; ++i)
      idxs[i] = -(varidxs[i]+1);
    return idxs;
  }

  protected void flushNames() {
    // Names are written once; the flag is copied into clones, and an empty name leaves the task's
    // names as they are.
    if (!names_flushed && name.length() > 0) {
      barvarNames(firstbarvar,numbarvar,name);
      names_flushed = true;
    }
  }

  protected ModelVariable clone(Model m) {
    return new LinearPSDVariable(this,m);
  }
}
