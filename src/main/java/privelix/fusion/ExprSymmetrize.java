package privelix.fusion;

/**
 * The symmetric part (E + E')/2 of an expression E over two of its dimensions of equal size, where
 * E' swaps the indexes along dim1 and dim2. The result is dense.
 */
public class ExprSymmetrize extends BaseExpression {
  private int dim1, dim2;
  private Expression expr;

  /**
   * Throws DimensionError when dim1 or dim2 is out of range, both are the same, or their sizes
   * differ.
   */
  public ExprSymmetrize(int dim1,int dim2,Expression expr) {
    super(expr.getShape());
    int[] shape = expr.getShape();
    if (dim1 < 0 || dim2 < 0 || dim1 >= shape.length || dim2 >= shape.length || dim1 == dim2)
      throw new DimensionError("Invalid dimensions for symmetrization");
    if (shape[dim1] != shape[dim2])
      throw new DimensionError("Symmetrized dimensions are not of equal size");
    this.dim1 = dim1;
    this.dim2 = dim2;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack rs,WorkStack ws,WorkStack xs) {
    // The operand goes onto ws with rs as scratch; rs is written only after pop_expr.
    expr.eval(ws,rs,xs);
    ws.pop_expr();

    final int[] shape = getShape();
    final int nd = shape.length;
    final int size = (int)getSize();
    final int[] elem = elementAt(ws,size);

    // Row-major strides of dim1 and dim2: shape {2,3,3} with dim1 1 and dim2 2 gives 3 and 1.
    int stride1 = 1, stride2 = 1;
    for (int d = nd-1; d > dim1; --d) stride1 *= shape[d];
    for (int d = nd-1; d > dim2; --d) stride2 *= shape[d];

    // Each operand term lands twice: once at its own position and once at the swapped one.
    rs.alloc_expr(nd,size,2*ws.nnz,false);
    final int[] i32 = rs.i32;
    final long[] i64 = rs.i64;
    final double[] f64 = rs.f64;
    for (int i = 0; i < nd; ++i) i32[rs.shape_base+i] = shape[i];

    int p = 0;
    i32[rs.ptr_base] = 0;
    for (int pos = 0; pos < size; ++pos) {
      int a = coord(shape,pos,dim1);
      int b = coord(shape,pos,dim2);
      // The second entry is the position with the indexes along dim1 and dim2 swapped: in a 3x3
      // block, (0,2) at 2 pairs with (2,0) at 2+2*3-2*1 = 6. On the diagonal both are pos, and the
      // two halves add back to the full element.
      int[] src = { elem[pos], elem[pos + (b-a)*stride1 + (a-b)*stride2] };
      double bfix = 0.0;
      for (int e : src)
        if (e >= 0) {
          bfix += 0.5 * ws.f64[ws.bfix_base+e];
          // Terms of the two sources are appended, not merged, so one variable may appear twice in
          // an element.
          for (int i = ws.i32[ws.ptr_base+e]; i < ws.i32[ws.ptr_base+e+1]; ++i, ++p) {
            i64[rs.nidxs_base+p] = ws.i64[ws.nidxs_base+i];
            f64[rs.cof_base+p]   = 0.5 * ws.f64[ws.cof_base+i];
          }
        }
      // Every position gets an element, so the result is dense and ptr has size+1 entries.
      f64[rs.bfix_base+pos] = bfix;
      i32[rs.ptr_base+pos+1] = p;
    }
  }

  @Override
  public String toString() {
    return new Utils.StringBuffer().a("ExprSymmetrize(").a(expr.toString()).a(")").toString();
  }
}
