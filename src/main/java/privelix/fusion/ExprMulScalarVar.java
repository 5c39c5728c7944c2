/*
 * Represents a sparse mdimi by mdimj matrix whose stored entries are multiples of one scalar
 * variable: element (msubi[k], msubj[k]) equals mcof[k] times x. The public constructor stores its
 * arguments, then checks that x is zero-dimensional and the triplets are in range and strictly
 * sorted; eval writes one term per stored element onto the result stack.
 */
package privelix.fusion;

import privelix.fusion.Utils.StringBuffer;
import privelix.fusion.Utils.Tools;

/**
 * Internal class representing M*x (sparse matrix times scalar variable)
 * <p>
 * Developer's note: The built expression is immutable.
 */
public class ExprMulScalarVar extends BaseExpression {
    private Variable  x;
    private double  [] mcof;
    private int [] msubj;
    private int [] msubi;
    private int mdimj;
    private int mdimi;

    /** 
     * Create expression from variable. The variable v must be scalar. 
     */
    public ExprMulScalarVar(int mdimi_,
                            int mdimj_,
                            int [] msubi_,
                            int [] msubj_,
                            double  [] mcof_,
                            Variable v_) {

        // Fields are set before the checks below run; any failed check still throws out of
        // construction. The checks read the argument arrays, not the stored ones.
        this(mdimi_, mdimj_,
             Tools.arraycopy(msubi_),Tools.arraycopy(msubj_),Tools.arraycopy(mcof_),
             v_,1);

        if (v_.getND() != 0)
            throw new DimensionError("Invalid Variable size");

        if ( mdimi_ < 0
            || mdimj_ < 0
            || msubi_.length != msubj_.length
            || msubi_.length != mcof_.length )
            throw new LengthError("Invalid Matrix data");

        for (int i = 0, len = msubi_.length; i < len; ++i) {
            if ( msubi_[i] < 0
                 || msubi_[i] >= mdimi_
                 || msubj_[i] < 0
                 || msubj_[i] >= mdimj_ )
                throw new IndexError("Invalid Matrix data");
        }
        // Strictly increasing row-major order, so (1,2) followed by (1,2) or by (0,5) is rejected;
        // this keeps the flat indices eval writes increasing.
        for (int i = 1, len = msubi_.length; i < len; ++i)
            if ( msubi_[i] < msubi_[i-1] ||
                 (msubi_[i] == msubi_[i-1] &&
                  msubj_[i] <= msubj_[i-1] ) )
                throw new IndexError("Matrix data not correctly sorted");
    }

    protected ExprMulScalarVar(int mdimi_,
                               int mdimj_,
                               int [] msubi_,
                               int [] msubj_,
                               double [] mcof_,
                               Variable v_,
                               int unused) {
        super(new int[] {mdimi_,mdimj_});

        mdimi = mdimi_;
        mdimj = mdimj_;
        msubi = msubi_;
        msubj = msubj_;
        mcof  = mcof_;
        x     = v_;
    }
    
    
    /**
     * Evaluate expression. 
     */
    @Override
    public void eval(WorkStack result,
                     WorkStack operand,
                     WorkStack work) {

        // With no instance of x, only the shape is written and the result has no elements.
        if (x.numInst() == 0) {
            // x is empty and so is the result
            result.alloc_expr(2,0,0,false);
            result.i32[result.shape_base]   = mdimi;
            result.i32[result.shape_base+1] = mdimj;
        }
        else {
            // inst(0, _li) writes the index of x into _li[0], and every term of the result refers
            // to that index.
            long[] _li = new long[1];
            x.inst(0,_li);
            long   _var_idx = _li[0];
            int nelem = msubi.length;
            int nnz   = nelem;
            // Sparse unless every position is stored. With strictly sorted triplets, a full count
            // means stored order is already flat order. Example: a 2x3 matrix with entries
            // (0,2),(1,0) is sparse, with sp = [2,3].
            boolean   sparse = nelem < mdimi*mdimj;
            
                   result.alloc_expr(2,nelem,nnz,sparse);
            final  int    r_idxsptr_ptr        = result.ptr_base;
            result.i32[result.shape_base]   = mdimi;
            result.i32[result.shape_base+1] = mdimj;
            final  int    r_idxsptr_nidxs      = result.nidxs_base;
            final  int    r_idxsptr_sp         = result.sp_base;
            final  int    r_cof                = result.cof_base;
            final  int    r_bfix               = result.bfix_base;
            
            final int[] r_i32   = result.i32;
            final long[] r_i64 = result.i64;
            final double[] r_f64 = result.f64;

            //  entries
            for (int i = 0; i < nelem; ++i)
                r_f64[(r_bfix+i)] = 0;
            // Each element has exactly one term, with coefficient mcof[i] and the index of x, and
            // a zero bfix value, so the row pointers below run 0, 1, ..., nelem.
            for (int i = 0; i < nnz; ++i)
                r_f64[(r_cof+i)] = mcof[i];
            for (int i = 0; i < nnz; ++i)
                r_i64[(r_idxsptr_nidxs+i)] = _var_idx;
            // Sparse indexes
            if (sparse)
            {
                for (int i = 0; i < nelem; ++i)
                    r_i64[(r_idxsptr_sp+i)] = msubi[i]*mdimj + msubj[i];
            }
            // index ptrs
            for (int i = 0; i < nelem + 1; ++i)
                r_i32[(r_idxsptr_ptr+i)] = i;
        }
    }

    @Override
    public String toString() {
        StringBuffer msg = new StringBuffer().a("ExprMulScalarVar(M(")
            .a(mdimi).a(",").a(mdimj).a("), ")
            .a(x.toString()).a(")");
        return msg.toString();
    }
}
