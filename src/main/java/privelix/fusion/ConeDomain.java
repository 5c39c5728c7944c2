package privelix.fusion;

/**
 * A cone domain: the elements along one axis of the shape form a cone of the kind key; alpha is
 * the exponent of the power cones. The shape may be left open (null) for the variable or
 * expression to fix.
 */
public class ConeDomain {
  protected QConeKey key;
  protected double   alpha;
  protected int[]    shape;
  protected boolean  int_flag;
  private   int      axisidx;
  private   boolean  axisset;

  protected ConeDomain(QConeKey key,double alpha,int[] shape) {
    this.key = key;
    this.alpha = alpha;
    // The caller's array is kept as given, not copied.
    this.shape = shape;
    this.int_flag = false;
    this.axisidx = 0;
    this.axisset = false;
  }

  protected ConeDomain(QConeKey key,int[] shape) {
    // Alpha is 0.0 for domains built without an exponent.
    this(key,0.0,shape);
  }

  /**
   * Marks the variables as integer; a constraint refuses such a domain.
   */
  public ConeDomain integral() {
    int_flag = true;
    return this;
  }

  /**
   * Sets the dimension along which the cones lie.
   */
  public ConeDomain axis(int i) {
    axisidx = i;
    // axisset lets axisIsSet tell axis(0) apart from no axis chosen.
    axisset = true;
    return this;
  }

  public boolean axisIsSet() {
    return axisset;
  }

  /**
   * The axis set with axis(), otherwise the last dimension of the shape (0 while the shape is
   * open).
   */
  public int getAxis() {
    if (axisset) return axisidx;
    // Shape {3,4} gives axis 1; a null or empty shape gives 0.
    return shape != null && shape.length > 0 ? shape.length-1 : 0;
  }
}
