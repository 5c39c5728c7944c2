package privelix.fusion;

/**
 * Arrays whose lengths do not fit together.
 */
public class LengthError extends RuntimeException
{
  public LengthError(String msg)
  {
    super(msg);
  }
}
