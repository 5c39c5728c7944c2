/*
 * Solves small models with known optima. These include an LP checked for duals, status keys,
 * sensitivity ranges and basis solves, plus an integer program, an infeasible LP, and a convex QP
 * solved both directly and after conversion to conic form. Further cases cover a quadratic cone,
 * refused problem types and asynchronous solving. The task() helper registers each task so that
 * the @After method disposes them before the shared environment. Progress callbacks record the
 * codes the solver reports, and a nonzero return from them stops the run.
 */
package privelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class TaskOptimizeTest
{
  /**
   * JUnit creates a new instance for each test, so each test gets its own environment and task
   * list.
   */
  private final Env env = new Env();
  private final List<Task> tasks = new ArrayList<Task>();

  @After
  public void dispose()
  {
    for (Task t : tasks) t.dispose();
    env.dispose();
  }

  /* maximize 3x + 2y + 1 s.t. c0: x + y <= 4, c1: x + 3y <= 7, 0 <= x <= 3, y >= 0.
     Optimum x = 3, y = 1, objective 12; c0 and the bound x <= 3 are active. */
  private Task lp()
  {
    Task t = task(2, 2);
    t.putobjsense(objsense.maximize);
    t.putcj(0, 3.0);
    t.putcj(1, 2.0);
    t.putcfix(1.0);
    t.putarow(0, new int[] {0, 1}, new double[] {1, 1});
    t.putarow(1, new int[] {0, 1}, new double[] {1, 3});
    t.putconbound(0, boundkey.up, -1e30, 4);
    t.putconbound(1, boundkey.up, -1e30, 7);
    t.putvarbound(0, boundkey.ra, 0, 3);
    t.putvarbound(1, boundkey.lo, 0, 1e30);
    return t;
  }

  private Task task(int numcon, int numvar)
  {
    Task t = new Task(env, 0, 0);
    tasks.add(t);
    // Constraints are appended before variables; callers pass numcon first.
    t.appendcons(numcon);
    t.appendvars(numvar);
    return t;
  }

  private static StringBuilder log(Task t)
  {
    final StringBuilder sb = new StringBuilder();
    // Everything the task writes to its log stream is appended to the returned builder, which
    // tests read after the call they check.
    t.set_Stream(streamtype.log, new Stream() { public void stream(String s) { sb.append(s); } });
    return sb;
  }

  @Test
  public void linearOptimumWithDualsAndStatuses()
  {
    Task t = lp();
    assertEquals(rescode.ok, t.optimize());
    assertEquals(solsta.optimal, t.getsolsta(soltype.bas));
    assertEquals(prosta.prim_and_dual_feas, t.getprosta(soltype.bas));
    double[] xx = new double[2], y = new double[2];
    t.getxx(soltype.bas, xx);
    t.gety(soltype.bas, y);
    assertArrayEquals(new double[] {3, 1}, xx, 1e-9);
    // Basic y needs 2 - y0 - 3*y1 = 0. c1 has slack (3 + 3 = 6 < 7), so y1 = 0, which gives y0 =
    // 2.
    assertArrayEquals(new double[] {2, 0}, y, 1e-9);
    assertEquals(12.0, t.getprimalobj(soltype.bas), 1e-9);
    double[] dobj = new double[1];
    t.getdualobj(soltype.bas, dobj);
    // The dual objective is 4*2 for c0, plus 3*1 for the bound x <= 3 (reduced cost 3 - 2 = 1),
    // plus the fixed term 1, giving 12.
    assertEquals(12.0, dobj[0], 1e-9);
    stakey[] skc = new stakey[2], skx = new stakey[2];
    t.getskc(soltype.bas, skc);
    t.getskx(soltype.bas, skx);
    assertArrayEquals(new stakey[] {stakey.upr, stakey.bas}, skc);
    assertArrayEquals(new stakey[] {stakey.upr, stakey.bas}, skx);
    assertEquals(12.0, t.getdouinf(dinfitem.sol_bas_primal_obj), 1e-9);
  }

  @Test
  public void mixedIntegerOptimum()
  {
    // maximize 5x + 4y s.t. 6x + 4y <= 24, x + 2y <= 6, x, y >= 0 integer: (4, 0), objective 20
    Task t = task(2, 2);
    t.putobjsense(objsense.maximize);
    t.putcj(0, 5);
    t.putcj(1, 4);
    t.putarow(0, new int[] {0, 1}, new double[] {6, 4});
    t.putarow(1, new int[] {0, 1}, new double[] {1, 2});
    for (int k = 0; k < 2; k++) {
      t.putconbound(k, boundkey.up, -1e30, k == 0 ? 24 : 6);
      t.putvarbound(k, boundkey.lo, 0, 1e30);
      t.putvartype(k, variabletype.type_int);
    }
    final List<double[]> found = new ArrayList<double[]>();
    t.set_ItgSolutionCallback(new ItgSolutionCallback() { public void callback(double[] x) { found.add(x); } });
    assertEquals(rescode.ok, t.optimize());
    assertEquals(solsta.integer_optimal, t.getsolsta(soltype.itg));
    double[] xx = new double[2];
    t.getxx(soltype.itg, xx);
    assertArrayEquals(new double[] {4, 0}, xx, 1e-9);
    assertEquals(20.0, t.getprimalobj(soltype.itg), 1e-9);
    // The last integer solution reported to the callback is the final optimum; (3,1) gives only 19
    // and (2,2) gives 18.
    assertArrayEquals(xx, found.get(found.size() - 1), 1e-9);
  }

  @Test
  public void infeasibleProblemIsReported()
  {
    // x + y >= 5 with 0 <= x, y <= 1
    Task t = task(1, 2);
    t.putarow(0, new int[] {0, 1}, new double[] {1, 1});
    t.putconbound(0, boundkey.lo, 5, 1e30);
    for (int j = 0; j < 2; j++) t.putvarbound(j, boundkey.ra, 0, 1);
    t.optimize();
    // x + y can reach at most 2 with both capped at 1, which is short of 5.
    assertEquals(prosta.prim_infeas, t.getprosta(soltype.bas));
  }

  @Test
  public void progressCallbackStopsTheSimplex()
  {
    // minimize -sum x_j with rows x_j <= 1: one simplex iteration per variable
    int n = 60;
    Task t = task(n, n);
    for (int j = 0; j < n; j++) {
      t.putcj(j, -1);
      t.putaij(j, j, 1);
      t.putconbound(j, boundkey.up, -1e30, 1);
      t.putvarbound(j, boundkey.lo, 0, 1e30);
    }
    final List<callbackcode> calls = new ArrayList<callbackcode>();
    t.set_Progress(new Progress() {
      // Returning 1 on the first primal simplex update ends the solve early, so fewer than the n
      // pivots are done and optimize returns the user-callback code.
      public int progress(callbackcode c) { calls.add(c); return c == callbackcode.update_primal_simplex ? 1 : 0; }
    });
    assertEquals(rescode.trm_user_callback, t.optimize());
    assertEquals(callbackcode.begin_optimizer, calls.get(0));
    assertTrue(calls.contains(callbackcode.update_primal_simplex));
    assertTrue(t.getintinf(iinfitem.sim_primal_iter) < n);
  }

  @Test
  public void sensitivityRanges()
  {
    Task t = lp();
    t.optimize();
    double[] lpi = new double[2], rpi = new double[2], lri = new double[2], rri = new double[2];
    double[] lpj = new double[1], rpj = new double[1], lrj = new double[1], rrj = new double[1];
    t.primalsensitivity(new int[] {0, 1}, new mark[] {mark.up, mark.up}, new int[] {0}, new mark[] {mark.up},
                        lpi, rpi, lri, rri, lpj, rpj, lrj, rrj);
    // Raising c0's bound by d keeps the basis while 3 + 3(1+d) <= 7, that is d <= 1/3. Lowering it
    // by 1 drives y to 0. c1 has price 0, can fall by 1 to its active value 6, and has no upper
    // limit.
    assertArrayEquals(new double[] {2, 0}, lpi, 1e-9);
    assertArrayEquals(new double[] {-1, -1}, lri, 1e-9);
    assertArrayEquals(new double[] {1.0 / 3, 1e30}, rri, 1e-9);
    // For x's upper bound the price is its reduced cost 1. Lowering the bound by d needs 6 + 2d <=
    // 7, so d <= 0.5; raising it needs y = 1 - d >= 0, so d <= 1.
    assertArrayEquals(new double[] {1, 1, -0.5, 1}, new double[] {lpj[0], rpj[0], lrj[0], rrj[0]}, 1e-9);
    double[] lp = new double[2], rp = new double[2], lr = new double[2], rr = new double[2];
    t.dualsensitivity(new int[] {0, 1}, lp, rp, lr, rr);
    // Each coefficient's price is the variable's value, 3 and 1. x stays at its bound while c_x >=
    // c_y = 2. c_y must stay in [0, 3] so that c0's dual and x's reduced cost 3 - c_y both stay
    // nonnegative.
    assertArrayEquals(new double[] {3, 1}, lp, 1e-9);
    assertArrayEquals(new double[] {-1, -2}, lr, 1e-9);
    assertArrayEquals(new double[] {1e30, 1}, rr, 1e-9);
  }

  @Test
  public void basisSolveMatchesTheBasis()
  {
    Task t = lp();
    t.optimize();
    int[] basis = new int[2];
    t.initbasissolve(basis);
    // column of basis entry k: -e_i for constraint i, column j of A for variable j
    double[][] a = {{1, 1}, {1, 3}}, b = new double[2][2];
    // Indexes below 2, the constraint count, are constraint slacks; larger ones are variables
    // offset by 2.
    for (int k = 0; k < 2; k++)
      for (int i = 0; i < 2; i++)
        b[i][k] = basis[k] < 2 ? (basis[k] == i ? -1 : 0) : a[i][basis[k] - 2];
    for (int transp = 0; transp < 2; transp++) {
      int[] sub = {0, 1};
      double[] val = {1, 2};
      // Solves in place for the right-hand side (1, 2); on return, the first nz entries of sub
      // list the nonzero positions of val.
      int nz = t.solvewithbasis(transp, 2, sub, val);
      double[] x = new double[2];
      for (int k = 0; k < nz; k++) x[sub[k]] = val[sub[k]];
      for (int i = 0; i < 2; i++) {
        double s = 0;
        for (int k = 0; k < 2; k++) s += (transp == 0 ? b[i][k] : b[k][i]) * x[k];
        assertEquals(i + 1.0, s, 1e-9);
      }
    }
  }

  @Test
  public void analysisPrintsCountsOfTheProblem()
  {
    Task t = lp();
    StringBuilder sb = log(t);
    t.analyzeproblem(streamtype.log);
    // Both rows are up rows, A holds 1, 1, 1 and 3, and x is the only ranged variable.
    assertTrue(sb.toString(), sb.toString().contains("Constraints: 2 (fr 0, lo 0, up 2, ra 0, fx 0)"));
    assertTrue(sb.toString(), sb.toString().contains("A: 4 nonzeros, |a_ij| in [1.0e+00, 3.0e+00]"));
    assertEquals(1, t.getintinf(iinfitem.ana_pro_num_var_ra));
  }

  @Test
  public void asynchronousSolveGivesTheSameOptimum()
  {
    Task t = lp();
    String token = t.asyncoptimize("solver.example", "30080");
    rescode[] trm = new rescode[1], r = new rescode[1];
    assertTrue(t.asyncpoll("solver.example", "30080", token, trm, r));
    // Polling reports that the job is done but loads no solution; asyncgetresult loads it.
    assertFalse(t.solutiondef(soltype.bas));
    assertTrue(t.asyncgetresult("solver.example", "30080", token, trm, r));
    assertEquals(rescode.ok, trm[0]);
    assertEquals(12.0, t.getprimalobj(soltype.bas), 1e-9);
  }

  /* minimize x0^2 + x0 x1 + x1^2 - 3 x0 (Q = [2 1; 1 2]) s.t. x0 + x1 >= 2, x free.
     Optimum x = (2.5, -0.5), objective -2.25, row dual 1.5. */
  private Task qp()
  {
    Task t = task(1, 2);
    for (int j = 0; j < 2; j++) t.putvarbound(j, boundkey.fr, -1e30, 1e30);
    t.putcj(0, -3);
    t.putqobj(new int[] {0, 1, 1}, new int[] {0, 0, 1}, new double[] {2, 1, 2});
    t.putarow(0, new int[] {0, 1}, new double[] {1, 1});
    t.putconbound(0, boundkey.lo, 2, 1e30);
    return t;
  }

  @Test
  public void convexQuadraticSolvesAsItIsAndAfterToconic()
  {
    Task t = qp();
    assertEquals(rescode.ok, t.optimize());
    assertEquals(solsta.optimal, t.getsolsta(soltype.itr));
    double[] xx = new double[2], y = new double[1], dobj = new double[1];
    t.getxx(soltype.itr, xx);
    t.gety(soltype.itr, y);
    // Stationarity gives 2x0 + x1 - 3 = x0 + 2x1 = y with x0 + x1 = 2, so x1 = -0.5, x0 = 2.5 and
    // y = 1.5.
    assertArrayEquals(new double[] {2.5, -0.5}, xx, 1e-5);
    assertEquals(1.5, y[0], 1e-5);
    assertEquals(-2.25, t.getprimalobj(soltype.itr), 1e-6);
    t.getdualobj(soltype.itr, dobj);
    assertEquals(-2.25, dobj[0], 1e-5);

    Task c = qp();
    // Moves the quadratic objective into one cone, leaving no Q entries and the same optimum.
    c.toconic();
    assertEquals(0, c.getnumqobjnz());
    assertEquals(1, c.getnumcone());
    assertEquals(rescode.ok, c.optimize());
    assertEquals(-2.25, c.getprimalobj(soltype.itr), 1e-6);

    final List<callbackcode> calls = new ArrayList<callbackcode>();
    c.set_Progress(new Progress() {
      public int progress(callbackcode k) { calls.add(k); return k == callbackcode.intpnt ? 1 : 0; }
    });
    assertEquals(rescode.trm_user_callback, c.optimize());
    assertTrue(calls.contains(callbackcode.begin_intpnt));
    // Returning 1 at the first interior-point iteration stops the run after exactly one such call.
    assertEquals(1, java.util.Collections.frequency(calls, callbackcode.intpnt));
  }

  @Test
  public void coneOfMembersFixedAtZeroSolvesToTheOrigin()
  {
    Task t = task(0, 3);
    // Minimizing x0 subject to x0 >= ||(x1, x2)|| reaches 0 only at x1 = x2 = 0.
    t.putcj(0, 1.0);
    t.appendcone(conetype.quad, 0.0, new int[] {0, 1, 2});
    assertEquals(rescode.ok, t.optimize());
    assertEquals(solsta.optimal, t.getsolsta(soltype.itr));
    double[] xx = new double[3];
    t.getxx(soltype.itr, xx);
    assertArrayEquals(new double[] {0, 0, 0}, xx, 1e-6);
  }

  @Test
  public void problemsBeyondTheSolversAreRefusedWithTheReason()
  {
    Task e = task(0, 3);
    e.appendcone(conetype.pexp, 0.0, new int[] {0, 1, 2});
    Task i = task(0, 3);
    i.appendcone(conetype.quad, 0.0, new int[] {0, 1, 2});
    i.putvartype(0, variabletype.type_int);
    Task n = qp();
    // Q becomes [2 1; 1 -2]; its negative diagonal entry rules out positive semidefiniteness.
    n.putqobjij(1, 1, -2.0);
    Task[] refused = {e, i, n};
    rescode[] codes = {rescode.err_solver_probtype, rescode.err_solver_probtype, rescode.err_obj_q_not_psd};
    String[] why = {"exponential or power cone", "integer variables", "not positive semidefinite"};
    for (int k = 0; k < 3; k++) {
      StringBuilder sb = log(refused[k]);
      assertEquals(codes[k], refused[k].optimize());
      assertTrue(sb.toString(), sb.toString().contains(why[k]));
      // A refused optimize leaves no solution of any type defined.
      for (soltype s : soltype.values()) assertFalse(refused[k].solutiondef(s));
    }
    try {
      n.toconic();
      fail("a non-convex term was rewritten");
    } catch (Error x) {
      assertEquals(rescode.err_obj_q_not_psd, x.code);
    }
  }

  @Test
  public void errors()
  {
    Task t = lp();
    // The cases share one task and run in order. Cases 0 and 1 need it unsolved; case 2 optimizes,
    // then asks for variable 2 of two; case 3 asks for an infeasible subproblem of a problem found
    // feasible.
    rescode[] expected = {rescode.err_undef_solution, rescode.err_no_basis_sol,
                          rescode.err_index, rescode.err_infeas_undefined, rescode.err_server_token};
    for (int k = 0; k < expected.length; k++) {
      try {
        switch (k) {
        case 0: t.getprimalobj(soltype.bas); break;
        case 1: t.initbasissolve(new int[2]); break;
        case 2: t.optimize(); t.dualsensitivity(new int[] {2}, null, null, null, null); break;
        case 3: t.getinfeasiblesubproblem(soltype.bas); break;
        default: t.asyncpoll("solver.example", "30080", "nosuchtoken", null, null); break;
        }
        fail("no error for case " + k);
      } catch (Error e) {
        assertEquals(expected[k], e.code);
      }
    }
  }
}
