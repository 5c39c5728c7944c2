package privelix.fusion;

/**
 * Text that does not convert to the number asked for.
 */
public class ValueConversionError extends RuntimeException
{
  /**
   * Unchecked, so parse helpers can throw it without a throws clause.
   */
  public ValueConversionError(String msg)
  {
    super(msg);
  }
}
