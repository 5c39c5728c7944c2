package privelix;

import static org.junit.Assert.assertEquals;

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
    assertEquals(4, task.getnumvar());
    assertEquals(2, task.getnumcon());
    task.dispose();
    env.dispose();
  }
}
