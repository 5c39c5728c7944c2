package privelix.fusion;

/**
 * A domain whose elements along dimension conedim (0) are the vectorized lower triangles of
 * semidefinite matrices. The shape may be left open (null).
 */
public class LinPSDDomain {
  protected int[] shape;
  protected int   conedim;

  protected LinPSDDomain(int[] shape) {
    this.shape = shape;
    // Both constructors fix conedim to 0, the first dimension.
    this.conedim = 0;
  }

  protected LinPSDDomain() {
    this(null);
  }
}
