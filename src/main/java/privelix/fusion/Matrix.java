package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * The abstract class representing a matrix. The matrix may be either
 * dense or sparse and it is possible to check the type of the matrix.
 * 
 */
public abstract class Matrix
{
  protected int dimj;
  protected int dimi;

  protected Matrix(int dimi,int dimj)
  {
    if (dimi < 0 || dimj < 0)
      throw new DimensionError("Invalid dimensions");
    this.dimi = dimi;
    this.dimj = dimj;
  }

  public String toString() { return ""; }

  protected void switchDims()
  {
    int tmp = dimi; this.dimi = this.dimj; this.dimj = tmp;
  }
  /**
   * Create a new sparse matrix representing a scalar matrix of order
   * <code>n</code> with value <code>vals</code> along the diagonal. 
   *
   * @param n Size of the square matrix
   * @param vals The value along the diagonal
   * @return New sparse Matrix 
   */
  static public Matrix diag(int n, Matrix vals)
  {
    // Every slot holds the same vals object, so the result repeats that block n times along the
    // diagonal. With n <= 0 the array is empty and the result is a 0x0 matrix.
    Matrix[] mat = new Matrix[0 < n ? n - 0 : 0];
    for (int i = 0, p=0; i < n ; ++i)
    {
      mat[p] =  vals;
      ++p;
    }
    return Matrix.diag(mat);
  }

  /**
   * Builds a block-diagonal matrix: block p is shifted down by the rows and right by the columns
   * of all earlier blocks. The result is n by m, where n sums the block row counts and m sums the
   * column counts. A null entry in mats throws NullPointerException.
   */
  static public Matrix diag(Matrix[] mats)
  {
    // The nonzero count is summed as a long but the arrays are sized with an (int) cast, so the
    // total must fit in an int.
    long nnz = 0;
    int n = 0, m = 0;

    for (int i = 0, p = 0; i < mats.length ; ++i)
    {
      n += mats[p].dimi;
      m += mats[p].dimj;
      nnz += mats[p].numNonzeros();
      ++p;
    }
    int[] subi = new int[(int) nnz];
    int[] subj = new int[(int) nnz];
    double[]   val  = new double[(int) nnz];

    // roffs and coffs are the top-left corner of the current block. For blocks of 2x3 and 4x1 the
    // second block starts at (2,3) and the result is 6x4.
    int roffs = 0, coffs = 0;
    long pos = 0;
    for (int i =0,p=0 ; i < mats.length; ++i)
    {
      final long lmat = mats[p].numNonzeros(); 
      double[] valmat = new double[(int) lmat];
      int[]    subimat = new int[(int) lmat];
      int[]    subjmat = new int[(int) lmat];
      // The triplets are fetched into scratch arrays so they can be offset before being copied
      // into the combined arrays.
      mats[p].getDataAsTriplets(subimat, subjmat, valmat);
      Tools.arraycopy(valmat,0,val,pos,lmat);
      for (long q = 0; q < lmat; ++q)
      {
        subi[(int) (pos+q)] = subimat[(int) q] + roffs;
        subj[(int) (pos+q)] = subjmat[(int) q] + coffs;
      }
      pos += lmat;
      roffs+=  mats[p].dimi;
      coffs += mats[p].dimj;
      ++p;
    }

    return new SparseMatrix(n,m,subi,subj,val);
  }
  /**
   * Create a new sparse matrix representing a square matrix of order
   * <code>n</code> with value <code>value</code> along the
   * <code>k</code>'th antidiagonal.
   *
   * @param n Size of the square matrix
   * @param value The value along the diagonal
   * @param k The diagonal index. <code>k=0</code> is the main
   * diagonal, <code>k>0</code> is above the main diagonal and
   * <code>k<0</code> is below the main diagonal.
   * @return New sparse Matrix
   */
  static public Matrix antidiag(int n, double value, int k)
  {
    // The valid range of k is -n < k < n. The diagonal holds n-|k| entries, so for n=4 and k=1
    // there are 3 entries.
    if ( k < n && k >= 0 )
      return antidiag(Tools.makevector(value,n-k),k);
    else if (k > -n && k < 0)
      return antidiag(Tools.makevector(value,n+k),k);
    else
      throw new DimensionError("Diagonal index out of bounds");

  }
  /**
   * Create a new sparse matrix representing a square matrix of order
   * <code>n</code> with value <code>value</code> along the
   * antidiagonal.
   *
   * @param n Size of the square matrix
   * @param value The value along the diagonal
   * @return New sparse Matrix
   */
  static public Matrix antidiag(int n, double value) 
  {
    return antidiag(Tools.makevector(value,n),0);
  }
  
  /**
   * Create a new sparse matrix representing a square matrix of order
   * <code>n</code> with value <code>value</code> along the
   * <code>k</code>'th diagonal.
   *
   * @param n Size of the square matrix
   * @param value The value along the diagonal
   * @param k The diagonal index. <code>k=0</code> is the main
   * diagonal, <code>k>0</code> is above the main diagonal and
   * <code>k<0</code> is below the main diagonal.
   * @return New sparse Matrix
   */
  static public Matrix diag(int n, double value, int k)
  {
    // The valid range of k is -n < k < n. The vector length n-|k| makes the result order exactly n
    // again.
    if ( k < n && k >= 0 )
      return diag(Tools.makevector(value,n-k),k);
    else if (k > -n && k < 0)
      return diag(Tools.makevector(value,n+k),k);
    else
      throw new DimensionError("Diagonal index out of bounds");

  }
  /**
   * Create a new sparse matrix representing a square matrix of order
   * <code>n</code> with value <code>value</code> along the diagonal.
   *
   * @param n Size of the square matrix
   * @param value The value along the diagonal
   * @return New sparse Matrix 
   */
  static public Matrix diag(int n, double value) 
  {
    return diag(Tools.makevector(value,n),0);
  }
  /**
   * Create a new sparse matrix representing a square matrix of order
   * <code>vals.length+abs(k)</code> with the values in
   * <code>vals</code> along the <code>k</code>'th antidiagonal.
   *
   * @param vals The value along the antidiagonal 
   * @param k The diagonal index. <code>k=0</code> is the main
   * diagonal, <code>k>0</code> is above the main diagonal and
   * <code>k<0</code> is below the main diagonal.
   * @return New sparse Matrix
   */  
  static public Matrix antidiag(double[] vals,int k)
  {
    // The order is vals.length+|k|. For vals of length 3 and k=2 the result is a 5x5 matrix.
    final int k_ = k > 0 ? k : -k;
    final int n = vals.length + k_;
    final int nz = vals.length;

    if (k >= 0)
    {
      // For k >= 0 the rows are k..nz+k-1 and the columns run downward from nz+k-1 to k, so the
      // entries lie where row+col = nz+2k-1. For nz=3 and k=1: rows 1,2,3 pair with columns 3,2,1.
      int[] subi = Tools.range(k,nz+k);
      int[] subj = new int[0 < nz+1 ? nz+1 - 1 : 0];
      for (int i = 1, p = 0 ;  i < nz + 1 ; ++i)
      {
        subj[p] = nz + k - i;
        ++p;
      }
      return new SparseMatrix(n,n,subi,subj,vals);
    }
    else
    {
      // For k < 0 the rows are 0..nz-1 and the columns are nz-1..0, so the shift |k| only enlarges
      // the matrix and leaves the positions unshifted.
      int[] subi = Tools.range(0,nz);
      int[] subj = new int[0 < nz+1 ? nz + 1 - 1 : 0];
      for (int i = 1, p = 0;  i < nz+1 ; ++i)
      {
        subj[p] = nz - i;
        ++p;
      }
      return new SparseMatrix(n,n,subi,subj,vals);
    }
  }
  /**
   * Create a new sparse matrix representing diagonal matrix of order
   * <code>vals.length</code> with the values in <code>vals</code>
   * along the antidiagonal.
   *
   * @param vals The value along the antidiagonal 
   * @return New sparse Matrix
   */  
  static public Matrix antidiag(double[] vals)
  {
    return antidiag(vals,0);
  }

  /**
   * Create a new sparse matrix representing a square matrix of order
   * <code>vals.length+abs(k)</code> with the values in
   * <code>vals</code> along the <code>k</code>'th diagonal.
   *
   * @param vals The value along the diagonal
   * @param k The diagonal index. <code>k=0</code> is the main
   * diagonal, <code>k>0</code> is above the main diagonal and
   * <code>k<0</code> is below the main diagonal.
   * @return New sparse Matrix
   */  
  static public Matrix diag(double[] vals, int k)
  {
    // For k > 0 the columns are offset by k, giving entry (i, i+k). For k < 0 the rows are offset
    // instead, giving (i+|k|, i). For vals of length 2 and k=-1 the entries are (1,0) and (2,1) in
    // a 3x3 matrix.
    final int k_ = k > 0 ? k : -k;
    final int lvals = vals.length;
    final int n = lvals + k_;
    if (k >= 0)
    {
      return new SparseMatrix(n,n,Tools.range(0,lvals),Tools.range(k_,lvals+k_),vals);
    }
    else
    {
      return new SparseMatrix(n,n,Tools.range(k_,lvals+k_),Tools.range(0,lvals),vals);
    }
  }
  /**
   * Create a new sparse matrix representing diagonal matrix of order
   * <code>vals.length</code> with the values in <code>vals</code>
   * along the diagonal.
   *
   * @param vals The value along the diagonal 
   * @return New sparse Matrix
   */  
  static public Matrix diag(double[] vals)
  {
    return diag(vals,0);
  }
  /**
   * Crate a ones matrix
   *
   * @param n Number of rows
   * @param m Number of columns
   * @return New dense Matrix
   */  
  static public Matrix ones(int n,int m)
  {
    return Matrix.dense(n,m,1.0);
  }
  /**
   * Create a new sparse identity matrix of order <code>n</code>.
   *
   * @param n Order of the matrix
   * @return New sparse Matrix
   */  
  static public Matrix eye(int n)
  {
    double[] vals = new double[0 < n ? n - 0 : 0];
    for (int i = 0, p = 0 ; i < n ; ++i)
    {
      vals[p] =  1.0;
      ++p;
    }
    return Matrix.diag(vals);
  }
  /**
   * Create a new dense matrix containing the same data as the input
   * matrix.
   *
   * @param mat A Source matrix
   * @return New dense Matrix of the data
   */
  static public Matrix dense(Matrix mat)
  {
    return new DenseMatrix(mat);
  }
  /**
   * Create a new <code>n</code> by <code>m</code> dense matrix
   * filled with a constant value.
   * 
   * @param n Number of rows in the matrix
   * @param m Number of columns in the matrix
   * @param value Value on all nonzero elements
   * @return New dense matrix of size <code>n</code> by <code>m</code> with
   * constant value <code>value</code> on all nonzero elements
   */
  static public Matrix dense(int n, int m, double value)
  {
    return new DenseMatrix(n,m,value); 
  }
  /**
   * Create a new <code>n</code> by <code>m</code> dense matrix with
   * data in an array. The length of the array must equal
   * <code>n*m</code>. The ordering of the data is row first.
   *
   * @param n Number of rows in the matrix
   * @param m Number of columns in the matrix
   * @param data Data array, row order
   * @return New dense matrix of size <code>n</code> by <code>m</code>
   */   
  static public Matrix dense(int n, int m, double[] data)
  {
    return new DenseMatrix(n,m,data); 
  }

  /**
   * Create a new dense matrix with data in a two-dimensional array.
   *
   * @param data Data array, row order
   * @return New dense matrix containing <code>data</code>
   */   
  static public Matrix dense(double[][] data)
  {
    return new DenseMatrix(data); 
  }

  static public Matrix sparse(Matrix mat)
  {
    // numNonzeros() is cast to int and called three times, so the count must fit in an int and
    // must be the same on every call.
    int[] isub = new int[(int) mat.numNonzeros()];
    int[] jsub = new int[(int) mat.numNonzeros()];
    double[] vals = new double[(int) mat.numNonzeros()];
    mat.getDataAsTriplets(isub,jsub,vals);
    return new SparseMatrix(mat.numRows(),mat.numColumns(),isub,jsub,vals);
  }
  
  /**
   * Assembles a block matrix. Null blocks are allowed, but every row block and every column block
   * needs at least one non-null block to fix its size. Otherwise that size stays 0, and so does
   * any block whose real size is 0.
   */
  static public Matrix sparse(Matrix[][] blocks)
  {
    final int nrowblocks = blocks.length;
    final int ncolblocks = blocks[0].length;

    int I[] = new int[nrowblocks];
    int J[] = new int[ncolblocks];

    long nnz = 0;

    for (int i = 0 ; i < nrowblocks && i < blocks.length ; ++i)
      for (int j = 0; j < ncolblocks ; ++j)
      {
        if (blocks[i][j] != null)
        {
          // A stored size of 0 means the size is not yet known, so the first non-null block sets
          // it. Every later block must match it or a SparseFormatError is thrown.
          if (J[j] == 0)
            J[j] = blocks[i][j].dimj;
          else if (J[j] != blocks[i][j].dimj)
            throw new SparseFormatError("Sparse matrix construction blocks are not aligned");
          if (I[i] == 0)
            I[i] = blocks[i][j].dimi;
          else if (I[i] != blocks[i][j].dimi)
            throw new SparseFormatError("Sparse matrix construction blocks are not aligned");
          nnz += blocks[i][j].numNonzeros();
        }
      }

    double val[] = new double[(int) nnz];
    int    subi[] = new int [(int) nnz];
    int    subj[] = new int [(int) nnz];

    int pos = 0,
        ioffs = 0;

    // The output is filled one matrix row at a time across all blocks of a block row. This keeps
    // the combined triplets in row-major order.
    for (int i = 0 ; i < nrowblocks && i < blocks.length ; ++i)
    {
      // next unread position in each block of this block row
      int nextpos[] = new int[ncolblocks];

      int i_ = 0;
      for (int roffs = 0 ; roffs < I[i] ; ++roffs, ++i_)
      {
        int joffs = 0;

        for (int j = 0; j < ncolblocks; ++j)
        {
          if (blocks[i][j] != null)
          {

            if (blocks[i][j] instanceof DenseMatrix)
            {
              final DenseMatrix proffs = (DenseMatrix)blocks[i][j];
              // DenseMatrix data is read sequentially, which assumes row-major storage. nextpos[j]
              // carries the read position over to the next row of the same block.
              int dataptr = nextpos[j]; 

              for (int coffs = 0; coffs<proffs.dimj; ++coffs, ++dataptr)
              {
                val [pos]     = proffs.data[dataptr];
                subi[pos] = ioffs + i_;
                subj[pos] = joffs + coffs;
                ++pos; 
              }

              nextpos[j] = dataptr;

            }
            else if (blocks[i][j] instanceof SparseMatrix)
            {
              // The sparse block is consumed while its row index equals roffs. This relies on the
              // block's triplets being sorted by row; entries out of order would be skipped.
              int p = nextpos[j];
              final SparseMatrix proffs = (SparseMatrix)blocks[i][j];
              for (; p < proffs.nnz && proffs.subi[p] == roffs ; ++p, ++pos)
              {
                val[pos] = proffs.val[p];
                subj[pos] = proffs.subj[p]+joffs;
                subi[pos] = ioffs + i_;
              }
              nextpos[j] = p;
            }
            else
              throw new MatrixError("Unknown matrix type.");
          }
          // The column offset advances even for null blocks, so the blocks to the right stay
          // correctly aligned.
          joffs += J[j];
        }
      }

      ioffs+=I[i];
    }

    int m = 0, n = 0;
    for (int i = 0 ; i < nrowblocks && i < I.length ; ++i)
      m += I[i];
    for (int i = 0 ; i < ncolblocks && i < J.length ; ++i)
      n += J[i];
    return new SparseMatrix(m,n,subi,subj,val);
  }

  /**
   * Every element becomes a triplet, zeros included, in row-major order. Each row is assumed to be
   * as long as data[0], and an empty outer array throws ArrayIndexOutOfBoundsException.
   */
  static public Matrix sparse(double[][] data)
  {
    final int m = data.length, n = data[0].length;

    int[] subi = new int[(0 < m ? m : 0) * (0 < n ? n : 0)];
    for (int i = 0, p = 0; i < m; ++i)
      for (int j = 0; j < n; ++j)
      {
        subi[p] = i;
        ++p;
      }

    int[] subj = new int[(0 < m ? m : 0) * (0 < n ? n : 0)];
    for (int i = 0, p = 0; i < m; ++i)
      for (int j = 0; j < n; ++j)
      {
        subj[p] = j;
        ++p;
      }

    double[] val = new double[(0 < m ? m : 0) * (0 < n ? n : 0)];
    for (int i = 0, p = 0; i < m; ++i)
      for (int j = 0; j < n; ++j)
      {
        val[p] = data[i][j];
        ++p;
      }

    return new SparseMatrix(m,n,subi,subj,val);
  }

  static public Matrix sparse(int m, int n)
  { 
    return new SparseMatrix(m,n,new int[]{},new int[]{},new double[]{},0);
  }

  /**
   * The length is taken from subi, falling back to subj. The constant val is then repeated that
   * many times.
   */
  static public Matrix sparse(int m, int n,int[] subi, int subj[], double val)
  {
    int nz = 0;
    if (subi != null)
      nz = subi.length;
    else if (subj != null)
      nz = subj.length;
    return sparse(m,n,subi,subj,Tools.makevector(val,nz));
  }
  
  /**
   * The size is inferred as max index + 1, using only the first min(lengths) entries. With no
   * entries the result is 1x1.
   */
  static public Matrix sparse(int[] subi, int subj[], double val)
  {
    int m = 0;
    int n = 0;

    int nz = subi.length;
    if (nz > subj.length) nz = subj.length;

    for (int i = 0 ; i < nz; ++i)
    {
      if (m < subi[i])
        m = subi[i]; 
      if (n < subj[i])
        n = subj[i]; 
      
    }
    return sparse(m+1,n+1,subi,subj,val);
  }
  
  static public Matrix sparse(int[] subi, int subj[], double val[])
  {
    int m = 0;
    int n = 0;

    int nz = subi.length;
    if (nz > subj.length) nz = subj.length;
    if (nz > val.length) nz  = val.length;

    for (int i = 0 ; i < nz; ++i)
    {
      if (m < subi[i])
        m = subi[i]; 
      if (n < subj[i])
        n = subj[i]; 
      
    }
    return sparse(m+1,n+1,subi,subj,val);
  }
  
  /**
   * Null arrays are treated as empty. All three lengths must be equal.
   */
  static public Matrix sparse(int m, int n,int[] subi, int subj[], double val[])
  { 
    double[] val_  = val  != null ? val  : new double[]{};
    int[]    subj_ = subj != null ? subj : new int[]{};
    int[]    subi_ = subi != null ? subi : new int[]{};
    long nz = subi_.length;
    if (subj_.length != nz || val_.length != nz)
      throw new SparseFormatError("Arrays defining sparse data have different lengths");
    return new SparseMatrix(m,n,subi_,subj_,val_,nz);
  }

  /**
   * Get the (i,j)'th element. Note that this does not imply that the
   * matrix is stored in row major format! This also means that
   * <i>i</i> is the index of the row and <i>j</i> is the index of the
   * column.
   *
   * @param i Index of the row
   * @param j Index of the column
   * @return The value at location (i,j) in the matrix.
   */
  abstract public double get(int i,int j);
  abstract public boolean isSparse();

  /**
   * Get a dense array representation of the matrix. The elements will
   * be in row major format, that is, the elements of row i comes
   * before the elements of row i+1 but no ordering is implied within
   * the rows.
   *
   * @return Array representation of the matrix.
   */
  abstract public double[] getDataAsArray();
  /**
   * Get a triplet representation of the matrix. The data will be
   * stored in the arrays <code>subi</code>, <code>subj</code> and
   * <code>val</code> such that <code>subi[i]</code> and
   * <code>subj[i]</code> combine to define the location of the
   * <code>val[i]</code>'th element. The ordering will be row major,
   * but no ordering is implied within the rows.
   *
   * @param subi Row indexes of the nonzero elements
   * @param subj Column indexes of the nonzero elements
   * @param val  Values of the nonzero elements
   * @throws privelix.fusion.LengthError The length of the 
   * <code>subi</code> and <code>subj</code> exceeds the allocated space
   * in <code>val</code>
   */  
  abstract public void getDataAsTriplets(int[] subi, int[] subj, double[] val)  throws LengthError;
  /**
   * Create a new matrix with the row and column indexes swapped.
   *
   *
   * @return A transposed matrix.
   */
  abstract public Matrix transpose();
  /**
   * Get the number of non-zeros in the matrix 
   *
   * @return The defined number of non-zero elements
   */  
  abstract public long numNonzeros();

  public int numColumns()
  {
    return this.dimj;
  }

  public int numRows()
  {
    return this.dimi;
  }
}
