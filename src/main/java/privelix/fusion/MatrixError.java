package privelix.fusion;

/**
 * A matrix of a kind that the operation does not handle.
 */
public class MatrixError extends RuntimeException
{
  public MatrixError(String msg)
  {
    super(msg);
  }
}
