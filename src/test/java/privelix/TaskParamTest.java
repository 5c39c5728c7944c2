/*
 * Sets solver parameters by enum and by string name, reads them back, and restores the defaults.
 * Unknown names and wrongly typed values must be refused with specific codes, leaving the
 * parameters unchanged.
 */
package privelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TaskParamTest
{
  @Test
  public void parametersByEnumAndByName()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    task.putintparam(iparam.num_threads, 3);
    task.putdouparam(dparam.mio_tol_rel_gap, 1e-6);
    task.putstrparam(sparam.stat_name, "run1");
    assertEquals(3, task.getintparam(iparam.num_threads));
    assertEquals(1e-6, task.getdouparam(dparam.mio_tol_rel_gap), 0.0);
    assertEquals(4, task.getstrparamlen(sparam.stat_name));
    // The getter returns a buffer longer than the 4-character value, so only its first 4
    // characters are compared.
    assertEquals("run1", task.getstrparam(sparam.stat_name, null).substring(0, 4));

    // by name as fusion's Parameters passes them: an integer parameter may come as a whole double
    task.putnadouparam("ANY_IPAR_LOG", 5.0);
    task.putnadouparam("ANY_DPAR_OPTIMIZER_MAX_TIME", 2.5);
    // The numeric string is parsed to set an integer parameter.
    task.putparam("ANY_IPAR_OPTIMIZER", "4");
    task.putnastrparam("ANY_SPAR_STAT_KEY", "k1");
    assertEquals(5, task.getintparam(iparam.log));
    assertEquals(2.5, task.getdouparam(dparam.optimizer_max_time), 0.0);
    assertEquals(4, task.getintparam(iparam.optimizer));
    assertEquals(2, task.getstrparamlen(sparam.stat_key));
    iparam[] ip = new iparam[1];
    task.isintparname("ANY_IPAR_NUM_THREADS", ip);
    assertEquals(iparam.num_threads, ip[0]);
    StringBuffer name = new StringBuffer();
    task.getparamname(parametertype.dou_type, dparam.mio_tol_rel_gap.getValue(), name);
    // Names are accepted with the ANY_ prefix but come back with PRX_; trim drops the buffer
    // padding.
    assertEquals("PRX_DPAR_MIO_TOL_REL_GAP", name.toString().trim());

    task.setdefaults();
    // setdefaults undoes each earlier put, including the ones made by name.
    assertEquals(0, task.getintparam(iparam.num_threads));
    assertEquals(2, task.getintparam(iparam.optimizer));
    task.dispose();
    env.dispose();
  }

  @Test
  public void unknownNamesAndWrongValuesFail()
  {
    Env env = new Env();
    Task task = new Task(env, 0, 0);
    assertFails(rescode.err_param_name, () -> task.putnadouparam("ANY_DPAR_NO_SUCH_THING", 1.0));
    // 1.5 is not a whole number, so it cannot set an integer parameter.
    assertFails(rescode.err_param_type, () -> task.putnadouparam("ANY_IPAR_NUM_THREADS", 1.5));
    assertFails(rescode.err_param_value_str, () -> task.putparam("ANY_DPAR_MIO_TOL_REL_GAP", "small"));
    // The string setter rejects the name of an integer parameter.
    assertFails(rescode.err_param_name_str, () -> task.putnastrparam("ANY_IPAR_LOG", "x"));
    // The refused calls left the parameter at its default 0.
    assertEquals(0, task.getintparam(iparam.num_threads));
    task.dispose();
    env.dispose();
  }

  private static void assertFails(rescode code, Runnable call)
  {
    try {
      call.run();
      fail("expected " + code);
    } catch (Error e) {
      assertEquals(code, e.getCode());
    }
  }
}
