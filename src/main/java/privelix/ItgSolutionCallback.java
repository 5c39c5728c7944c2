package privelix;

/**
 * Called by optimize with the variable values of each new integer solution.
 */
public abstract class ItgSolutionCallback
{
  /**
   * Returns nothing, so unlike Progress and DataCallback it cannot stop the solve.
   */
  public abstract void callback(double[] xx);
}
