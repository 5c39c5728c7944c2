package privelix.fusion;

/**
 * A view of model variables taken by slice, pick, index, diag, reshape or transpose; it shares the
 * model's variables and owns no task data.
 */
public class SliceVariable extends BaseVariable {
  /**
   * Not a ModelVariable, so it takes no name and no model block.
   */
  protected SliceVariable(Model m,int[] shape,long[] sparsity,long[] nativeidxs) {
    super(m,shape,sparsity,nativeidxs);
  }
}
