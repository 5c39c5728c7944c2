package privelix.fusion;

/**
 * One solution as the model read it from the task: statuses, objective values and the solution
 * arrays (variables xx, their duals slx, sux, snx and yx, constraint activities xc, their duals y,
 * slc and suc, semidefinite elements barx and bars). snx is there only when the task has cones.
 */
public class SolutionStruct implements Cloneable {
  public SolutionStatus pstatus;
  public SolutionStatus dstatus;
  public ProblemStatus  probstatus;
  public double pobj;
  public double dobj;

  public double[] xx;
  public double[] slx;
  public double[] sux;
  public double[] snx;
  public double[] yx;
  public double[] xc;
  public double[] y;
  public double[] slc;
  public double[] suc;
  public double[] barx;
  public double[] bars;

  /**
   * Statuses start at Unknown and every array at zeros; snx exists only with numcone > 0, so
   * readers must test it for null.
   */
  public SolutionStruct(int numvar,int numcon,int numcone,int numbarvarelm) {
    pstatus = SolutionStatus.Unknown;
    dstatus = SolutionStatus.Unknown;
    probstatus = ProblemStatus.Unknown;
    pobj = 0.0;
    dobj = 0.0;
    xx  = new double[numvar];
    slx = new double[numvar];
    sux = new double[numvar];
    snx = numcone > 0 ? new double[numvar] : null;
    yx  = new double[numvar];
    xc  = new double[numcon];
    y   = new double[numcon];
    slc = new double[numcon];
    suc = new double[numcon];
    barx = new double[numbarvarelm];
    bars = new double[numbarvarelm];
  }

  /**
   * A copy whose arrays are copies too.
   */
  @Override
  public SolutionStruct clone() {
    try {
      // super.clone shares the arrays; each is replaced by its own copy below.
      SolutionStruct s = (SolutionStruct)super.clone();
      s.xx  = xx.clone();
      s.slx = slx.clone();
      s.sux = sux.clone();
      // A null snx stays null in the copy.
      s.snx = snx != null ? snx.clone() : null;
      s.yx  = yx.clone();
      s.xc  = xc.clone();
      s.y   = y.clone();
      s.slc = slc.clone();
      s.suc = suc.clone();
      s.barx = barx.clone();
      s.bars = bars.clone();
      return s;
    }
    catch (CloneNotSupportedException e) { throw new UnexpectedError(e.toString()); }
  }

  public boolean isPrimalAcceptable(AccSolutionStatus acceptable) {
    return isAcceptable(pstatus,acceptable);
  }

  public boolean isDualAcceptable(AccSolutionStatus acceptable) {
    return isAcceptable(dstatus,acceptable);
  }

  /**
   * Anything accepts every status, Feasible accepts Feasible and Optimal, Optimal and Certificate
   * accept only themselves.
   */
  private static boolean isAcceptable(SolutionStatus stat,AccSolutionStatus acceptable) {
    // Certificate does not accept IllposedCert; any AccSolutionStatus without a case accepts
    // nothing.
    switch (acceptable) {
    case Anything:    return true;
    case Optimal:     return stat == SolutionStatus.Optimal;
    case Feasible:    return stat == SolutionStatus.Optimal || stat == SolutionStatus.Feasible;
    case Certificate: return stat == SolutionStatus.Certificate;
    default:          return false;
    }
  }
}
