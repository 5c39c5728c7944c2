package privelix.fusion;

/**
 * An operation that is not implemented.
 */
public class UnimplementedError extends RuntimeException
{
  /**
   * Unchecked, so callers need not declare it; msg becomes the text of getMessage().
   */
  public UnimplementedError(String msg)
  {
    super(msg);
  }
}
