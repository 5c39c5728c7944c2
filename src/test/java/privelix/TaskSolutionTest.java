/*
 * Fills a basic solution piece by piece through whole-array, slice and per-element setters, reads
 * it back whole and in slices, and then deletes it. Later element setters overwrite earlier
 * values, and items never set read back as unk or 0.
 */
package privelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TaskSolutionTest
{
  @Test
  public void callerSetSolutionIsReadBack()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    task.appendvars(3);
    task.appendcons(2);
    task.appendbarvars(new int[] { 2 });
    assertFalse(task.solutiondef(soltype.bas));

    task.putxx(soltype.bas, new double[] { 1, 2, 3 });
    task.putskx(soltype.bas, new stakey[] { stakey.bas, stakey.low, stakey.upr });
    // Sets only constraint 1's activity, to 7.
    task.putxcslice(soltype.bas, 1, 2, new double[] { 7 });
    task.putconsolutioni(0, soltype.bas, stakey.fix, 4.0, 1.5, 0.5);
    // Replaces variable 2's key upr with low and its value 3 with 5, and sets its lower dual to
    // 0.25.
    task.putvarsolutionj(2, soltype.bas, stakey.low, 5.0, 0.25, 0.0, 0.0);
    task.putbarxj(soltype.bas, 0, new double[] { 1, 0.5, 2 });
    assertTrue(task.solutiondef(soltype.bas));

    prosta[] pro = new prosta[1];
    solsta[] sol = new solsta[1];
    stakey[] skc = new stakey[2], skx = new stakey[3];
    double[] xc = new double[2], xx = new double[3], y = new double[2], slx = new double[3];
    task.getsolution(soltype.bas, pro, sol, skc, skx, null, xc, xx, y, null, null, slx, null, null);
    // A solution put by the caller has unknown status.
    assertEquals(solsta.unknown, sol[0]);
    assertArrayEquals(new stakey[] { stakey.fix, stakey.unk }, skc);
    assertArrayEquals(new stakey[] { stakey.bas, stakey.low, stakey.low }, skx);
    assertArrayEquals(new double[] { 1, 2, 5 }, xx, 0.0);
    assertArrayEquals(new double[] { 4, 7 }, xc, 0.0);
    // y[0] is sl - su = 1.5 - 0.5 = 1.0. Constraint 1 got no dual and no key, so it reads back 0
    // and unk.
    assertArrayEquals(new double[] { 1.0, 0 }, y, 0.0);
    assertArrayEquals(new double[] { 0, 0, 0.25 }, slx, 0.0);
    double[] part = new double[2];
    // Elements 1 and 2 of xx, which are 2 and 5.
    task.getsolutionslice(soltype.bas, solitem.xx, 1, 3, part);
    assertArrayEquals(new double[] { 2, 5 }, part, 0.0);
    double[] barx = new double[3];
    // Covers semidefinite variables 0 up to 1, that is only variable 0, into a 3-entry slice.
    task.getbarxslice(soltype.bas, 0, 1, 3, barx);
    assertArrayEquals(new double[] { 1, 0.5, 2 }, barx, 0.0);
    stakey[] sk = new stakey[1];
    task.strtosk("UPR", sk);
    assertEquals(stakey.upr, sk[0]);

    // putxc passes the caller's values and leaves the caller's array as it was
    double[] put = { 8, 9 };
    task.putxc(soltype.bas, put);
    task.getxc(soltype.bas, xc);
    assertArrayEquals(new double[] { 8, 9 }, xc, 0.0);
    assertArrayEquals(new double[] { 8, 9 }, put, 0.0);

    task.deletesolution(soltype.bas);
    assertFalse(task.solutiondef(soltype.bas));
    try {
      // A deleted solution can no longer be read.
      task.getxx(soltype.bas, xx);
      fail("an undefined solution was read");
    } catch (Error e) {
      assertEquals(rescode.err_undef_solution, e.getCode());
    }
    task.dispose();
    env.dispose();
  }
}
