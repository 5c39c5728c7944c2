/*
 * Solves small linear and mixed-integer models and compares levels, duals and objective values
 * with optima worked out by hand. The tests cover each simple domain kind and many expression
 * classes: left, right and diagonal matrix products, picks, compression, element-wise and scalar
 * products, constants and a sparse domain. Most checks go through maxSum, which replaces the
 * objective with the sum of one variable's elements and solves again, so one model can be probed
 * variable by variable. Constraints accumulate across maxSum calls; only the objective changes.
 */
package privelix.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ModelLinearTest
{
  /** Maximizes the sum of the elements of x, solves, returns the level of x. */
  private static double[] maxSum(Model M, Variable x)
  {
    // x is flattened by reshape to a one-dimensional vector of its size, so a plain weight array
    // of ones fits ExprInner.
    double[] ones = new double[(int)x.getSize()];
    java.util.Arrays.fill(ones, 1.0);
    // Each call replaces the previous objective, so variables probed earlier are no longer
    // maximized.
    M.objective(ObjectiveSense.Maximize, new ExprInner(x.reshape(new int[]{ ones.length }), ones));
    M.solve();
    return x.level();
  }

  @Test
  public void linearModelSolves()
  {
    // max 3x0+5x1  s.t. x0 <= 4, 2x1 <= 12, 3x0+2x1 <= 18, x >= 0: x = (2,6), value 36, y = (0,1.5,1)
    Model M = new Model("lp");
    try
    {
      Variable x = M.variable("x", new int[]{ 2, 1 }, Domain.greaterThan(0.0));
      // The 3x2 matrix is given as triplets, with rows (0,1,2,2), columns (0,1,0,1) and values
      // (1,2,3,2), which give x0, 2x1 and 3x0 + 2x1. The bounds are a dense 3x1 Matrix to match
      // the 3x1 result.
      Constraint c = M.constraint(new ExprMulLeft(3, 2, new int[]{ 0, 1, 2, 2 }, new int[]{ 0, 1, 0, 1 },
                                                  new double[]{ 1, 2, 3, 2 }, x),
                                  Domain.lessThan(Matrix.dense(3, 1, new double[]{ 4, 12, 18 })));
      M.objective(ObjectiveSense.Maximize, new ExprInner(x.reshape(new int[]{ 2 }), new double[]{ 3, 5 }));
      M.solve();
      assertArrayEquals(new double[]{ 2, 6 }, x.level(), 1e-9);
      // Both elements of x are strictly positive, so their reduced costs are 0. The row x0 <= 4 is
      // slack at 2, which makes its dual 0.
      assertArrayEquals(new double[]{ 0, 0 }, x.dual(), 1e-9);
      assertArrayEquals(new double[]{ 2, 12, 18 }, c.level(), 1e-9);
      assertArrayEquals(new double[]{ 0, 1.5, 1 }, c.dual(), 1e-9);
      assertEquals(36.0, M.primalObjValue(), 1e-9);
      assertEquals(36.0, M.dualObjValue(), 1e-9);
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus());
      assertEquals(ProblemStatus.PrimalAndDualFeasible, M.getProblemStatus());
    }
    finally { M.dispose(); }
  }

  @Test
  public void domainKindsAndExpressionsReachTheSolution()
  {
    Model M = new Model();
    Variable a = M.variable(1, Domain.lessThan(4.0)), b = M.variable(1, Domain.inRange(1.0, 3.0));
    Variable e = M.variable(1, Domain.equalsTo(2.0)), u = M.variable(1, Domain.unbounded());
    // ExprDense wraps u unchanged, and the bound u <= -5 is all that caps the otherwise unbounded
    // variable.
    M.constraint(new ExprDense(u), Domain.lessThan(-5.0));
    assertArrayEquals(new double[]{ -5 }, maxSum(M, u), 1e-9);
    assertArrayEquals(new double[]{ 4 }, maxSum(M, a), 1e-9);
    assertArrayEquals(new double[]{ 3 }, maxSum(M, b), 1e-9);
    // e is fixed at 2, so every solution reports that level.
    assertArrayEquals(new double[]{ 2 }, e.level(), 1e-9);
    M.dispose();

    M = new Model(); // x [1 3; 2 0] <= (4, 3) given as a sparse Matrix
    Variable x = M.variable(new int[]{ 1, 2 }, Domain.greaterThan(0.0));
    // x times [1 3; 2 0] gives (x0 + 2x1, 3x0). The bounds 4 and 3 give x0 <= 1 and then x1 <=
    // 1.5.
    M.constraint(new ExprMulRight(2, 2, new int[]{ 0, 0, 1 }, new int[]{ 0, 1, 0 }, new double[]{ 1, 3, 2 }, x),
                 Domain.lessThan(Matrix.sparse(1, 2, new int[]{ 0, 0 }, new int[]{ 0, 1 }, new double[]{ 4, 3 })));
    assertArrayEquals(new double[]{ 1, 1.5 }, maxSum(M, x), 1e-9);
    M.dispose();

    M = new Model(); // x P <= (1, 2, 3), P the cyclic permutation with entries (0,1), (1,2), (2,0)
    x = M.variable(new int[]{ 1, 3 }, Domain.greaterThan(0.0));
    // (x P)_j sums x_i over the entries (i,j), giving (x2, x0, x1), so x2 <= 1, x0 <= 2 and x1 <=
    // 3.
    M.constraint(new ExprMulRight(3, 3, new int[]{ 0, 1, 2 }, new int[]{ 1, 2, 0 }, new double[]{ 1, 1, 1 }, x),
                 Domain.lessThan(new double[][]{ { 1, 2, 3 } }));
    assertArrayEquals(new double[]{ 2, 3, 1 }, maxSum(M, x), 1e-9);
    M.dispose();

    M = new Model(); // pick, compress of a zero coefficient, element-wise product, constant
    x = M.variable(4, Domain.inRange(0.0, 5.0));
    // ExprPick takes x0 and x2 and bounds them by 1 and 2.
    M.constraint(new ExprPick(x, new long[]{ 0, 2 }), Domain.lessThan(new double[]{ 1, 2 }));
    // Only the x1 term carries a weight, so after compression the row is x1 <= 3.
    M.constraint(new ExprCompress(new ExprInner(x, new double[]{ 0, 1, 0, 0 })), Domain.lessThan(3.0));
    // One weight 4 at position 3 gives 4 x3 <= 2, so x3 = 0.5.
    M.constraint(new ExprMulElement(new double[]{ 4 }, new long[]{ 3 }, x), Domain.lessThan(2.0));
    // The constant expression holds no variable, and its values 1 and 2 lie under 5.
    M.constraint(new ExprConst(new int[]{ 2 }, null, new double[]{ 1, 2 }), Domain.lessThan(5.0));
    assertArrayEquals(new double[]{ 1, 3, 2, 0.5 }, maxSum(M, x), 1e-9);
    M.dispose();

    M = new Model(); // diag(M x) and diag(x M) with M = diag(1,2)
    x = M.variable(new int[]{ 2, 2 }, Domain.inRange(0.0, 5.0));
    // diag(M x) with weights (1,2) gives x00 <= 1 and 2 x11 <= 2. diag(x M) with weights (2,1)
    // gives 2 x00 <= 4 and x11 <= 4. The off-diagonal elements are free up to 5.
    M.constraint(new ExprMulDiagLeft(2, 2, new int[]{ 0, 1 }, new int[]{ 0, 1 }, new double[]{ 1, 2 }, x),
                 Domain.lessThan(new double[]{ 1, 2 }));
    M.constraint(new ExprMulDiagRight(2, 2, new int[]{ 0, 1 }, new int[]{ 0, 1 }, new double[]{ 2, 1 }, x),
                 Domain.lessThan(new double[]{ 4, 4 }));
    assertArrayEquals(new double[]{ 1, 5, 5, 1 }, maxSum(M, x), 1e-9);
    // each element of [1 1; 1 1] x holds two terms: diag(I [1 1; 1 1] x) = (x00 + x10, x01 + x11)
    M.constraint(new ExprMulDiagLeft(2, 2, new int[]{ 0, 1 }, new int[]{ 0, 1 }, new double[]{ 1, 1 },
                                     new ExprMulLeft(2, 2, new int[]{ 0, 0, 1, 1 }, new int[]{ 0, 1, 0, 1 },
                                                     new double[]{ 1, 1, 1, 1 }, x)),
                 Domain.lessThan(new double[]{ 3, 5 }));
    // Many splits reach the optimum, so only the column sums x00 + x10 and x01 + x11 are compared.
    double[] l = maxSum(M, x);
    assertArrayEquals(new double[]{ 3, 5 }, new double[]{ l[0] + l[2], l[1] + l[3] }, 1e-9);
    M.dispose();

    M = new Model(); // [1 2] x <= 4, x [1] <= 3 and a scalar variable times [1 2], twice
    x = M.variable(new int[]{ 2, 1 }, Domain.inRange(0.0, 5.0));
    Variable s = M.variable(Domain.inRange(0.0, 5.0)), t = M.variable(Domain.inRange(0.0, 5.0));
    // The first product is [1 2] x <= 4, and the second is x [1], whose 2x1 result gets a bound of
    // 3 per element from the shaped domain. The optimum is x0 = 3, and x1 = (4 - 3)/2 = 0.5.
    M.constraint(new ExprMulVar(true, 1, 2, new int[]{ 0, 0 }, new int[]{ 0, 1 }, new double[]{ 1, 2 }, x),
                 Domain.lessThan(new double[][]{ { 4 } }));
    M.constraint(new ExprMulVar(false, 1, 1, new int[]{ 0 }, new int[]{ 0 }, new double[]{ 1 }, x),
                 Domain.lessThan(3.0, 2, 1));
    // s times [1 2] gives (s, 2s) <= (3, 4), so s = 2. t times [1 4] gives (t, 4t) <= (3, 4), so t
    // = 1.
    M.constraint(new ExprScalarMul(1, 2, new int[]{ 0, 0 }, new int[]{ 0, 1 }, new double[]{ 1, 2 }, s),
                 Domain.lessThan(new double[][]{ { 3, 4 } }));
    M.constraint(new ExprMulScalarVar(1, 2, new int[]{ 0, 0 }, new int[]{ 0, 1 }, new double[]{ 1, 4 }, t),
                 Domain.lessThan(new double[][]{ { 3, 4 } }));
    assertArrayEquals(new double[]{ 3, 0.5 }, maxSum(M, x), 1e-9);
    assertArrayEquals(new double[]{ 2 }, maxSum(M, s), 1e-9);
    assertArrayEquals(new double[]{ 1 }, maxSum(M, t), 1e-9);
    M.dispose();

    M = new Model(); // a sparse range domain: only x[1] is a variable
    // Only element 1 gets a task variable; the other two elements read back 0.
    x = M.variable(3, Domain.sparse(Domain.inRange(0.0, 1.0, new int[]{ 3 }), new int[]{ 1 }));
    assertArrayEquals(new double[]{ 0, 1, 0 }, maxSum(M, x), 1e-9);
    // Of the three values, only the 8 for x[1] can be flushed, and the check reads it from the
    // last entry of the task's basic solution.
    x.set_values(new double[]{ 7, 8, 9 }, true); // only x[1] has a task variable to take a value
    M.flushSolutions();
    double[] xx = new double[M.getTask().getnumvar()];
    M.getTask().getxx(privelix.soltype.bas, xx);
    assertEquals(8.0, xx[xx.length - 1], 0.0);
    M.dispose();
  }

  @Test
  public void mixedIntegerModelReadsTheIntegerSolution()
  {
    // max 5a0 + 4a1 + c + d  s.t. 2a0 + 3a1 <= 4.5, c <= 0.5; a integral >= 0, c binary, d in [0,2.5] integer
    Model M = new Model("mip");
    try
    {
      // With a integral and nonnegative, 2a0 + 3a1 <= 4.5 admits (2,0) with value 10 but (0,1)
      // with only 4.
      Variable a = M.variable("a", 2, Domain.integral(Domain.greaterThan(0.0)));
      Variable c = M.variable("c", 1, Domain.binary());
      Variable d = M.variable("d", 1, Domain.inRange(0.0, 2.5));
      // makeInteger makes d integer after it has been created, so its maximum over [0, 2.5] is 2.
      d.makeInteger();
      M.constraint(new ExprInner(a, new double[]{ 2, 3 }), Domain.lessThan(4.5));
      // c is binary, so c <= 0.5 forces it to 0.
      M.constraint(c, Domain.lessThan(0.5));
      M.objective(ObjectiveSense.Maximize, new ExprInner(a, new double[]{ 5, 4 }));
      M.solve();
      assertArrayEquals(new double[]{ 2, 0 }, a.level(), 1e-9);
      assertArrayEquals(new double[]{ 0 }, c.level(), 1e-9);
      assertEquals(10.0, M.primalObjValue(), 1e-9);
      // The integer solution type is named explicitly to read that solution's status.
      assertEquals(SolutionStatus.Optimal, M.getPrimalSolutionStatus(SolutionType.Integer));
      assertEquals(2.0, maxSum(M, d)[0], 1e-9);
      try { a.dual(); fail(); } catch (SolutionError e) {} // an integer solution has no duals
    }
    finally { M.dispose(); }
  }
}
