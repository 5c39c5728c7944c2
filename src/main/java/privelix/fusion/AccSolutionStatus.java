package privelix.fusion;

/**
 * The least solution status that the model accepts when a solution value is asked for
 * (Model.acceptedSolutionStatus).
 */
public enum AccSolutionStatus
{
  /**
   * No explicit codes: ordinal() follows declaration order, so reordering changes it.
   */
  Anything,
  Optimal,
  Feasible,
  Certificate
}
