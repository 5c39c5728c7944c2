/*
 * Rewrites the child's result so that, within each element, terms are sorted by index and terms
 * with equal indices are summed into one. eval evaluates the child onto src, pops it, and rebuilds
 * it on dst, using ws only for scratch. If every element already has strictly increasing indices
 * and no coefficient is below eps in magnitude, all arrays are copied unchanged. Otherwise
 * arg_sort builds a per-element permutation, and two scans over it first count and then write the
 * kept terms.
 */
package privelix.fusion;

/**
 * Expression that merges terms sharing the same index within each element, and drops terms whose
 * index is 0 or whose coefficient is within eps of zero.
 */
public class ExprCompress extends BaseExpression {
  /**
   * A merged term is kept only if its sum lies outside [-eps, eps]; the one-argument constructor
   * sets 0, which drops only sums that are exactly zero.
   */
  private double  eps;  // Drop entries below threshold. 
  private Expression expr;

  public ExprCompress(Expression expr) {
    super(expr.getShape());
    this.expr = expr;
    this.eps = 0.0;
  }

  public ExprCompress(Expression expr, double eps) {
    super(expr.getShape());
    this.eps = eps;
    this.expr = expr;
  }

  @Override
  public void eval(WorkStack dst,WorkStack src,WorkStack ws)
  { expr.eval(src,dst,ws);
    // After pop_expr, the fields of src give the bases of the popped expression, and its data is
    // still read from the src arrays.
    src.pop_expr();

    final int     nd        = src.nd;
    final int     shape_src = src.shape_base;
    final int     nelem_src = src.nelem;
    final int     nnz_src   = src.nnz;    
    final boolean hassp_src = src.hassp;
    final int     ptr_src   = src.ptr_base,
                  sp_src    = src.sp_base,
                  ix_src    = src.nidxs_base,
                  cof_src   = src.cof_base,
                  bfix_src  = src.bfix_base;
    final int[]  i32_src  = src.i32;
    final long[] i64_src  = src.i64;
    final double[] f64_src = src.f64;
    final int[] shape = new int[nd];
    Utils.Tools.arraycopy(i32_src,shape_src,shape,0,nd);

    // Check that indices in each element are strictly increasing
    boolean ordered = true;
    // Elements with zero or one term pass trivially; equal neighbours fail, because duplicate
    // indices must be merged.
    for (int r = 0; r < nelem_src; ++r)
      for (int i = i32_src[ptr_src+r]+1; i < i32_src[ptr_src+r+1]; ++i)
        ordered = ordered && i64_src[ix_src+i-1] < i64_src[ix_src+i];
    
    // No entries below eps
    if (ordered)
    {
      // The fast path also needs every coefficient to have a magnitude of at least eps; with eps 0
      // this test always passes.
      for (int i = 0; i < nnz_src; ++i)
        ordered = ordered && (f64_src[cof_src + i] <= -eps || eps <= f64_src[cof_src +i]);      
    }

    if (ordered)
    {
      // Already sorted and filtered
      dst.alloc_expr(nd, nelem_src, nnz_src, hassp_src);
      final int     ptr_dst  = dst.ptr_base,
                    ix_dst   = dst.nidxs_base,
                    sp_dst   = dst.sp_base,
                    cof_dst  = dst.cof_base,
                    bfix_dst = dst.bfix_base,
                    shape_dst = dst.shape_base;
      final int[]  i32_dst  = dst.i32;
      final long[] i64_dst  = dst.i64;
      final double[] f64_dst = dst.f64;

      for (int i = 0; i < nd; ++i) i32_dst[shape_dst+i] = shape[i];
      for (int i = 0; i < nelem_src+1; ++i)  i32_dst[ptr_dst+i] = i32_src[ptr_src+i];
      if (hassp_src)
      {
        for (int i = 0; i < nelem_src; ++i)  i64_dst[sp_dst+i] = i64_src[sp_src+i];
      }
      for (int i = 0; i < nelem_src; ++i) f64_dst[bfix_dst+i] = f64_src[bfix_src+i];
      for (int i = 0; i < nnz_src;  ++i)  i64_dst[ix_dst+i] = i64_src[ix_src+i];
      for (int i = 0; i < nnz_src;  ++i) f64_dst[cof_dst+i] = f64_src[cof_src+i];
    } 
    else
    {    
      // perm has one slot per input term and is addressed by absolute term position, like the
      // index array.
      final int perm = ws.alloci32(nnz_src);
      // For each element r, perm[ptr[r]..ptr[r+1]) receives that element's term positions in
      // increasing index order; src itself is not reordered.
      arg_sort(src,ws,perm,nelem_src,nnz_src,ptr_src,ix_src);

      final int[] perm_ws = ws.i32;

      // count how many nonzeros X would have
      int nnz_dst = 0;

      {
        // Runs of equal index are summed here only to give alloc_expr the exact term count before
        // the identical writing pass. Example with eps 0, indices 5,2,5,0 and coefficients
        // 1,3,-1,4: the runs are 0 (sum 4), 2 (sum 3) and 5 (sum 0); index 0 and the zero sum are
        // dropped, leaving one term.
        for (int r = 0; r < nelem_src; ++r)
        {
          int iend = i32_src[ptr_src+r+1];
          int i = i32_src[ptr_src+r];
          
          if (i < iend)
          {
            while (i<iend)
            {
              double cum = 0.0;                  
              long idx = i64_src[ix_src + perm_ws[perm+i]];
              while (i < iend && i64_src[ix_src + perm_ws[perm+i]] == idx) cum += f64_src[cof_src + perm_ws[perm+i++]];
              if (idx != 0 && (cum < -eps || eps < cum)) ++nnz_dst;
            }
          }
        }

        dst.alloc_expr(nd, nelem_src, nnz_dst, hassp_src);
        final int     ix_dst     = dst.nidxs_base,
                      shape_dst  = dst.shape_base,
                      sp_dst     = dst.sp_base,
                      cof_dst    = dst.cof_base,
                      bfix_dst   = dst.bfix_base,
                      ptr_dst    = dst.ptr_base;
        final int[]  i32_dst  = dst.i32;
        final long[] i64_dst  = dst.i64;
        final double[] f64_dst = dst.f64;

        for (int i = 0; i < nd; ++i) i32_dst[shape_dst+i] = shape[i];
        for (int i = 0; i < nelem_src; ++i) f64_dst[cof_dst + i]  = 0.0;
        for (int i = 0; i < nelem_src; ++i) f64_dst[bfix_dst + i] = f64_src[bfix_src + i];
        if (hassp_src)
          for (int i = 0; i < nelem_src; ++i) i64_dst[sp_dst + i] = i64_src[sp_src + i];

        int wpos = 0;             
        {
          {
            i32_dst[ptr_dst] = 0;
            for (int r = 0; r < nelem_src; ++r)
            {
              int iend = i32_src[ptr_src+r+1];
              int i = i32_src[ptr_src+r];

              if (i < iend)
              {
                while (i<iend)
                {
                  double cum = 0.0;
                  long idx = i64_src[ix_src + perm_ws[perm+i]];
                  while (i < iend && i64_src[ix_src + perm_ws[perm+i]] == idx) cum += f64_src[cof_src + perm_ws[perm+i++]];
                  if (idx != 0 && (cum < -eps || eps < cum))
                  {
                    i64_dst[ix_dst + wpos] = idx;
                    f64_dst[cof_dst + wpos++] = cum;
                  }
                }
              }
              // An element whose terms were all dropped gets an empty range, with ptr[r+1] equal
              // to ptr[r].
              i32_dst[ptr_dst+r+1] = wpos;
            }
          }
        }                                            
      }            
    }
    ws.clear();
  }

  /* Sort each sequence of keys l[ptr[r]],...,l[ptr[r+1]-1] in increasing
   * key order by writing the permutation to
   * 
   *   inds 
   *
   * We do not touch the original keys. 
   */

  public static void arg_sort (final WorkStack src,
                               final WorkStack ws,
                               final int inds,             // Offset of permutation target in ws
                               final int nseq,             // Number of sequences
                               final int lsize,            // Total size of sequences - max(ptr) 
                               final int ptr, 
                               final int l           // Offset of keys in src.i64
                               ) 
  {

    // The longest sequence sizes aux as two halves of maxseqlen slots each, used as source and
    // target by merge sort or as counters by counting sort.
    int maxseqlen = 0;

    {
      // Find max sequence length
      int[] ia = src.i32;
      
      for (int i = 0; i < nseq; ++i) { if (ia[ptr+i+1]-ia[ptr+i] > maxseqlen) maxseqlen = ia[ptr+i+1]-ia[ptr+i]; }
    }

    // Count sort: O(maxseqlen). 
    // Merge sort: O(maxseqlen*log(maxseqlen))
    final int aux = maxseqlen > 2 ? ws.alloci32(2*maxseqlen) : 99999;

    // aux is only read for sequences longer than two, which cannot exist when maxseqlen is at most
    // two, so no scratch is allocated then.
    final int[]  a = ws.i32;
    {
      final int[]  ia = src.i32;
      final long[] la = src.i64;
      
      // loop over all sequences
      for (int r = 0; r < nseq; ++r) 
      {
        int ibeg = ia[ptr+r], iend = ia[ptr+1+r];
        int l_len = iend-ibeg;

        if (l_len != 0)
        {
          if (l_len == 1)
          {
            a[inds + ibeg] = ibeg;
          }
          else if (l_len == 2) 
          {        
            // Ties keep input order here, as in counting sort and merge sort, so equal keys are
            // never swapped.
            if (la[l+ibeg] <= la[l+ibeg+1])
            { a[inds + ibeg] = ibeg; a[inds+ibeg+1] = ibeg+1; }
            else
            { a[inds + ibeg] = ibeg+1; a[inds+ibeg+1] = ibeg; }
          }
          else
          {
            boolean inc = false;
            
            // The key range l_max - l_min + 1 chooses the method: when it is no larger than the
            // sequence length, the counters fit in aux.
            long l_min = la[l+ibeg];
            long l_max = la[l+ibeg];
            
            // Find l_min, l_max and inc
            //   loop over elements in l's sequence
            for (int i = ibeg+1; i < iend;  i++) 
            { inc = inc && la[l+i-1] <= la[l+i];
              if (l_min > la[l+i]) l_min = la[l+i];
              if (l_max < la[l+i]) l_max = la[l+i]; }
                
            // If sequence is increasing set inds to 0...l_len-1
            if (inc)
              for (int i = ibeg; i < iend;  i++) 
                a[inds + i] = i;
            else if (l_max - l_min + 1 <= l_len)
            {      
              // Counts are stored one slot up, so the prefix sum yields start ranks. Example with
              // keys 3,1,3: slots 0..3 hold 0,1,0,2, and the prefix sums are 0,1,1,3. Key 1 goes
              // to rank 0, and the two 3s go to ranks 1 and 2 in input order.
              for (long i = 0; i <= l_max-l_min+1; ++i) a[(int)(aux + i)] = 0;    
              for (int i = ibeg; i < iend; i ++) a[(int)(aux + la[l+i]-l_min+1)]++;
              for (long i = 0; i <= l_max-l_min; ++i) a[(int)(aux+i+1)] += a[(int)(aux+i)];
              // a[aux+i] is now the number of elements with key-l_min < i
              for (int i = ibeg; i < iend; ++i) { a[inds + ibeg + a[(int)(aux + la[l+i]-l_min)]] = i; a[(int)(aux + la[l+i]-l_min)]++; }
            }
            else
            {                        
              // Bottom-up merge sort on positions relative to ibeg, alternating between the two
              // halves of aux; it takes from the left run on equal keys, so the sort is stable.
              int    k    = 1;
              int cur = aux, nxt = aux+l_len; 
              
              for (int i = 0; i < l_len; ++i) a[cur+i] = i;

              while (k < l_len)
              {
                // Sort pairs of k-chunks
                int chunks = l_len / (2*k);
                // Counts the full run pairs plus one trailing pair whose right run is shorter than
                // k but not empty; for l_len 5 and k 4, [0,4) is merged with [4,5).
                if (chunks*2*k + k < l_len) ++chunks;

                int pos = 0;
                
                for (int c = 0;  c < chunks; ++c)
                {
                  int i = c*2*k, j = i + k;
                  
                  int jend = j+k < l_len ? j+k : l_len;
                  int imid = j;
                  
                  while (i < imid && j < jend)
                    if (la[l + a[cur+i]+ibeg] <= la[l + a[cur+j]+ibeg]) a[nxt+pos++] = a[cur+i++];
                    else                                           a[nxt+pos++] = a[cur+j++];
                  
                  while (i < imid) a[nxt+pos++] = a[cur+i++];
                  while (j < jend) a[nxt+pos++] = a[cur+j++];
                }

                // A trailing run with no partner is already sorted and is copied as is; for l_len
                // 5 and k 1 or 2, this is position 4.
                if (chunks*2*k < l_len) for (int i = chunks*2*k; i < l_len; ++i) a[nxt+pos++] = a[cur+i];
                
                int c = cur; cur = nxt; nxt = c;
                k *= 2;
              }                
              for (int i = 0; i < l_len; ++i) a[inds + ibeg+i] = a[cur+i] + ibeg;
            }                                
          }                    
        }
      }
    }
  } 

  /**
   * Stable bottom-up merge sort of the sequences whose bounds are stored at ptr in f_i, with keys
   * f_j[l + position]; f_i also holds the work areas at a and ia, and each sequence's sorted
   * absolute positions end at a.
   */
  public static void
  merge_sort (int a, int ia, int nseq, int sz,
		      int ptr, 
		      int l, 
		      int[] f_i, long[] f_j)  /* Sequences described by (l,ptr) pair or just l */
  {
    int cur = a, alt = ia;
    // Identity permutation at a
    for (int i = 0; i < sz; ++i) f_i[cur+i] = i;  

    /* loop over all sequences */
    for (int r = 0; r < nseq; ++r) 
    {
	    cur = a; alt = ia;
        int iend = f_i[ptr+r+1], ibeg = f_i[ptr+r];
    
        if (ibeg+1 < iend)
        {
          int ns = 0;
          // ns is floor(log2(length)), and ns + 1 passes with k = 1, 2, 4, and so on, cover any
          // length; for length 5, k takes the values 1, 2 and 4.
          for (int m = iend-ibeg; m > 1; m /= 2) ++ns;
        
          for (int s = 0, m = iend-ibeg, k = 1; s < ns+1; ++s, k *= 2)
          {
            // ceil(m / k) / 2 is the number of run pairs with a non-empty right run; it gives 1
            // for m 5 and k 2.
            int chunks = (m+k-1) / k / 2;
            int pos    = ibeg;

            for (int c = 0; c < chunks; ++c) {
              int i = ibeg + c*k*2, j = i + k, jend = (i + 2*k < iend ? i + 2*k : iend), imid = j;
                       
              while (i < imid && j < jend)
                if ( f_j[l+f_i[cur+i]] <= f_j[l+f_i[cur+j]]) 
                  f_i[alt + pos++] = f_i[cur + i++];
                else { 
                  f_i[alt + pos++] = f_i[cur + j++]; 
                }
              
              while (i < imid) 
                f_i[alt + pos++] = f_i[cur + i++];
              while (j < jend) 
                f_i[alt + pos++] = f_i[cur + j++];
            }
            if (chunks*k*2 < m) 
              for (int i = ibeg + chunks*2*k; i < iend; ++i) 
                f_i[alt + pos++] = f_i[cur + i];
            int c = cur; cur = alt; alt = c;
          }
        } 

        // After an odd number of passes the result lies in the ia area, so it is copied back to a.
        for (int i=ibeg; i<iend; ++i) f_i[a + i] = f_i[cur + i]; 
      } 
   } 
  
  @Override public String toString() 
  { return new Utils.StringBuffer().a("ExprCompress(").a(expr.toString()).a(")").toString(); }
} // class ExprCompress
