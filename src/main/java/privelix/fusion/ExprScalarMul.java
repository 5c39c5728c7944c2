/*
 * Multiplies a scalar expression by a constant sparse matrix, given as row, column and value
 * triplets, giving a sparse expression of shape mdim0 by mdim1. The public constructor checks the
 * triplets before storing them. eval then evaluates the operand onto rwork and pops it. It writes
 * one result element per matrix entry onto pwork, each holding copies of the operand's terms
 * scaled by that entry's value.
 */
package privelix.fusion;

/**
 * The class implements operator for multiplication by a scalar constant matrix.
 */
public class ExprScalarMul extends  BaseExpression {
  private Expression expr;
  private int      mdim0, mdim1;
  private int []   msubi, msubj;
  private double[] mval;

  protected ExprScalarMul(int mdim0_, int mdim1_, 
                          int[] msubi_, int[] msubj_, double[] mval_,
                          Expression  e, int _ignored) {
    super(new int[] { mdim0_, mdim1_ });
    mdim0 = mdim0_;
    mdim1 = mdim1_;
    msubi = msubi_;
    msubj = msubj_;
    mval  = mval_ ;
    expr  = e;
  }

  public ExprScalarMul(     int   mdim0,
                            int   mdim1,
                            int[] msubi,
                            int[] msubj,
                            double[] mval,
                            Expression  e) {
    // validate throws on bad input and otherwise returns 1, so every check runs before the
    // delegating constructor assigns any field; the returned value itself is ignored.
    this(mdim0,mdim1,msubi,msubj,mval,e,validate(mdim0,mdim1,msubi,msubj,mval,e)) ;
  }

  public void eval(WorkStack pwork, WorkStack rwork, WorkStack iwork) {
    expr.eval(rwork,pwork,iwork);
    rwork.pop_expr();

    final int nd  = rwork.nd,
              nelem = rwork.nelem,
              nnz = rwork.nnz,
              ptr_base = rwork.ptr_base,
              sp_base = rwork.sp_base,
              nidxs_base = rwork.nidxs_base,
              bfix_base = rwork.bfix_base,
              cof_base = rwork.cof_base;
    final boolean hassp = rwork.hassp;
    final long[] i64 = rwork.i64;
    final double[] f64 = rwork.f64;

    final int p = this.mval.length;

    // The operand must be a scalar, so its single constant term sits at bfix_base.
    if (nd != 0)
      throw new DimensionError("Invalid expression shape") ;
    
    // An operand with no stored element gives an empty sparse result that still records the matrix
    // shape.
    if (nelem == 0) {
      pwork.alloc_expr(2,
                       0, 0, true);
      pwork.i32[pwork.shape_base] = this.mdim0 ;
      pwork.i32[pwork.shape_base+1] = this.mdim1 ;
      return;
    }

    // Each of the p matrix entries becomes one result element that repeats all nnz operand terms,
    // so the term count is p*nnz.
    pwork.alloc_expr(2,
                     p, p*nnz, true);

    final int [] _i32 = pwork.i32 ;
    final long [] _i64 = pwork.i64 ;
    final double []_f64 = pwork.f64 ;
    final int  _ptr_base = pwork.ptr_base,
               _nidxs_base = pwork.nidxs_base,
               _sp_base = pwork.sp_base,
               _cof_base = pwork.cof_base,
               _bfix_base = pwork.bfix_base,
               _shape_base = pwork.shape_base;

    _i32[_shape_base] = this.mdim0;
    _i32[_shape_base+1] = this.mdim1;
    int ki = 0;
    _i32[_ptr_base] = 0;
    // Example: entries (0,2) and (1,0) with mdim1 = 3 and a two-term operand give sparse indexes 2
    // and 3 and ptr values 0, 2, 4, with coefficients scaled by mval[0] and then by mval[1].
    for(int i = 0; i < p; ++i) {
      for(int j = 0; j < nnz; ++j) {
          _i64[_nidxs_base+ki] = i64[nidxs_base+j];
          _f64[_cof_base+ki] = mval[i]*f64[cof_base+j];
          ++ki;
      }

      // row-major linear index of matrix entry (i,j)
      _i64[_sp_base+i] =
          this.msubi[i] * mdim1 +
          this.msubj[i];

      _f64[_bfix_base+i] =
          mval[i] * f64[bfix_base];

      _i32[_ptr_base+i+1] = ki;
    }
  }

  private static int validate(int dim0, int dim1, 
                              int[] subi, int[] subj, double[] val, Expression expr) {
    if (expr.getND() != 0)
      throw new DimensionError("Invalid operand dimensions") ;
    if (dim0 < 0 || dim1 < 0)
      throw new DimensionError("Invalid operand dimensions") ;
    if (subi.length != subj.length || subi.length != val.length)
      throw new LengthError("Invalid matrix data") ;
    for (int i = 0, n = subi.length; i < n; ++i)
      if (subi[i] < 0 || subi[i] >= dim0 || subj[i] < 0 || subj[i] >= dim1)
        throw new LengthError("Invalid matrix data") ;
    // Triplets must be strictly increasing in row-major order. This rules out duplicates and keeps
    // the sparse indexes written in eval sorted.
    for (int i = 0, n = subi.length - 1; i < n; ++i)
      if (subi[i] > subi[i+1] || 
          subi[i] == subi[i+1] && subj[i] >= subj[i+1])
        throw new LengthError("Unsorted matrix data");
    return 1;
  }

  public String toString() {
    return new Utils.StringBuffer().a("ExprScalarMul(M,").a(expr.toString()).a(")").toString();
  }

}
