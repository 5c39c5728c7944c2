package privelix.fusion;

/**
 * A slice whose bounds are invalid.
 */
public class SliceError extends RuntimeException
{
  public SliceError(String msg)
  {
    super(msg);
  }
}
