package privelix.fusion;

/**
 * Direction of the objective.
 */
public enum ObjectiveSense
{
  /**
   * Ordinals follow declaration order; reordering changes ordinal() and values().
   */
  Minimize,
  Maximize
}
