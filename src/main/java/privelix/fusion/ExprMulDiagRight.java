/*
 * Computes the diagonal of B·M, where B is the dim1-by-dim0 operand expression and M is a constant
 * dim0-by-dim1 sparse matrix, so the result is a vector of length dim1 whose entry i is the sum
 * over k of B[i,k]·M[k,i]. eval evaluates the operand onto is and builds a column-wise index of M
 * in scratch space there. It then merges row i of B with column i of M for each i. Each matched
 * operand element has its terms copied, scaled by M[k,i], and its element value scaled and summed
 * into entry i. One branch handles an operand with a sorted list of present elements and the other
 * a dense operand; both count sizes first, then allocate and write the result on ws.
 */
package privelix.fusion;

/** 
 Diagonal of the product of an expression and a constant sparse matrix on the right.
 */
public class ExprMulDiagRight extends BaseExpression {

  /** Constructor with matrix data 
    @param dim0 Number of rows of the matrix
    @param dim1 Number of columns of the matrix
    @param subi Row indexes of the nonzeros. Must be sorted
    @param subj Column indexes of the nonzeros
    @param cof Nonzero coefficients; sorted accordingly
    @param expr Expression*/
  public ExprMulDiagRight(int dim0, int dim1,
                          int[] subi, int[] subj, double[] cof, Expression expr) { 
    // Calling validate inside the this(...) argument list makes the checks run before the
    // superclass constructor.
    this(dim0, dim1,
         subi, subj, cof, expr,
         validate(dim0, dim1, subi, subj, cof, expr));
  }

  protected ExprMulDiagRight(int dim0, int dim1, 
                             int[] subi, int[] subj, double[] cof, Expression expr, int part) { 
    super(new int[] {dim1}); 
    this.mdim0 = dim0;
    this.mdim1 = dim1;
    this.msubi = subi;
    this.msubj = subj;
    this.mval  = cof;
    this.expr  = expr;
  }

  private Expression expr;
  private double[]   mval;
  private int[]      msubj;
  private int[]      msubi;
  private int        mdim1;
  private int        mdim0;
  
  @Override 
  public void eval(WorkStack ws, WorkStack is, WorkStack iscon) {
    // The stacks are passed swapped so the operand's result lands on is, where it is read below,
    // while the result of this expression is built on ws.
    expr.eval(is, ws, iscon);

    // Before anything is popped, the operand header on is reads, from the top: dimension count,
    // shape[1], shape[0], element count, term count, then this flag at depth 5. So valLen at depth
    // 2 is the operand's row count.
    boolean hassp = is.peeki32(5) != 0;
    // conptr is only read in the by-row branch, which runs exactly when hassp is set and conptr
    // was allocated.
    int conptr = 99999;
    int scratchptr = 0;

    // Reserve row pointers when the operand carries a sparse row list
    if (hassp) {
      int valLen = is.peeki32(2);
      conptr = is.alloci32(1+valLen);
      scratchptr += 1 + valLen;
    }


    // Counting sort of M's nonzeros by column: perm lists nonzero positions grouped by column and
    // permptr[c]..permptr[c+1] spans column c. Because the input is sorted by row, each column's
    // entries stay in increasing row order, which the merges below rely on.
    int NNZ = mval.length;
    int perm = is.alloci32(NNZ);
    int permptr = is.alloci32(mdim1+1);
    scratchptr += NNZ + mdim1 + 1;
    int[]      is_i32 = is.i32; 
    // Construct a transposed permutation.
    for (int i = 0, _end = mdim1+1; i < _end; i++)
      is_i32[permptr + i] = 0;
    for (int i = 0, _end = NNZ; i < _end; i++)
      is_i32[permptr + msubj[i]+1]++;
    for (int i = 0, _end = mdim1; i < _end; i++)
      is_i32[permptr + i+1] += is_i32[permptr + i];
    // Scattering advances permptr[c] to the end of column c. For example, subj {1,0,1} gives
    // starts [0,1,3], perm [1,0,2] and then permptr [1,3,3].
    for (int i = 0, _end = NNZ; i < _end; i++) {
      is_i32[perm + is_i32[permptr + msubj[i]]] = i;
      is_i32[permptr + msubj[i]]++;
    }
    // Shifting down from the top restores the start pointers without overwriting a value still
    // needed, turning [1,3,3] into [0,1,3] once permptr[0] is zeroed.
    for (int i = 0, _end = mdim1; i < _end; i++)
      is_i32[permptr + mdim1-i] = is_i32[permptr + mdim1-i-1];
    is_i32[permptr]   = 0;



    // The scratch blocks are popped first so the operand header beneath them can be popped; their
    // values are still read from is_i32 afterwards, and nothing else is allocated on is in
    // between.
    is.popi32(scratchptr);

    double[]   is_f64 = is.f64; 
    long[]     is_i64 = is.i64; 
    
    int nd = is.popi32();
    if ( nd != 2 )
      throw new privelix.fusion.DimensionError("Invalid operator shape for multiplication");

    // Popped in stack order, dimA is shape[1] (dim0, the columns of B) and dimN is shape[0] (dim1,
    // the rows of B and the output length).
    int dimA = is.popi32();
    int dimN = is.popi32();
    int raccnz = is.popi32();
    int boutnz = is.popi32();
    boolean b_by_row = is.popi32() != 0;
    // Per element: a term range in bptr into bsubi/bval, an element value in bvalb and, when
    // listed by row, its linear index in bsubj.
    int bptr = is.popi32(1+raccnz);
    int bsubj = b_by_row ? is.popi64(raccnz) : 9999;
    int bsubi = is.popi64(boutnz);
    int bvalb = is.popf64(raccnz);
    int bval  = is.popf64(boutnz);
    // start new computation
    if ( b_by_row) {
      // Count how many nnz elements do we need in ws
      int outnz = 0;
      int outrows = 0;

      // conptr becomes row pointers into the element list. With dimA 3, linear index 7 lies in row
      // 2 and is counted at conptr[3]; after the prefix sum, conptr[r] is the first element of row
      // r, provided elements are sorted by linear index.
      for (int i = 0, _end = dimN+1; i < _end; i++)
        is_i32[conptr + i] = 0;
      // Count.
      for (int i = 0, _end = raccnz; i < _end; i++)
        is_i32[(int)(conptr + (is_i64[bsubj + i]/dimA + 1))]++;
      // Accumulate
      for (int i = 0, _end = dimN; i < _end; i++)
        is_i32[conptr + i+1] += is_i32[conptr + i];
      // Sorted merge of column i of M (rows k ascending) with row i of B (columns k ascending);
      // equal k is a product term B[i,k]·M[k,i].
      for (int i = 0, _end = dimN; i < _end; i++) {
        int aptre  = is_i32[permptr+i+1],
            aptrb  = is_i32[permptr+i],
            bptre  = is_i32[conptr+i+1],
            bptrb  = is_i32[conptr+i];
        boolean hit = false;
        while ((bptrb < bptre) && (aptrb < aptre)) {
          int j_perm = is_i32[perm + aptrb];
          // The remainder of the linear index is the column. With dimA 3, index 7 gives column 1.
          long j_b = is_i64[bsubj+bptrb] % dimA;
          if (msubi[j_perm] < j_b)
            aptrb++;
          else if (msubi[j_perm] > j_b)
            bptrb++;
          else {
            // got a hit
            hit = true;
            // Only sizes are gathered here, so ws can be allocated exactly before the second pass
            // writes.
            outnz += is_i32[bptr+bptrb+1] - is_i32[bptr+bptrb];
            bptrb++;
            aptrb++;
          }
        }
        if (hit)
          outrows++;
      }

      // The output lists its row indices only when some of the dimN entries have no match.
      boolean      out_hassp = outrows < dimN;
      int nextptr = ws.alloci32(1+outrows);
      int subjptr = ws.alloci64(outnz);
      int i_out  = ws.alloci64(outrows);
      int valptr  = ws.allocf64(outnz);
      int valptri = ws.allocf64(outrows);

      // Append dimensions, data pointer
      ws.pushi32(out_hassp ? 1 : 0);
      // The header is pushed in the same order the operand's was read: flag, term count, row
      // count, shape, then dimensions on top.
      ws.pushi32(outnz);
      ws.pushi32(outrows);
      ws.pushi32(dimN);
      ws.pushi32(1);          // number of dimensions

      // Write
      int[]    vi32 = ws.i32;
      long[]   vi64 = ws.i64; 
      double[] vf64 = ws.f64; 

      int countNnz = 0;
      int countRws = 0;
      vi32[nextptr] = countNnz;
      for (int i = 0, _end = dimN; i < _end; i++) {
        int aptre  = is_i32[permptr+i+1],
            aptrb  = is_i32[permptr+i],
            bptre  = is_i32[conptr+i+1],
            bptrb  = is_i32[conptr+i];
        boolean hit = false;
        double  sum = 0.0;
        while ((bptrb < bptre) && (aptrb < aptre)) {
          int j_perm = is_i32[perm + aptrb];
          long j_b = is_i64[bsubj+bptrb] % dimA;
          if (msubi[j_perm] < j_b)
            aptrb++;
          else if (msubi[j_perm] > j_b)
            bptrb++;
          else {
            // got a hit
            hit = true;

            for (int jj = is_i32[bptr+bptrb], _end2 = is_i32[bptr+bptrb+1]; jj < _end2; jj++, countNnz++) {
              vi64[subjptr + countNnz] = is_i64[bsubi+jj];
              vf64[valptr + countNnz] = is_f64[bval+jj]*mval[j_perm];
            }
            // The element value of B[i,k] is scaled like its terms and accumulated into output
            // entry i.
            sum += is_f64[bvalb+bptrb] * mval[j_perm];
            bptrb++;
            aptrb++;
          }
        }
        if (hit) {
          // Row has a hit; store its pointer, index and value
          vi32[nextptr + 1 + countRws] = countNnz;
          vi64[i_out + countRws] = i;
          vf64[valptri + countRws] = sum;
          countRws++;
        }
      }

      // With every row present, the row index block, which is the top i64 allocation, is dropped
      // to match flag 0.
      if (!out_hassp)
        // no longer need i_out data
        ws.popi64(outrows);

    } else {
      // by column multiplication
      int outnz = 0;
      int outrows = 0;
      // Count.
      for (int i = 0, _end = dimN; i < _end; i++) {
        boolean hit = false;
        int aptrb = is_i32[permptr+i];
        int aptre = is_i32[permptr+i+1];
        for (int j = aptrb, _end2 = aptre; j < _end2; j++) {
          int j_pos = is_i32[perm + j];
          int j_i   = msubi[j_pos];
          // A dense operand stores every element, so element (i, j_i) sits at linear index i·dimA
          // + j_i; with dimA 3, (2,1) is element 7.
          outnz += is_i32[bptr+i*dimA + j_i+1] - is_i32[bptr+i*dimA + j_i];
                         hit = true;
        }
        // A row counts if column i of the matrix has any entry. The write pass applies the
        // same condition through any.
        if (hit) outrows++;
      }

      boolean      out_hassp = outrows < dimN;
      
      int outp     = ws.alloci32(outrows+1);
      int outsub   = ws.alloci64(outnz);
      int outsubi  = ws.alloci64(outrows);
      int outval   = ws.allocf64(outnz);
      int outvali  = ws.allocf64(outrows);

      // Append dimensions, data pointer
      ws.pushi32(out_hassp ? 1 : 0);
      ws.pushi32(outnz);
      ws.pushi32(outrows);
      ws.pushi32(dimN);
      ws.pushi32(1);          // number of dimensions

      int[]    vi32 = ws.i32;
      long[]   vi64 = ws.i64; 
      double[] vf64 = ws.f64; 

      int countNnz = 0;
      int countRws = 0;
      vi32[outp+0] = countNnz;
      for (int i = 0, _end = dimN; i < _end; i++) {
        boolean any = false;
        
        double iterval = 0.0;
        int aptrb = is_i32[permptr+i];
        int aptre = is_i32[permptr+i+1];
        for (int j = aptrb, _end2 = aptre; j < _end2; j++) {
          int j_pos  = is_i32[perm+j];
          int j_i    = msubi[j_pos];
          int isub   = i*dimA + j_i;
          int iptrb  = is_i32[bptr + isub];
          int iptre  = is_i32[bptr + isub + 1];
          any = true;
                       for (int k = iptrb, _end3 = iptre; k < _end3; k++,countNnz++)
                         {
                           vi64[outsub + countNnz] = is_i64[bsubi + k];
                           vf64[outval + countNnz] = is_f64[bval + k] * mval[j_pos];
                         }
          iterval += is_f64[bvalb + isub] * mval[j_pos];
        }
        if (any) {
          vf64 [outvali + countRws]  = iterval;
          vi64[outsubi  + countRws]  = i;
          vi32[outp     + countRws + 1] = countNnz;
          countRws++;
        }
      }

      // As in the by-row branch, the unneeded row index block is popped when no row is missing.
      if (!out_hassp) ws.popi64(outrows);

    }
  }

  /**
   * Returns a value only so it can be called in the constructor chain; any failure throws instead.
   */
  private static int validate(int dim0,    int dim1,
                              int[] subi, int[] subj,
                              double[] val,
                              Expression expr) {
    int[] sh = expr.getShape();
    if (sh.length != 2) throw new DimensionError("Invalid operand dimensions");
    int subdim0 = sh[0];
    int subdim1 = sh[1];
    if ( dim0 < 0 || dim1    < 0 ||
         subdim0 < 0 || subdim1 < 0 )
      throw new DimensionError("Invalid operand dimensions");

    // B must be dim1-by-dim0 so that B·M is square and has a diagonal of length dim1.
    if ((subdim0 != dim1) || (subdim1 != dim0))
      throw new DimensionError("Mismatching operand dimensions");

    int nnz = subi.length;
    if  (nnz != subj.length || nnz != val.length)
      throw new privelix.fusion.LengthError("Invalid matrix data");

    
    for (int i = 0, _end = nnz; i < _end; i++)
      if (subi[i] < 0 || subi[i] >= dim0 ||
          subj[i] < 0 || subj[i] >= dim1  )
        throw new privelix.fusion.LengthError("Invalid matrix data");

    // Strictly increasing (row, column) order rejects duplicates and keeps each column of the
    // permutation built in eval sorted by row.
    for (int i = 0, _end = nnz-1; i < _end; i++)
      if (subi[i] > subi[i+1] ||
          (subi[i] == subi[i+1] && subj[i] >= subj[i+1]))
        throw new privelix.fusion.LengthError("Unsorted matrix data");

    return 1;
  }

  @Override
  public String toString() {
    return "ExprMulDiagRight()";
  }

}
