package privelix.fusion;

/**
 * What a solve found out about the problem.
 */
public enum ProblemStatus
{
  /**
   * SolutionStruct sets Unknown as its initial problem status.
   */
  Unknown,
  PrimalAndDualFeasible,
  PrimalFeasible,
  DualFeasible,
  PrimalInfeasible,
  DualInfeasible,
  PrimalAndDualInfeasible,
  IllPosed,
  PrimalInfeasibleOrUnbounded
}
