/*
 * Checks the task's linear data. It covers counts after appends, and bounds and coefficients
 * written by element, slice, row and column and then read back. It also covers index renumbering
 * after removals, names including generated ones, and the errors for out-of-range indexes and
 * short arrays. Each test creates its own environment and task and disposes both at the end.
 */
package privelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TaskDataTest
{
  @Test
  public void appendedVariablesAndConstraintsAreCounted()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    task.appendvars(3);
    task.appendcons(2);
    task.appendvars(1);
    // Appends accumulate: 3 + 1 variables.
    assertEquals(4, task.getnumvar());
    assertEquals(2, task.getnumcon());
    task.dispose();
    env.dispose();
  }

  @Test
  public void linearProblemIsReadBackWithSliceAndRemoval()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    task.appendvars(3);
    task.appendcons(2);
    task.putvarboundslice(0, 3, new boundkey[] { boundkey.lo, boundkey.ra, boundkey.fr },
                          new double[] { 1, -2, 7 }, new double[] { 9, 4, 8 });
    task.putconbound(0, boundkey.up, -5, 10);
    task.putconbound(1, boundkey.fx, 3, 99);
    task.putarow(0, new int[] { 0, 2 }, new double[] { 1.5, -2 });
    task.putacol(1, new int[] { 0, 1 }, new double[] { 4, 5 });
    task.putaij(1, 2, 6);
    task.putcslice(0, 3, new double[] { 1, 2, 3 });
    task.putvartype(2, variabletype.type_int);

    boundkey[] bk = new boundkey[3];
    double[] bl = new double[3], bu = new double[3];
    task.getvarboundslice(0, 3, bk, bl, bu);
    assertArrayEquals(new boundkey[] { boundkey.lo, boundkey.ra, boundkey.fr }, bk);
    // lo keeps its lower side and frees the upper one; fr frees both
    assertArrayEquals(new double[] { 1, -2, -1e30 }, bl, 0);
    assertArrayEquals(new double[] { 1e30, 4, 1e30 }, bu, 0);
    double[] cl = new double[2], cu = new double[2];
    // The bound-key array is passed as null here; only the two value arrays are compared.
    task.getconboundslice(0, 2, null, cl, cu);
    // An up key reports an infinite lower side, and fx reports its lower value 3 on both sides, so
    // the 99 given as its upper value is not kept.
    assertArrayEquals(new double[] { -1e30, 3 }, cl, 0);
    assertArrayEquals(new double[] { 10, 3 }, cu, 0);

    int[] nz = new int[1], sub = new int[3];
    double[] val = new double[3];
    task.getarow(0, nz, sub, val);
    // Row 0 holds 1.5 and -2 from putarow plus 4 written into column 1 by putacol, giving three
    // entries in column order.
    assertEquals(3, nz[0]);
    assertArrayEquals(new int[] { 0, 1, 2 }, sub);
    assertArrayEquals(new double[] { 1.5, 4, -2 }, val, 0);
    long[] ptrb = new long[2], ptre = new long[2];
    int[] asub = new int[4];
    double[] aval = new double[4];
    task.getacolslice(1, 3, ptrb, ptre, asub, aval);
    // Columns 1 and 2 each have entries in rows 0 and 1, so column 1 occupies positions [0,2) and
    // column 2 occupies [2,4) of the output arrays.
    assertArrayEquals(new long[] { 0, 2 }, ptrb);
    assertArrayEquals(new long[] { 2, 4 }, ptre);
    assertArrayEquals(new int[] { 0, 1, 0, 1 }, asub);
    assertArrayEquals(new double[] { 4, 5, -2, 6 }, aval, 0);
    // Row 0 has three entries and row 1 has two: 5 in column 1 and 6 from putaij.
    assertEquals(5, task.getnumanz());

    task.removevars(new int[] { 1 });
    task.removecons(new int[] { 0 });
    assertEquals(2, task.getnumvar());
    assertEquals(1, task.getnumcon());
    // After the removals, old variable 2 becomes index 1 and old constraint 1 becomes constraint
    // 0. Old row 1 had nothing in column 0 and held 6 in column 2.
    assertEquals(0, task.getaij(0, 0), 0);
    assertEquals(6, task.getaij(0, 1), 0);
    double[] c = new double[2];
    task.getc(c);
    assertArrayEquals(new double[] { 1, 3 }, c, 0);
    assertEquals(variabletype.type_int, task.getvartype(1));
    // an upper side made finite turns the free variable into an upper-bounded one
    task.chgvarbound(1, 0, 1, 5);
    task.getvarbound(1, bk, bl, bu);
    assertEquals(boundkey.up, bk[0]);
    assertEquals(5, bu[0], 0);
    task.dispose();
    env.dispose();
  }

  // The string getters of Task return the whole buffer they allocate, trailing zero bytes included.
  private static String text(String s)
  {
    // Cuts at the first zero character and returns a string without one unchanged.
    int z = s.indexOf('\0');
    return z < 0 ? s : s.substring(0, z);
  }

  @Test
  public void namesAreLookedUp()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    task.appendvars(4);
    task.appendcons(1);
    task.putvarname(0, "x");
    task.putconname(0, "budget");
    // elements 1, 2, 3 of a 2x2 array, last index fastest
    task.generatevarnames(new int[] { 1, 2, 3 }, "y[%0,%1]", new int[] { 2, 2 }, new long[] { 1, 2, 3 });
    int[] asgn = new int[1];
    // A found name returns its index and sets the flag to 1; a missing name returns -1 and sets it
    // to 0.
    assertEquals(2, task.getvarnameindex("y[1,0]", asgn));
    assertEquals(1, asgn[0]);
    assertEquals(-1, task.getvarnameindex("z", asgn));
    assertEquals(0, asgn[0]);
    assertEquals(0, task.getconnameindex("budget", asgn));
    assertEquals(6, task.getvarnamelen(3));
    assertEquals("y[1,1]", text(task.getvarname(3)));
    task.putvarnamelist(new int[] { 0 }, new String[] { "renamed" });
    assertEquals(0, task.getvarnameindex("renamed", asgn));
    // Renaming variable 0 makes its old name unknown.
    assertEquals(-1, task.getvarnameindex("x", asgn));
    task.dispose();
    env.dispose();
  }

  @Test
  public void badIndexesAndShortArraysFail()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    task.appendvars(2);
    task.appendcons(1);
    try {
      task.putvarbound(2, boundkey.lo, 0, 0);
      fail();
    } catch (Error e) {
      assertEquals(rescode.err_index, e.getCode());
    }
    try {
      task.putarow(0, new int[] { 0, 5 }, new double[] { 1, 1 });
      fail();
    } catch (Error e) {
      assertEquals(rescode.err_index, e.getCode());
    }
    // The rejected row left A empty, so the bad second entry stopped the whole row, including its
    // valid first entry.
    assertEquals(0, task.getnumanz());
    try {
      task.getvarname(7);
      fail();
    } catch (Error e) {
      assertEquals(rescode.err_index, e.getCode());
    }
    try {
      // The slice 0..2 needs two entries per array but each array has one, and the test expects
      // ArrayLengthException rather than an error code.
      task.putvarboundslice(0, 2, new boundkey[] { boundkey.lo }, new double[] { 0 }, new double[] { 0 });
      fail();
    } catch (ArrayLengthException e) {
    }
    task.dispose();
    env.dispose();
  }
}
