/*
 * Computes the diagonal of the product of a sparse matrix M, given as row-sorted triplets, with a
 * two-dimensional expression, giving a vector of length mdim0. validate checks shapes and triplet
 * order before any field is set. eval evaluates the operand on ws, builds row pointers for the
 * matrix, then forms each result element i as the sum over j of M[i,j] times operand element
 * (j,i). A dense operand is addressed directly by row-major position, while a sparse one is first
 * bucketed by column so that each matrix row can be merged with an operand column. The result is
 * pushed on rs in the operand's layout and is marked sparse when some output element has no
 * matched matrix entry.
 */
package privelix.fusion;

public class ExprMulDiagLeft extends BaseExpression {
    private Expression expr;
    private int[]       msubi;
    private int[]       msubj;
    private int         mdim0,mdim1;
    private double[]    mval;

    /**
     * The trailing int only receives validate's result. This lets the checks run inside the
     * this(...) call, before super and before any field is assigned.
     */
    protected ExprMulDiagLeft(int mdim0, int mdim1, int[] msubi, int[] msubj, double[] mval, Expression expr, int i) {
        super(new int[] {mdim0});
        this.mdim0 = mdim0;
        this.mdim1 = mdim1;
        this.msubi = msubi;
        this.msubj = msubj;
        this.mval  = mval;
        this.expr  = expr;
    }
    public ExprMulDiagLeft(int mdim0, int mdim1, int[] msubi, int[] msubj, double[] mval, Expression expr) {
        this(mdim0, mdim1, msubi, msubj, mval, expr, validate(mdim0, mdim1, msubi, msubj, mval, expr));
    }

    public void eval(WorkStack rs, WorkStack ws, WorkStack xs) {

        expr.eval(ws, rs, xs);

        /* Operand on ws, from the top:
         *   nd, shape (nd entries), nelem, nnz, sparse flag,
         *   row pointers (nelem+1), element subscripts (nelem, sparse only),
         *   variable subscripts (nnz), constants (nelem), coefficients (nnz)
         */

        int ishp = ws.peeki32();
        int     irz, icz;

        if (ishp != 2)
            throw new DimensionError("Invalid operator shape for multiplication");

        // Counts matrix triplets, not operand terms.
        int nnz = msubi.length;

        irz  = 9999;
        icz  = 9999;
        int szs = 0;
        // When the sparse flag is set, reserves column pointers (ncols+1) and one slot per stored
        // element for a column-wise index of the operand. peek 3 is the stored element count.
        if (ws.peeki32(5) != 0) {
            int ncols = ws.peeki32(1);
            int nrows = ws.peeki32(3);
            irz = ws.alloci32(ncols+1);
            icz = ws.alloci32(nrows);
            szs += nrows+ncols+1;
        }
        // Row pointers of the matrix, built from msubi by counting. Since the triplets are sorted
        // by row then column, entries rows[i]..rows[i+1]-1 belong to row i in ascending column
        // order.
        int rows  = ws.alloci32(mdim0+1);

        // scratch space stays above the operand while it is popped
        ws.popi32(szs + (mdim0+1));
        int[]    ibuf = ws.i32;
        long[]   sbuf = ws.i64;
        double[] dbuf = ws.f64;

        for (int i = 0, e = mdim0+1; i < e; ++i) ibuf[rows+i] = 0;


        // Example: mdim0 3, msubi {0,0,2}. Counting gives {0,2,0,1}, and the prefix sums give
        // {0,2,2,3}.
        for (int i = 0, e = nnz; i < e; ++i) ibuf[rows+msubi[i]+1]++;
        for (int i = 0, e = mdim0; i < e; ++i) ibuf[rows+i+1]+= ibuf[rows+i];

        ws.popi32();              // nd
        // ncols is used below as the row-major stride of the operand: element (j,i) sits at
        // j*ncols+i.
        int ncols = ws.popi32();  // shape
        ws.popi32();              // shape
        int nelem = ws.popi32();
        int nvals = ws.popi32();
        boolean sparse = (ws.popi32() != 0);

        int    _rows = ws.popi32(nelem+1);
        int _cols = sparse ? ws.popi64(nelem): 9999;
        int _vsub = ws.popi64(nvals);
        int _cval = ws.popf64(nelem);
        int _vval = ws.popf64(nvals);

        // For a dense operand, element (j,i) is stored row j*ncols+i, so each matrix entry
        // addresses its operand element directly.
        if (!sparse) {
            int length = 0;
            for (int p = 0, pe = msubi.length; p < pe; ++p) {
                int MM = _rows+(msubj[p]*ncols+msubi[p]);
                length += ibuf[MM+1] - ibuf[MM];
            }

            int icount = 0;
            // An output element exists exactly for matrix rows with at least one entry. If any row
            // is empty, the result is marked sparse.
            for (int i = 0, e = mdim0; i < e; ++i) if (ibuf[rows+i] < ibuf[rows+i+1]) icount++;
            boolean sp  = icount < mdim0;

            // The allocation order leaves the element subscripts srsub on top of the i64 stack,
            // which lets the dense case pop them off afterwards.
            int srows   = rs.alloci32(icount+1);
            int scols   = rs.alloci64(length);
            int srsub   = rs.alloci64(icount);
            int sval    = rs.allocf64(length);
            int srval   = rs.allocf64(icount);

            // The header is pushed in reverse of the pop order: sparse flag, term count, element
            // count, shape {mdim0}, then one dimension.
            rs.pushi32(sp ? 1 : 0);
            rs.pushi32(length);
            rs.pushi32(icount);
            rs.pushi32(mdim0);
            rs.pushi32(1);
            int[]    ribuf = rs.i32;
            long[]   rsbuf = rs.i64;
            double[] rdbuf = rs.f64;

            ribuf[srows+0] = 0;
            for (int rowi= 0, rowptr = 0, rownnz = 0, e = mdim0; rowi < e; ++rowi)
                if (ibuf[rows+rowi] < ibuf[rows+rowi+1]) {
                    double dot = 0.0;
                    for (int p = ibuf[rows+rowi], pe = ibuf[rows+rowi+1]; p < pe; ++p) {
                        int coli = msubj[p];
                        // Copies the terms of operand element (coli,rowi), scaled by mval[p].
                        // rowptr runs across all output rows, so after each row it is that row's
                        // end pointer.
                        for (int MM = _rows+(coli*ncols+rowi), q = ibuf[MM], qe = ibuf[MM+1]; q < qe; ++q,++rowptr) {
                            rsbuf[scols + rowptr] = sbuf[_vsub+q];
                            rdbuf[sval + rowptr] = dbuf[_vval +q] * mval[p];
                        }
                        dot += dbuf[_cval+(coli*ncols+rowi)] * mval[p];
                    }
                    rdbuf[srval+(rownnz)] = dot;
                    rsbuf[srsub+(rownnz)] = rowi;
                    ribuf[srows+(rownnz+1)] = rowptr;
                    ++rownnz;
                }
            if (!sp) {
                rs.popi64(icount); // dense result: drop the row subscripts
            }
        }
        else {
            // Counting sort of the stored elements by column (subscript % ncols). It leaves in icz
            // the element positions grouped by column, in stored order within each column.
            for (int i = 0; i < ncols+1; ++i) ibuf[irz+i] = 0;
            for (int i = 0; i < nelem; ++i)  ibuf[(int)(irz+sbuf[_cols+i]%ncols+1)]++;
            for (int i = 0; i < ncols; ++i) ibuf[irz+i+1] += ibuf[irz+i];
            for (int i = 0; i < nelem; ++i) {
                long j = sbuf[_cols+i]%ncols;
                ibuf[icz+ibuf[(int)(irz+j)]] = i;
                ibuf[(int)(irz+j)]++;
            }
            // The fill loop advanced each irz[j] to the start of column j+1, and shifting right by
            // one restores the starts. Example: column counts {2,1} give {0,2,3}, then {2,3,3}
            // after filling, then {0,2,3} after the shift.
            for (int i = 0; i < ncols; ++i) ibuf[irz+ncols-i] = ibuf[irz+ncols-i-1];
            ibuf[irz] = 0;

            int    lsz = 0;
            int outnnz = 0;
            // This first pass only sizes the result. For each output index i, it merges matrix row
            // i's columns with the operand rows (subscript / ncols) stored in column i, counting
            // terms and matched outputs. Both lists are expected to ascend.
            for (int i = 0, e = mdim0; i < e; ++i) {
                int xs_ = ibuf[irz+i+1];
                int s_ = ibuf[irz+i];
                int xm_ = ibuf[rows+i+1];
                int m_ = ibuf[rows+i];

                boolean nz = false;
                while (m_ < xm_ && s_ < xs_) {
                    int s1 = ibuf[icz+s_];
                    long coli=  sbuf[_cols+s1]/ncols;
                    if      (msubj[m_] < coli) { ++m_; }
                    else if (msubj[m_] > coli) { ++s_; }
                    else {
                        nz   =  true;
                        lsz  += ibuf[_rows+s1+1] - ibuf[_rows+s1];
                        ++m_; ++s_;
                    }
                }
                if (nz) outnnz++;
            }

            // Unlike the dense branch, output element i exists only when some matrix column meets
            // a stored operand element in column i.
            boolean sp  = outnnz < mdim0;
            int orows   = rs.alloci32(outnnz+1);
            int ocols_  = rs.alloci64(lsz);
            int orsub   = rs.alloci64(outnnz);
            int oval    = rs.allocf64(lsz);
            int orval   = rs.allocf64(outnnz);

            rs.pushi32(sp ? 1 : 0);
            rs.pushi32(lsz);
            rs.pushi32(outnnz);
            rs.pushi32(mdim0);
            rs.pushi32(1);
            int[]    ribuf = rs.i32;
            long[]   rsbuf = rs.i64;
            double[] rdbuf = rs.f64;

            ribuf[orows+0] = 0;

            // The second pass repeats the merge and writes the terms. rowsz is the running term
            // cursor and ends at lsz.
            for (int i = 0, rownnz = 0, rowsz = 0, e = mdim0; i < e; ++i) {
                int xs_ = ibuf[irz + i + 1];
                int s_  = ibuf[irz + i];
                int xm_ = ibuf[rows + i + 1];
                int m_  = ibuf[rows + i];

                double dot = 0.0;
                boolean nz = false;
                while (m_ < xm_ && s_ < xs_) {
                    int s1 = ibuf[icz + s_];
                    long coli = sbuf[_cols + s1] / ncols;
                    if      (msubj[m_] < coli) { ++m_; }
                    else if (msubj[m_] > coli) { ++s_; }
                    else {
                        nz = true;
                        for (int MM = _rows+s1, iss = ibuf[MM], ise = ibuf[MM+1]; iss < ise; ++iss, ++rowsz) {
                            rsbuf[ocols_ + rowsz] = sbuf[_vsub+iss];
                            rdbuf[oval + rowsz] = dbuf[_vval +iss] * mval[m_];
                        }
                        dot += dbuf[_cval+s1] * mval[m_];
                        ++m_;  ++s_;
                    }
                }
                if (nz) {
                    rsbuf[orsub + (rownnz)] = i;
                    rdbuf[orval + (rownnz)] = dot;
                    ribuf[orows + (rownnz+1)] = rowsz;
                    ++rownnz;
                }
            }
            // A dense result carries no element subscripts, so the ones on top of the i64 stack
            // are dropped.
            if (!sp)
                rs.popi64(outnnz);
        }
    }


    /**
     * The operand must be mdim1 by mdim0, so that matrix row i pairs with operand column i.
     * Triplets must be in range and strictly increasing by (row, column), which rules out
     * duplicates. The row pointers and merges in eval rely on this order.
     */
    private static int validate(int mdim0, int mdim1, int[] msubi, int[] msubj, double[] mval, Expression expr) {

        int[] eshp = expr.getShape();
        if (eshp.length != 2) throw new DimensionError("Invalid operand dimensions");
        int erows = eshp[0];
        int ecols = eshp[1];
        if (mdim0 < 0 || mdim1 < 0)    throw new DimensionError("Invalid operand dimensions");

        if (mdim1 != erows || mdim0 != ecols)
            throw new DimensionError("Mismatching operand dimensions");

        if (!(msubi.length == msubj.length && msubi.length == mval.length))
            throw new LengthError("Invalid matrix data");

        for (int i = 0, e = msubi.length; i < e; ++i) {
            if (msubi[i] < 0 || msubi[i] >= mdim0 || msubj[i] < 0 || msubj[i] >= mdim1)
                throw new LengthError("Invalid matrix data");
        }

        /* Check sorted */
        for (int i = 0, e = msubi.length-1; i < e; ++i)
            if (msubi[i] > msubi[i+1] || msubi[i] == msubi[i+1] && msubj[i] >= msubj[i+1])
                throw new LengthError("Unsorted matrix data");

        // The value is a dummy that only feeds the private constructor.
        return 1;
    }
    @Override public String toString() { return "ExprMulDiagLeft()"; }
}
