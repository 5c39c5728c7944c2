package privelix.fusion;

/**
 * Factory of expressions.
 */
public class Expr
{
  /** The scalar constant v, as the model uses it for a constant objective. */
  public static Expression constTerm(double v)
  {
    // The empty shape {} is a scalar: Set.size gives 1 element for it.
    return new ExprConst(new int[0], null, v);
  }
}
