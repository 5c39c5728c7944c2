package privelix;

/**
 * An error reported by the native library: a response code and its message.
 */
public class Error extends PrivelixException
{
  /**
   * Public and final, so it always equals getCode() once built.
   */
  public final rescode code;

  public Error(rescode code, String msg)
  {
    super(msg);
    this.code = code;
  }

  /** The response code of the error. */
  public rescode getCode()
  {
    return code;
  }
}
