package privelix.fusion;

/**
 * A variable the model owns: a block of task variables (or of semidefinite variable elements)
 * created by one Model.variable call. A subclass writes the names of its elements to the task and
 * copies itself into a cloned model.
 */
public abstract class ModelVariable extends BaseVariable {
  private String name;

  /**
   * The copy for a cloned model; the name travels with it.
   */
  protected ModelVariable(ModelVariable v,Model m) {
    super(v,m);
    this.name = v.name;
  }

  /**
   * varid is the block the model keeps the variable under; nativeidxs hold k+1 for the task
   * variable k and -(p+1) for the semidefinite element p.
   */
  protected ModelVariable(Model m,String name,int[] shape,long varid,long[] sparsity,long[] nativeidxs) {
    super(m,shape,sparsity,nativeidxs);
    this.name = name;
  }

  protected abstract void flushNames();

  protected abstract ModelVariable clone(Model m);

  /**
   * Appends the name of the element at row-major position ofs, e.g. "x[1,2]".
   */
  public Utils.StringBuffer elementName(long ofs,Utils.StringBuffer buf) {
    int[] shape = getShape();
    int[] idx = new int[shape.length];
    // Splits ofs row-major, last dimension fastest: shape {2,3} and ofs 5 give [1,2].
    for (int d = shape.length-1; d >= 0; --d) {
      idx[d] = (int)(ofs % shape[d]);
      ofs /= shape[d];
    }
    // An empty name prints as "_".
    buf.a(name.length() > 0 ? name : "_").a("[");
    for (int d = 0; d < idx.length; ++d) {
      if (d > 0) buf.a(",");
      buf.a(idx[d]);
    }
    return buf.a("]");
  }

  /**
   * Names the num semidefinite variables from first on: name itself for one, name[k] for the k-th
   * of several.
   */
  protected void barvarNames(int first,int num,String name) {
    // Names the task semidefinite variables first to first+num-1: name "X" and num 3 give X[0],
    // X[1], X[2].
    for (int k = 0; k < num; ++k)
      getModel().task_barvar_name(first+k, num == 1 ? name :
                                  new Utils.StringBuffer().a(name).a("[").a(k).a("]").toString());
  }
}
