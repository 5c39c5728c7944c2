package privelix.fusion;

/**
 * Shapes or dimensions that do not fit together.
 */
public class DimensionError extends RuntimeException
{
  /**
   * Unchecked, so methods can throw it without a throws clause; msg is the message.
   */
  public DimensionError(String msg)
  {
    super(msg);
  }
}
