package privelix.fusion;

/**
 * The kind of a semidefinite domain: the symmetric part of the expression is semidefinite
 * (IsSymPSD), or its lower triangle defines the semidefinite matrix (IsTrilPSD).
 */
public enum PSDKey {
  /**
   * Ordinals follow declaration order; reordering changes ordinal() and values().
   */
  IsSymPSD,
  IsTrilPSD
}
