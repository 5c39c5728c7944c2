/*
 * Multiplies an expression elementwise by a constant sparse matrix whose nonzeros are given as
 * coefficients and strictly increasing linear indices into the expression's shape; operand
 * elements outside the pattern are dropped. eval evaluates the operand onto is and picks the
 * elements whose linear index is in the pattern. It scales their terms and element values by the
 * matching coefficient and writes the result to ws in the layout it read. A dense operand is
 * indexed directly, while an operand with a list of present elements is merged with the pattern.
 */
package privelix.fusion;

/**
   Elementwise multiplication of an expression with a constant sparse matrix.
 */
public class ExprMulElement extends BaseExpression {

  /** Constructor with matrix data 
    @param m Nonzero coefficients; sorted accordingly
    @param sp Sparsity pattern. Must be sorted
    @param expr Expression 
    */
  public ExprMulElement(double[] m, long[] sp, Expression expr) { 
    // The checks run after the protected constructor has stored the fields.
    this(m, sp, expr, 1);

    int[] sh = expr.getShape();
    if ( m.length != sp.length ) 
      throw new LengthError("Invalid matrix specification");

    long n = Set.size(sh);
    for (int i = 0, _end = sp.length; i < _end; i++)
      if (sp[i] < 0 || sp[i] >= n)
        throw new IndexError("Invalid matrix data");

    // Strict ordering rejects duplicates and is what the merge in eval depends on.
    for (int i = 0, _end = sp.length-1; i < _end; i++)
      if (sp[i] >= sp[i+1])
        throw new IndexError("Matrix data not sorted");
    
  }

  protected ExprMulElement(double[] m, long[] sp, Expression expr, int part) {
    super(expr.getShape());
    this.expr = expr;
    this.mcof = m;
    this.msp  = sp;
  }

  private Expression expr;
  private long[]     msp;
  private double[]   mcof;
  
  @Override
  public void eval(WorkStack ws, WorkStack is, WorkStack iscon) {
    // Evaluate special expr to get the dimensions
    expr.eval(is, ws, iscon);
    
    // Get size of expr.
    int rdim  = is.popi32();

    // Reads the operand header in stack order; subi, the list of present elements' linear indices,
    // exists only when isrows is set.
    int rshptr = is.popi32(rdim);
    int itemsd = is.popi32();
    int racc   = is.popi32();

    boolean isrows = is.popi32() != 0;
    int aptrb = is.popi32(1+itemsd);
    int subi   = isrows ? is.popi64(itemsd) : -1;
    int subj   = is.popi64(racc);
    int valb  = is.popf64(itemsd);
    int val   = is.popf64(racc);

    int[]    is_i32 = is.i32; 
    long[]   is_i64 = is.i64; 
    double[] is_f64 = is.f64; 

    // start new computation
    int   nnz        = 0;
    int   rows       = 0;

    // Without a list, every element is stored and the element index equals the linear index, so
    // each pattern entry selects one element.
    if ( ! isrows ) {
      // all rows
      rows = msp.length;
      for (int i = 0, _end = msp.length; i < _end; i++)
        nnz += is_i32[(int)(aptrb + msp[i] + 1)] - is_i32[(int)(aptrb + msp[i])];
    } else {
      // Merge the sparsity pattern with the rows present in expr
      int revaptr = 0, _end = msp.length, r = 0;
      // Both lists are ascending, so advancing the smaller side finds common indices. For example,
      // pattern {2,5} against elements {1,2,7} hits only index 2.
      while ( revaptr < _end && r < itemsd ) {
        if ( msp[revaptr] < is_i64[subi+r] )
          revaptr++;
        else if ( msp[revaptr] > is_i64[subi+r] )
          r++;
        else {
          // Found a hit.
          nnz  += is_i32[aptrb+r+1] - is_i32[aptrb+r];
          ++rows;
          revaptr++;
          r++;
        }
      }
    }

    int valptr   = ws.alloci32(rows+1),
      subptr  = ws.alloci64(nnz),
      subv    = ws.alloci64(rows),
      valptrv = ws.allocf64(nnz),
      valv    = ws.allocf64(rows);

    int size = 1;
    for (int i = 0, _end = rdim; i < _end; i++)
      size *= is_i32[rshptr+i];

    // The output lists its row indices only when fewer rows than the shape's element count are
    // kept.
    boolean mrows = rows < size;
        
    ws.pushi32(mrows ? 1 : 0);
    ws.pushi32(nnz);
    ws.pushi32(rows);

    // The shape block is allocated between the row count and the dimension count so that popping
    // yields rdim, then the shape, as the operand did.
    int wsh = ws.alloci32(rdim);
    ws.pushi32(rdim);

    int[]      ws_i32 = ws.i32; 
    long[]     ws_i64 = ws.i64; 
    double[]   ws_f64 = ws.f64; 
    
    int  orow  = 0, 
         osub  = 0;

    ws_i32[valptr] = 0;
    for (int i = 0, _end = rdim; i < _end; i++)
      ws_i32[wsh + i] = is_i32[rshptr + i];

    if ( ! isrows ) {
      // all rows
      for (int i = 0, _end = msp.length; i < _end; i++) {
        int ptrb = is_i32[(int)(aptrb + msp[i])];
        int ptre = is_i32[(int)(aptrb + msp[i] + 1)];
        
        for (int j = ptrb, _end2 = ptre; j < _end2; j++)
        {
          ws_i64[subptr + osub] = is_i64[subj + j];
          ws_f64[valptrv + osub] = is_f64[val + j] * mcof[i];
          osub ++;
        }
        // Fix rowptr, subv
        ws_i32[valptr + i+1] = osub;
        // The pattern's coefficient scales both the element's terms and its element value.
        ws_f64[valv + i]  = is_f64[(int)(valb + msp[i])] * mcof[i];
        ws_i64[subv + i]  = msp[i];
      }
    } else {
      int revaptr = 0, _end = msp.length, r = 0;
      while ( revaptr < _end && r < itemsd ) {
        if ( msp[revaptr] < is_i64[subi+r] )
          revaptr++;
        else if ( msp[revaptr] > is_i64[subi+r] )
          r++;
        else {
          // Found a hit.
          int ptrb = is_i32[aptrb+r];
          int ptre = is_i32[aptrb+r+1];
          for (int j = ptrb, _end2 = ptre; j < _end2; j++)
          {
            ws_i64[subptr + osub] = is_i64[subj + j];
            ws_f64[valptrv + osub] = is_f64[val + j] * mcof[revaptr];
            osub ++;
          }
          // Fix rowptr, subv
          ws_i32[valptr + orow+1] = osub;
          ws_f64[valv  + orow] = is_f64[valb+r] * mcof[revaptr];
          ws_i64[subv + orow] = msp[revaptr];
          orow++;
          revaptr++;
          r++;
        }
      }    
    }

    // With all elements present, the top i64 block of row indices is dropped to match flag 0.
    if (!mrows) ws.popi64(rows); 

  }

  @Override
  public String toString() {
    return "ExprMulElement()";
  }
}
