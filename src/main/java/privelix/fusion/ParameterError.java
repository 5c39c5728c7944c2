package privelix.fusion;

/**
 * A parameter name or value that is not accepted.
 */
public class ParameterError extends RuntimeException
{
  /**
   * Unchecked like the other errors here; msg is the message.
   */
  public ParameterError(String msg)
  {
    super(msg);
  }
}
