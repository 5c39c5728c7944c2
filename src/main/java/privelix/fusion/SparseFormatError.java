package privelix.fusion;

/**
 * Sparse data that is malformed: mismatching arrays or subscripts out of bounds.
 */
public class SparseFormatError extends RuntimeException
{
  /**
   * Unchecked like the other errors here; msg is the message.
   */
  public SparseFormatError(String msg)
  {
    super(msg);
  }
}
