/*
 * Builds the product of an mdim0-by-mdim1 matrix, given as triplets sorted by row then column,
 * with a two-dimensional expression, giving an mdim0-by-(operand columns) expression. Construction
 * checks the triplets and shapes. eval evaluates the operand onto rstack and pops it. A counting
 * pass then sizes the result, and a writing pass over the same traversal fills it on wstack. For a
 * sparse operand, a column index of its elements is built in the xs scratch stack, merged against
 * each matrix row, and released by xs.clear().
 */
package privelix.fusion;

/**
 * Multiplication of a two-dimensional expression from the left by a sparse
 * matrix given as sorted triplets (msubi, msubj, mval).
 */   
public class ExprMulLeft extends BaseExpression {
  /**
   * Row indexes of the triplets; msubi, msubj and mval are parallel arrays kept by reference, not
   * copied, so later changes by the caller alter this expression.
   */
  private int [] msubi;
  private int [] msubj;
  private double [] mval;
  private int mdim0;
  private int mdim1;
  private Expression expr;
  
  /**
   * The trailing int carries validate's result from the public constructor, so the triplet and
   * shape checks run as an argument to this(...) before super(computeshape(...)).
   */
  protected ExprMulLeft(int mdim0, int mdim1, int [] msubi, int [] msubj, double [] mtxval, 
                        Expression expr, int dummy) {
    super(computeshape(mdim0,mdim1,expr.getShape())); 
    
    this.mdim0 = mdim0;
    this.mdim1 = mdim1;
    this.msubi = msubi;
    this.msubj = msubj;
    this.mval  = mtxval;
    this.expr  = expr;
  }
  
  public ExprMulLeft(int mdim0, int mdim1, int [] msubi, int [] msubj, double [] mtxval, 
                     Expression expr) {
    this(mdim0,mdim1,msubi,msubj,mtxval,expr,validate(mdim0,mdim1,msubi,msubj,mtxval,expr));
  }
  
  @Override
  public void eval(WorkStack wstack,WorkStack rstack,WorkStack xs) {
    // The stacks are passed swapped, so the operand lands on rstack and wstack serves as its
    // scratch until the result is written there.
    expr.eval(rstack,wstack,xs);
    
    rstack.pop_expr();
    
    // After pop_expr these base offsets locate the operand's shape, per-element pointers into
    // nidxs/cof, sparsity indexes, variable indexes, constant terms and coefficients.
    int  nd = rstack.nd, nnz = rstack.nnz, nelem = rstack.nelem;
    boolean hassp = rstack.hassp;
    int  shape_b  = rstack.shape_base,
         ptr_b    = rstack.ptr_base, 
         sp_b     = rstack.sp_base, 
         nidxs_b  = rstack.nidxs_base, 
         bfix_b   = rstack.bfix_base, 
         cof_b    = rstack.cof_base;
    int[]    ri32  = rstack.i32;
    long[]   ri64  = rstack.i64;
    double[] rf64  = rstack.f64;
    
    if (nd != 2)
      throw new DimensionError("Invalid operator shape for multiplication");
    
    // ptr_map and ncols_map are assigned and read only when the operand is sparse.
    int  sp_map     = 9999,
         ncols_map  = 9999,
         ptr_map    = 9999,
         nelemtmp   = 0,
         nzlentmp   = 0;
        
    int rd0 = ri32[shape_b+0];
    int rd1 = ri32[shape_b+1];
    
    // Triplets are unique and row-major sorted, so a full count means every entry is present and
    // mval[i*mdim1+k] is entry (i,k); e.g. 2x3 with 4 triplets is sparse (1), with 6 it is dense
    // (0).
    int ptmat = this.msubi.length < mdim0*mdim1 ? 1 : 0;
    
    if (hassp) {
      /* sparse tensors to right */
      
      /* 
       * Column-wise index of the operand, allocated in xs:
       *    ptr_map   [nelem], i32 {element indexes ordered by column}
       *    [nelem], i32 (unused)
       *    ncols_map [rd1+1], i32 {column pointers into ptr_map}
       */
      ptr_map = xs.alloci32(nelem);
      xs.alloci32(nelem);
      ncols_map     = xs.alloci32(rd1+1);
      
      int[] xi32 = xs.i32;
      
      // Counting sort of operand elements by column (sp % rd1), stable, so each column keeps sp
      // order; e.g. rd1=3, sp=[0,2,4,5] gives ncols_map=[0,1,2,4] and ptr_map=[0,2,1,3].
      for (int i = 0, endi = rd1+1; i < endi; ++i) 
        xi32[ncols_map+i] = 0;
      // Count number of entries for each column
      for (int i = 0, endi = nelem; i < endi; ++i) 
        xi32[(int)(ncols_map+(ri64[sp_b+i] % rd1+1))] += 1;
      // Prefix-sum
      for (int j = 0, endj = rd1; j < endj; ++j)
        xi32[ncols_map+j+1] += xi32[ncols_map+j];
      // Fill in colmap
      for (int i = 0, endi = nelem; i < endi; ++i) {
        long index = ri64[sp_b+i] % rd1;
        // set next pos in index column index to i
        xi32[ptr_map + xi32[(int)(ncols_map+index)]] = i;
        // increase counter
        xi32[(int)(ncols_map+index)] += 1;
      }
      // Re-index
      for (int j = 0, endj = rd1; j < endj; ++j)
        xi32[ncols_map+rd1-j] = xi32[ncols_map+rd1-j-1];
      // The fill pass leaves each counter at its column's end; shifting right by one and zeroing
      // slot 0 makes ncols_map[c]..ncols_map[c+1] the range of column c.
      xi32[ncols_map] = 0;
      
      /******* Count number of nz in result ********/
      if (ptmat != 0) {
        // Traverse matsp rows
        for (int ptr0=0,ptrN=0,endi=msubi.length; ptr0 < endi; ptr0=ptrN) {
          // ptrN advances past all triplets sharing msubi[ptr0], so [ptr0,ptrN) is one matrix row
          // with ascending msubj.
          for ( ptrN=ptr0+1; ptrN < endi && msubi[ptrN] == msubi[ptr0]; ++ptrN) {}
          final int i = msubi[ptr0];
          
          // For row i, traverse columns j
          for (int j=0,endj=rd1; j < endj; ++j) {
            boolean nza = false;
            
            // Traverse col j
            for ( int l=ptr0,ljend=ptrN,sl=xi32[ncols_map+j],slend=xi32[ncols_map+j+1]; 
                  l < ljend && sl < slend; ) {

              int k = xi32[ptr_map + sl];
              // Merge of the matrix row's column indexes against operand rows (sp / rd1) in column
              // j; both ascend, so the smaller side advances and equal indexes contribute.
              if (msubj[l] < ri64[sp_b+k] / rd1) 
                l = l+1;
              else if (msubj[l] > ri64[sp_b+k] / rd1) 
                sl = sl+1;
              else  {
                nza = true;
                // Only sizes are needed here, so the operand element's nonzero count is added
                // without touching its values.
                nzlentmp = nzlentmp + ri32[ptr_b+k+1]-ri32[ptr_b+k];
                // cof_b/bfix_b is not needed for this step
                sl = sl+1;
                l = l+1;
              }
            }
            
            if (nza)
              nelemtmp += 1;
          }
        }  // for (ptr0=..
        
      } else {
        // Matrix is dense
        nzlentmp = nnz * this.mdim0;
        // A dense matrix pairs every operand element with each of mdim0 rows, and every result
        // entry is present.
        nelemtmp = this.mdim0 * rd1;
      }
      
    } else {
      /* rstack has dense tensors */

      if (ptmat != 0) {
        for (int ptr0=0,ptrN=0,endi=msubi.length; ptr0 < endi; ptr0=ptrN) {
          for (ptrN = ptr0+1; ptrN < endi && msubi[ptr0] == msubi[ptrN]; ++ptrN) {}
          final int i = msubi[ptr0];
        
          for (int j = 0, endj = rd1; j < endj; ++j) {
            boolean nza = false;
            for (int l = ptr0, endl = ptrN; l < endl; ++l) {
              // A dense operand holds every element, so entry (msubj[l], j) is element
              // msubj[l]*rd1+j and each triplet matches.
              int sl = msubj[l]*rd1+j;
              nzlentmp = nzlentmp + ri32[ptr_b+sl+1]-ri32[ptr_b+sl];
              nza = true;
            }
            if (nza)
              nelemtmp += 1;
          }
        }
    
      } else {
        // Matrix is dense
        nzlentmp = nnz * this.mdim0;
        nelemtmp = this.mdim0 * rd1;
      }
      
    }
    
    // Result is sparse when some (row, column) entries are empty
    boolean res_hassp = nelemtmp < (this.mdim0*rd1);
    
    // The writing pass repeats the counting traversal, so exactly nelemtmp elements and nzlentmp
    // nonzeros are written.
    wstack.alloc_expr(2,nelemtmp,nzlentmp,res_hassp);
    
    // A dense result gets no sp area, so a scratch i64 block of nelemtmp is taken for the dense
    // folder's unconditional sp writes and popped after peek_expr.
    final int  w_ptr_b    = wstack.ptr_base,
               w_nidxs_b  = wstack.nidxs_base,
               w_sp_b     = res_hassp ? wstack.sp_base : wstack.alloci64(nelemtmp),
               w_cof_b    = wstack.cof_base,
               w_bfix_b   = wstack.bfix_base,
               w_shape_b  = wstack.shape_base;
    
    
    final int [] w_i32   = wstack.i32,
                 xi32    = xs.i32;
    final long[] w_ri64  = wstack.i64;
    final double[] w_rf64  = wstack.f64;
    
    // Result shape is mdim0 by the operand's column count.
    w_i32[w_shape_b+0] = mdim0;
    w_i32[w_shape_b+1] = rd1;
    
    if (hassp) {
      
      /* Sparse FOLDER */
      w_i32[w_ptr_b] = 0;
      if (ptmat != 0) {
        // Traverse matsp rows
        for (int ptr0=0,ptrN=0,k=0,nnz_res=0,endi=msubi.length; 
             ptr0 < endi; ptr0=ptrN) {
          
          for ( ptrN=ptr0+1; ptrN < endi && msubi[ptr0] == msubi[ptrN]; ++ptrN) {}
          // Rows and then columns are visited in ascending order, so the written sp indexes
          // i*rd1+j ascend; e.g. rd1=4, i=2, j=1 gives 9.
          final int i = msubi[ptr0];
          
          for (int j=0,endj=rd1; j < endj; ++j) {
            // Traverse row i, cols j
            boolean nza = false;
            double s = 0;
            
            for (int l=ptr0,ljend=ptrN,sl=xi32[ncols_map+j],slend=xi32[ncols_map+j+1];l < ljend && sl < slend;) {
              int qidx = xi32[ptr_map + sl];
              if (msubj[l] < ri64[sp_b+qidx] / rd1) 
                l = l+1;
              else if (msubj[l] > ri64[sp_b+qidx] / rd1) 
                sl = sl+1;
              else  {
                nza = true;
                // mixed term
                s += rf64[bfix_b+qidx] * mval[l];
                
                int endl = ri32[ptr_b+qidx+1]-ri32[ptr_b+qidx];
                
                java.lang.System.arraycopy(ri64,nidxs_b+ri32[ptr_b+qidx],
                                           w_ri64,w_nidxs_b+nnz_res,endl);
                
                for (int p=0;p<endl;++p) 
                  w_rf64[w_cof_b+nnz_res+p] = rf64[cof_b + ri32[ptr_b+qidx]+p]*mval[l];
                
                nnz_res += endl;
                
                sl = sl+1;
                l = l+1;
              } // else>
            } // l,sl
            
            if (nza)   {
              // ptr entry k+1 closes element k at the running nonzero total, keeping ptr a prefix
              // array starting at 0.
              w_i32[w_ptr_b+k+1] = nnz_res;
              w_ri64[w_sp_b+k] = 0 + i*rd1 + j;
              w_rf64[w_bfix_b+k] = s;
              ++k;
            }
          } //for j  
        } // for ptr0=..
        
        
      } else {          
        // Matrix is dense: every (row, column) entry of the result is present.
        int k = 0,nnz_res = 0;
        for ( int i=0,endi=this.mdim0;i < endi; ++i) 
          for (int j=0,endj=rd1; j < endj; ++j) {
            
            // Traverse row i, cols j
            double s = 0;
            
            for (int endl = xi32[ncols_map+j+1],l = xi32[ncols_map+j]; l < endl; ++l) {
              final int qidx = xi32[ptr_map + l];
              // Operand row ri64/rd1 is the matrix column, so off is the row-major position of
              // entry (i, row) in the full mval.
              final long off = i*mdim1 + ri64[sp_b+qidx]/rd1;
              // mixed term
              s += rf64[bfix_b+qidx] * mval[(int)off];
              
              for (int p=0,nzp = ri32[ptr_b+qidx+1]-ri32[ptr_b+qidx]; p < nzp; ++p) {
                w_ri64[w_nidxs_b+nnz_res+p] = ri64[nidxs_b+ri32[ptr_b+qidx]+p];
                w_rf64[w_cof_b + nnz_res + p] = rf64[cof_b + ri32[ptr_b+qidx]+p]*mval[(int)off];
              }
              nnz_res += ri32[ptr_b+qidx+1]-ri32[ptr_b+qidx];
            } // l,sl
            
            // Every (i,j) is emitted even if column j has no operand elements, matching nelemtmp =
            // mdim0*rd1. No sp entry is written here, because this dense branch has res_hassp
            // false.
            w_i32[w_ptr_b+k+1]    = nnz_res;                
            w_rf64[w_bfix_b+k] = s;
            ++k;
          } //for j,i
        
      }
      
      
    } else {
      /* Dense FOLDER*/
      w_i32[w_ptr_b+0] = 0;  
      // Serves both matrix forms: a full matrix is simply a triplet list covering every entry, and
      // ptr0 advances at the loop's end.
      for (int ptr0=0,ptrN=0,k=0,nnz_res=0,endi=msubi.length; 
              ptr0 < endi; ) {
        
        for ( ptrN=ptr0+1; ptrN < endi && msubi[ptr0] == msubi[ptrN]; ++ptrN) {}
        final int i = msubi[ptr0];
        
        for (int j=0,endj=rd1; j < endj; ++j) {
          
          // Traverse row i, cols j
          double s = 0;
          boolean nza = false;
          
          for (int l=ptr0,l_endptr=ptrN; l < l_endptr; ++l) {
            // for dense operands: tensor #msubj[l], col #j (out of rd1)
            int sl = msubj[l]*rd1+j;
            s += rf64[bfix_b+sl]*mval[l];
            
            nza = true;
            for (int p=0,nzp=ri32[ptr_b+sl+1]-ri32[ptr_b+sl]; p < nzp; ++p) {
              w_ri64[w_nidxs_b+nnz_res+p] = ri64[nidxs_b+ri32[ptr_b+sl]+p];
              w_rf64[w_cof_b + nnz_res + p] = rf64[cof_b + ri32[ptr_b+sl]+p]*mval[l];
            }
            nnz_res += ri32[ptr_b+sl+1]-ri32[ptr_b+sl];
          }
          
          if(nza) {
            // With a dense operand every row group matches, so each matrix row present yields all
            // rd1 result elements.
            w_ri64[w_sp_b+k] = i*rd1+j;
            w_rf64[w_bfix_b+k] = s;
            w_i32[w_ptr_b+k+1] = nnz_res;
            ++k;
          }
        } // for (int j=0,endj=rd1.
        
        ptr0=ptrN;
      }
      
    }
    
    // end if (hassp)
    wstack.peek_expr();
    
    // Releases the scratch sp block taken for a dense result, which sits above the expression just
    // pushed.
    if (res_hassp == false)
      wstack.popi64(nelemtmp);
    
    // Frees the column index built in xs, so that scratch space can be reused by later
    // evaluations.
    xs.clear();
  }
  
  private static int[] computeshape(int mdim0, int mdim1, int[] rshape) {
    if (rshape.length != 2)
      throw new DimensionError("Mismatching dimensions");
    else if (mdim1 != rshape[0])
      throw new DimensionError("Mismatching dimensions");
    else
      return new int [] { mdim0, rshape[1] };
  }
  
  /**
   * Checks run in order: operand rank, non-negative sizes, inner dimension match, equal array
   * lengths, indexes in range, then strict row-major order, which also rejects duplicate (row,
   * column) pairs.
   */
  private static int validate(int mdim0, int mdim1, int [] msubi, int [] msubj, double [] mtxval, Expression expr)
  {
    if (expr.getND() != 2)
      throw new DimensionError("Invalid operand dimensions");

    int mdim2 = expr.getDim(0);

    if (mdim0 < 0 || mdim1 < 0)
      throw new DimensionError("Invalid operand dimensions");
    if (mdim1 != mdim2)
      throw new DimensionError("Mismatching operand dimensions");
    if (msubi.length != msubj.length || msubi.length != mtxval.length)
      throw new LengthError("Invalid matrix data");

    for (int i = 0, endi = msubi.length; i < endi; i++)
      if (msubi[i] < 0 || msubi[i] >= mdim0 || msubj[i] < 0 || msubj[i] >= mdim1)
        throw new LengthError("Invalid matrix data");

    for (int i = 0, endi = msubi.length - 1; i < endi; i++)
      if (msubi[i] > msubi[i + 1] || (msubi[i] == msubi[i + 1] && msubj[i] >= msubj[i + 1]))
        throw new LengthError("Unsorted matrix data");

    return 1;
  }

  @Override
  public String toString() {
    // Produces text such as ExprMulLeft(M(2,3),operand) using the operand's own string form.
    return new Utils.StringBuffer().a("ExprMulLeft(M(").a(mdim0).a(",").a(mdim1).a("),").a(expr.toString()).a(")").toString();
  }
}
