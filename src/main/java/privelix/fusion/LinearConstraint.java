package privelix.fusion;

/**
 * A constraint of an expression in a linear domain (equal to, at most, at least or free): one task
 * constraint row per element.
 */
public class LinearConstraint extends ModelConstraint {
  /**
   * The copy for a cloned model, made through clone.
   */
  private LinearConstraint(LinearConstraint c,Model m) {
    super(c,m);
  }

  /**
   * mapidx is the block the model keeps the rows under.
   */
  protected LinearConstraint(Model m,String name,int mapidx,int[] shape,int[] nativeidxs) {
    super(m,name,shape,nativeidxs);
  }

  /**
   * Each constraint class copies itself into a cloned model, keeping its own type.
   */
  protected ModelConstraint clone(Model m) {
    return new LinearConstraint(this,m);
  }
}
