package privelix.fusion;

/**
 * The lower triangle of an expression over two of its dimensions of equal size: the elements whose
 * index along dim1 is at least their index along dim2, every one of them present (zero where the
 * operand has none), as a sparse expression of the operand's shape in row-major order.
 */
public class ExprDenseTril extends BaseExpression {
  private int dim1, dim2;
  private Expression expr;

  /**
   * Throws DimensionError when dim1 or dim2 is out of range, both are the same, or their sizes
   * differ.
   */
  public ExprDenseTril(int dim1,int dim2,Expression expr) {
    super(expr.getShape());
    int[] shape = expr.getShape();
    if (dim1 < 0 || dim2 < 0 || dim1 >= shape.length || dim2 >= shape.length || dim1 == dim2)
      throw new DimensionError("Invalid dimensions for triangle");
    if (shape[dim1] != shape[dim2])
      throw new DimensionError("Triangle dimensions are not of equal size");
    this.dim1 = dim1;
    this.dim2 = dim2;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs,WorkStack ws,WorkStack xs) {
    // The operand goes onto ws with rs as scratch, so rs is written only after pop_expr has loaded
    // the operand's bases.
    expr.eval(ws,rs,xs);
    ws.pop_expr();

    final int[] shape = getShape();
    final int nd = shape.length;
    final int size = (int)getSize();
    final int[] elem = elementAt(ws,size);
    final int[] ptr_src = ws.i32;
    final int ptr_base = ws.ptr_base;

    // First pass sizes the result exactly: shape {3,3} keeps 6 of 9 elements, and nnz counts only
    // the terms of those.
    int nelem = 0;
    int nnz = 0;
    for (int pos = 0; pos < size; ++pos)
      if (coord(shape,pos,dim1) >= coord(shape,pos,dim2)) {
        nelem++;
        // elem[pos] below 0 means the operand has no element there; it still counts as an element,
        // with no terms.
        if (elem[pos] >= 0) nnz += ptr_src[ptr_base+elem[pos]+1] - ptr_src[ptr_base+elem[pos]];
      }

    // true: the result is sparse, so each element carries its row-major position in sp.
    rs.alloc_expr(nd,nelem,nnz,true);
    final int[] i32 = rs.i32;
    final long[] i64 = rs.i64;
    final double[] f64 = rs.f64;
    for (int i = 0; i < nd; ++i) i32[rs.shape_base+i] = shape[i];

    int k = 0;
    int p = 0;
    // Element k runs over terms ptr[k] to ptr[k+1]-1; p is the running term count.
    i32[rs.ptr_base] = 0;
    for (int pos = 0; pos < size; ++pos)
      if (coord(shape,pos,dim1) >= coord(shape,pos,dim2)) {
        int e = elem[pos];
        i64[rs.sp_base+k] = pos;
        // Absent operand elements become explicit zeros: constant 0 and no terms.
        f64[rs.bfix_base+k] = e >= 0 ? ws.f64[ws.bfix_base+e] : 0.0;
        if (e >= 0)
          for (int i = ptr_src[ptr_base+e]; i < ptr_src[ptr_base+e+1]; ++i, ++p) {
            i64[rs.nidxs_base+p] = ws.i64[ws.nidxs_base+i];
            f64[rs.cof_base+p]   = ws.f64[ws.cof_base+i];
          }
        k++;
        i32[rs.ptr_base+k] = p;
      }
  }

  @Override
  public String toString() {
    return new Utils.StringBuffer().a("ExprDenseTril(").a(expr.toString()).a(")").toString();
  }
}
