package privelix.fusion;

/**
 * A failure of the underlying task that the model did not expect.
 */
public class UnexpectedError extends RuntimeException
{
  /**
   * Unchecked, so methods that throw it need no throws clause; msg becomes getMessage().
   */
  public UnexpectedError(String msg)
  {
    super(msg);
  }
}
