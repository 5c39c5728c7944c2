package privelix.fusion;

/**
 * A failure of the solve.
 */
public class OptimizeError extends RuntimeException
{
  /**
   * Unchecked like the other errors here; msg is the message.
   */
  public OptimizeError(String msg)
  {
    super(msg);
  }
}
