package privelix;

/**
 * Receives the messages of a stream of an Env or a Task. Users override stream(String).
 */
public abstract class Stream
{
  /** Called with each message of the stream. */
  public abstract void stream(String msg);

  /** Called by Env and Task to hand on a message. */
  public void print(String msg)
  {
    // Override stream, not print: print only forwards the message unchanged.
    stream(msg);
  }
}
