package privelix.fusion;

/**
 * A constraint of an expression in a range domain, lower and upper bound on each task row.
 */
public class RangedConstraint extends ModelConstraint {
  private RangedConstraint(RangedConstraint c,Model m) {
    super(c,m);
  }

  /**
   * Unlike the other constraint classes, it takes no mapidx.
   */
  protected RangedConstraint(Model m,String name,int[] shape,int[] nativeidxs) {
    super(m,name,shape,nativeidxs);
  }

  protected ModelConstraint clone(Model m) {
    return new RangedConstraint(this,m);
  }
}
