package privelix.fusion;

/**
 * The progress callback a model registers with its task: once setbreak(true) has been called,
 * it asks the running solve to stop.
 */
class BreakCallback extends privelix.Progress
{
  /**
   * Volatile, so a setbreak made on one thread is seen by the thread calling progress.
   */
  private volatile boolean dobreak = false;

  public void setbreak(boolean b) { dobreak = b; }

  public int progress(privelix.callbackcode caller) { return dobreak ? 1 : 0; }
}
