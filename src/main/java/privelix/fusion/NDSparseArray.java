package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * A sparse multi-dimensional array of data.
 * 
 */
public class NDSparseArray
{
  protected long inst[]; // index into multi-dim space
  protected double cof[];
  protected int dims[];
  protected long size;

  /**
   * Flattens a matrix into row-major linear indexes, index = i*numColumns + j. The data is kept in
   * triplet order without sorting or merging duplicates.
   */
  private  NDSparseArray(Matrix M)
  {
    long nnz = M.numNonzeros();
    int n = M.numColumns();
    int m = M.numRows();

    double[] val  = new double[(int) nnz];
    int[]    subj = new int[(int) nnz];
    int[]    subi = new int[(int) nnz];
    
    M.getDataAsTriplets(subi,subj,val);
    
    this.size = (long) M.numRows() * M.numColumns();
    this.dims = new int[]{m,n};

    long[] inst = new long [(int) nnz];
    
    for (long i = 0, p = 0; i < nnz ; ++i)
    {
      // The long cast keeps the product from overflowing int on large matrices.
      inst[(int) p] = (long) subi[(int) i] * n + subj[(int) i];
      ++p;
    }
    
    this.inst = inst;
    this.cof = val;
  }

  /**
   * Validates the indexes against the product of dims, then stores them sorted with duplicates
   * summed. Empty inst throws at the first-element copy whenever duplicates are found, or in the
   * unsorted path.
   */
  private NDSparseArray(int dims[], long inst[], double cof[])
  {
    this.size = 1;
    for (int i = 0, p = 0; i < dims.length; ++i)
    {
      this.size *= dims[p];
      ++p;
    }

    if (inst.length != cof.length)
      throw new LengthError("Mismatching data array length");
    for (int i = 0, p = 0; i < inst.length; ++i)
    {
      if (inst[p] < 0 || inst[p] >= this.size)
        throw new IndexError("An index in inst is out of bounds");
      ++p;
    }

    this.dims = Tools.arraycopy(dims);


    // The sort is skipped when the input is already nondecreasing.
    boolean is_sorted = true;
    for (int i =1,p=1; is_sorted &&  i < inst.length; ++i)
    {
      is_sorted = is_sorted && (inst[(int) p] >= inst[(int) (p-1)]);
      ++p;
    }

    if (is_sorted)
    {
      // count distinct indexes; duplicates are summed below
      int nnz = 1;
      for (int i =1,p=1; i < inst.length; ++i)
      {
        if (inst[(int) (p-1)] < inst[(int) p])  ++nnz;
        ++p;
      }

      // When there are no duplicates the input is copied as is.
      if (nnz == inst.length)
      {
        this.inst = Tools.arraycopy(inst);
        this.cof = Tools.arraycopy(cof);
      }
      else
      {
        this.inst = new long[(int) nnz];
        this.inst[0] = inst[0];
        this.cof = new double[(int) nnz];
        this.cof[0] = cof[0];
        nnz = 0;

        for (int i =1,p=1; i < inst.length; ++i)
        {
          if (inst[(int) p] > inst[(int) (p-1)])
          {
            ++nnz;
            this.inst[(int) nnz] = inst[(int) p];
            this.cof [(int) nnz] = cof[(int) p];
          }
          else
          {
            this.cof[(int) nnz] = this.cof[(int) nnz] + cof[(int) p];
          }
          ++p;
        }
      }
    }
    else
    {
      
      // An index permutation is sorted instead of the data, so cof can be read through the same
      // permutation.
      long[] idx = Tools.range((long) inst.length);
      CommonTools.argQsort(idx, inst, null, 0, inst.length);
      
      int nnz = 1;
      for (int i = 1, p = 1; i < inst.length; ++i)
      {
        nnz += inst[(int) idx[(int) (p-1)]] < inst[(int) idx[(int) p]] ? 1 : 0;
        ++p;
      }

      this.inst = new long[(int) nnz];
      this.inst[(int) 0] = inst[(int) idx[(int) 0]];
      this.cof = new double[(int) nnz];
      this.cof[(int) 0] = cof[(int) idx[(int) 0]];
      nnz = 0;

      for (int i = 1, p = 1; i < inst.length; ++i)
      {
        if (inst[(int) idx[(int) p]] > inst[(int) idx[(int) (p-1)]])
        {
          ++nnz;
          this.inst[(int) nnz] = inst[(int) idx[(int) p]];
          this.cof[(int) nnz]  = cof[(int) idx[(int) p]];
        }
        else
          this.cof[(int) nnz] = this.cof[(int) nnz] + cof[(int) idx[(int) p]];
        ++p;
      }
    }
  }

  /**
   * Multi-dimensional keys are converted to row-major linear indexes, then handled exactly like
   * the linear-index constructor. subs must be non-empty, and every key must have dims.length
   * entries, although only subs[0] is checked.
   */
  private NDSparseArray(int dims[], int[][] subs, double cof[])
  {
    long inst [] = new long[subs.length];
    
    // The product of dims is taken as a long, but the later bounds checks are per dimension, so
    // this value is not used for validation here.
    this.size = 1;
    for (int i = 0, p = 0; i < dims.length; ++i)
    {
      this.size *= dims[p];
      ++p;
    }
    int nd = dims.length;

    if (subs.length != cof.length)
      throw new LengthError("Mismatching data array length");
    if (subs[0].length != nd)
      throw new IndexError("An index key in sub has wrong length");
    for (int i = 0, p = 0; i < subs.length; ++i)
    {
      for (int j = 0, q = 0; j < subs[0].length; ++j)
      {
        if (subs[(int) p][(int) q] < 0 || subs[(int) p][(int) q] >= dims[(int) q])
          throw new IndexError("An index in sub is out of bounds");
        ++q;
      }
      ++p;
    }

    // row-major linear index of each key
    for (int i = 0, p = 0; i < subs.length; ++i)
    {
      long I = 0;
      for (int j = 0, q = 0; j < subs[0].length; ++j)
      {
        // Horner form of the row-major index. For dims {3,4} the key (2,1) becomes 2*4+1 = 9.
        I = I * dims[(int) j] + subs[(int) p][(int) q];
        ++q;
      }
      inst[(int) p] = I;
      ++p;
    }

    this.dims = Tools.arraycopy(dims);

    boolean is_sorted = true;
    for (int i =1,p=1; is_sorted &&  i < inst.length; ++i)
    {
      is_sorted = is_sorted && (inst[(int) p] >= inst[(int) (p-1)]);
      ++p;
    }

    if (is_sorted)
    {
      // count distinct indexes; duplicates are summed below
      int nnz = 1;
      for (int i =1,p=1; i < inst.length; ++i)
      {
        if (inst[(int) (p-1)] < inst[(int) p])  ++nnz;
        ++p;
      }

      if (nnz == inst.length)
      {
        this.inst = Tools.arraycopy(inst);
        this.cof = Tools.arraycopy(cof);
      }
      else
      {
        this.inst = new long[(int) nnz];
        this.inst[(int) 0] = inst[(int) 0];
        this.cof = new double[(int) nnz];
        this.cof[(int) 0] = cof[(int) 0];
        nnz = 0;

        for (int i =1,p=1; i < inst.length; ++i)
        {
          if (inst[(int) p] > inst[(int) (p-1)])
          {
            ++nnz;
            this.inst[(int) nnz] = inst[(int) p];
            this.cof [(int) nnz] = cof[(int) p];
          }
          else
          {
            this.cof[(int) nnz] = this.cof[(int) nnz] + cof[(int) p];
          }
          ++p;
        }
      }
    }
    else
    {
      
      long[] idx = Tools.range((long) inst.length);
      CommonTools.argQsort(idx, inst, null, 0, inst.length);
      
      int nnz = 1;
      for (int i = 1, p = 1; i < inst.length; ++i)
      {
        nnz += inst[(int) idx[(int) (p-1)]] < inst[(int) idx[(int) p]] ? 1 : 0;
        ++p;
      }

      this.inst = new long[(int) nnz];
      this.inst[(int) 0] = inst[(int) idx[(int) 0]];
      this.cof = new double[(int) nnz];
      this.cof[(int) 0] = cof[(int) idx[(int) 0]];
      nnz = 0;

      for (int i = 1, p = 1; i < inst.length; ++i)
      {
        if (inst[(int) idx[(int) p]] > inst[(int) idx[(int) (p-1)]])
        {
          ++nnz;
          this.inst[(int) nnz] = inst[(int) idx[(int) p]];
          this.cof[(int) nnz]  = cof[(int) idx[(int) p]];
        }
        else
          this.cof[(int) nnz] = this.cof[(int) nnz] + cof[(int) idx[(int) p]];
        ++p;
      }
    }
  }
  /**
   * Create a new NDSparseArray from a sparse Matrix
   *
   * @param M Matrix object
   * @return NDSparseArray representation of M.
   */  
  static public NDSparseArray make(Matrix M)
  {
    return new NDSparseArray(M);
  }
  /**
   * Create a new NDSparseArray with dimensions <code>dims</code> and
   * nonzero values <code>cof</code> at the linear indexes specified by
   * <code>indexes</code>.
   * All the entries of <code>indexes</code> must be within the size
   * given by <code>dims</code>. Entries not listed are defined to be
   * zeros. Duplicate entries will be summed.
   *
   * @param dims Dimensions of the NDSparseArray
   * @param indexes Linear indexes of the nonzero values.
   * @param cof The nonzero value of the i'th instance of <code>indexes</code>.
   * @return Sparse NDSparseArray representation.
   */
  static public NDSparseArray make(int dims[], long[] indexes, double[] cof)
  {
    return new NDSparseArray(dims,indexes,cof);
  }
  /**
   * Create a new NDSparseArray with dimensions <code>dims</code> and
   * nonzero values <code>cof</code> at the multi-dimensional indexes
   * specified by <code>sub</code>.
   * All the entries of <code>sub[i]</code> must match the dimensions
   * of <code>dims</code>. Entries not listed are defined to be
   * zeros. Duplicate entries will be summed.
   *
   * @param dims Dimensions of the NDSparseArray
   * @param sub Multi-dimensional key indicating at the
   * dimensions of the nonzero values.
   * @param cof The nonzero values of the i'th instance of <code>sub</code>.
   * @return Sparse NDSparseArray representation.
   */
  static public NDSparseArray make(int dims[], int[][] sub, double[] cof)
  {
    return new NDSparseArray(dims,sub,cof);
  }

};
