package privelix.fusion;

/**
 * A semidefinite domain: the expression is a block of square matrices over the dimensions
 * conedim1 and conedim2 of its shape. Unless the dimensions are given they are the last two of the
 * shape, or 0 and 1 while the shape is open (null).
 */
public class PSDDomain {
  protected PSDKey  key;
  protected int[]   shape;
  protected int     conedim1;
  protected int     conedim2;
  protected boolean axisIsSet;

  protected PSDDomain(PSDKey key,int[] shape,int conedim1,int conedim2) {
    this.key = key;
    this.shape = shape;
    this.conedim1 = conedim1;
    this.conedim2 = conedim2;
    // axisIsSet tells whether the dimensions were given; the two shorter constructors clear it.
    this.axisIsSet = true;
  }

  protected PSDDomain(PSDKey key,int[] shape) {
    // Defaults to the last two dimensions: shape {4,3,3} gives 1 and 2.
    this(key,shape,shape.length-2,shape.length-1);
    this.axisIsSet = false;
  }

  protected PSDDomain(PSDKey key) {
    this(key,null,0,1);
    this.axisIsSet = false;
  }
}
