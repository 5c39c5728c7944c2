/*
 * Builds a scalar affine expression as a weighted sum of chosen elements of another expression.
 * The constructors accept the weights with flat, implicit or multi-dimensional subscripts, reduce
 * them to a strictly increasing list of flat positions and check that list against the operand's
 * size. eval evaluates the operand on ws, picks the stored rows matching those positions, scales
 * their terms and constant by the weights, and pushes a one-element dense result onto rs.
 */
package privelix.fusion;

public class ExprInner extends BaseExpression {
    private double[] vcof;
    private long[]   vsub;
    private Expression expr;

    /**
     * Subscripts must be strictly increasing and lie in [0, size of l's shape). An empty list
     * passes these checks and yields an expression with no terms and a constant of 0.
     */
    public ExprInner(Expression l, long[] vsub, double[] vcof) {
        super(new int[0]);
        expr = l;
        this.vsub = vsub;
        this.vcof = vcof;

        if (vsub.length != vcof.length)
            throw new LengthError("Mismatching lengths of vcof and vsub");

        long sz = Set.size(l.getShape());

        for (int i = 1, e = vsub.length; i < e; ++i)
            if (vsub[i] <= vsub[i - 1])
                throw new IndexError("Unordered coefficcient subscripts");

        if (vsub.length > 0 && (vsub[0] < 0 || vsub[vsub.length - 1] >= sz))
            throw new IndexError("Coefficient subscript out of bounds");
    }

    /**
     * Weights every element in order, so l must be one-dimensional with exactly vcof.length
     * elements. For example, a length of 3 gives subscripts {0,1,2}.
     */
    public ExprInner(Expression l, double[] vcof) {
        this(l, range(vcof.length), vcof);
        int[] dims = l.getShape();
        if (dims.length == 1 && dims[0] == vcof.length) return;
        throw new DimensionError("Mismatching dimensions of operands");
    }
    /**
     * Each row of subs is a multi-index into l's shape, flattened row-major by convert. The
     * flattened values must still be strictly increasing and in range.
     */
    public ExprInner(Expression l, int[][]subs, double[] cof) {
        this (l, convert(l.getShape(),subs), cof);
    }

    public void eval(WorkStack rs, WorkStack ws, WorkStack xs) {
        /* Computes the sum of vcof[i] times element vsub[i] of expr.
         * Selected elements that are absent from a sparse operand are skipped.
         */

        expr.eval(ws, rs, xs);

        // The operand is popped top-down: dimension count, shape, stored element count, term
        // count, sparse flag, then the row pointer, element subscript, variable subscript,
        // constant and coefficient blocks.
        int  nd   = ws.popi32();
        ws.popi32(nd, new int[nd], 0); //shape
        int  nrow = ws.popi32();
        int  nnz  = ws.popi32();

        boolean sparse = (ws.popi32() != 0);

        int _rows = ws.popi32(nrow + 1);         // row pointers
        // Element subscripts exist only for a sparse operand. In the dense case, stored row p is
        // element p itself, which is why vsub[i] is used directly as a row index.
        int _cols = sparse ? ws.popi64(nrow): 0; // element subscripts
        int _vsub = ws.popi64(nnz);              // variable subscripts
        int _cval = ws.popf64(nrow);             // constant terms
        int _vval = ws.popf64(nnz);              // coefficients

        int[]    ibuf = ws.i32;
        long[]   sbuf = ws.i64;
        double[] dbuf = ws.f64;

        int subsiz = 0;
        // Walks vsub and the stored element subscripts together in ascending order, as a linear
        // merge. A chosen subscript with no stored row contributes nothing. The merge expects the
        // stored subscripts to ascend.
        if (sparse) {
            int i = 0, p = 0;
            while (i < vsub.length && p < nrow) {
                if      (sbuf[_cols+p] < vsub[i]) ++p;
                else if (sbuf[_cols+p] > vsub[i]) ++i;
                else { // This is the only case where we take elements from scols
                    subsiz += ibuf[_rows+p+1] - ibuf[_rows+p];
                    ++i; ++p;
                }
            }
        } else {
            /* Find size of new subscript set */
            for (int i = 0, e = vsub.length; i < e; ++i)
                subsiz += ibuf[(int)(_rows+vsub[i]+1)] - ibuf[(int)(_rows+vsub[i])];
        }

        // The result is a dense, zero-dimensional expression with one element holding subsiz
        // terms. Its header is pushed in reverse of the pop order: sparse flag 0, term count,
        // element count 1, dimension count 0.
        int ptrb  = rs.alloci32(2);
        int csub  = rs.alloci64(subsiz);
        int cval  = rs.allocf64(subsiz);
        // dval, allocated last on the f64 stack, is the result's constant. cval holds its term
        // coefficients.
        int dval  = rs.allocf64(1);

        rs.pushi32(0);
        rs.pushi32(subsiz);
        rs.pushi32(1);
        rs.pushi32(0);
        int[]    ribuf = rs.i32;
        long[]   rsbuf = rs.i64;
        double[] rdbuf = rs.f64;

        ribuf[ptrb] = 0;
        ribuf[ptrb+1] = subsiz;

        // subsiz is reused as the write cursor. The second pass visits the same matches as the
        // sizing pass, so the cursor ends at the count already pushed.
        subsiz = 0;
        double dot = 0.0;

        if (sparse) {
            int i = 0, p = 0;
            while (i < vsub.length && p < nrow) {
                if      (sbuf[_cols+p] < vsub[i]) ++p;
                else if (sbuf[_cols+p] > vsub[i]) ++i;
                else { // This is the only case where we take elements from scols
                    int strt = ibuf[_rows+p];
                    int endt = ibuf[_rows+p+1];
                    for (int t = strt; t < endt; ++t) {rsbuf[csub+subsiz] = sbuf[_vsub+t];  rdbuf[cval+subsiz] = vcof[i] * dbuf[_vval+t];  ++subsiz; }
                    dot += vcof[i] * dbuf[_cval+p];
                    ++i; ++p;
                }
            }
        } else {
            // Example: vsub {0,2}, vcof {2,3}, row pointers {0,1,1,3}. Element 0 gives one term
            // times 2, element 2 gives two terms times 3, and the constant is 2*c0 + 3*c2.
            for (int i = 0, e = vsub.length; i < e; ++i) {
                int strt = ibuf[(int)(_rows+vsub[i])];
                int endt = ibuf[(int)(_rows+vsub[i]+1)];
                for (int t = strt; t < endt; ++t) {rsbuf[csub+subsiz] = sbuf[_vsub+t];  rdbuf[cval+subsiz] = vcof[i] * dbuf[_vval+t];  ++subsiz; }
                dot += vcof[i] * dbuf[(int)(_cval+vsub[i])];
            }
        }

        rdbuf[dval]=dot;
    }
    /**
     * Returns 0..sz-1. A zero or negative size gives an empty array.
     */
    private static long[] range(int sz) {
        long[]res = new long[(0<sz) ? sz : 0];
        for (int i = 0, v = 0, e = res.length; i < e; ++i,++v)
            res[i] = v;
        return res;
    }
    /**
     * Row-major flattening: for dims {2,3} the strides are {3,1}, so subscript {1,2} becomes
     * 1*3+2*1 = 5. Each row of subs is read for dims.length entries.
     */
    private static long[] convert(int[]dims, int[][] subs) {
        int d = dims.length;
        long[]strides = new long[d];
        strides[d-1]=1;
        for (int i = 1; i < d; ++i)
            strides[d-i-1] = strides[d-i] * dims[d-i];

        long[]res = new long[subs.length];
        for (int i = 0; i < subs.length; ++i)
            for (int j = 0; j < d; ++j)
                res[i] += strides[j]*subs[i][j];

        return res;
    }

    @Override public String toString() {
        return  "ExprInner()";
    }
}
