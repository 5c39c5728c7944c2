/*
 * Exercises a Model after it is built. It looks up variables and constraints by name, solves,
 * reads levels through indexed and sliced views, and writes the task in LP and MPS formats. It
 * changes the objective and constraint rows between solves, flushes hand-set levels into the task,
 * and checks that a clone can be changed and disposed without affecting the original. It also
 * checks that misuse raises the expected error types. The expected optima are small LPs solved by
 * hand and compared within 1e-9.
 */
package privelix.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import privelix.soltype;

public class ModelChangeTest
{
  @Test
  public void namesLookUpAndFiles() throws Exception
  {
    // max x0+2x1+3x2, x in [0,4]: x0+x1 <= 3, x2 <= 3, x2 <= 1, x0,x1 >= 0.5, x0 <= 2: x = (0.5,2.5,1)
    Model M = new Model("names");
    // Only the suffix differs between the two files, and the two outputs differ in syntax, so
    // writeTask chooses the format from the extension.
    File lp = File.createTempFile("names", ".lp"), mps = File.createTempFile("names", ".mps");
    try
    {
      Variable x = M.variable("x", 3, Domain.inRange(0.0, 4.0));
      // The 2x3 matrix is given as triplets, with rows (0,0,1), columns (0,1,2) and weights of 1.
      // Row 0 is x0 + x1 and row 1 is x2. Applied to x reshaped to a 3x1 column, it makes c a 2x1
      // constraint.
      Constraint c = M.constraint("c", new ExprMulLeft(2, 3, new int[]{ 0, 0, 1 }, new int[]{ 0, 1, 2 },
                                                       new double[]{ 1, 1, 1 }, x.reshape(new int[]{ 3, 1 })),
                                  Domain.lessThan(3.0));
      M.constraint("e", x.index(2), Domain.lessThan(1.0));
      M.constraint("f", x.slice(0, 2), Domain.greaterThan(0.5));
      // pick selects x0 and x2, and each gets its own upper bound, 2 and 5.
      M.constraint("g", x.pick(new int[]{ 0, 2 }), Domain.lessThan(new double[]{ 2.0, 5.0 }));
      assertTrue(M.hasVariable("x") && M.hasConstraint("c") && M.hasConstraint("g"));
      // Variables and constraints keep separate name spaces, so the variable name x is not a
      // constraint name.
      assertFalse(M.hasConstraint("x"));
      assertSame(x, M.getVariable("x"));
      assertSame(c, M.getConstraint("c"));
      M.objective(ObjectiveSense.Maximize, new ExprInner(x, new double[]{ 1, 2, 3 }));
      M.solve();
      assertArrayEquals(new double[]{ 0.5, 2.5, 1 }, x.level(), 1e-9);
      // c is 2x1, so index (1,0) is its second row x2 = 1. The slice from (0,0) to (1,1) is its
      // first row, x0 + x1 = 0.5 + 2.5 = 3.
      assertArrayEquals(new double[]{ 1 }, c.index(new int[]{ 1, 0 }).level(), 1e-9);
      assertArrayEquals(new double[]{ 3 }, c.slice(new int[]{ 0, 0 }, new int[]{ 1, 1 }).level(), 1e-9);
      assertArrayEquals(new double[]{ 1 }, M.getConstraint("e").level(), 1e-9);
      M.writeTask(lp.getPath());
      M.writeTask(mps.getPath());
      String lps = new String(Files.readAllBytes(lp.toPath())), mpss = new String(Files.readAllBytes(mps.toPath()));
      // LP output writes element names with parentheses, as in c(0,0) and g(1). MPS output uses
      // brackets, as in f[1], and lists the upper bound 4 of x[2] on an UP line.
      assertTrue(lps, lps.contains("c(0,0): + x(1) + x(0) <= 3") && lps.contains("g(1): + x(2) <= 5"));
      assertTrue(mpss, mpss.contains(" G f[1]") && mpss.contains(" UP BND1 x[2] 4"));
    }
    finally { M.dispose(); lp.delete(); mps.delete(); }
  }

  @Test
  public void changingAModel()
  {
    // max x0 + 2x1, x0 + x1 <= 4, x >= 0: x = (0,4)
    Model M = new Model("change");
    Variable x = M.variable("x", 2, Domain.greaterThan(0.0));
    Constraint c = M.constraint("c", new ExprInner(x, new double[]{ 1, 1 }), Domain.lessThan(4.0));
    M.objective(ObjectiveSense.Maximize, new ExprInner(x, new double[]{ 1, 2 }));
    M.solve();
    assertArrayEquals(new double[]{ 0, 4 }, x.level(), 1e-9);
    // Only the coefficients of the variables in the second argument are replaced, so x1 keeps its
    // weight 2, and the new optimum puts the whole budget on x0.
    M.updateObjective(new ExprInner(x.slice(0, 1), new double[]{ 3 }), x.slice(0, 1)); // 3x0 + 2x1
    M.solve();
    assertArrayEquals(new double[]{ 4, 0 }, x.level(), 1e-9);
    // Without a variable list, update replaces the whole row. Against 3x0 + 2x1, vertex (2,0)
    // gives 6 and vertex (0,4) gives 8, so the optimum is 8.
    c.update(new ExprInner(x, new double[]{ 2, 1 })); // 2x0 + x1 <= 4
    M.solve();
    assertEquals(8.0, M.primalObjValue(), 1e-9);
    // Only the x1 coefficient changes here. Vertices (2,0) and (0,4/3) give 6 and 8/3, so the
    // optimum is x = (2,0).
    c.update(new ExprInner(x.slice(1, 2), new double[]{ 3 }), x.slice(1, 2)); // 2x0 + 3x1 <= 4
    M.solve();
    assertArrayEquals(new double[]{ 2, 0 }, x.level(), 1e-9);

    // setLevel writes the model-side solution, and flushSolutions copies it into the task's basic
    // solution, which reads back exactly.
    x.setLevel(new double[]{ 0.25, 0.5 });
    M.flushSolutions();
    double[] xx = new double[2];
    M.getTask().getxx(soltype.bas, xx);
    assertArrayEquals(new double[]{ 0.25, 0.5 }, xx, 0.0);

    // The clone has its own task. With x0 <= 1 added, the optimum is x1 = (4 - 2)/3 = 2/3. Neither
    // this bound nor the clone's disposal reaches M, as M's re-solve confirms.
    Model M2 = M.clone();
    Variable x2 = M2.getVariable("x");
    M2.constraint(x2.index(0), Domain.lessThan(1.0));
    M2.solve();
    assertArrayEquals(new double[]{ 1, 2.0 / 3 }, x2.level(), 1e-9);
    assertTrue(M2.hasConstraint("c"));
    M2.dispose();
    assertNull(M2.getTask());
    M.solve();
    assertArrayEquals(new double[]{ 2, 0 }, x.level(), 1e-9);

    // Explicitly selecting the basic solution and accepting feasible status still reports M's
    // optimum 3*2 = 6.
    M.selectedSolution(SolutionType.Basic);
    M.acceptedSolutionStatus(AccSolutionStatus.Feasible);
    assertEquals(6.0, M.primalObjValue(), 1e-9);
    M.dispose();
  }

  @Test
  public void errorPaths()
  {
    Model M = new Model();
    try
    {
      Variable x = M.variable("x", 2, Domain.inRange(0.0, 1.0));
      M.constraint("c", x, Domain.lessThan(1.0));
      // There has been no solve yet, so there is no solution for level to read.
      try { x.level(); fail(); } catch (SolutionError e) {}
      // Reusing the constraint name c or the variable name x raises NameError.
      try { M.constraint("c", x, Domain.lessThan(1.0)); fail(); } catch (NameError e) {}
      try { M.variable("x", 1); fail(); } catch (NameError e) {}
      // A constraint with an integrality domain is refused with DomainError.
      try { M.constraint(x, Domain.integral(Domain.inRange(0.0, 1.0))); fail(); } catch (DomainError e) {}
      // setLevel needs one value per element, so a single value for a two-element variable is a
      // LengthError.
      try { x.setLevel(new double[]{ 1.0 }); fail(); } catch (LengthError e) {}
      // Index 2 lies outside the two elements of x, so ExprInner fails as soon as it is
      // constructed.
      try { new ExprInner(x, new long[]{ 2 }, new double[]{ 1 }); fail(); } catch (IndexError e) {}
      // c has two rows and the inner product has one, so replacing the row is a DimensionError.
      try { M.getConstraint("c").update(new ExprInner(x, new double[]{ 1, 1 })); fail(); } catch (DimensionError e) {}
      M.objective(ObjectiveSense.Maximize, new ExprInner(x, new double[]{ 1, 1 }));
      M.solve();
      // Even after a successful solve, level fails when the Interior solution is selected, and
      // again when only certificates are accepted.
      M.selectedSolution(SolutionType.Interior);
      try { x.level(); fail(); } catch (SolutionError e) {}
      M.selectedSolution(SolutionType.Default);
      M.acceptedSolutionStatus(AccSolutionStatus.Certificate);
      try { x.level(); fail(); } catch (SolutionError e) {}
    }
    finally { M.dispose(); }
  }
}
