/*
 * Models a multi-dimensional variable as a shape plus the native indexes the model uses for its
 * elements. When sparsity is null the indexes are dense, in row-major order; otherwise sparsity
 * pairs each stored native index with its row-major linear position. Structural operations
 * (reshape, transpose, pick, index, diag, antidiag and slice) never call the model. They compute
 * new shape, sparsity and native index arrays and wrap them in a SliceVariable on the same model,
 * or return a NilVariable for empty slices. Value and type operations pass the native indexes to
 * the model, gathering or scattering through sparsity when it is present.
 */
package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * The constructors store the arrays they are given without copying them, so derived views can
 * share arrays with their source.
 */
abstract public class BaseVariable implements privelix.fusion.Variable
{
  private Model model;
  /**
   * Dimensions of the variable; an empty array is a scalar, for which getSize gives 1.
   */
  private int[] shape;
  /**
   * Native index of each stored element. The order is row-major when sparsity is null; otherwise
   * entry i belongs with sparsity[i].
   */
  private long[] nativeidxs;
  /**
   * Null for a dense variable; otherwise the row-major linear position of each stored element. The
   * binary searches in pick and the diagonal methods rely on these positions being in ascending
   * order.
   */
  private long[] sparsity;

  /**
   * Shares the other variable's shape, sparsity and native index arrays by reference while
   * attaching a different model.
   */
  protected BaseVariable(BaseVariable var, Model m)
  {
    model     = m;
    shape     = var.shape;
    sparsity  = var.sparsity;
    nativeidxs = var.nativeidxs;
  }

  public BaseVariable(Model m, int[] _shape, long[] _sparsity, long[] _nativeidxs)
  {
    model      = m;
    shape      = _shape;
    sparsity   = _sparsity;
    nativeidxs = _nativeidxs;
  }

  /**
   * Prints only the shape: a 2 by 3 variable gives "Variable((2,3))" and a scalar gives
   * "Variable(())".
   */
  public String toString()
  {
    privelix.fusion.Utils.StringBuffer buf = new privelix.fusion.Utils.StringBuffer();
    buf.a("Variable((");
    if (shape.length > 0) {
      buf.a(shape[0]);
      for (int i = 1; i < shape.length; ++i)
        buf.a(",")
          .a(shape[i]);
    }
    buf.a("))");
    return buf.toString();      
  }

  public FlatExpr eval()
  {
    return asExpr().eval();
  }

  /**
   * Writes the variable into tmp as an identity expression: one row per stored element, each with
   * a single term of coefficient 1.0 on its native index and a fixed term of 0.0. The high and low
   * stacks are not used.
   */
  public void eval(WorkStack tmp, WorkStack high, WorkStack low)
  {
    final int nd = shape.length;

    int nidx = nativeidxs.length;

    // The last argument says whether a sparsity block is needed; that block is filled below only
    // in the sparse case.
    tmp.alloc_expr(nd,nidx,nidx,sparsity!=null);

    final int [] i32  = tmp.i32;
    final long   [] i64  = tmp.i64;
    final double [] f64  = tmp.f64;
    final int ptr_base   = tmp.ptr_base;
    final int nidxs_base = tmp.nidxs_base;
    final int sp_base    = tmp.sp_base;
    final int cof_base   = tmp.cof_base;
    final int bfix_base  = tmp.bfix_base;
    final int shape_base = tmp.shape_base;

    for (int i = 0; i < nd; ++i)
      i32[shape_base+i] = shape[i];
    // Row pointers 0..nidx make row i span exactly the term range [i, i+1).
    for (int i = 0; i < nidx+1; ++i)
      i32[ptr_base+i] = i;
    for (int i = 0; i < nidx; ++i)
      i64[nidxs_base+i] = nativeidxs[i];
    if (sparsity != null)
      for (int i = 0; i < nidx; ++i)
        i64[sp_base+i] = sparsity[i];

    for (int i = 0; i < nidx; ++i)
      f64[cof_base+i] = 1.0;

    for (int i = 0; i < nidx; ++i)
      f64[bfix_base+i] = 0.0;
  }

  /**
   * Negative dimensions are rejected, and the product must equal the current size: 2x3 may become
   * 3x2 or {6} but not 4x2. Dense order and sparsity positions are both row-major linear
   * positions, so those arrays are reused unchanged. Only the shape is copied, so later edits by
   * the caller do not reach the new view.
   */
  public privelix.fusion.Variable reshape(int[] _shape)
  {
    long newsize = 1;
    for (int i = 0; i < _shape.length; ++i)
    {
      if (_shape[i] < 0)
        throw new DimensionError("Invalid shape");
      newsize *= _shape[i];
    }

    if (newsize != getSize())
      throw new LengthError("Shape size does not match variable size");
    
    _shape = Tools.arraycopy(_shape);

    return new SliceVariable(getModel(),_shape,sparsity,nativeidxs);
  }

  /**
   * Dense: v must hold exactly one value per element. Sparse: v is full-size and only the stored
   * positions are gathered; shape {4} with sparsity {1,3} sends {v[1], v[3]} to the model.
   */
  public void setLevel(double [] v)
  {
    if (sparsity == null)
    {
      if (v.length != nativeidxs.length)
        throw new LengthError("Invalid length of solution values vector");
      model.setVariableValues(true,nativeidxs,v);
    }
    else
    {
      if (v.length != getSize())
        throw new LengthError("Invalid length of solution values vector");
      double [] v_ = new double[nativeidxs.length];
      for (int i = 0; i < v_.length; ++i) v_[i] = v[(int)sparsity[i]];
      model.setVariableValues(true,nativeidxs,v_);
    }
  }

  public privelix.fusion.Model getModel()
  {
    return this.model;
  }

  public int getND()
  {
    return shape.length;
  }

  public int getDim(int i)
  {
    return shape[i];
  }

  public int [] getShape()
  {
    // A copy is returned so callers cannot alter this variable's shape.
    return Tools.arraycopy(shape);
  }

  public long getSize()
  {
    long size = 1;
    for (int i = 0; i < shape.length; ++i)
      size *= shape[i];
    return size;
  }

  /**
   * The model returns values only for stored elements. When the variable is sparse they are
   * scattered into a zero-filled full-size array: sparsity {1,3} in shape {4} gives {0, r0, 0,
   * r1}.
   */
  public double [] dual() throws SolutionError
  {
    double[] ret = new double[nativeidxs.length];
    model.getVariableValues(false,nativeidxs,ret,0);
    if (sparsity != null)
    {
      double [] ret2 = new double[(int)getSize()];
      for (int i = 0; i < nativeidxs.length; ++i)
        ret2[(int)sparsity[i]] = ret[i];
      ret = ret2;
    }
    return ret;
  }

  /**
   * Same gather and scatter as dual, but requesting primal values from the model.
   */
  public double [] level() throws SolutionError
  {
    double[] ret = new double[nativeidxs.length];
    model.getVariableValues(true,nativeidxs,ret,0);
    if (sparsity != null)
    {
      double [] ret2 = new double[(int)getSize()];
      for (int i = 0; i < nativeidxs.length; ++i)
        ret2[(int)sparsity[i]] = ret[i];
      ret = ret2;
    }
    return ret;
  }

  public void makeContinuous()
  {
    make_continuous();
  } 
  public void makeInteger()
  {
    make_integer();
  }

  /**
   * A one-dimensional variable of length n becomes a 1 by n row, reusing the arrays because
   * row-major positions do not change. Two-dimensional variables are rebuilt column by column, and
   * more dimensions are rejected.
   */
  public Variable transpose()
  {
    if (shape.length == 1)
    {
      int [] shape_ = {1,shape[0]};
      return new SliceVariable(getModel(),shape_,sparsity,nativeidxs);
    }
    else if(shape.length > 2)
      throw new DimensionError("Invalid shape for operation");
    else
    {
      long [] nativeidxs_ = new long[nativeidxs.length];
      long [] sparsity_   = (sparsity==null) ? null : new long [nativeidxs.length];
      
      if (sparsity==null)
      {
        int k = 0;
        // Dense: the new order walks the old columns; for 2x3 it reads old positions 0,3,1,4,2,5.
        for (int j = 0; j < shape[1]; ++j)
          for (int i = 0; i < shape[0]; ++i)
          {
            nativeidxs_[k] = nativeidxs[i*shape[1]+j];
            k++;
          }
      }
      else
      {
        // Sparse: a counting sort by old column. counts[c+1] first counts the entries in column c;
        // the prefix sum then makes counts[c] the first output slot for column c. Each entry is
        // placed there with new position row + column*rows. Example: 2x3 with sparsity {1,5} gives
        // counts {0,0,1,1}, then {0,0,1,2}. Entry 1 (row 0, col 1) goes to slot 0 with position 2,
        // and entry 5 (row 1, col 2) to slot 1 with position 5.
        int[] counts = new int[shape[1]+1];
        int sz0 = this.shape[0],
        sz1 = this.shape[1];
        
        for (int i = 0; i < sparsity.length; ++i) counts[(int) ((sparsity[i]%sz1)+1)]++;
        
        for (int i = 0; i < sz1; ++i) counts[i+1]+= counts[i];
        
        for (int i = 0; i < sparsity.length; ++i)
        {
          final long _j = (sparsity[i] % sz1);
          nativeidxs_[counts[(int)_j]] = this.nativeidxs[i];
          sparsity_[counts[(int)_j]]   = (sparsity[i]/sz1) + (sparsity[i]%sz1)*sz0;
          counts[(int)_j]++;
        }
      }

      int [] shape_ = {shape[1],shape[0]};

      return new SliceVariable(getModel(),shape_,sparsity_,nativeidxs_);
    }
  }

  public privelix.fusion.Variable index(int i, int j, int k)
  {
    return index(new int[]{i,j,k});
  }

  public privelix.fusion.Variable index(int i, int j)
  {
    return index(new int[]{i,j});
  }

  /**
   * Picks the single element at the multi-index, then reshapes the one-element result to shape {}
   * to give a scalar view.
   */
  public privelix.fusion.Variable index(int[] ix)
  {
    int[][] ix_ = new int[1][ix.length];
    for (int i = 0; i < ix.length; ++i)
      ix_[0][i] = ix[i];

    return pick(ix_).reshape(new int[]{});
  }

  public privelix.fusion.Variable index(int i)
  {
    return pick(new int [] { i }).reshape(new int[]{});
  }

  public Variable pick(int[] v1,int[] v2, int[] v3)
  {
    if (shape.length != 3) throw new IndexError("Invalid index");
    if (v1.length != v2.length || v1.length != v3.length)
      throw new LengthError("Mismatching argument lengths");

    // Each row of vv is one (i,j,k) index triple, the form pick(int[][]) expects.
    int[][] vv = new int[v1.length][3];

    for (int i = 0; i < v1.length; ++i)
    {
      vv[i][0] = v1[i];
      vv[i][1] = v2[i];
      vv[i][2] = v3[i];
    }
    return pick(vv);
  }

  public Variable pick(int[] v1,int[] v2)
  {
    if (shape.length != 2 || v1.length != v2.length)
      throw new IndexError("Invalid index");

    int[][] vv = new int[v1.length][2];

    for (int i = 0; i < v1.length; ++i)
    {
      vv[i][0] =  v1[i];
      vv[i][1] = v2[i];
    }
    return pick(vv);
  }

  /**
   * Each row of v is a full multi-index, and the result is one-dimensional with one element per
   * row.
   */
  public Variable pick(final int [][] v)
  {
    if (shape.length != v[0].length)
      throw new IndexError("Invalid index");

    for (int i = 0; i < v.length; ++i)    
      for (int j = 0; j < v[0].length; ++j)    
        if (v[i][j] < 0 || v[i][j] >= shape[j])
          throw new IndexError("Invalid index");

    // mult holds row-major strides: shape {2,3,4} gives {12,4,1}, so index (1,2,3) maps to 12+8+3
    // = 23.
    final int n = shape.length;
    final long [] mult = new long[n];
    mult[n-1] = 1;
    for (int i = 1; i < n; ++i) mult[n-i-1] = mult[n-i]*shape[n-i];
    
    final int[] shape_;
    long[] rowsv;
    final long[] nativeidxs_;
    
    shape_ = new int[]{v.length};
    
    if (sparsity == null)
    {
      nativeidxs_ = new long[v.length];
      
      for (int r = 0; r < v.length; ++r)
      {
        long rr = 0;
        for (int i = 0; i < n; ++i) rr += mult[i]*v[r][i];
        
        nativeidxs_[r] = nativeidxs[(int)rr];
      }
      
      rowsv = null;
    }
    else
    {
      // Sparse: a first pass counts the rows whose position is stored so the arrays can be sized,
      // and a second pass fills them. rowsv records the result row of each hit, so picks of
      // unstored elements become absent elements. If every row hits, rowsv is dropped and the
      // result is dense.
      int nz = 0;
      for (int r0 = 0; r0 < v.length; ++r0)     
      {
        long rr = 0;
        for (int i0 = 0; i0 < n; ++i0) rr += mult[i0]*v[r0][i0];
        if (CommonTools.binarySearch(sparsity, rr) >= 0) ++nz;
      }
      
      rowsv = new long[nz];
      nativeidxs_ = new long[nz];
      
      int k = 0;
      for (int r = 0; r < v.length; ++r)
      {
        long rr = 0;
        for (int i = 0; i < n; ++i) rr += mult[i]*v[r][i];
        
        final int ridx = CommonTools.binarySearch(sparsity, rr);
        if (ridx >= 0)
        {
          rowsv[k]       = r;
          nativeidxs_[k] = nativeidxs[ridx];
          ++k;
        }
      }
      
      if (nz == v.length)
        rowsv = null;
    }
    
    return new SliceVariable(getModel(),shape_,rowsv,nativeidxs_);
  }

  /** Pick elements from the variable.
   * <tt>V==x.pick([a,b,c])</tt>
   * @param v A row vector of indexes
   * @return A new variable representing the picked elements.
   */
  public Variable pick(final int[] v)
  {
    if (shape.length != 1)
      throw new IndexError("Invalid index");

    for (int i = 0; i < v.length; ++i)
      if (v[i] < 0 || v[i] >= shape[0])
        throw new IndexError("Invalid index");

    long [] rowsv;
    long [] nativeidxs_;

    if (sparsity == null)
    {
      nativeidxs_ = new long[v.length];
      rowsv = null;
      
      for (int i = 0; i < v.length; ++i)
        nativeidxs_[i] = nativeidxs[v[i]];
    }
    else
    {
      // Same two-pass count-then-fill as the multi-index pick, using the index itself as the
      // position because the variable is one-dimensional.
      int nnz = 0;
      for (int i = 0; i < v.length; ++i)
        if (CommonTools.binarySearch(sparsity,v[i]) >= 0) ++nnz;

      rowsv = new long[nnz];
      nativeidxs_ = new long[nnz];
      int k = 0;
      for (int i = 0; i < v.length; ++i)
      {
        int idx = CommonTools.binarySearch(sparsity,v[i]);
        if (idx >= 0)
        {
          rowsv[k] = i;
          nativeidxs_[k] = nativeidxs[idx];
          ++k;
        }
      }

      if (nnz == v.length) rowsv = null;
    }

    return new SliceVariable(getModel(),new int[]{v.length},rowsv,nativeidxs_);
  }
      
  /**
   * Diagonal k is counted from the top-right corner. For k>=0 it starts at (0, cols-1-k), for k<0
   * at (-k, cols-1), and each step moves one row down and one column left. For 3x4 with k=1 it
   * takes (0,2),(1,1),(2,0), with length min(3, 4-1) = 3.
   */
  public Variable antidiag(int k)
  {
    if (shape.length != 2)
      throw new DimensionError("antidiag() only works on two-dimensional objects");
    
    // Rejects any k outside -rows < k < cols, where the diagonal would have no elements.
    if (k < shape[1] && -k < shape[0])
    {
      if (k >= 0)
        return general_diag(new int[]{0,shape[1]-1-k},
                            new int[]{1,-1},
                            (shape[0] < shape[1]-k) ? shape[0] : shape[1]-k);
      else
        return general_diag(new int[]{-k,shape[1]-1},
                            new int[]{1,-1},
                            (shape[1] < shape[0]+k) ? shape[1] : shape[0]+k);
    }
    else
      throw new IndexError("Diagonal index out of bounds");
  }

  public Variable antidiag()
  {
    if (shape.length != 2)
      throw new DimensionError("antidiag() only works on two-dimensional objects");
    
    return general_diag(new int[]{0,shape[1]-1},
                        new int[]{1,-1},
                        (shape[0] < shape[1]) ? shape[0] : shape[1]);
  }

  /**
   * For k>=0 the diagonal starts at (0,k), for k<0 at (-k,0), and steps down-right. For 3x4 with
   * k=-1 it takes (1,0),(2,1), with length min(4, 3-1) = 2.
   */
  public Variable diag(int k)
  {
    if (shape.length != 2)
      throw new DimensionError("diag() only works on two-dimensional objects");
    
    if (k < shape[1] && -k < shape[0])
    {
      if (k >= 0)
        return general_diag(new int[]{0,k},new int[]{1,1},(shape[0] < shape[1]-k) ? shape[0] : shape[1]-k);
      else
        return general_diag(new int[]{-k,0},new int[]{1,1},(shape[1] < shape[0]+k) ? shape[1] : shape[0]+k);
    }
    else
      throw new IndexError("Diagonal index out of bounds");
  }

  public Variable diag()
  {
    if (shape.length != 2)
      throw new DimensionError("diag() only works on two-dimensional objects");
    
    return general_diag(new int[]{0,0},new int[]{1,1},(shape[0] < shape[1]) ? shape[0] : shape[1]);
  }

  /**
   * Converts start and step into a linear offset and a linear step using row-major strides, so
   * element i sits at offset + step0*i. For an antidiagonal of 3x4, strides {4,1} and steps {1,-1}
   * give step0 = 3, so start (0,3) yields positions 3,6,9. Only start is bounds-checked, so
   * callers must pass a len that keeps every position inside the variable.
   */
  private Variable general_diag(int[] start, int[] steps, int len)
  {
    final int n = this.shape.length;

    if (n != start.length || n != steps.length)
      throw new DimensionError("Invalid start or step definition");

    for (int i = 0; i < n; ++i)
      if (start[i] < 0 || start[i] >= shape[i])
        throw new LengthError("Start element is out of bounds");

    final long [] mult = new long[n];

    mult[n-1] = 1;
    for (int i = 1; i < n; ++i) mult[n-i-1] = mult[n-i]*shape[n-i];
    
    long offset = 0, step0 = 0;
    for (int i = 0; i < steps.length; ++i) offset += start[i] * mult[i];
    for (int i = 0; i < steps.length; ++i)   step0 += steps[i] * mult[i];

    if (sparsity == null)
    {
      long [] n_nativeidxs = new long[len];
      for (int i = 0; i < len; ++i)
        n_nativeidxs[i] = nativeidxs[(int)(offset + step0 * i)];
      
      return new SliceVariable(getModel(),new int[]{len},null,n_nativeidxs);
    }
    else
    {
      // Sparse: count, then fill. The new sparsity is the position i along the diagonal, so
      // diagonal elements that are not stored stay absent.
      int nnz = 0;
      for (int i = 0; i < len; ++i)
        if (CommonTools.binarySearch(sparsity,offset+step0*i) >= 0)
          ++nnz;

      long [] n_nativeidxs = new long[nnz];
      long [] n_sparsity   = new long[nnz];

      int k = 0;
      for (int i = 0; i < len; ++i)
      {
        final int idx = CommonTools.binarySearch(sparsity,offset+step0*i);
        if (idx >= 0)
        {
          n_sparsity[k] = i;
          n_nativeidxs[k] = nativeidxs[idx];
          ++k;
        }
      }

      return new SliceVariable(getModel(),new int[]{len},n_sparsity,n_nativeidxs);
    }
  }

  /**
   * start is inclusive and stop exclusive in each dimension. A box with any empty dimension
   * returns a NilVariable instead of a view.
   */
  public Variable slice(final int[] start, final int[] stop)
  {
    if (start.length != stop.length)
      throw new SliceError("Invalid slice");
    if (start.length != shape.length)
      throw new DimensionError("Variable shape and slice do not match");
    for (int i = 0; i < shape.length; ++i)
    {
      if (start[i] < 0 || stop[i] > shape[i])
        throw new IndexError("Slice is out of bounds");
      if (start[i] > stop[i])
        throw new SliceError("Invalid slice");
    }

    final int nd = shape.length;
    final int[] new_shape = Tools.arraycopy(shape);
    for (int i = 0; i < new_shape.length; ++i)
      new_shape[i] = (stop[i]-start[i]);
    
    {
      int n = 1;
      for (int i = 0; i < new_shape.length; ++i)
        n *= stop[i]-start[i];
      
      if (n == 0) return new NilVariable();
    }

    if (sparsity != null)
    {
      int nnz = 0;
      int[] idx = new int[nd];

      // Decodes each stored linear position into a multi-index by taking remainders from the last
      // dimension inward, then checks that it lies inside the box. This first pass only counts the
      // hits.
      for (int i = 0; i < sparsity.length; ++i)
      {
        long rem = sparsity[i];
        for (int j = 1; j < nd; ++j) 
        {
          idx[nd-j] = (int)(rem % shape[nd-j]);
          rem /= shape[nd-j];
        }
        idx[0] = (int)rem;
        int j = 0;
        while (j < nd && idx[j] >= start[j] && idx[j] < stop[j]) ++j;

        if (j == nd) ++nnz;
      }

      int rowi = 0;
      long [] sparsity_ = new long[nnz];
      long [] nativeidxs_ = new long[nnz];
      
      for (int i = 0; i < sparsity.length; ++i)
      {
        long rem = sparsity[i];
        for (int j = 1; j < nd; ++j) 
        {
          idx[nd-j] = (int)(rem % shape[nd-j]);
          rem /= shape[nd-j];
        }
        idx[0] = (int)rem;
        int j = 0;
        while (j < nd && idx[j] >= start[j] && idx[j] < stop[j]) ++j;

        if (j == nd)
        {
          nativeidxs_[rowi] = nativeidxs[i];
          // Re-encodes the offset within the box in row-major order of the new shape. Example:
          // shape {3,4}, position 7 = (1,3), start {1,2}, stop {3,4} gives new shape {2,2},
          // relative index (0,1) and position 1.
          long loc_sparsi = 0;
          for (int k = 0; k < nd; ++k)
          {
            loc_sparsi *= new_shape[k];
            loc_sparsi += idx[k] - start[k];
          }
          sparsity_[rowi] = loc_sparsi;
          ++rowi;
        }
      }
      
      return new SliceVariable(getModel(),new_shape,sparsity_,nativeidxs_);
    }
    else
    {
      // Dense: every element of the box is copied by walking it like an odometer.
      long nnz = 1;
      
      for (int i = 0; i < new_shape.length; ++i)
        nnz *= new_shape[i];

      long [] nativeidxs_ = new long[(int)nnz];

      final int[] mult = new int[nd];

      mult[nd-1] = 1;
      for (int i = 1; i < nd; ++i) mult[nd-i-1] = mult[nd-i]*shape[nd-i];

      // loc_offset is the linear position of the box's first element. loc_off[k] holds the
      // position of the current index in dimensions 0..k, with later dimensions at their start.
      int loc_offset = 0;
      for (int i = 0; i < mult.length; ++i) loc_offset += start[i]*mult[i];

      final int[] loc_i   = new int[nd],
      loc_off = new int[nd];
      for (int i = 0; i < nd; ++i) loc_off[i] = loc_offset;
      
      for (int i = 0; i < start.length; ++i) loc_i[i] = start[i];

      // Walk the slice in row-major order, carrying over into higher dimensions
      for (int itr = 0; itr < nnz; ++itr)
      {
        nativeidxs_[itr] = nativeidxs[loc_off[nd-1]];
        ++loc_i[nd-1];
        loc_off[nd-1] += mult[nd-1];

        // When the last index passes its stop, the carry resets each overflowing dimension and
        // advances the one above it by its stride. The deeper offsets are then reset to the new
        // row start. Example: shape {3,4}, start {1,1}, stop {3,3} and strides {4,1} visit
        // positions 5 and 6, carry to 9, then visit 9 and 10.
        if (loc_i[nd-1] >= stop[nd-1])
        {
          int k = nd-1;
          for (; k > 0 && loc_i[k] >= stop[k]; --k)
          {
            loc_i[k] = start[k];
            ++loc_i[k-1];
            loc_off[k-1] += mult[k-1];
          }
          for (int j = k+1; j < nd; ++j)
            loc_off[j] = loc_off[k];
        }
      }
      return new SliceVariable(getModel(),new_shape,null,nativeidxs_);
    }
  }

  public Variable slice(int start, int stop)
  {
    if (shape.length != 1)
      throw new DimensionError("Variable shape and slice do not match");
    
    // The full range returns this variable itself, not a new view.
    if (start == 0 && stop == shape[0])
      return this;
    if (start < 0 || stop > shape[0])
      throw new IndexError("Slice is out of bounds");
    if (start > stop)
      throw new SliceError("Invalid slice");
    if (start == stop)
      return new NilVariable();
    // Sparse: keeps the entries between the binarySearchL positions for start and stop, shifting
    // each stored position p to p - start.
    if (sparsity != null)
    {
      int s0 = CommonTools.binarySearchL(sparsity,start),
      s1 = CommonTools.binarySearchL(sparsity,stop);
      final int [] shape = {(stop-start)};
      final long[] sparsity_;
      final long[] nativeidxs_;
      
      sparsity_ = new long [s1-s0];
      for (int i = 0; i < sparsity_.length; ++i) sparsity_[i] = sparsity[i+s0] - start;
      nativeidxs_ = new long [s1-s0];
      for (int i = 0; i < nativeidxs_.length; ++i) nativeidxs_[i] = nativeidxs[i+s0];
      
      return new SliceVariable(getModel(),shape,sparsity_,nativeidxs_) ;
    }
    else
    {
      final int[] shape = {stop-start};
      long[] nativeidxs_ = new long[stop-start];
      // Dense: the range is one contiguous run of native indexes.
      Tools.arraycopy(nativeidxs,start,nativeidxs_,0,stop-start);

      return new SliceVariable(getModel(),shape,null,nativeidxs_);
    }
  }

  public privelix.fusion.Expression asExpr()
  {
    return new ExprFromVar(this);
  }
  
  /**
   * For each stored element, writes its position into idxs and its native index into valvals at
   * the given offsets. The position is the element number when dense and the sparsity value when
   * sparse. Returns how many were written so the caller can advance its offsets.
   */
  public int inst(int idxpos, long[] idxs, int valtos, long [] valvals)
  {
    if (sparsity == null)
      for (int i = 0; i < nativeidxs.length; ++i)
      { 
        idxs[i+idxpos] = i;
        valvals[i+valtos] = nativeidxs[i]; 
      }
    else
      for (int i = 0; i < sparsity.length; ++i)
      {
        idxs[idxpos+i] = sparsity[i];
        valvals[i+valtos] = nativeidxs[i];
      }

    return nativeidxs.length;
  }

  public int numInst()
  {
    return nativeidxs.length;
  }

  public void inst(int idxpos, long[] idxs)
  {
    // Writes a full-length list of native indexes, one per element in row-major order. When
    // sparse, positions with no stored element get 0, so idxs needs room for getSize() entries
    // from idxpos.
    if (sparsity == null)
      for (int i = 0; i < nativeidxs.length; ++i)
        idxs[idxpos+i] = nativeidxs[i];
    else
    {
      final int[] shape = getShape();
      int n = 1;
      for (int i = 0; i < shape.length; ++i)
        n *= shape[i];

      for (int i = 0; i < n; ++i)
        idxs[idxpos+i] = 0;

      for (int i = 0; i < sparsity.length; ++i)
        idxs[idxpos+(int)sparsity[i]] = nativeidxs[i];
    }
  }

  /**
   * Unlike setLevel, the sparse case does not gather from values. It builds a full-size index
   * array with 0 at unstored positions and passes values unchanged alongside it.
   */
  public void set_values(double[] values, boolean xx)
  {
    if (sparsity == null)
      getModel().setVariableValues(xx,nativeidxs,values);
    else
    {
      int sz  = 1;
      for (int i = 0; i < shape.length; ++i) sz *= shape[i];
      long[] fullidxs = new long[sz];

      for (int i = 0; i < nativeidxs.length; ++i)
        fullidxs[(int) sparsity[i]] = nativeidxs[i];

      getModel().setVariableValues(xx,fullidxs,values);
    }
  }

  /**
   * Dense passes the stored native indexes directly. Sparse expands them to a full-size array with
   * 0 at unstored positions, as set_values does, and passes offset and val through to the model.
   */
  protected void dual_lu(int offset, double[] val,boolean xx) throws SolutionError
  {
    if (sparsity == null)
    {
      model.getVariableDuals(xx,nativeidxs,val,offset);
    }
    else
    {
      long [] fullidxs = new long[(int)getSize()];
      for (int i = 0; i < sparsity.length; ++i)
        fullidxs[(int)sparsity[i]] = nativeidxs[i];
      
      model.getVariableDuals(xx,fullidxs,val,offset);
    }
  }

  /**
   * Same full-size expansion as dual_lu, used here to read values instead of duals.
   */
  public void values(int offset, double[] vals,boolean xx) throws SolutionError
  {
    if (sparsity == null)
    {
      model.getVariableValues(xx,nativeidxs,vals,offset);
    }
    else
    {
      long [] fullidxs = new long[(int)getSize()];
      for (int i = 0; i < sparsity.length; ++i)
        fullidxs[(int)sparsity[i]] = nativeidxs[i];
      model.getVariableValues(xx,fullidxs,vals,offset);
    }
  }

  /**
   * Passes every stored native index to the model, so only stored elements change domain.
   */
  public void make_continuous()
  {
    getModel().make_continuous(nativeidxs);
  }

  public void make_integer()
  {
    getModel().make_integer(nativeidxs);
  }
}
