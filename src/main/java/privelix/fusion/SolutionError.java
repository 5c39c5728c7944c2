package privelix.fusion;

/**
 * A solution, or a part of it, that is not available.
 */
public class SolutionError extends RuntimeException
{
  /**
   * Unchecked like the other errors here; msg is the message.
   */
  public SolutionError(String msg)
  {
    super(msg);
  }
}
