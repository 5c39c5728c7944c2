/*
 * Round-trips a task's data through files in a temporary folder. A small mixed-integer LP is
 * written in LP and MPS format and read into a fresh task; a basic solution and a parameter file
 * are written and read back too. Unsupported formats and bad input must be refused with specific
 * codes. The lp helper builds the problem most tests start from, and path places each file under
 * the folder that the TemporaryFolder rule creates for each test and deletes afterwards.
 */
package privelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaskFileTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private String path(String name)
  {
    // Files land under the rule's folder, so no test sees files left by another.
    return new File(tmp.getRoot(), name).getPath();
  }

  /* max 2x + 3y - z + 5 st. 1 <= x + y <= 4 (ranged), x - 2z >= -3, x in [0,10], y >= 1 integer,
     z free; the names are valid in both formats. */
  private static Task lp(Env env)
  {
    Task t = new Task(env, 0, 0);
    t.appendvars(3);
    t.appendcons(2);
    t.putobjsense(objsense.maximize);
    t.putcfix(5.0);
    double[] c = { 2, 3, -1 };
    for (int j = 0; j < 3; j++) t.putcj(j, c[j]);
    t.putvarbound(0, boundkey.ra, 0, 10);
    // The upper value 0 is not used by a lo key; the read-back check compares upper sides only for
    // ranged variables.
    t.putvarbound(1, boundkey.lo, 1, 0);
    t.putvarbound(2, boundkey.fr, 0, 0);
    t.putvartype(1, variabletype.type_int);
    t.putconbound(0, boundkey.ra, 1, 4);
    t.putconbound(1, boundkey.lo, -3, 0);
    t.putaij(0, 0, 1); t.putaij(0, 1, 1); t.putaij(1, 0, 1); t.putaij(1, 2, -2);
    String[] vn = { "x", "y", "z" }, cn = { "cap", "link" };
    for (int j = 0; j < 3; j++) t.putvarname(j, vn[j]);
    for (int i = 0; i < 2; i++) t.putconname(i, cn[i]);
    return t;
  }

  @Test
  public void lpAndMpsFilesReadBackTheSameProblem()
  {
    Env env = new Env();
    Task t = lp(env);
    // The same source task is written in both formats, and each pass reads into a new task. The
    // extension is the assert message, so a failure names the format.
    for (String ext : new String[] { ".lp", ".mps" }) {
      String file = path("model" + ext);
      t.writedata(file);
      Task r = new Task(env, 0, 0);
      r.readdata(file);
      assertEquals(ext, 3, r.getnumvar());
      assertEquals(ext, 2, r.getnumcon());
      assertEquals(ext, objsense.maximize, r.getobjsense());
      assertEquals(ext, 5.0, r.getcfix(), 0.0);
      for (int j = 0; j < 3; j++) {
        assertEquals(ext, t.getvarname(j), r.getvarname(j));
        assertEquals(ext, t.getvartype(j), r.getvartype(j));
        double[] c1 = new double[1], c2 = new double[1];
        t.getcj(j, c1);
        r.getcj(j, c2);
        assertEquals(ext, c1[0], c2[0], 0.0);
        boundkey[] k1 = new boundkey[1], k2 = new boundkey[1];
        double[] l1 = new double[1], u1 = new double[1], l2 = new double[1], u2 = new double[1];
        t.getvarbound(j, k1, l1, u1);
        r.getvarbound(j, k2, l2, u2);
        assertEquals(ext, k1[0], k2[0]);
        // Only the sides the key uses are compared: fr and up have no finite lower side, and only
        // ra has a finite upper side among these keys.
        if (k1[0] != boundkey.fr && k1[0] != boundkey.up) assertEquals(ext, l1[0], l2[0], 0.0);
        if (k1[0] == boundkey.ra) assertEquals(ext, u1[0], u2[0], 0.0);
        for (int i = 0; i < 2; i++) assertEquals(ext, t.getaij(i, j), r.getaij(i, j), 0.0);
      }
      for (int i = 0; i < 2; i++) {
        assertEquals(ext, t.getconname(i), r.getconname(i));
        boundkey[] k = new boundkey[1];
        double[] l = new double[1], u = new double[1];
        r.getconbound(i, k, l, u);
        // Constraint bounds are checked against the literal values lp puts, not against the source
        // task.
        assertEquals(ext, i == 0 ? boundkey.ra : boundkey.lo, k[0]);
        assertEquals(ext, i == 0 ? 1.0 : -3.0, l[0], 0.0);
        if (i == 0) assertEquals(ext, 4.0, u[0], 0.0);
      }
      r.dispose();
    }
    t.dispose();
    env.dispose();
  }

  @Test
  public void solutionFileIsReadBack()
  {
    Env env = new Env();
    Task t = lp(env);
    stakey[] skc = { stakey.bas, stakey.low }, skx = { stakey.low, stakey.bas, stakey.supbas };
    double[] xc = { 2.5, -3 }, xx = { 0.5, 2, 1.75 }, y = { 0, 1.25 }, slc = { 0, 1.25 },
        suc = { 0, 0 }, slx = { 0.125, 0, 0 }, sux = { 0, 0, 0 }, snx = { 0, 0, 0 };
    t.putsolution(soltype.bas, skc, skx, null, xc, xx, y, slc, suc, slx, sux, snx);
    String file = path("model.sol");
    t.writesolution(soltype.bas, file);

    Task r = lp(env);
    // The basic solution in the file is loaded into the interior-point slot of a second copy of
    // the problem, so the comparison crosses solution types.
    r.readsolution(soltype.itr, file);
    stakey[] rskc = new stakey[2], rskx = new stakey[3];
    double[] rxc = new double[2], rxx = new double[3], ry = new double[2], rslx = new double[3];
    // Null goes to the outputs the test does not compare.
    r.getsolution(soltype.itr, new prosta[1], new solsta[1], rskc, rskx, null, rxc, rxx, ry, null,
                  null, rslx, null, null);
    assertArrayEquals(skc, rskc);
    assertArrayEquals(skx, rskx);
    assertArrayEquals(xc, rxc, 0.0);
    assertArrayEquals(xx, rxx, 0.0);
    assertArrayEquals(y, ry, 0.0);
    assertArrayEquals(slx, rslx, 0.0);
    r.dispose();
    t.dispose();
    env.dispose();
  }

  @Test
  public void parameterFileIsReadBack()
  {
    Env env = new Env();
    Task t = new Task(env, 0, 0);
    t.putintparam(iparam.log, 7);
    t.putdouparam(dparam.intpnt_tol_pfeas, 2.5e-9);
    t.putstrparam(sparam.stat_name, "run one");
    String file = path("model.par");
    t.writeparamfile(file);

    Task r = new Task(env, 0, 0);
    r.readparamfile(file);
    assertEquals(7, r.getintparam(iparam.log));
    assertEquals(2.5e-9, r.getdouparam(dparam.intpnt_tol_pfeas), 0.0);
    // String.trim drops trailing characters up to space, zero bytes included, so buffer padding
    // does not affect the comparison.
    assertEquals("run one", r.getstrparam(sparam.stat_name, null).trim());
    r.dispose();
    t.dispose();
    env.dispose();
  }

  @Test
  public void unsupportedFormatsAndBadFilesAreRefused()
  {
    Env env = new Env();
    Task t = lp(env);
    // Each call is wrapped as a Runnable so that one loop can run it and match the code at the
    // same position in codes.
    Runnable[] calls = {
      () -> t.writedata(path("model.task")),
      () -> t.readdata(path("model.cbf")),
      () -> t.writetask(path("model.task")),
      () -> t.readptfstring("Task ''"),
      () -> t.writedata(path("model.xyz")),
      () -> t.readdata(path("missing.lp")),
      () -> t.readlpstring("this is not an LP file"),
    };
    rescode[] codes = {
      rescode.err_invalid_format_type, rescode.err_invalid_format_type,
      rescode.err_invalid_format_type, rescode.err_invalid_format_type, rescode.err_data_file_ext,
      rescode.err_file_open, rescode.err_lp_format,
    };
    for (int k = 0; k < calls.length; k++) {
      try {
        calls[k].run();
        fail("call " + k + " was not refused");
      } catch (Error e) {
        assertEquals("call " + k, codes[k], e.getCode());
        // The first four calls name formats that are refused outright, and their messages must say
        // "not supported". The others fail on an unknown extension, a missing file and unparsable
        // LP text.
        if (k < 4) assertTrue(e.getMessage(), e.getMessage().contains("not supported"));
      }
    }
    t.dispose();
    env.dispose();
  }
}
