package privelix.fusion;

/**
 * The empty variable (shape {0}) that an empty slice gives. It belongs to no model, so its
 * solution values are empty and setting them does nothing.
 */
public class NilVariable extends BaseVariable {
  public NilVariable() {
    // No model, shape {0} and no native indexes: nothing maps to the task.
    super(null,new int[]{0},null,new long[0]);
  }

  @Override public double[] level() { return new double[0]; }
  @Override public double[] dual() { return new double[0]; }
  /**
   * Nothing to write, whatever offset, vals or xx are.
   */
  @Override public void values(int offset,double[] vals,boolean xx) {}
  /**
   * Only an empty vector matches the empty shape; any other length is a LengthError.
   */
  @Override public void setLevel(double[] v) { if (v.length != 0) throw new LengthError("Invalid length of solution values vector"); }
  @Override public void set_values(double[] values,boolean xx) {}
  @Override public void make_continuous() {}
  @Override public void make_integer() {}
}
