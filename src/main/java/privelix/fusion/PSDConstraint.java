package privelix.fusion;

/**
 * A constraint of an expression in a semidefinite cone: one task row for each lower-triangle entry
 * of each block, fixing the entry minus the matching element of a slack semidefinite variable.
 */
public class PSDConstraint extends ModelConstraint {
  /**
   * The copy for a cloned model, made through clone.
   */
  private PSDConstraint(PSDConstraint c,Model m) {
    super(c,m);
  }

  /**
   * The slack elements (slackidxs) and the matrix dimensions (dim1, dim2) are kept by the model,
   * which reads the constraint's values through them; the constraint keeps its rows.
   */
  protected PSDConstraint(Model m,String name,int mapidx,int[] shape,int dim1,int dim2,long[] slackidxs,int[] nativeidxs) {
    super(m,name,shape,nativeidxs);
  }

  /**
   * Keeps the constraint's own type in the cloned model.
   */
  protected ModelConstraint clone(Model m) {
    return new PSDConstraint(this,m);
  }
}
