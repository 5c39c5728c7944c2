package privelix;

/**
 * A warning reported by the native library: a response code and its message.
 */
public class Warning extends PrivelixException
{
  public final rescode code;

  /**
   * Shares its base with Error, so catching Error alone lets a Warning through.
   */
  public Warning(rescode code, String msg)
  {
    super(msg);
    this.code = code;
  }

  /** The response code of the warning. */
  public rescode getCode()
  {
    return code;
  }
}
