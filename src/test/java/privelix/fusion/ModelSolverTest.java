/*
 * Checks a Model's solver interface. Named parameters set through setSolverParam land in the
 * task's parameter tables, and information items are read back by name after a solve. A log writer
 * and the progress and data callbacks are invoked while the solve runs. The small helper builds
 * the same two-variable model in each test, optionally integral. The tests also show that
 * breakSolver, called from inside the log writer, ends the solve with a user-callback response,
 * and that bad parameter names, values and info names raise their own error types.
 */
package privelix.fusion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;
import java.io.Writer;

import org.junit.Test;

import privelix.DataCallback;
import privelix.Progress;
import privelix.Task;
import privelix.callbackcode;
import privelix.dparam;
import privelix.iparam;
import privelix.rescode;

public class ModelSolverTest
{
  /** max x + y s.t. x + 2y <= 4.5, 3x + y <= 7.5, x >= 0: LP optimum (2.1, 1.2) of value 3.3. */
  private static Variable small(Model M, boolean integer)
  {
    // The integer case wraps the same lower bound in an integrality domain, so the LP and the MIP
    // share constraints and objective.
    Variable x = M.variable("x", 2, integer ? Domain.integral(Domain.greaterThan(0.0)) : Domain.greaterThan(0.0));
    M.constraint(new ExprInner(x, new double[]{ 1.0, 2.0 }), Domain.lessThan(4.5));
    M.constraint(new ExprInner(x, new double[]{ 3.0, 1.0 }), Domain.lessThan(7.5));
    M.objective(ObjectiveSense.Maximize, new ExprInner(x, new double[]{ 1.0, 1.0 }));
    return x;
  }

  @Test
  public void parametersReachTheTaskAndInformationIsRead()
  {
    Model M = new Model("params");
    try
    {
      Variable x = small(M, true);
      // Parameter names are camel-case forms of the task's dparam and iparam entries. A string
      // value such as intpnt becomes the matching enumeration value.
      M.setSolverParam("optimizerMaxTime", 100.0);
      M.setSolverParam("numThreads", 2);
      M.setSolverParam("optimizer", "intpnt");
      Task t = M.getTask();
      assertEquals(100.0, t.getdouparam(dparam.optimizer_max_time), 0.0);
      assertEquals(2, t.getintparam(iparam.num_threads));
      assertEquals(4, t.getintparam(iparam.optimizer));   // intpnt

      M.solve();
      // The integer optimum of the model is x = (2, 1), value 3, with 2 integer variables and
      // 4 nonzeros in A.
      assertArrayEquals(new double[]{ 2.0, 1.0 }, x.level(), 1e-9);
      // Each info item is read with the getter for its type: double, int or long.
      assertEquals(3.0, M.getSolverDoubleInfo("mioObjInt"), 1e-9);
      assertEquals(2, M.getSolverIntInfo("mioNumint"));
      assertEquals(4L, M.getSolverLIntInfo("mioAnz"));
    }
    finally
    {
      M.dispose();
    }
  }

  @Test
  public void logAndCallbacksFollowTheSolve()
  {
    Model M = new Model("log");
    try
    {
      small(M, false);
      StringWriter log = new StringWriter();
      // The writer collects the solver's log text, which is then searched for the word Optimizer.
      M.setLogHandler(log);
      // The counters live in an array because the anonymous classes can capture only effectively
      // final locals.
      final int[] calls = new int[2];
      M.setCallbackHandler(new Progress() {
          public int progress(callbackcode caller) { calls[0]++; return 0; } });
      M.solve();
      assertTrue(log.toString().contains("Optimizer"));
      assertTrue(calls[0] > 0);

      // A second solve must reach the data callback at least once and still give the LP value 2.1
      // + 1.2 = 3.3.
      M.setDataCallbackHandler(new DataCallback() {
          public int callback(callbackcode caller, double[] d, int[] i, long[] l) { calls[1]++; return 0; } });
      M.solve();
      assertTrue(calls[1] > 0);
      assertEquals(3.3, M.primalObjValue(), 1e-9);
    }
    finally
    {
      M.dispose();
    }

    // breakSolver, called from the log handler while the solve runs, stops it.
    final Model B = new Model("break");
    try
    {
      small(B, false);
      B.setLogHandler(new Writer() {
          // Any log output triggers the break, so the solve is stopped at its first message.
          public void write(char[] c, int off, int len) { B.breakSolver(); }
          public void flush() {}
          public void close() {} });
      B.solve();
      // optimizeResponse holds the termination code, which is compared with the integer value of
      // trm_user_callback.
      assertEquals(rescode.trm_user_callback.value, B.getSolverIntInfo("optimizeResponse"));
    }
    finally
    {
      B.dispose();
    }
  }

  @Test
  public void errorPaths()
  {
    Model M = new Model("errors");
    try
    {
      small(M, false);
      try { M.setSolverParam("noSuchParameter", 1.0); fail(); }
      catch (ParameterError e) { assertEquals("Unknown parameter", e.getMessage()); }
      try { M.setSolverParam("numThreads", -1); fail(); }
      catch (ParameterError e) {}
      try { M.setSolverParam("optimizer", "fastest"); fail(); }
      catch (ParameterError e) {}
      try { M.getSolverDoubleInfo("noSuchInfo"); fail(); }
      catch (NameError e) {}
      // No solve has run, so there is no objective value to read.
      try { M.primalObjValue(); fail(); }
      catch (SolutionError e) {}
      // Two bound values for three elements are a shape mismatch.
      try { M.variable("y", 3, Domain.greaterThan(new double[]{ 1.0, 2.0 })); fail(); }
      catch (DimensionError e) {}
    }
    finally
    {
      M.dispose();
    }
  }
}
