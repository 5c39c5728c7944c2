package privelix;

/**
 * Progress callback, called by optimize. A non-zero return value stops the solve.
 */
public abstract class Progress
{
  /**
   * Return 0 to let the solve continue; any other value stops it.
   */
  public abstract int progress(callbackcode caller);
}
