package privelix.fusion;

/**
 * Status of the primal or the dual part of a solution. Undefined: there is no such solution;
 * Certificate: the part is a certificate of infeasibility; IllposedCert: a certificate of an
 * ill-posed problem.
 */
public enum SolutionStatus
{
  /**
   * Undefined is not Unknown: a new SolutionStruct starts at Unknown.
   */
  Undefined,
  Unknown,
  Optimal,
  Feasible,
  Certificate,
  IllposedCert
}
