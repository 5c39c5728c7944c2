package privelix;

/**
 * Base of the exceptions raised by Env and Task: errors and warnings reported by the native
 * library, and argument errors found by the Java wrappers.
 */
public class PrivelixException extends RuntimeException
{
  /**
   * Unchecked, so callers of Env and Task need not declare it.
   */
  public PrivelixException(String msg)
  {
    super(msg);
  }
}
