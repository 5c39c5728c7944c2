package privelix.fusion;

/**
used to describe a linear conic domain.
 */
public class LinearDomain {
  protected boolean scalable;
  protected int[][] sparsity;
  protected boolean cardinal_flag;
  protected RelationKey key;
  protected double[] bnd;
  protected int[] shape;
  
  /** Linear domain constructor. */
  protected LinearDomain(RelationKey key_,
                      boolean scalable_,
                      double[] bnd_,
                      int[] dim_) {
    this(key_,scalable_,bnd_,dim_,null,1);
  }

  /** Linear domain constructor II. */
  protected LinearDomain(RelationKey key_,
                      boolean scalable_,
                      double[] bnd_,
                      int[] dim_, 
                      int[][] sparsity, int dummy) {
    this.scalable = scalable_;
    this.shape = dim_;
    this.key = key_;
    this.bnd = bnd_;
    this.sparsity = sparsity;
    this.cardinal_flag = false;
  }
  
  /**
   * A shallow copy: the shape, bound and sparsity arrays are shared with dom.
   */
  protected LinearDomain(LinearDomain dom) {
    this.scalable = dom.scalable;
    this.shape = dom.shape;
    this.key = dom.key;
    this.bnd = dom.bnd;
    this.sparsity = dom.sparsity;
    this.cardinal_flag = dom.cardinal_flag;
  }
  
  /** Return a symmetric version of this domain. 
   * @return Symmetric domain
   */
  public SymmetricLinearDomain symmetric() {
    return new SymmetricLinearDomain(this);
  }
  
  /** Define the sparsity pattern of the domain.
   * @param sparsity Subscripts of the entries for which the domain is defined.
   * @return The domain.
   */
  public LinearDomain sparse(int[][] sparsity) {
    // The column count is taken from the first row, so an empty array fails, and a row shorter
    // than the first fails with an index error.
    this.sparsity = new int[sparsity.length][sparsity[0].length];
    for (int i = 0; i < sparsity.length; ++i)
      for (int j = 0; j < sparsity[0].length; ++j)
        this.sparsity[i][j] = sparsity[i][j];
    return this;
  }

  /**
   * Each subscript becomes a one-coordinate entry of the pattern.
   */
  public LinearDomain sparse(int[] subj) {
    this.sparsity = new int[subj.length][1];
    for (int i = 0, n = subj.length; i < n; ++i)
      this.sparsity[i][0] = subj[i];
    return this;
  }


  /** Mark the variables intended to be integral.
   */
  public LinearDomain integral() {
    cardinal_flag = true;
    return this;
  }

  /** Specify the shape of the domain */
  public LinearDomain withShape(int[] dim) {
    this.shape = dim;
    return this;
  }
  
  /**
   * A scalable domain accepts any shape. Otherwise only the first otherdim.length dimensions are
   * compared, and a longer otherdim than shape fails with an index error.
   */
  protected boolean match_shape( int[] otherdim ) {
    if (!scalable) {
      for (int i = 0, n = otherdim.length; i < n; ++i)
        if (otherdim[i] != shape[i])
          return false;
    }
    return true;
  }
}
