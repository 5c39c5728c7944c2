package privelix.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import privelix.Task;
import privelix.conetype;

public class ModelConicTest
{
  /**
   * The cone parameter is compared only for the power cone types.
   */
  private static void assertCone(Task t, int k, conetype type, double par, int[] members)
  {
    conetype[] ct = new conetype[1];
    double[] cp = new double[1];
    int[] n = new int[1], sub = new int[members.length];
    t.getcone(k, ct, cp, n, sub);
    assertEquals(type, ct[0]);
    if (type == conetype.ppow || type == conetype.dpow)
      assertEquals(par, cp[0], 0.0);
    assertArrayEquals(members, sub);
  }

  /** One symmetric matrix of barA element idx: returns "con,barvar,dim:(i,j)=v ...". */
  private static String barA(Task t, long idx)
  {
    int[] i = new int[1], j = new int[1];
    long[] sub = new long[1];
    double[] w = new double[1];
    t.getbaraidx(idx, i, j, sub, w);
    return i[0] + "," + j[0] + "," + w[0] + "*" + symmat(t, sub[0]);
  }

  private static String symmat(Task t, long m)
  {
    int[] dim = new int[1];
    long[] nz = new long[1];
    t.getsymmatinfo(m, dim, nz, new privelix.symmattype[1]);
    // getsymmatinfo reports the nonzero count as a long; it is cast to size the arrays.
    int[] si = new int[(int)nz[0]], sj = new int[(int)nz[0]];
    double[] v = new double[(int)nz[0]];
    t.getsparsesymmat(m, si, sj, v);
    StringBuilder b = new StringBuilder().append(dim[0]).append(':');
    for (int k = 0; k < si.length; ++k)
      b.append('(').append(si[k]).append(',').append(sj[k]).append(")=").append(v[k]);
    return b.toString();
  }

  @Test
  public void secondOrderConeModelSolves()
  {
    // minimize t with (t, y0, y1) in the quadratic cone, y0 = 3, y1 = 4: t = 5, duals 0.6 and 0.8
    Model M = new Model("soc");
    try
    {
      Variable q = M.variable("q", 3, Domain.inQCone());
      Constraint c0 = M.constraint(q.index(1), Domain.equalsTo(3.0));
      Constraint c1 = M.constraint(q.index(2), Domain.equalsTo(4.0));
      M.objective(ObjectiveSense.Minimize, q.index(0));
      M.solve();
      assertArrayEquals(new double[]{ 5, 3, 4 }, q.level(), 1e-6);
      // Each equality's dual is y_i / t: 3/5 and 4/5.
      assertArrayEquals(new double[]{ 0.6, 0.8 }, new double[]{ c0.dual()[0], c1.dual()[0] }, 1e-6);
      assertEquals(5.0, M.primalObjValue(), 1e-6);
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
    }
    finally
    {
      M.dispose();
    }
  }

  @Test
  public void semidefiniteModelSolves()
  {
    // minimize <C, X> with trace X = 1, X PSD, C = [2 1; 1 2]: the least eigenvalue 1 of C, and X the
    // outer product of its eigenvector (1, -1)/sqrt(2)
    Model M = new Model("sdp");
    try
    {
      Variable X = M.variable("X", Domain.inPSDCone(2));
      M.constraint(new ExprInner(X.diag(), new double[]{ 1, 1 }), Domain.equalsTo(1.0));
      // Reshaped row-major, <C, X> = 2X00 + X01 + X10 + 2X11.
      M.objective(ObjectiveSense.Minimize, new ExprInner(X.reshape(new int[]{ 4 }), new double[]{ 2, 1, 1, 2 }));
      M.solve();
      assertEquals(1.0, M.primalObjValue(), 1e-6);
      assertEquals(1.0, M.dualObjValue(), 1e-6);
      // v v^T for v = (1, -1)/sqrt(2) has 1/2 on the diagonal and -1/2 off it.
      assertArrayEquals(new double[]{ 0.5, -0.5, -0.5, 0.5 }, X.level(), 1e-6);
    }
    finally
    {
      M.dispose();
    }
  }

  @Test
  public void semidefiniteConstraintsReportTheirSlackMatrix()
  {
    // Y in the PSD cone with Y01 = Y10 = 1, minimize Y00 + Y11: Y = [1 1; 1 1] and the slack's dual
    // [1 -1; -1 1]; then the LinPSD form on the lower triangle v = (Y00, Y10, Y11)
    Model M = new Model("psdcon");
    Model L = new Model("linpsdcon");
    try
    {
      Variable Y = M.variable("Y", new int[]{ 2, 2 });
      Constraint c = M.constraint("cpsd", Y, Domain.inPSDCone(2));
      M.constraint(Y.index(0, 1), Domain.equalsTo(1.0));
      M.constraint(Y.index(1, 0), Domain.equalsTo(1.0));
      M.objective(ObjectiveSense.Minimize, new ExprInner(Y.reshape(new int[]{ 4 }), new double[]{ 1, 0, 0, 1 }));
      M.solve();
      assertEquals(2.0, M.primalObjValue(), 1e-6);
      // A 2x2 PSD constraint reports level and dual as the three lower-triangle entries (00, 10,
      // 11).
      assertArrayEquals(new double[]{ 1, 1, 1 }, c.level(), 1e-6);
      assertArrayEquals(new double[]{ 1, -1, 1 }, c.dual(), 1e-6);

      Variable v = L.variable("v", 3);
      Constraint lc = L.constraint("clin", v, Domain.isLinPSD(2));
      L.constraint(v.index(1), Domain.equalsTo(1.0));
      L.objective(ObjectiveSense.Minimize, new ExprInner(v, new double[]{ 1, 0, 1 }));
      L.solve();
      // The LinPSD form must report the same numbers as the PSD constraint above.
      assertArrayEquals(new double[]{ 1, 1, 1 }, lc.level(), 1e-6);
      assertArrayEquals(new double[]{ 1, -1, 1 }, lc.dual(), 1e-6);
    }
    finally
    {
      M.dispose();
      L.dispose();
    }
  }

  @Test
  public void coneAxisSetOnADomainWithoutShape()
  {
    // a 3x2 variable with its cones along axis 0: (x00, x10, x20) and (x01, x11, x21)
    Model M = new Model();
    try
    {
      M.variable(new int[]{ 3, 2 }, Domain.inQCone().axis(0));
      assertEquals(2, M.getTask().getnumcone());
      // In row-major order column 1 of the 3x2 variable is elements 1, 3, 5, the members of the
      // second cone.
      assertCone(M.getTask(), 1, conetype.quad, 0.0, new int[]{ 1, 3, 5 });
    }
    finally
    {
      M.dispose();
    }
  }

  @Test
  public void conesAndSemidefiniteTermsReachTheTask()
  {
    Model M = new Model("conic");
    try
    {
      Variable q = M.variable("q", 3, Domain.inQCone());
      Variable r = M.variable("r", 3, Domain.inRotatedQCone());
      Variable e = M.variable("e", 3, Domain.inPExpCone());
      Variable p = M.variable("p", 3, Domain.inPPowerCone(0.25));
      Variable X = M.variable("X", Domain.inPSDCone(2));
      Variable L = M.variable("L", Domain.isLinPSD(3));
      Variable y = M.variable("y", 3, Domain.unbounded());
      M.constraint("dq", y, Domain.inDExpCone());
      M.constraint("lin", L.index(3), Domain.equalsTo(1.0));
      Variable z = M.variable("z", new int[]{ 3, 2 }, Domain.unbounded());
      M.constraint("lpsd", z, Domain.isLinPSD(2, 2));
      Variable W = M.variable("W", new int[]{ 2, 2 }, Domain.unbounded());
      M.constraint("psd", W, Domain.inPSDCone(2));
      M.objective(ObjectiveSense.Minimize, X.index(1, 1));

      Task t = M.getTask();
      // Only q, r, e, p and dq make cones; the PSD and LinPSD domains become bar variables
      // instead.
      assertEquals(5, t.getnumcone());
      assertCone(t, 0, conetype.quad, 0.0, new int[]{ 0, 1, 2 });
      assertCone(t, 1, conetype.rquad, 0.0, new int[]{ 3, 4, 5 });
      assertCone(t, 2, conetype.pexp, 0.0, new int[]{ 6, 7, 8 });
      assertCone(t, 3, conetype.ppow, 0.25, new int[]{ 9, 10, 11 });
      // q, r, e and p take columns 0 to 11 and y takes 12 to 14, so dq's cone sits on three
      // further columns 15 to 17 rather than on y.
      assertCone(t, 4, conetype.dexp, 0.0, new int[]{ 15, 16, 17 });

      // X is 2x2, L the lower triangle of a 3x3 matrix, lpsd's slacks two 2x2 matrices, psd's
      // slack one 2x2 matrix.
      assertEquals(5, t.getnumbarvar());
      assertArrayEquals(new int[]{ 2, 3, 2, 2, 2 },
                        new int[]{ t.getdimbarvarj(0), t.getdimbarvarj(1), t.getdimbarvarj(2),
                                   t.getdimbarvarj(3), t.getdimbarvarj(4) });
      // L.index(3) is element (2,0) of the row-wise lower triangle (0,0),(1,0),(1,1),(2,0),...
      assertEquals(10, t.getnumbaranz());
      // The symmetric matrix stores only (2,0) with 0.5; its mirror (0,2) adds the other half, so
      // the row picks L[2,0] once.
      assertEquals("3,1,1.0*3:(2,0)=0.5", barA(t, 0));
      // lpsd: column q of z minus vec(S_q) is 0, rows in z's row-major order.
      String[] lpsd = { "4,2,1.0*2:(0,0)=-1.0", "5,3,1.0*2:(0,0)=-1.0", "6,2,1.0*2:(1,0)=-0.5",
                        "7,3,1.0*2:(1,0)=-0.5", "8,2,1.0*2:(1,1)=-1.0", "9,3,1.0*2:(1,1)=-1.0" };
      // Rows 4 to 9 run over z00, z01, z10, z11, z20, z21, alternating between the slacks of z's
      // two columns, bar variables 2 and 3; z's rows 0, 1, 2 map to (0,0), (1,0), (1,1).
      for (int k = 0; k < 6; ++k)
        assertEquals(lpsd[k], barA(t, k + 1));
      // psd: the lower triangle of W minus that of the slack S is 0.
      assertEquals("10,4,1.0*2:(0,0)=-1.0", barA(t, 7));
      assertEquals("11,4,1.0*2:(1,0)=-0.5", barA(t, 8));
      assertEquals("12,4,1.0*2:(1,1)=-1.0", barA(t, 9));
      // Row 11 is (W[1,0] + W[0,1])/2 - S[1,0]: an off-diagonal element weighs 1/2 in <E,S>.
      int[] nz = new int[1], sb = new int[2];
      double[] v = new double[2];
      t.getarow(11, nz, sb, v);
      // z takes columns 18 to 23, so W's row-major elements start at 24 and columns 25, 26 are
      // W[0,1], W[1,0].
      assertArrayEquals(new int[]{ 25, 26 }, sb);
      assertArrayEquals(new double[]{ 0.5, 0.5 }, v, 0.0);
      assertEquals(1, t.getnumbarcnz());
      int[] bj = new int[1];
      long[] num = new long[1], sub = new long[1];
      double[] w = new double[1];
      t.getbarcidx(0, bj, num, sub, w);
      // The objective X[1,1] becomes a single barC entry on bar variable 0.
      assertEquals("0 1.0*2:(1,1)=1.0", bj[0] + " " + w[0] + "*" + symmat(t, sub[0]));

      M.solve();
      try { q.level(); fail(); }
      catch (SolutionError ex) {}
    }
    finally
    {
      M.dispose();
    }
  }
}
