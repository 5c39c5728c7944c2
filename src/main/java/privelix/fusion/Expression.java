package privelix.fusion;

/**
 * An expression in the model: a shaped array whose elements are linear in the model variables.
 * eval writes it onto the first WorkStack in the layout alloc_expr makes (shape, elements, their
 * terms and constant parts); the other two stacks are scratch space.
 */
public interface Expression {
  /**
   * rs receives the result; whatever ws and xs held before the call may be overwritten.
   */
  public void eval(WorkStack rs,WorkStack ws,WorkStack xs);

  /**
   * The expression evaluated into arrays of its own.
   */
  public FlatExpr eval();

  public int[] getShape();
  public int getND();
  public int getDim(int i);
  /**
   * long, since the product of the dimensions can exceed an int.
   */
  public long getSize();

  public String toString();
}
