package privelix.fusion;

import privelix.fusion.Utils.Tools;

/**
 * Picks individual elements of an expression by position and returns them as a one-dimensional
 * expression whose length equals the number of picks.
 */
public class ExprPick extends BaseExpression {
  private long[] idxs;
  private Expression expr;

  /**
   * Each row of indexes is one multi-dimensional coordinate into expr; all rows must have as many
   * entries as expr has dimensions. An empty indexes array fails at the dimension check.
   */
  public ExprPick(Expression expr, int[][] indexes) {
    super(new int[] { indexes.length }) ;
    int[] oldshape = expr.getShape();
    int oldnd = oldshape.length;
    this.expr = expr;
    this.idxs = new long[indexes.length] ;
    long[] idxs = this.idxs ;
    // Only the first row is compared with the dimension count; a longer or shorter later row is
    // not rejected here.
    if (indexes[0].length != oldnd)
      throw new DimensionError("Mismatching shape and index dimensions") ;
    for (int i = 0, i_ = indexes.length; i < i_; ++i)
      for (int d = 0, d_ = oldnd; d < d_; ++d) 
        if (indexes[i][d] < 0 || indexes[i][d] >= oldshape[d])
          throw new IndexError("Pick index out of bounds") ;

    // indprod[d] is the stride of dimension d. For shape (2,3,4) the strides are (12,4,1), so
    // coordinate (1,2,3) maps to 12+8+3 = 23.
    long[] indprod = new long[oldnd] ;
    /* Layout is C-like: last coordinate changes fastest */
    indprod[oldnd-1] = 1 ;
    for (int d = 1, d_ = oldnd; d < d_; ++d)
      indprod[oldnd-d-1] = indprod[oldnd-d]*oldshape[oldnd-d] ;

    for (int i = 0, i_ = indexes.length; i < i_; ++i) {
      long p = 0 ;
      for (int d = 0, d_ = oldnd; d < d_; ++d)
        p += indprod[d]*indexes[i][d] ;
      idxs[i] = p ;
    }
  }

  /**
   * Takes linear positions directly; each must lie in [0, number of elements of expr). The array
   * is copied, so later changes by the caller do not affect the pick.
   */
  public ExprPick(Expression expr, long[] indexes) {
    super(new int[] { indexes.length }) ;
    this.expr = expr ;
    long _nelem = Set.size(expr.getShape());

    for (int i = 0, i_ = indexes.length; i < i_; ++i)
      if (indexes[i] < 0 || indexes[i] >= _nelem)
        throw new IndexError("Pick index out of bounds") ;
    this.idxs = Tools.arraycopy(indexes) ;
  }

  /**
   * Evaluate the expression.
   */
  public void eval(WorkStack pwork, WorkStack rwork, WorkStack iwork) {
    // The operand is evaluated onto rwork with pwork as scratch, then popped so its arrays can be
    // read while the result is built on pwork.
    expr.eval(rwork, pwork, iwork);
    rwork.pop_expr();

    final int       nd    = rwork.nd    ,
                    shape_base = rwork.shape_base,
                    nelem = rwork.nelem,
                    nnz   = rwork.nnz   ,
                    sp_base    = rwork.sp_base   ,
                    ptr_base   = rwork.ptr_base  ,
                    cof_base   = rwork.cof_base  ,
                    nidxs_base = rwork.nidxs_base;
    final boolean hassp  = rwork.hassp ;
    final int[]    i32   = rwork.i32  ;
    final long[]   i64   = rwork.i64  ;
    final double[] f64   = rwork.f64  ;
    final int       bfix_base = rwork.bfix_base;
    final long[] idxs = this.idxs ;

    // In the dense layout, element k's nonzeros occupy ptr[k]..ptr[k+1], so a picked position
    // indexes ptr directly.
    if (!hassp) {
      // All entries are filled: Pick indexes directly
      int _nnz = 0;
      // First pass only counts nonzeros so the result can be allocated at its exact size before
      // copying.
      for (int i = 0, n = idxs.length; i < n; ++i)
        _nnz += i32[(int)(ptr_base + idxs[i]+1)] - i32[(int)(ptr_base + idxs[i])];

      pwork.alloc_expr(
        /* nd    */1,
        /* nelem */ idxs.length,
        /* nnz   */ _nnz,
        /* hassp */ false);
      
      final int       _cof_base = pwork.cof_base,
                      _bfix_base = pwork.bfix_base,
                      _nidxs_base = pwork.nidxs_base,
                      _ptr_base = pwork.ptr_base,
                      _shape_base = pwork.shape_base;
      final int[]    _i32 = pwork.i32  ;
      final long[]   _i64 = pwork.i64  ;
      final double[] _f64 = pwork.f64  ;
      
      _i32[_shape_base] = idxs.length;
      _i32[_ptr_base] = 0;
      int henceAt = 0;
      for (int i = 0, n = idxs.length; i < n; ++i) {
        final int fromNZ = i32[(int)(ptr_base + idxs[i])];
        final int toNZ   = i32[(int)(ptr_base + idxs[i]+1)];

        // Loop over nonzero entries in col i
        for (int c = fromNZ; c < toNZ; ++c) {
          _i64[_nidxs_base+henceAt] = i64[nidxs_base+c];
          _f64[_cof_base+henceAt] = f64[cof_base+c];
          ++henceAt;
        }
        _f64[_bfix_base+i] = f64[(int)(bfix_base+idxs[i])];
        _i32[_ptr_base+i+1] = henceAt;
      }
    } else {
      // Some entries may be unfilled: look up each picked index in the sparsity pattern.
      
      // First, retrieve the locations of the nonzero entries of part
      final int i32_idxs = iwork.alloci32(idxs.length) ;
      final int[] _i32 = iwork.i32 ;

      // Binary search over the sorted sparsity pattern for the picked linear index. The invariant
      // is sp[a] < target <= sp[b], with a = -1 and b = nelem acting as sentinels.
      for (int i = 0, n = idxs.length; i < n; ++i) {
        // Find the pos of the entry in the sp array of expr
        int a = -1, b = nelem;
        while (a < b-1) {
          int c = (a+b+1)/2; // a < c <= b
          if (i64[sp_base+c] < idxs[i])
            a = c;
          else
            b = c;
        }
        ++a; // a is now the first position with sp[a] >= idxs[i]
        // The bound check keeps the read within the pattern when the target exceeds every stored
        // index.
        if (a < nelem && i64[sp_base+a] == idxs[i]) {
          // Nonzero entry - we record the position of the nonzero element in part
          _i32[i32_idxs+i] = a;
        } else {
          // Zero entry - we mark this with -1 in the auxiliary array
          _i32[i32_idxs+i] = -1;
        }
      }

      // Get the size of the result
      int _nnz = 0;
      // Only picks found in the pattern contribute terms; missing ones have no nonzeros.
      for (int i = 0, idxs_n = idxs.length; i < idxs_n; ++i)
        if (_i32[i32_idxs+i] >= 0)
          _nnz+= i32[ptr_base+_i32[i32_idxs+i]+1]
            - i32[ptr_base+_i32[i32_idxs+i]];

      // Alloc
      pwork.alloc_expr(1,
                       idxs.length,
                       _nnz,
                       false);

      final int         _ptr_base  = pwork.ptr_base,
                        _nidxs_base= pwork.nidxs_base,
                        _cof_base  = pwork.cof_base,
                        _bfix_base = pwork.bfix_base,
                        _shape_base = pwork.shape_base;
      final int[]       _i32_ = pwork.i32 ;
      final long[]      _i64_ = pwork.i64 ;
      final double[]    _f64_ = pwork.f64 ;
      
      _i32_[_shape_base]   = idxs.length;
      _i32_[_ptr_base] = 0;
      int henceAt = 0;

      // Every pick produces an element, including missing ones, so the result is dense and ptr
      // gets one entry per pick even when it adds no terms.
      for (int i = 0, idxs_n = idxs.length; i < idxs_n; ++i) {
        if (_i32[i32_idxs+i] >= 0) {
          final int src = _i32[i32_idxs+i];
          // The entry is filled
          final int fromNZ = i32[ptr_base+src];
          final int toNZ   = i32[ptr_base+src+1];

          // Loop over nonzero entries of the source element src
          for (int c = fromNZ; c < toNZ; ++c) {
            _i64_[_nidxs_base+henceAt] = i64[nidxs_base+c];
            _f64_[_cof_base+henceAt] = f64[cof_base+c];
            ++henceAt;
          }

          _f64_[_bfix_base+i] = f64[bfix_base+src];
        } else {
          // The i'th entry in part is zero
          // Make the constant part in the part be zero too
          _f64_[_bfix_base+i] = 0.0;
        }
          // Missing picks leave henceAt unchanged, giving an empty term range for that element.
          _i32_[_ptr_base+i+1] = henceAt;
      }
    }
  }

  public String toString() {
    return "ExprPick()";
  }

}
