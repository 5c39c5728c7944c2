package privelix.fusion;

/**
 * The cone of a cone domain: quadratic, rotated quadratic, primal and dual exponential, primal and
 * dual power.
 */
public enum QConeKey {
  /**
   * Ordinals follow declaration order; reordering changes ordinal() and values().
   */
  InQCone,
  InRotatedQCone,
  InPExpCone,
  InPPowCone,
  InDExpCone,
  InDPowCone
}
