package privelix;

/**
 * Raised by a wrapper when an array argument is shorter than the call needs.
 */
public class ArrayLengthException extends PrivelixException
{
  public ArrayLengthException(String method, String arg)
  {
    // Only the two names reach the message; no lengths are recorded.
    super("Array argument '" + arg + "' of " + method + " is too short");
  }
}
