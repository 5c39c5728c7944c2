package privelix.fusion;

/**
 * A constraint of an expression whose elements along conedim are the vectorized lower triangles of
 * semidefinite matrices: one task row per element, fixing it minus its slack semidefinite element.
 */
public class LinearPSDConstraint extends ModelConstraint {
  /**
   * The copy for a cloned model, made through clone.
   */
  private LinearPSDConstraint(LinearPSDConstraint c,Model m) {
    super(c,m);
  }

  /**
   * The slack elements (slackidxs) are kept by the model; the constraint keeps its rows.
   */
  protected LinearPSDConstraint(Model m,String name,int mapidx,int[] shape,int conedim,int[] nativeidxs,long[] slackidxs) {
    super(m,name,shape,nativeidxs);
  }

  /**
   * Keeps the constraint's own type in the cloned model.
   */
  protected ModelConstraint clone(Model m) {
    return new LinearPSDConstraint(this,m);
  }
}
