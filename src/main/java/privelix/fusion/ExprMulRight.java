/*
 * Builds an expression for a two-dimensional expression multiplied on the right by a sparse matrix
 * M. M is given as row-major triplets (msubi, msubj, mval), and the result has the expression's
 * row count and M's column count. The public constructor validates shapes and triplet order. eval
 * evaluates the left operand onto the operand stack and writes the product onto the result stack.
 * When M stores fewer than mdim0*mdim1 entries, M is reordered by column and merged against the
 * operand's rows, with a separate loop for an operand without sparsity pattern; a full M is
 * indexed directly by its row-major position.
 */
package privelix.fusion;

import privelix.fusion.Utils.StringBuffer;

/**
 * Internal class representing Expression*M (right multiplication of an expression by a matrix)
 *
 */
public class ExprMulRight extends BaseExpression {
    private Expression expr;
    /**
     * Entries of M as triplets (msubi[k], msubj[k], mval[k]); through the public constructor they
     * are strictly increasing by row, then column, so no position repeats.
     */
    private double[] mval;
    private int [] msubj;
    private int [] msubi;
    /**
     * mdim1 is M's column count and becomes the result's second dimension; mdim0 is M's row count
     * and must equal the operand's column count.
     */
    private int mdim1;
    private int mdim0;

    /**
     * Stores the arrays as given, without any checks.
     */
    protected ExprMulRight(int mdim0_,
                              int mdim1_,
                              int [] msubi_,
                              int [] msubj_,
                              double[] mval_,
                              Expression expr_,
                              int check) {
        super(computeshape(mdim1_,expr_.getShape()));
        mdim0 = mdim0_;
        mdim1 = mdim1_;
        msubi = msubi_;
        msubj = msubj_;
        mval  = mval_;
        expr = expr_;
    }

    public ExprMulRight(int mdim0_,
                           int mdim1_,
                           int [] msubi_,
                           int [] msubj_,
                           double[] mval_,
                           Expression expr_) {
        // validate is evaluated as an argument of this(...), so bad shapes or triplets throw
        // before the superclass constructor and computeshape run.
        this(mdim0_,mdim1_,msubi_,msubj_,mval_,expr_,
             validate(mdim0_,mdim1_,msubi_,msubj_,mval_,expr_));
    }

    @Override
    public void eval(WorkStack result,
                     WorkStack operand,
                     WorkStack work) {
        // Evaluates expr onto the operand stack; after peek_expr the operand's row count is read
        // from operand.shape_base to size the helper blocks.
        expr.eval(operand,result,work);
        operand.peek_expr();

        // Now operand is on the stack
        if (mval.length < mdim0*mdim1) { // sparse multiplier case

            // Scratch blocks on the operand stack: msp (mdim1+1 column pointers of M), mspr (M's
            // entries in column order) and ptrs (operand row pointers, op_dim0+1 slots).
            final int msp = operand.alloci32(mdim1+1);
            final int mspr = operand.alloci32(mval.length);
            final int ptrs = operand.alloci32(operand.i32[operand.shape_base]+1);
            final int[] i32 = operand.i32;
            final long[] i64 = operand.i64;
            final double[] f64 = operand.f64;

            // Construct a sparse column ordering of M
            for (int i = 0; i < mdim1+1; ++i)
                i32[msp+i] = 0;
            // Counting sort by column: count into msp[col+1], prefix-sum, then scatter. For
            // example, msubj = [1,0,1] counts to [0,1,2] and sums to [0,1,3]; the scatter gives
            // mspr = [1,0,2] and msp = [1,3,3].
            for (int i = 0; i < mval.length; ++i)
                i32[msp + msubj[i] + 1]++;
            for (int i = 0; i < mdim1; ++i)
                i32[msp+(i+1)] += i32[msp+i];
            // mspr[k] is the index of the entry at position k in column order. Because the input is
            // row-sorted, entries inside each column come out in increasing row order, which the
            // merge loops below rely on.
            for (int i = 0; i < mval.length; ++i) {
                i32[mspr+i32[msp+msubj[i]]] = i;
                i32[msp+msubj[i]]++;
            }
            // The scatter leaves each msp[c] at the start of column c+1; shifting right one slot
            // and zeroing msp[0] restores the start offsets, e.g. [1,3,3] becomes [0,1,3].
            for (int i = 0; i < mdim1; ++i)
                i32[msp+(mdim1-i)] = i32[msp+(mdim1-i-1)];
            i32[msp] = 0;

            // Zero the helper array for the operand row pointers
            for (int i = 0; i < operand.i32[operand.shape_base] + 1; ++i)
                i32[ptrs+i] = 0;

            // Pops the three helper blocks so the operand's fields beneath can be popped; the
            // loops below still read the helper data through the saved offsets.
            operand.popi32(operand.i32[operand.shape_base]+mdim1+2+mval.length);

            // Operand fields come off in reverse push order (compare the pushes in the
            // dense-operand branch): nd, dim1, dim0, nelem, nnz, hassp, then the data blocks.
            if ( operand.popi32() != 2)
                throw new DimensionError("Invalid operator shape for multiplication");

            final int    op_dim1         = operand.popi32 ();
            final int    op_dim0         = operand.popi32 ();
            final int    op_nelem        = operand.popi32 ();
            final int    op_nnz          = operand.popi32 ();
            final boolean    op_hassp    = operand.popi32 () != 0;
            final int    op_idxsptr      = operand.popi32(op_nelem+1);
            final int    op_sp           =
                (op_hassp? operand.popi64(op_nelem): 999999);
            final int    op_ij           = operand.popi64(op_nnz);
            final int    op_abar         = operand.popf64(op_nelem);
            final int    op_cof          = operand.popf64(op_nnz);

            // The operand's stored elements carry flat indices row*op_dim1+col in op_sp. Two
            // passes run over every (operand row, M column) pair: the first counts result elements
            // and index terms for allocation, the second fills them.
            if (op_hassp) {
                // Determine sparsity pattern of A*M

                // Count number of nonzeros in each row of A
                for (int i1 = 0; i1 < op_nelem; ++i1)
                    ++i32[(ptrs+(int)((i64[op_sp+i1]/op_dim1)+1))];
                // After the prefix sum, row r's elements sit at positions ptrs[r] to ptrs[r+1]-1;
                // this positional use needs op_sp in increasing flat order.
                for (int i1 = 0; i1 < op_dim0; ++i1) {
                    i32[(ptrs+i1+1)] += i32[(ptrs+i1)];
                }

                int rnnz = 0;
                int nz = 0;
                for (int i1 = 0; i1 < op_dim0; ++i1) {
                    for (int i2 = 0; i2 < mdim1; ++i2) {
                        boolean nzentry = false;

                        // Merges row i1 of the operand (columns increasing) with column i2 of M
                        // (rows increasing) by advancing the smaller inner index. For example,
                        // operand columns [0,2] against M rows [1,2] skip 0, then 1, and match at
                        // 2.
                        for (int j1 = i32[ptrs+i1+1],
                                 j2 = i32[ptrs+i1],
                                 j3 = i32[msp+i2+1],
                                 j4 = i32[msp+i2];j2 < j1 && j4 < j3; ) {
                            int l = i32[mspr+j4];
                            if (i64[op_sp+j2] % op_dim1 < msubi[l])
                                ++j2;
                            else if (i64[op_sp+j2] % op_dim1 > msubi[l])
                                ++j4;
                            else {
                                nz += i32[op_idxsptr+j2+1]-i32[op_idxsptr+j2];
                                nzentry = true;
                                ++j2; ++j4;
                            }
                        }

                        // An element with no matching inner index is left out of the result
                        // pattern instead of being stored as zero.
                        if (nzentry)
                            ++rnnz;
                    }
                }

                // Construct result with correct sparsity pattern
                boolean sparse = rnnz < op_dim0*mdim1;
                // The result is dense only when every pair matched. In that case r_ij is a
                // temporary i64 block, so the fill loop can write flat indices unconditionally; it
                // is popped after the loop.
                result.alloc_expr(2,rnnz,nz,sparse);
                int r_idxsptr = result.ptr_base;
                int r_nidxs   = result.nidxs_base;
                int r_ij      = sparse ? result.sp_base: result.alloci64(rnnz);
                int r_cof     = result.cof_base;
                int r_g       = result.bfix_base;
                int r_shape   = result.shape_base;
                final int[]  r_i32    = result.i32;
                final long[] r_i64    = result.i64;
                final double[] r_f64  = result.f64;

                r_i32[r_shape]     = op_dim0;
                r_i32[r_shape + 1] = mdim1;

                nz = 0;
                rnnz = 0;
                r_i32[r_idxsptr] = 0;
                for (int i1 = 0; i1 < op_dim0; ++i1) {
                    for (int i2 = 0; i2 < mdim1; ++i2) {
                        boolean nzentry = false;
                        double diagcon   = 0.0;

                        for (int j1 = i32[ptrs+i1+1],
                                 j2 = i32[ptrs+i1],
                                 j3 = i32[msp+i2+1],
                                 j4 = i32[msp+i2];j2 < j1 && j4 < j3; ) {
                            int l = i32[mspr+j4];
                            if (i64[op_sp+j2] % op_dim1 < msubi[l])
                                ++j2;
                            else if (i64[op_sp+j2] % op_dim1 > msubi[l])
                                ++j4;
                            else {
                                // Each match copies all of that operand element's index terms with
                                // coefficients scaled by M's value, and adds its bfix value times
                                // M's value to diagcon.
                                int nidx_in_row = i32[op_idxsptr+j2+1]-i32[(op_idxsptr+j2)];

                                diagcon += f64[op_abar+j2]*mval[l];

                                for (int kk = 0; kk < nidx_in_row; ++kk)
                                    r_i64[(r_nidxs+(nz+kk))] = i64[op_ij+(((i32[op_idxsptr+j2])+kk))];
                                for (int kk = 0; kk < nidx_in_row; ++kk)
                                    r_f64[(r_cof+(nz+kk))] = f64[op_cof+(((i32[op_idxsptr+j2])+kk))]*mval[l];

                                nz += nidx_in_row;
                                ++j2; ++j4;
                                nzentry = true;
                            }
                        }


                        if (nzentry) {
                            // Closes this element's term range and records its flat index
                            // i1*mdim1+i2.
                            r_i32[(r_idxsptr+rnnz+1)] = nz;
                            r_f64[(r_g+rnnz)] = diagcon;
                            r_i64[(r_ij+rnnz)] = i2+i1*mdim1;
                            ++rnnz;
                        }
                    }
                }
                if (!sparse)
                    result.popi64(rnnz);
            }
            else {
                // The operand has no sparsity pattern, so element (i,c) sits at flat position
                // i*op_dim1+c. All op_dim0*mdim1 result elements are emitted, even those with no
                // terms, so rsparse is always false.
                int nz=0;
                int rnnz=op_dim0*mdim1;
                for (int i = 0; i < op_dim0; ++i)
                    for (int j = 0; j < mdim1; ++j)
                        for (int k = i32[msp + j]; k < i32[msp + j + 1]; ++k) {
                            int l = i32[mspr+k];
                            int c = i*op_dim1+msubi[l];

                            nz += i32[op_idxsptr+c+1] -
                                i32[op_idxsptr+c];
                        }

                boolean rsparse = rnnz < op_dim0*mdim1;

                // Pushes the result so it pops like the operand above: row pointers, then the
                // header read back as nd, dim1, dim0, nelem, nnz, hassp on i32. Index terms and
                // flat indices go on i64, coefficients and bfix values on f64.
                int rpi32 = result.alloci32(rnnz+1);
                result.pushi32(rsparse ? 1 : 0);
                result.pushi32(nz);
                result.pushi32(rnnz);
                result.pushi32(op_dim0);
                result.pushi32(mdim1);
                result.pushi32(2);

                int rpi64 = result.alloci64(nz),
                cpi64 = result.alloci64(rnnz),
                rpf64 = result.allocf64(nz),
                g = result.allocf64(rnnz);

                final int[]    r_i32        = result.i32;
                final long[]   r_i64        = result.i64;
                final double[] r_f64        = result.f64;

                nz = 0;
                int ji = 0;
                r_i32[rpi32] = 0;
                for (int i = 0; i < op_dim0; ++i)
                    for (int j = 0; j < mdim1; ++j) {
                        int k2       = i*op_dim1;
                        double diagcon = 0.0;

                        for (int k = i32[msp + j], k_ = i32[msp+j+1];
                                 k < k_; ++k) {
                            int l     = i32[mspr+k];
                            int k3    = i32[op_idxsptr + k2 + msubi[l]];
                            int l2     = i32[op_idxsptr + k2 + msubi[l] + 1] - k3;

                             for (int m = 0; m < l2;++m)
                                 r_i64[rpi64+nz+m] = i64[op_ij+k3+m];
                            for (int m = 0; m < l2;++m)
                                r_f64[rpf64+nz+m] = f64[op_cof+k3+m]*mval[l];
                            diagcon += f64[op_abar + k2+msubi[l]] * mval[l];

                            nz += l2;
                        }

                        r_i32[rpi32+ji+1] = nz;
                        r_f64[g+ji] = diagcon;
                        r_i64[cpi64+ji] = i*mdim1+j;
                        ++ji;
                    }
                // cpi64 was the last i64 block allocated, so popping rnnz entries removes exactly
                // it and leaves a result without sparsity pattern.
                if (!rsparse)
                    result.popi64(rnnz);
            }
        }
        else { // dense M
            // Here M stores all mdim0*mdim1 entries; with the ordering validate enforces, mval is
            // M in row-major order, so M(k,j) is mval[k*mdim1+j]. msp is a work-stack array of
            // operand row pointers.
            final  int msp = work.alloci32(operand.i32[operand.shape_base]+1);
            final  int[]       i32  = work.i32;
            for (int i = 0; i < operand.i32[operand.shape_base]+1; ++i)
                i32[msp+i] = 0;

            operand.pop_expr();
            final  int[]       A_i32     = operand.i32;
            final  long[]      A_i64     = operand.i64;
            final  double[] A_f64 = operand.f64;

            final int op_nd      = operand.nd;
            final int op_nelem   = operand.nelem;
            final int op_nnz     = operand.nnz;
            final boolean op_hassp = operand.hassp;
            final int op_dim_base   = operand.shape_base;
            final int op_idxsptr_ptr = operand.ptr_base;
            final int op_sp        = operand.sp_base;
            final int op_idxsptr_nidxs = operand.nidxs_base;
            final int op_bfix      = operand.bfix_base;
            final int op_cof       = operand.cof_base;
            final int op_dim0      = A_i32[op_dim_base];
            final int op_dim1      = A_i32[op_dim_base+1];

            if (op_nd != 2) throw new DimensionError("Invalid operator shape for multiplication");

            // Dense result: op_dim0*mdim1 elements, and each of the operand's op_nnz terms is
            // copied once per column of M, giving exactly op_nnz*mdim1 terms.
            result.alloc_expr(2,op_dim0*mdim1,op_nnz*mdim1,false);
            final  int[]      r_i32     = result.i32;
            final  long[]     r_i64     = result.i64;
            final  double[] r_f64 = result.f64;

            final int r_dim_base     = result.shape_base;
            final int r_idxsptr_ptr   = result.ptr_base;
            final int r_idxsptr_nidxs = result.nidxs_base;
            final int r_idxsptr_sp    = result.sp_base;
            final int r_cof           = result.cof_base;
            final int r_bfix          = result.bfix_base;

            r_i32[r_dim_base]   = op_dim0;
            r_i32[r_dim_base+1] = mdim1;

            // ri: running number of nonzeros, ng: running number of elements
            int ri = 0;
            int ng = 0;
            r_i32[r_idxsptr_ptr] = 0;

            if (op_hassp) {
                // Builds the operand's row pointers the same way as ptrs in the sparse-M path.
                for (int i = 0; i < op_nelem; ++i)
                    i32[msp+1+((int)(A_i64[op_sp+i] / op_dim1))]++;
                for (int i = 0; i < op_dim0; ++i)
                    i32[msp+(i+1)] += i32[msp+i];

                for (int i = 0; i < op_dim0; ++i)
                    for (int j = 0; j < mdim1; ++j) {
                        double diagcon = 0.0;
                        for (int k = i32[msp + i],
                               k_ = i32[msp + i+1];
                             k < k_; ++k) {
                            // ioff addresses M(col, j) row-major; for example col 2, j 1, mdim1 3
                            // gives 7.
                            final long ioff = j + (A_i64[op_sp+k] % op_dim1) * mdim1;
                            diagcon += A_f64[op_bfix+k]*mval[(int)ioff];

                            for (int p = A_i32[op_idxsptr_ptr+k],
                                   q = A_i32[op_idxsptr_ptr+(k+1)];
                                 p < q;++p,++ri) {
                                r_i64[r_idxsptr_nidxs+ri] = (A_i64[op_idxsptr_nidxs+p]);
                                r_f64[r_cof+ri] = A_f64[(op_cof+p)]*mval[(int)ioff];
                            }
                        }
                        r_i32[(r_idxsptr_ptr+ng+1)] = ri;
                        r_f64[(r_bfix+ng)] = diagcon;
                        ++ng;
                    }
            }
            else {
                for (int i = 0; i < op_dim0; ++i)
                    for (int j = 0; j < mdim1; ++j) {
                        double diagcon = 0.0;
                        for (int k = 0; k < op_dim1; ++k) {
                            // Element (i,k) of a patternless operand sits at flat position
                            // k+i*op_dim1.
                            final int k_ = k + i * op_dim1;
                            final int ioff = j + (k) * mdim1;
                            diagcon += A_f64[op_bfix+k_]*mval[ioff];

                            for (int p = A_i32[op_idxsptr_ptr+k_],
                                   q = A_i32[op_idxsptr_ptr+k_+1];
                                 p < q;++p,++ri) {
                                r_i64[r_idxsptr_nidxs+ri] = A_i64[op_idxsptr_nidxs+p];
                                r_f64[r_cof+ri] = A_f64[op_cof+p]*mval[ioff];
                            }
                        }
                        r_i32[r_idxsptr_ptr+ng+1] = ri;
                        r_f64[r_bfix+ng] = diagcon;
                        ++ng;
                    }
            }
            // Releases msp from the work stack.
            work.clear();
        }
    }

    /**
     *  Helper function determines the shape */
    private static int[] computeshape(int nrows, int[] exprshape) {
        // The shape is (operand rows, nrows), and a one-dimensional operand counts as one row; the
        // constructor passes mdim1 as nrows.
        if (exprshape.length == 1)
            return new int[] {1,nrows};
        else return new int [] {exprshape[0],nrows};
    }


    /**
     * Requires a two-dimensional expr whose column count equals mdim0, non-negative dimensions,
     * equal-length triplet arrays and in-range indices. Returns 1 so it can be evaluated as a
     * constructor argument.
     */
    private static int validate(int mdim0_,
                                   int mdim1_,
                                   int [] msubi_,
                                   int [] msubj_,
                                   double[] mval_,
                                   Expression expr_) {
        int[] expr_shape = expr_.getShape();

        if (expr_shape.length != 2)
            throw new DimensionError("Invalid operand dimensions");
        int d1 = expr_shape[0];
        int d2 = expr_shape[1];


        if ( mdim0_ < 0
             || mdim1_ < 0
             || d1 < 0
             || d2 < 0 )
            throw new DimensionError("Invalid operand dimensions");

        if ( mdim0_ != d2 )
            throw new DimensionError("Mismatching operand dimensions");


        // validate matrix non-zero structure
        if (!(msubi_.length == msubj_.length &&
              msubi_.length == mval_.length))
            throw new LengthError("Invalid matrix data");

        int numnz = msubi_.length;

        for (int i = 0; i < numnz; ++i)
            if (msubi_[i] < 0 || msubi_[i] >= mdim0_ ||
                    msubj_[i] < 0 || msubj_[i] >= mdim1_)
                throw new LengthError("Invalid matrix data");

        // Entries must increase strictly by row, then column, which also rejects duplicates such
        // as two (0,1) entries; the column merges in eval rely on this order.
        for (int i = 0; i < numnz-1; ++i)
            if ((msubi_[i] > msubi_[i+1] ||
                 (msubi_[i] == msubi_[i+1] && msubj_[i] >= msubj_[i+1])))
                throw new LengthError("Unsorted matrix data");


        return 1;
    }


    @Override
    public String toString() {
        return new StringBuffer()
          .a("ExprMulRight(M,")
          .a(this.expr.toString())
          .a(")")
          .toString();
    }
}
