package privelix.fusion;

/**
 * An index outside its range.
 */
public class IndexError extends RuntimeException
{
  public IndexError(String msg)
  {
    super(msg);
  }
}
