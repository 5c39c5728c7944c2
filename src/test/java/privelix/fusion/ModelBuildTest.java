/*
 * Checks that a Model built in memory is written into its underlying Task: variable bounds and
 * names, the constraint row and its bound, and the objective coefficients and sense are all read
 * back through Task getters. A second test checks that a constraint and an objective with the
 * wrong shape throw, and that the refused constraint adds no row. Each test disposes the model in
 * a finally block so the task is released even when an assertion fails.
 */
package privelix.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import privelix.Task;
import privelix.boundkey;
import privelix.objsense;

public class ModelBuildTest
{
  @Test
  public void linearModelReachesTheTask()
  {
    Model M = new Model("build");
    try
    {
      Variable x = M.variable("x", 3, Domain.greaterThan(1.5));
      M.constraint("c", new ExprInner(x, new double[]{ 2.0, 1.0, -3.0 }), Domain.lessThan(10.0));
      M.objective(ObjectiveSense.Maximize, new ExprInner(x, new double[]{ 4.0, 5.0, 6.0 }));
      // Names are flushed to the task before getvarnameindex looks them up below.
      M.flushNames();

      Task t = M.getTask();
      assertEquals(3, t.getnumvar());
      assertEquals(1, t.getnumcon());
      // Single-element arrays act as output parameters for the Task getters; bk, bl and bu are
      // reused for the constraint bound further down.
      boundkey[] bk = new boundkey[1];
      double[] bl = new double[1], bu = new double[1];
      int[] asgn = new int[1];
      for (int j = 0; j < 3; ++j)
      {
        t.getvarbound(j, bk, bl, bu);
        assertEquals(boundkey.lo, bk[0]);
        assertEquals(1.5, bl[0], 0.0);
        // Element j of variable x has the task name x[j], and its task index is j because x is the
        // model's only variable.
        assertEquals(j, t.getvarnameindex("x[" + j + "]", asgn));
      }
      int[] nz = new int[1], sub = new int[3];
      double[] val = new double[3];
      t.getarow(0, nz, sub, val);
      assertEquals(3, nz[0]);
      // The row has one entry per element of x in index order, and each inner-product weight is
      // kept as given, including the negative one.
      assertArrayEquals(new int[]{ 0, 1, 2 }, sub);
      assertArrayEquals(new double[]{ 2.0, 1.0, -3.0 }, val, 0.0);
      t.getconbound(0, bk, bl, bu);
      assertEquals(boundkey.up, bk[0]);
      assertEquals(10.0, bu[0], 0.0);
      double[] c = new double[3];
      t.getc(c);
      assertArrayEquals(new double[]{ 4.0, 5.0, 6.0 }, c, 0.0);
      assertEquals(objsense.maximize, t.getobjsense());
    }
    finally
    {
      M.dispose();
    }
  }

  @Test
  public void wrongShapeIsRefused()
  {
    Model M = new Model();
    try
    {
      Variable x = M.variable(3);
      // Three elements against a two-value bound raise DimensionError, and a three-element
      // expression as the objective raises LengthError.
      try { M.constraint(x, Domain.lessThan(new double[]{ 1.0, 2.0 })); fail(); }
      catch (DimensionError e) {}
      try { M.objective(ObjectiveSense.Minimize, x); fail(); }
      catch (LengthError e) {}
      // The refused constraint leaves no partial row in the task.
      assertEquals(0, M.getTask().getnumcon());
    }
    finally
    {
      M.dispose();
    }
  }
}
