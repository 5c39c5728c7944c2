package privelix.fusion;

/**
 * A variable seen as an expression: each element is the variable element with coefficient 1.
 */
public class ExprFromVar extends BaseExpression {
  private Variable x;

  public ExprFromVar(Variable x) {
    // Shape is taken from the variable, unchanged.
    super(x.getShape());
    this.x = x;
  }

  @Override
  public void eval(WorkStack rs,WorkStack ws,WorkStack xs) {
    // Evaluation is handed to the variable on the same three stacks, so rs gets the variable's
    // layout directly.
    x.eval(rs,ws,xs);
  }

  @Override
  public String toString() {
    return new Utils.StringBuffer().a("ExprFromVar(").a(x.toString()).a(")").toString();
  }
}
