package privelix.fusion;

/**
 * A name that is unknown, or already taken.
 */
public class NameError extends RuntimeException
{
  public NameError(String msg)
  {
    super(msg);
  }
}
