package privelix.fusion;

/**
 * A view of constraint rows taken by index, slice or stack; it owns no task data.
 */
public class SliceConstraint extends Constraint {
  /**
   * Takes the model, the shape and the native row indexes it views.
   */
  protected SliceConstraint(Model m,int[] shape,int[] nativeidxs) {
    super(m,shape,nativeidxs);
  }
}
