package privelix.fusion;

/**
 * An evaluated expression in arrays of its own. Element i is bfix[i] plus the terms ptrb[i] to
 * ptrb[i+1]-1 of subj and cof; subj holds the native index of each term: k+1 for the task
 * variable k, -(p+1) for the element p of the semidefinite variables. inst is null for a dense
 * expression, otherwise inst[i] is the row-major position of element i in the shape.
 */
public class FlatExpr {
  public final int[]    shape;
  public final long[]   ptrb;
  public final long[]   subj;
  public final double[] cof;
  public final double[] bfix;
  public final long[]   inst;

  /**
   * Copies the expression whose bases the last pop_expr of rs loaded.
   */
  protected FlatExpr(WorkStack rs) {
    shape = new int[rs.nd];
    for (int i = 0; i < rs.nd; ++i) shape[i] = rs.i32[rs.shape_base+i];
    ptrb = new long[rs.nelem+1];
    // Offsets widen from int to long; ptrb[nelem] is nnz, the end of the last element.
    for (int i = 0; i <= rs.nelem; ++i) ptrb[i] = rs.i32[rs.ptr_base+i];
    subj = new long[rs.nnz];
    cof  = new double[rs.nnz];
    // subj keeps the signed native indexes as they are, so negative entries stay semidefinite
    // elements.
    for (int i = 0; i < rs.nnz; ++i) {
      subj[i] = rs.i64[rs.nidxs_base+i];
      cof[i]  = rs.f64[rs.cof_base+i];
    }
    bfix = new double[rs.nelem];
    for (int i = 0; i < rs.nelem; ++i) bfix[i] = rs.f64[rs.bfix_base+i];
    // Only a sparse expression stores positions; in a dense one element i sits at position i.
    if (rs.hassp) {
      inst = new long[rs.nelem];
      for (int i = 0; i < rs.nelem; ++i) inst[i] = rs.i64[rs.sp_base+i];
    }
    else
      inst = null;
  }
}
