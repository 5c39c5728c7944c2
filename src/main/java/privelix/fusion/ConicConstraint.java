package privelix.fusion;

/**
 * A constraint of an expression in a cone: each task row fixes the expression element minus its
 * slack variable at zero, and the slack variables are the members of the task cones.
 */
public class ConicConstraint extends ModelConstraint {
  private ConicConstraint(ConicConstraint c,Model m) {
    // Copy for clone, which places the constraint into model m.
    super(c,m);
  }

  /**
   * The cones live in the task (dom gives their kind, slackidxs the slack variables of the rows);
   * the constraint keeps its rows.
   */
  protected ConicConstraint(Model m,String name,ConeDomain dom,int[] shape,int mapidx,int[] nativeidxs,int[] slackidxs) {
    // dom, mapidx and slackidxs are not kept; only the name, shape and rows reach ModelConstraint.
    super(m,name,shape,nativeidxs);
  }

  protected ModelConstraint clone(Model m) {
    return new ConicConstraint(this,m);
  }
}
