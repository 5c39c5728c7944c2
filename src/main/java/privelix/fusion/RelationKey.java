package privelix.fusion;

/**
 * The relation of a linear domain.
 */
public enum RelationKey {
  /**
   * Ordinals follow declaration order; reordering changes ordinal() and values().
   */
  EqualsTo,
  LessThan,
  GreaterThan,
  IsFree
}
