package privelix.fusion;

/**
 * Which of the task's solutions is meant: Default is the one the model selects (see
 * Model.selectedSolution), the others the interior-point, basic and integer solutions.
 */
public enum SolutionType
{
  /**
   * Ordinals follow declaration order; reordering changes ordinal() and values().
   */
  Default,
  Basic,
  Interior,
  Integer
}
