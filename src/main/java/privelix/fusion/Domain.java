package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
* Factory class used to create domains to be used when creating new variables or constraints.
* <P>
* Domains define both shape and properties of (multidimensional) variables and constraints.
* Every domain defines at least the size of a variable or constraint.
* <P>
* The shape is specified using one of two strategies:
* <OL>
* <LI> Passing multiple <tt>int</tt> parameters which then specify the size along each dimension.</LI>
* <LI> Passing an <tt>int[]</tt> array containing the size along each dimension.</LI>
* </OL>
*/
public class Domain {

  /**
   * Product of all extents, accumulated in a long so a large shape does not wrap at int range; an
   * empty array gives 1, as for a scalar. Example: {3,4,5} gives 60.
   */
  private static long dimsize(int[] dim) { long ds = 1; for (int d : dim) ds *= d; return ds; }
  /**
   * Same product as dimsize, used by greaterThan(double,int[]) to size the filled bound array;
   * {2,3} gives 6, and an empty shape gives 1.
   */
  private static long prod(int[] shape) { long p = 1; for (int d : shape) p *= d; return p; };
  /**
   * Builds a non-scalable LinearDomain of shape (dimi,dimj) from a Matrix. A sparse matrix keeps
   * only its nonzeros as values plus (row,col) subscripts; a dense one passes all values with null
   * subscripts.
   */
  private static LinearDomain mkLinearDomain(RelationKey rel, Matrix m) {
    if (m.isSparse()) {
      // The nonzero count is a long cast to int, so all three triplet arrays share one length and
      // subs below is sized from irows.
      final int[] irows = new int[(int)m.numNonzeros()];
      final int[] jcols = new int[(int)m.numNonzeros()];
      final double[] vals = new double[(int)m.numNonzeros()];
      m.getDataAsTriplets(irows,jcols,vals);
      final int[][] subs = new int[irows.length][2];
      // Each triplet becomes a 2-D subscript {row,col}; e.g. a nonzero 7.0 at row 1, column 2
      // gives subs entry {1,2} paired with vals entry 7.0.
      for (int i = 0; i < irows.length; ++i) { subs[i][0] = irows[i]; subs[i][1] = jcols[i]; }
      // Subscripts here have two columns because every Matrix is 2-D, matching the shape
      // {dimi,dimj}.
      return new LinearDomain(rel,false,vals,new int[]{m.dimi,m.dimj},subs,1);
    }
    else
      return new LinearDomain(rel,false,m.getDataAsArray(),new int[]{m.dimi,m.dimj},(int[][])null,1);
  }

  /**
   * Validates bounds, sparsity and shape before creating a RangeDomain.
   */
  private static RangeDomain inRange(boolean scalable, double[] lb, double[] ub, int[][] sparsity, int[] dims) {
    // A scalable domain may hold bounds of different lengths, so only non-scalable input must have
    // equal lengths.
    if (!scalable && lb.length != ub.length)
      throw new LengthError("Mismatching lengths of upper and lower bounds.");
    // With a sparsity pattern there is exactly one subscript per bound entry, so the pattern
    // length must equal lb.length.
    if (sparsity != null && sparsity.length != lb.length)
      throw new LengthError("Mismatching lengths of upper/lower bounds and sparsity.");
    // Runs over ub.length while indexing lb too; for non-scalable input the lengths already match,
    // so each pair lb[i],ub[i] must satisfy lb[i] <= ub[i].
    for (int i = 0; i < ub.length; ++i)
      if (lb[i] > ub[i])
        throw new DomainError("Invalid range specified");
    // The shape must account for every bound entry; e.g. dims {2,3} needs lb.length == 6. A null
    // dims skips this check.
    if (dims != null && dimsize(dims) != lb.length)
      throw new LengthError("Mismatching dimensions.");
    // Sparsity is applied after construction, on the new domain.
    return new RangeDomain(scalable,lb,ub,dims).sparse(sparsity);
  }

	/**
	* Creates the symmetric counterpart of a RangeDomain.
	*/
	static public SymmetricRangeDomain symmetric(RangeDomain dom) { return dom.symmetric(); }
	/**
	* Creates the symmetric counterpart of a LinearDomain.
	*/
	static public SymmetricLinearDomain symmetric(LinearDomain dom) { return dom.symmetric(); }
	
	////////////////////////////////////////////////////////////////////////////////////
	// Sparse domains
	////////////////////////////////////////////////////////////////////////////////////

	/**
	* Creates a sparse RangeDomain from an existing RangeDomain
	* <tt>dom</tt> using an explicit list of coordinates.
	* @param dom Source domain
	* @param subij Description of sparsity pattern using \(d\)-dimensional subscripts.
	*/
	static public RangeDomain sparse(RangeDomain dom, int[][] subij) { return dom.sparse(subij); }
	
	/**
	* Creates a sparse RangeDomain from an existing RangeDomain
	* <tt>dom</tt> in which the sparsity pattern is defined in terms
	* of <b>linear indexes</b>.
	* @param dom Source domain
	* @param idxs Description of sparsity pattern using 1-D linear indexes of non-zero elements.
	*/
	static public RangeDomain sparse(RangeDomain dom, int[] idxs) { return dom.sparse(idxs); }
	
	/**
	* Creates a sparse LinearDomain from an existing LinearDomain
	* <tt>dom</tt> using an explicit list of coordinates.
	* @param dom Source domain
	* @param subij Description of sparsity pattern using \(d\)-dimensional subscripts.
	*/
	static public LinearDomain sparse(LinearDomain dom, int[][] subij) { return dom.sparse(subij); }
	
	/**
	* Creates a sparse LinearDomain from an existing LinearDomain
	* <tt>dom</tt> in which the sparsity pattern is defined in terms
	* of <b>linear indexes</b>.
	* @param dom Source domain
	* @param idxs Description of sparsity pattern using 1-D linear indexes of non-zero elements.
	*/
	static public LinearDomain sparse(LinearDomain dom, int[] idxs) { return dom.sparse(idxs); }

	
	////////////////////////////////////////////////////////////////////////////////////
	// Integer domains
	////////////////////////////////////////////////////////////////////////////////////

	/**
	* Creates an integer RangeDomain from an existing domain <tt>dom</tt>.
	* @param dom Original Domain
	*/
	static public RangeDomain integral(RangeDomain dom) { return dom.integral(); }
	
	/**
	* Creates an integer LinearDomain from an existing domain <tt>dom</tt>.
	* @param dom Original Domain
	*/
	static public LinearDomain integral(LinearDomain dom) { return dom.integral(); }
	
	/**
	* Creates an integer ConeDomain from an existing domain <tt>dom</tt>.
	* @param dom Original Domain
	*/
	static public ConeDomain integral(ConeDomain dom) { return dom.integral(); }

	/**
	 * Sets the axis of the cone domain.
	 * @param dom Original domain
	 * @param i   Axis index.
	 * @return The resulting domain.
	 */
	static public ConeDomain axis(ConeDomain dom, int i) {
		return dom.axis(i);
	}

	////////////////////////////////////////////////////////////////////////////////////
	// Power cones
	////////////////////////////////////////////////////////////////////////////////////  
	/**
	* Creates a ConeDomain representing a set of vectors in the dual power cone.
	* @param alpha Cone exponent.
	* @param duplications Shape of the domain; the array is copied.
	*/
	static public ConeDomain inDPowerCone(double alpha, int[] duplications) {
		// Copies the caller's shape so later changes to duplications do not alter this domain.
		int[] dims = new int[duplications.length];
		for (int i = 0; i < duplications.length; ++i) dims[i] = duplications[i];
		return new ConeDomain(QConeKey.InDPowCone,alpha,dims);
	}
	/**
	* Creates a ConeDomain representing <tt>ncones</tt> dual power cones of size 3.
	* @param alpha Cone exponent.
	* @param ncones Number of cones.
	*/
	static public ConeDomain inDPowerCone(double alpha, int ncones) {
		// The last dimension is fixed at 3, giving one size-3 cone per row; ncones = 4 gives shape
		// {4,3}.
		return new ConeDomain(QConeKey.InDPowCone,alpha,new int[]{ncones,3});
	}
	/**
	* Creates a ConeDomain representing a dual power cone.
	* @param alpha Cone exponent.
	*/
	static public ConeDomain inDPowerCone(double alpha) {
		// A null shape leaves the size to be fixed later by whatever the domain is applied to.
		return new ConeDomain(QConeKey.InDPowCone,alpha,null);
	}
	/**
	* Creates a ConeDomain representing a set of vectors in the primal power cone.
	* @param alpha Cone exponent.
	* @param duplications Shape of the domain; the array is copied.
	*/
	static public ConeDomain inPPowerCone(double alpha, int[] duplications) {
		// Copies the caller's shape so later changes to duplications do not alter this domain.
		int[] dims = new int[duplications.length];
		for (int i = 0; i < duplications.length; ++i) dims[i] = duplications[i];
		return new ConeDomain(QConeKey.InPPowCone,alpha,dims);
	}
	/**
	* Creates a ConeDomain representing <tt>ncones</tt> primal power cones of size 3.
	* @param alpha Cone exponent.
	* @param ncones Number of cones.
	*/
	static public ConeDomain inPPowerCone(double alpha, int ncones) {
		// Shape {ncones,3}: each power cone here has exactly three members.
		return new ConeDomain(QConeKey.InPPowCone,alpha,new int[]{ncones,3});
	}
	/**
	* Creates a ConeDomain representing a primal power cone.
	* @param alpha Cone exponent.
	*/
	static public ConeDomain inPPowerCone(double alpha) {
		return new ConeDomain(QConeKey.InPPowCone,alpha,null);
	}

	////////////////////////////////////////////////////////////////////////////////////
	// Exponential cones
	////////////////////////////////////////////////////////////////////////////////////  
	/**
	* Creates a ConeDomain representing a set of vectors in the dual exponential cone.
	* @param duplications Shape of the domain; the array is copied.
	*/
	static public ConeDomain inDExpCone(int[] duplications) {
		// Copies the caller's shape; unlike the power cones, no alpha is passed.
		int[] dims = new int[duplications.length];
		for (int i = 0; i < duplications.length; ++i) dims[i] = duplications[i];
		return new ConeDomain(QConeKey.InDExpCone,dims);
	}
	/**
	* Creates a ConeDomain representing <tt>ncones</tt> dual exponential cones of size 3.
	* @param ncones Number of cones.
	*/
	static public ConeDomain inDExpCone(int ncones) {
		// Shape {ncones,3}; e.g. ncones = 2 covers 6 entries.
		return new ConeDomain(QConeKey.InDExpCone,new int[]{ncones,3});
	}
	/**
	* Creates a ConeDomain representing a dual exponential cone.
	*/
	static public ConeDomain inDExpCone() {
		return new ConeDomain(QConeKey.InDExpCone,null);
	}
	/**
	* Creates a ConeDomain representing a set of vectors in the primal exponential cone.
	* @param duplications Shape of the domain; the array is copied.
	*/
	static public ConeDomain inPExpCone(int[] duplications) {
		// Copies the caller's shape so later changes to duplications do not alter this domain.
		int[] dims = new int[duplications.length];
		for (int i = 0; i < duplications.length; ++i) dims[i] = duplications[i];
		return new ConeDomain(QConeKey.InPExpCone,dims);
	}
	/**
	* Creates a ConeDomain representing <tt>ncones</tt> primal exponential cones of size 3.
	* @param ncones Number of cones.
	*/
	static public ConeDomain inPExpCone(int ncones) {
		// Shape {ncones,3}; e.g. ncones = 2 covers 6 entries.
		return new ConeDomain(QConeKey.InPExpCone,new int[]{ncones,3});
	}
	/**
	* Creates a ConeDomain representing a primal exponential cone.
	*/
	static public ConeDomain inPExpCone() {
		return new ConeDomain(QConeKey.InPExpCone,null); 
	}

	////////////////////////////////////////////////////////////////////////////////////
	// Quadratic Cone domains
	////////////////////////////////////////////////////////////////////////////////////  
	/**
	* Creates a ConeDomain representing a set of vectors in the rotated quadratic cone.
	* @param duplications Shape of the domain; the array is copied.
	*/
	static public ConeDomain inRotatedQCone(int[] duplications) {
		int[] dims = new int[duplications.length];
		for (int i = 0; i < duplications.length; ++i) dims[i] = duplications[i];
		// 0.0 fills the exponent slot that the power cones use for alpha.
		return new ConeDomain(QConeKey.InRotatedQCone,0.0,dims);
	}
	/**
	* Creates a ConeDomain representing a set of vectors in the rotated quadratic cone
	* with shape <tt>(n1,ncones)</tt>.
	* @param n1 First dimension
	* @param ncones Second dimension
	*/    
	static public ConeDomain inRotatedQCone(int n1, int ncones) {
		// Shape is (n1,ncones) in that order, unlike the power and exponential cones, which put
		// the cone count first.
		return new ConeDomain(QConeKey.InRotatedQCone,0.0,new int[] {n1,ncones});
	}  
	/**
	* Creates a ConeDomain representing a rotated quadratic cone of size <tt>n1</tt>.
	* @param n1 Size of cone.
	*/    
	static public ConeDomain inRotatedQCone(int n1) {
		return new ConeDomain(QConeKey.InRotatedQCone,0.0,new int[] {n1});
	}
	/**
	* Creates a ConeDomain representing a rotated quadratic cone.
	*/
	static public ConeDomain inRotatedQCone() {
		return new ConeDomain(QConeKey.InRotatedQCone,0.0,null);
	}
	/**
	* Creates a ConeDomain representing
	* a set of vectors in the quadratic cone defined by
	* \[ 
           \{ x \in \mathbb{R}^n,\ \ 
            x_0\geq (x_1^2+\ldots+x_{n-1}^2)^{\frac{1}{2}}        \}
	* \]
	* @param duplications Shape of the domain; the array is copied.
	*/
	static public ConeDomain inQCone(int[] duplications) {
		int[] dims = new int[duplications.length];
		for (int i = 0; i < duplications.length; ++i) dims[i] = duplications[i];
		return new ConeDomain(QConeKey.InQCone,0.0,dims);
	}
	/**
	* Creates a ConeDomain representing a set of vectors in the quadratic cone
	* with shape <tt>(n1,ncones)</tt>.
	* @param n1 First dimension
	* @param ncones Second dimension
	*/    
	static public ConeDomain inQCone(int n1, int ncones) {
		// Shape is (n1,ncones), the count of cones last; e.g. inQCone(3,5) gives five size-3
		// cones.
		return new ConeDomain(QConeKey.InQCone,0.0,new int[] {n1,ncones});
	} 	
	/**
	* Creates a ConeDomain representing a quadratic cone of size <tt>n1</tt>.
	* @param n1 Size of cone.
	*/    
	static public ConeDomain inQCone(int n1) {
		return new ConeDomain(QConeKey.InQCone,0.0,new int[] {n1});
	}
	/**
	* Creates a ConeDomain representing a quadratic cone.
	*/
	static public ConeDomain inQCone() {
		return new ConeDomain(QConeKey.InQCone,0.0,null);
	}
	
	////////////////////////////////////////////////////////////////////////////////////
	// PSD domains
	////////////////////////////////////////////////////////////////////////////////////  
	/**
	* Creates a LinPSDDomain for a vectorized lower triangular part of an \(n \times n\) matrix,
	* i.e. of \((n^2+n)/2\) elements.
	* @param n Original matrix dimension \(n\)
	*/  
	static public LinPSDDomain isLinPSD(int n) {
		// Element count of a lower triangle including the diagonal; n = 3 gives 3*4/2 = 6.
		// Computed in int, so n must be small enough that n*(n+1) stays within int range.
		return new LinPSDDomain(Set.make( n*(n+1)/2 ));
	}
	/**
	* Creates a LinPSDDomain for <tt>numPSD</tt> vectorized lower triangular parts of
	* \(n \times n\) matrices, each of \((n^2+n)/2\) elements.
	* @param n Original matrix dimension \(n\)
	* @param numPSD Number of vectorized matrices
	*/    
	static public LinPSDDomain isLinPSD(int n, int numPSD) {
		// Each of numPSD columns holds one vectorized triangle; n = 2, numPSD = 4 gives shape
		// (3,4).
		return new LinPSDDomain(Set.make( n*(n+1)/2, numPSD ));
	}   
	/**
	* Creates a LinPSDDomain with no fixed shape.
	*/
	static public LinPSDDomain isLinPSD() {
		return new LinPSDDomain();
	}  
	/**
	* Creates a lower-triangular PSDDomain with no fixed shape.
	*/
	static public PSDDomain isTrilPSD() {
		return new PSDDomain(PSDKey.IsTrilPSD);
	}
	/**
	* Creates a lower-triangular PSDDomain of shape <tt>(n,n)</tt>.
	* @param n Size of a single square matrix.
	*/
	static public PSDDomain isTrilPSD(int n) {
		// The two trailing ints name the axes that form the square matrix: 0 and 1 for shape
		// (n,n).
		return new PSDDomain(PSDKey.IsTrilPSD,new int[]{n,n},0,1);
	}    
	/**
	* Creates a lower-triangular PSDDomain of shape <tt>(numPSD,n,n)</tt>.
	* @param n Size of a single square matrix.
	* @param numPSD Number of matrices.
	*/
	static public PSDDomain isTrilPSD(int n, int numPSD) {
		// With a leading count axis, the matrix axes shift to 1 and 2 in shape (numPSD,n,n).
		return new PSDDomain(PSDKey.IsTrilPSD,new int[]{numPSD,n,n},1,2);
	}
	/**
	* Creates a symmetric PSDDomain with no fixed shape.
	*/
	static public PSDDomain inPSDCone() {
		return new PSDDomain(PSDKey.IsSymPSD);
	}   
	/**
	* Creates a symmetric PSDDomain of shape <tt>(n,n)</tt>.
	* @param n PSD matrix size.
	*/
	static public PSDDomain inPSDCone(int n) {
		// Unlike isTrilPSD, no matrix axes are passed here.
		return new PSDDomain(PSDKey.IsSymPSD,new int[]{n,n});
	}    

	/**
	* Creates a symmetric PSDDomain of shape <tt>(numPSD,n,n)</tt>.
	* @param n Size of a single square PSD matrix.
	* @param numPSD Number of PSD matrices.
	*/
	static public PSDDomain inPSDCone(int n, int numPSD) {
		// The matrix count comes first in the shape, then the square n-by-n part.
		return new PSDDomain(PSDKey.IsSymPSD,new int[]{numPSD,n,n});
	}
	////////////////////////////////////////////////////////////////////////////////////
	// Binary domains
	////////////////////////////////////////////////////////////////////////////////////

	/**
	* Creates an integer RangeDomain on \(\{0,1\}\).
	*/
	static public RangeDomain binary() {
		// Integrality is applied after the [0,1] bound, restricting values to 0 and 1.
		return inRange(0,1).integral();
	}
	
	/**
	* Creates an n-dimensional integer RangeDomain on \(\{0,1\}\)
	*/
	static public RangeDomain binary(int [] dims) { return inRange(0,1,dims).integral(); }
	/**
	* Creates an integer RangeDomain on \(\{0,1\}^{n_1 \times n_2}\), i.e. of size <tt>(n1,n2)</tt>.
	*/
	static public RangeDomain binary(int n1, int n2) { return inRange(0,1,new int[]{n1,n2}).integral(); }
	/**
	* Creates a binary domain of size \(n\).
	*/
	static public RangeDomain binary(int n1) { return inRange(0,1,new int[]{n1}).integral(); }
	
	////////////////////////////////////////////////////////////////////////////////////
	// Range linear domains (i.e. bounds)
	////////////////////////////////////////////////////////////////////////////////////
	/**
	* Creates a RangeDomain with scalar bounds, i.e. all elements
	* are in the interval \([l,u]\).
	* @param l Lower bound for all variables.
	* @param u Upper bound for all variables.
	*/
	static public RangeDomain inRange(double l, double u) {
		// A scalable domain with one-element bounds and null shape, so the bound applies to every
		// element of whatever it is used with.
		return new RangeDomain(true, new double[]{l},new double[]{u},null);
	}
	/**
	* Creates a RangeDomain with scalar bounds
	* as in {@link #inRange(double,double)} when size is specified by <tt>dims</tt>.
	* @param l Lower bound for all variables.
	* @param u Upper bound for all variables.
	*/
	static public RangeDomain inRange(double l, double u, int[] dims) { 
		// Still a single scalable pair of bounds; dims only fixes the size.
		return new RangeDomain(true, new double[]{l},new double[]{u},dims);
	}
	
	/**
	* Creates a RangeDomain representing a set of \(n\)-dimensional vectors \(l \leq x \leq u \).
	* @param l Lower bound vector.
	* @param u Upper bound vector.
	*/
	static public RangeDomain inRange(double[] l, double[] u) {
		// Non-scalable; the shape is taken from l alone, so u is expected to have the same length.
		return new RangeDomain(false, l,u,new int[]{l.length});
	}
	
	/**
	* Creates a RangeDomain representing a set of vectors with elementwise
	* inequalities \(l \leq x \leq u \).
	* @param l Lower bound vector.
	* @param u Upper bound scalar.
	*/
	static public RangeDomain inRange(double[] l, double u) {
		// The scalar upper bound is spread to one entry per lower bound so both arrays are the
		// same length.
		double[] upper = new double[l.length];
		for (int i = 0; i < l.length; ++i) upper[i] = u;
		return new RangeDomain(false, l,upper,new int[]{l.length});
	}
	
	/**
	* Creates a RangeDomain representing a set of vectors with elementwise
	* inequalities \(l \leq x \leq u \).
	* @param l Lower bound scalar.
	* @param u Upper bound vector.
	*/
	static public RangeDomain inRange(double l, double[] u) {
		// The scalar lower bound is spread to match u's length.
		double[] lower = new double[u.length];
		for (int i = 0; i < u.length; ++i) lower[i] = l;
		return new RangeDomain(false, lower,u,new int[]{u.length});
	}
	
	/**
  * Creates a RangeDomain \(l \leq x \leq u \) with elementwise bounds as in {@link #inRange(double[],double[])},
  * when size is specified by <tt>dims</tt>.
	* @param l Lower bound vector.
	* @param u Upper bound vector.
	*/
	static public RangeDomain inRange(double[] l, double[] u, int[] dims) {
		// Both arrays are passed unchanged; dims should cover exactly their length.
		return new RangeDomain(false, l,u,dims);
	}
	
	/**
	* Creates a RangeDomain with shape <tt>dims</tt> and elementwise
	* inequalities \(l \leq X \leq u \).
	* @param l Lower bound vector.
	* @param u Upper bound scalar.
	*/
	static public RangeDomain inRange(double[] l, double u, int[] dims) {
		// Upper bounds take l's length; dims is passed separately and should match it.
		double[] upper = new double[l.length];
		for (int i = 0; i < l.length; ++i) upper[i] = u;
		return new RangeDomain(false, l,upper,dims);
	}
	
	/**
	* Creates a RangeDomain with shape <tt>dims</tt> and elementwise
	* inequalities \(l \leq X \leq u \).
	* @param l Lower bound scalar.
	* @param u Upper bound vector.
	*/
	static public RangeDomain inRange(double l, double[] u, int[] dims) {
		// Lower bounds take u's length; dims is passed separately and should match it.
		double[] lower = new double[u.length];
		for (int i = 0; i < u.length; ++i) lower[i] = l;
		return new RangeDomain(false, lower,u,dims);
	}
 
	///////////////////////////////////////////////////////////////////////////////////
	// RELATIONAL OPERATORS - Linear Domains
	///////////////////////////////////////////////////////////////////////////////////

	/**
   * Defines a \(\geq\) relation for a matrix.
   * @param m Matrix to use for defining the relation.
   */
  static public LinearDomain greaterThan(Matrix m) { return mkLinearDomain(RelationKey.GreaterThan,m); }

  /**
   * Defines a \(\geq\) relation for an N-dimensional array.
   * @param bound Array of bounds
   * @param dims Shape of the domain
   */
  static public LinearDomain greaterThan(double[] bound, int[] dims) { return new LinearDomain(RelationKey.GreaterThan,false,Tools.arraycopy(bound),dims); }
 
  /**
   * Defines a \(\geq\) relation for a matrix value
   * @param bound Matrix of bounds
   */
  static public LinearDomain greaterThan(double[][] bound) {
    // Flattens row by row into rows*cols entries, taking the column count from row 0; an empty
    // outer array fails at bound[0], and a row shorter than row 0 fails while copying.
    final double[] bnd = new double[(((bound.length)<0) ? 0 : bound.length-0)*(((bound[0].length)<0) ? 0 : bound[0].length-0)];
    int ofs=0;
    // Row-major order: entry (i,j) lands at i*cols + j; e.g. (1,2) in a 2x3 array goes to index 5.
    for (int i = 0; i < bound.length; ++i)
      for (int j = 0; j < bound[0].length; ++j)
        bnd[ofs++] = bound[i][j];
    return new LinearDomain(RelationKey.GreaterThan,false,bnd,new int[]{bound.length,bound[0].length});
  }

  /**
   * Defines a \(\geq\) relation for a vector value
   * @param bound Array of bounds
   */
  static public LinearDomain greaterThan(double[] bound) { return new LinearDomain(RelationKey.GreaterThan,false,Tools.arraycopy(bound),new int[]{bound.length}); }

  /**
   * Defines a \(\geq\) relation for a value of the given shape
   * @param bound Scalar value for relation
   * @param shape Shape of the domain
   */
  static public LinearDomain greaterThan(double bound, int[] shape)  {
      // Bound is repeated for every element of the shape; e.g. {2,3} gives six copies. The size is
      // cast to int, so it must fit in int range.
      final long size = prod(shape);
      final double[] bnd = new double[(int)((size<0) ? 0 : size)];
      for (long i = 0; i < bnd.length; ++i)
          bnd[(int)i] = bound;
      // Marked scalable even though bnd already holds one value per element.
      return new LinearDomain(RelationKey.GreaterThan,true,bnd,shape); 
  }
  
  /**
   * Defines a \(\geq\) relation for a matrix value
   * @param bound Scalar value for this expression
   * @param n1 First dimension of expression
   * @param n2 Second dimension of expression
   */
  static public LinearDomain greaterThan(double bound, int n1, int n2) {
    // n1*n2 is computed in int, and a negative product gives an empty array instead of an
    // exception.
    final double[] bnd = new double[(((n1*n2)<0) ? 0 : n1*n2)];
    for (int i = 0; i < bnd.length; ++i) 
      bnd[i] = bound;
    // Scalable, with a full n1*n2 copy of bound, like the shape overload above.
    return new LinearDomain(RelationKey.GreaterThan,true,bnd,new int[]{n1,n2});
  }

  /**
   * Defines a \(\geq\) relation for a vector value
   * @param bound Scalar value for this 1d expression
   * @param n Length of the vector
   */
  static public LinearDomain greaterThan(double bound, int n) {
      // A negative n gives an empty bound array, while the shape still records n.
      final double[] bnd = new double[(((n)<0) ? 0 : n)];
      for (int i = 0; i < bnd.length; ++i)
          bnd[i] = bound;
      return new LinearDomain(RelationKey.GreaterThan,true,bnd,new int[]{n}); 
      }

  /**
   * Defines a \(\geq\) relation for a single value
   * @param bound Value for this expression.
   */
  static public LinearDomain greaterThan(double bound) { return new LinearDomain(RelationKey.GreaterThan,true,new double[]{bound},null); }

  /**
   * Defines a \(\leq\) relation for a matrix.
   * @param m Matrix to use for defining the relation.
   */
  static public LinearDomain lessThan(Matrix m) { return mkLinearDomain(RelationKey.LessThan,m); }

  /**
   * Defines a \(\leq\) relation for an N-dimensional array.
   * @param bound Array of bounds
   * @param dims Shape of the domain
   */
  static public LinearDomain lessThan(double[] bound, int[] dims) { return new LinearDomain(RelationKey.LessThan,false,Tools.arraycopy(bound),dims); }
 
  /**
   * Defines a \(\leq\) relation for a matrix value
   * @param bound Matrix of bounds
   */
  static public LinearDomain lessThan(double[][] bound) {
    // Same row-major flattening as greaterThan(double[][]); column count comes from row 0, and an
    // empty outer array fails at bound[0].
    final double[] bnd = new double[(((bound.length)<0) ? 0 : bound.length-0)*(((bound[0].length)<0) ? 0 : bound[0].length-0)];
    int ofs=0;
    for (int i = 0; i < bound.length; ++i)
      for (int j = 0; j < bound[0].length; ++j)
        bnd[ofs++] = bound[i][j];
    return new LinearDomain(RelationKey.LessThan,false,bnd,new int[]{bound.length,bound[0].length});
  }

  /**
   * Defines a \(\leq\) relation for a vector value
   * @param bound Array of bounds
   */
  static public LinearDomain lessThan(double[] bound) { return new LinearDomain(RelationKey.LessThan,false,Tools.arraycopy(bound),new int[]{bound.length}); }

  /**
   * Defines a \(\leq\) relation for a value of the given shape
   * @param bound Scalar value for relation
   * @param shape Shape of the domain
   */
  static public LinearDomain lessThan(double bound, int[] shape)  {
      // Unlike greaterThan(double,int[]), only one bound value is stored; scalability stretches it
      // across the shape.
      return new LinearDomain(RelationKey.LessThan,true,new double[]{bound},shape); 
  }
  
  /**
   * Defines a \(\leq\) relation for a matrix value
   * @param bound Scalar value for this expression
   * @param n1 First dimension of expression
   * @param n2 Second dimension of expression
   */
  static public LinearDomain lessThan(double bound, int n1, int n2) {
    // One stored value, scalable to an (n1,n2) shape.
    return new LinearDomain(RelationKey.LessThan,true,new double[]{bound},new int[]{n1,n2});
  }

  /**
   * Defines a \(\leq\) relation for a vector value
   * @param bound Scalar value for this 1d expression
   * @param n Length of the vector
   */
  static public LinearDomain lessThan(double bound, int n) {
      return new LinearDomain(RelationKey.LessThan,true,new double[]{bound},new int[]{n}); 
      }

  /**
   * Defines a \(\leq\) relation for a single value
   * @param bound Value for this expression.
   */
  static public LinearDomain lessThan(double bound) { return new LinearDomain(RelationKey.LessThan,true,new double[]{bound},null); }

  /**
   * Defines a \(=\) relation for a matrix.
   * @param m Matrix to use for defining the relation.
   */
  static public LinearDomain equalsTo(Matrix m) { return mkLinearDomain(RelationKey.EqualsTo,m); }

  /**
   * Defines a \(=\) relation for an N-dimensional array.
   * @param bound Array of bounds
   * @param dims Shape of the domain
   */
  static public LinearDomain equalsTo(double[] bound, int[] dims) { return new LinearDomain(RelationKey.EqualsTo,false,Tools.arraycopy(bound),dims); }
 
  /**
   * Defines a \(=\) relation for a matrix value
   * @param bound Matrix of bounds
   */
  static public LinearDomain equalsTo(double[][] bound) {
    // Same row-major flattening as greaterThan(double[][]); column count comes from row 0, and an
    // empty outer array fails at bound[0].
    final double[] bnd = new double[(((bound.length)<0) ? 0 : bound.length-0)*(((bound[0].length)<0) ? 0 : bound[0].length-0)];
    int ofs=0;
    for (int i = 0; i < bound.length; ++i)
      for (int j = 0; j < bound[0].length; ++j)
        bnd[ofs++] = bound[i][j];
    return new LinearDomain(RelationKey.EqualsTo,false,bnd,new int[]{bound.length,bound[0].length});
  }

  /**
   * Defines a \(=\) relation for a vector value
   * @param bound Array of bounds
   */
  static public LinearDomain equalsTo(double[] bound) { return new LinearDomain(RelationKey.EqualsTo,false,Tools.arraycopy(bound),new int[]{bound.length}); }

  /**
   * Defines a \(=\) relation for a value of the given shape
   * @param bound Scalar value for relation
   * @param shape Shape of the domain
   */
  static public LinearDomain equalsTo(double bound, int[] shape)  {
      // One stored value, scalable across the given shape.
      return new LinearDomain(RelationKey.EqualsTo,true,new double[]{bound},shape); 
  }
  
  /**
   * Defines a \(=\) relation for a matrix value
   * @param bound Scalar value for this expression
   * @param n1 First dimension of expression
   * @param n2 Second dimension of expression
   */
  static public LinearDomain equalsTo(double bound, int n1, int n2) {
    return new LinearDomain(RelationKey.EqualsTo,true,new double[]{bound},new int[]{n1,n2});
  }

  /**
   * Defines a \(=\) relation for a vector value
   * @param bound Scalar value for this 1d expression
   * @param n Length of the vector
   */
  static public LinearDomain equalsTo(double bound, int n) {
      return new LinearDomain(RelationKey.EqualsTo,true,new double[]{bound},new int[]{n}); 
      }

  /**
   * Defines a \(=\) relation for a single value
   * @param bound Value for this expression.
   */
  static public LinearDomain equalsTo(double bound) { return new LinearDomain(RelationKey.EqualsTo,true,new double[]{bound},null); }

  /**
   * Defines an unbounded relation for an N-dimensional array.
   * @param dims Shape of the domain; the array is copied.
   */
  static public LinearDomain unbounded(int[] dims) {
    // Copies the caller's shape so later changes to dims do not alter this domain.
    int[] shape = new int[dims.length];
    for (int i = 0; i < dims.length; ++i) shape[i] = dims[i];
    // A free relation carries no bounds, so the value array is null and the shape alone sets the
    // size.
    return new LinearDomain(RelationKey.IsFree,false,null,shape);
  }
 
  /**
   * Defines an unbounded relation for a matrix value
   * @param n1 First dimension of expression
   * @param n2 Second dimension of expression
   */
  static public LinearDomain unbounded(int n1, int n2) { return new LinearDomain(RelationKey.IsFree,false,null,new int[]{n1,n2});
  }

  /**
   * Defines an unbounded relation for a vector value
   * @param n Length of the vector
   */
  static public LinearDomain unbounded(int n) { return new LinearDomain(RelationKey.IsFree,false,null,new int[]{n}); }

  /**
   * Defines an unbounded relation (i.e, a 'free' domain) for a single value
   */
  static public LinearDomain unbounded() { return new LinearDomain(RelationKey.IsFree,true,null,null); }
}
