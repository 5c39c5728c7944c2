package privelix.fusion;

/**
 * A domain that cannot be used where it is given.
 */
public class DomainError extends RuntimeException
{
  /**
   * Unchecked like the other errors here; msg becomes the exception message.
   */
  public DomainError(String msg)
  {
    super(msg);
  }
}
