/*
 * Describes a bounded domain as per-element lower and upper bound arrays, with an optional shape,
 * sparsity pattern and integrality flag. Every constructor chains to the six-argument one, which
 * leaves the flag false. sparse, integral and withShape change this instance and return it, so
 * calls can be chained, and match_shape decides whether a given shape fits.
 */
package privelix.fusion;

public class RangeDomain {
  protected boolean scalable;
  protected int[] shape;
  protected int[][] sparsity;
  protected double[] ub;
  protected double[] lb;
  protected boolean cardinal_flag;

  // the trailing int argument is not used
  protected RangeDomain(boolean scalable_,double[] lb_,double[] ub_,int[] shape_,int [][] sparsity_,int unused_) {
    cardinal_flag = false;
    shape = shape_;
    scalable = scalable_;
    ub = ub_;
    lb = lb_;
    sparsity = sparsity_;
  }

  protected RangeDomain(boolean scalable_,double[] lb_,double[] ub_,int[] shape_,int [][] sparsity_) {
    this(scalable_,lb_,ub_,shape_,sparsity_,1);
  }

  protected RangeDomain(boolean scalable_,double[] lb_,double[] ub_,int[] shape_) {
    this(scalable_,lb_,ub_,shape_,(int[][])null,1);
  }

  /**
   * Copies field references, so the copy shares its bound, shape and sparsity arrays with d.
   */
  protected RangeDomain(RangeDomain d) {
    cardinal_flag = d.cardinal_flag;
    sparsity = d.sparsity;
    scalable = d.scalable;
    shape = d.shape;
    ub = d.ub;
    lb = d.lb;
  }

  public RangeDomain sparse(int [][] s) {
    // Copies into a fresh s.length by s[0].length array, so every row must hold at least
    // s[0].length entries; an empty s throws at s[0].
    sparsity = new int[s.length][s[0].length];
    for(int i = 0 ; i < s.length; ++i)
      for(int j = 0 ; j < s[0].length; ++j)
        sparsity[i][j] = s[i][j];
    return this; 
  }

  public RangeDomain sparse(int [] s) {
    // Turns each index into a one-column row, e.g. {4,7} becomes {{4},{7}}.
    sparsity = new int[s.length][1];
    for(int i = 0, e = s.length; i < e; ++i)
      sparsity[i][0] = s[i];
    return this; 
  }

  public RangeDomain integral() { cardinal_flag = true; return this; }

  public RangeDomain withShape(int[] shape_) {
    shape=shape_;
    return this;
  }

  public SymmetricRangeDomain symmetric() {
    return new SymmetricRangeDomain(this);
  }

  protected boolean match_shape(int[] s) {
    // A scalable domain accepts any shape; otherwise the lengths and every extent must agree, so
    // {2,3} matches {2,3} but not {3,2} or {2,3,1}.
    if (scalable) return true;
    if (shape.length != s.length)
      return false; 
    else {
      for(int i = 0, e = shape.length; i < e; ++i)
        if (shape[i]!=s[i]) return false;
      return true;
    }
  }
}
