package privelix.fusion;

/**
 * A model in a state that does not allow the operation.
 */
public class ModelError extends RuntimeException
{
  public ModelError(String msg)
  {
    super(msg);
  }
}
