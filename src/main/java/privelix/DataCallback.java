package privelix;

/**
 * Information callback, called by optimize with the current information items, indexed by the
 * codes of dinfitem, iinfitem and liinfitem. A non-zero return value stops the solve.
 */
public abstract class DataCallback
{
  /**
   * Index douinf with dinfitem codes, 0 to 89; return 0 to continue.
   */
  public abstract int callback(callbackcode caller, double[] douinf, int[] intinf, long[] lintinf);
}
