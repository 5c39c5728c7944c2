/*
 * Builds one task with four variables and two constraints, then stores cones, a 2x2 semidefinite
 * variable with symmetric matrices, and quadratic terms. Each item is read back through getters
 * that fill caller-sized arrays. The steps share the task and run in order, so later counts depend
 * on earlier puts; for example, the five block triplets include the three made from row 1's matrix
 * term.
 */
package privelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaskConicTest
{
  @Test
  public void conesBarvarsAndQuadraticTermsAreReadBack()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    task.appendvars(4);
    task.appendcons(2);

    // cones, with the empty zero cone fusion appends; removing one renumbers the rest
    task.appendcone(conetype.quad, 0.0, new int[] { 2, 0, 1 });
    // Zero members starting at variable 0 gives an empty cone; once the quad cone at index 0 is
    // removed, this one becomes cone 0.
    task.appendconeseq(conetype.zero, 0.0, 0, 0);
    // Three members starting at variable 1 gives members 1, 2 and 3, which the check on cone 1
    // reads back.
    task.appendconeseq(conetype.rquad, 0.0, 3, 1);
    task.removecones(new int[] { 0 });
    assertEquals(2, task.getnumcone());
    conetype[] ct = new conetype[1];
    int[] nummem = new int[1];
    int[] submem = new int[3];
    task.getcone(1, ct, new double[1], nummem, submem);
    assertEquals(conetype.rquad, ct[0]);
    assertArrayEquals(new int[] { 1, 2, 3 }, submem);
    task.getnumconemem(0, nummem);
    assertEquals(0, nummem[0]);

    // a 2x2 barvar; C = 0.5*M and A(1,.) = 2*M with M = [2 1; 1 3] (lower triangle)
    task.appendbarvars(new int[] { 2 });
    // A 2x2 symmetric variable stores only its lower triangle, 2*3/2 = 3 entries.
    assertEquals(3, task.getlenbarvarj(0));
    long m = task.appendsparsesymmat(2, new int[] { 0, 1, 1 }, new int[] { 0, 0, 1 }, new double[] { 2, 1, 3 });
    int[] mi = new int[3], mj = new int[3];
    double[] mv = new double[3];
    task.getsparsesymmat(m, mi, mj, mv);
    assertArrayEquals(new double[] { 2, 1, 3 }, mv, 0.0);
    task.putbarcj(0, new long[] { m }, new double[] { 0.5 });
    task.putbaraij(1, 0, new long[] { m }, new double[] { 2.0 });
    int[] j = new int[3], k = new int[3], l = new int[3];
    double[] v = new double[3];
    // C = 0.5*M gives the lower-triangle entries (0,0)=1, (1,0)=0.5 and (1,1)=1.5 in that order,
    // so entries 1 and 2 have k = 1 and entry 2 has l = 1.
    assertEquals(3, task.getbarcblocktriplet(j, k, l, v));
    assertArrayEquals(new int[] { 1, 1, 1 }, new int[] { k[1], l[2], k[2] });
    assertArrayEquals(new double[] { 1.0, 0.5, 1.5 }, v, 0.0);
    int[] ai = new int[1], aj = new int[1];
    long[] asub = new long[1];
    double[] aw = new double[1];
    assertEquals(1, task.getbaraidx(0, ai, aj, asub, aw));
    assertEquals(1, ai[0]);
    assertEquals(m, asub[0]);
    assertEquals(2.0, aw[0], 0.0);
    // block triplets put in row 0 are got back as put, after row 1's three entries
    task.putbarablocktriplet(2, new int[] { 0, 0 }, new int[] { 0, 0 }, new int[] { 1, 0 }, new int[] { 0, 0 },
                             new double[] { 4, 5 });
    // Row 1's term 2*M expands to three triplets (4, 2, 6); with the two put here that makes 5.
    assertEquals(5, task.getnumbarablocktriplets());
    int[] bi = new int[5], bj = new int[5], bk = new int[5], bl = new int[5];
    double[] bv = new double[5];
    task.getbarablocktriplet(bi, bj, bk, bl, bv);
    assertArrayEquals(new int[] { 0, 0 }, new int[] { bi[3], bi[4] });
    assertArrayEquals(new double[] { 4, 5 }, new double[] { bv[3], bv[4] }, 0.0);

    // quadratic terms, lower triangle; a single entry replaces its value
    task.putqobj(new int[] { 0, 3, 3 }, new int[] { 0, 1, 1 }, new double[] { 2, -1, 0.5 });
    task.putqobjij(0, 0, 4.0);
    assertEquals(2, task.getnumqobjnz());
    double[] q = new double[1];
    task.getqobjij(1, 3, q);
    assertEquals(-0.5, q[0], 0.0);
    task.putqconk(1, new int[] { 2, 3 }, new int[] { 2, 0 }, new double[] { 1.5, 7 });
    int[] qi = new int[2], qj = new int[2];
    double[] qv = new double[2];
    assertEquals(2, task.getqconk(1, qi, qj, qv));
    assertArrayEquals(new int[] { 2, 3 }, qi);
    assertArrayEquals(new double[] { 1.5, 7 }, qv, 0.0);
    // Only constraint 1 was given quadratic terms, so constraint 0 has none.
    assertEquals(0, task.getnumqconknz(0));
    task.dispose();
    env.dispose();
  }
}
