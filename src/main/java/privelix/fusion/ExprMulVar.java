/*
 * Represents the product of a sparse constant matrix M, given as row-major (row, column, value)
 * triplets, and a two-dimensional variable x, either M*x or x*M, and writes it onto a work stack
 * as a sparse linear expression. The public constructor delegates to the protected one, which
 * stores the data and fixes the result shape through resshape, then checks shapes and triplets.
 * eval picks eval_left or eval_right by the left flag. Each pairs the instantiated elements of x
 * with matching matrix entries and pushes per-element term pointers, variable indices,
 * coefficients, zero constants and, for a sparse result, element positions. eval_right borrows
 * scratch from wtrue and restores its pointers, while eval_left borrows from wfix and clears it.
 */
package privelix.fusion;

import privelix.fusion.Utils.Tools;

public class ExprMulVar extends BaseExpression {
  /**
   * Selects M*x (true) or x*M (false) in eval, resshape and toString.
   */
  private boolean left;
  private Variable x;
  /**
   * Matrix entries as parallel arrays: mcof[k] sits at row msubi[k], column msubj[k]; validate
   * demands strictly increasing row-major order, which the merges rely on.
   */
  private double[] mcof;
  private int[] msubj;
  private int[] msubi;

  /**
   * The matrix is mdimi rows by mdimj columns.
   */
  private int mdimj;
  private int mdimi;

  public ExprMulVar(boolean isLeft, 
                     int dimi,
                     int dimj, 
                     int[]     subi,
                     int[]     subj,
                     double[]  cof,
                     Variable    z) {
    this(isLeft,dimi,dimj,subi,subj,cof,z,1);

    // Checks run after delegation: x must be two-dimensional, its rows must equal dimj when M is
    // on the left and its columns must equal dimi when M is on the right, and the three triplet
    // arrays must share one length before validate checks range and order.
    final int[] shape = z.getShape();

    if (shape.length != 2)
      throw new DimensionError("Mismatching operand dimensions");

    if (isLeft) {
      if (shape[0] != dimj) 
        throw new DimensionError("Mismatching operand dimensions");
    }
    else {
      if (shape[1] != dimi) 
        throw new DimensionError("Mismatching operand dimensions");
    }

    if (subi.length != subj.length || subi.length != cof.length)
      throw new LengthError("Mismatching matrix data lengths");

    validate(dimi,dimj,subi,subj,cof);
  }

  // The extra tag argument only distinguishes this constructor from the public one.
  protected ExprMulVar(boolean isLeft, 
                        int dimi,
                        int dimj, 
                        int[]     subi,
                        int[]     subj,
                        double[]  cof,
                        Variable    z,
                        int tag) {
    // The result shape is fixed here, before any of the public constructor's checks; this
    // constructor checks nothing itself.
    super(resshape(dimi, dimj, z.getShape(), isLeft));

    left = isLeft;
    x = z;
    mdimi = dimi;
    mdimj = dimj;
    msubi = Tools.arraycopy(subi);
    msubj = Tools.arraycopy(subj);
    mcof  = Tools.arraycopy(cof);
  }


  @Override
  public void eval(WorkStack pb,
                   WorkStack wtrue,
                   WorkStack wfix) {
    if (left)
       eval_left(pb,wtrue,wfix);
    else
       eval_right(pb,wtrue,wfix);
  }

  public void eval_right(WorkStack pb,
                          WorkStack wtrue,
                          WorkStack wfix) {
    // Scratch taken from wtrue below is released at the end by restoring these two pointers.
    final int  save_pi32 = wtrue.pi32;
    final int  save_pi64 = wtrue.pi64;

    final int  numinst = x.numInst();
    // After x.inst, enuminst_ is read as each instance's row-major position in x and nenuminst_ as
    // the index written out for its term; positions are treated as ascending throughout.
    final int  nenuminst_ = wtrue.alloci64(numinst);
    final int  enuminst_ = wtrue.alloci64(numinst);
    final int  associ_ = wtrue.alloci32(numinst);
    final int  assocj_ = wtrue.alloci32(numinst);
    final int[]  shape = x.getShape();
    final int  nd = shape.length;

    final int  shapej_ = shape[1];
    final int  shapei_ = shape[0];
    final int  ptri_ = wtrue.alloci32(shapei_+1);

    final int   nnz = msubi.length;
    final int[] subi = msubi;
    final int[] subj = msubj;
    final double[] cof = mcof;
    final int dimi = mdimi;

    final int dimj = mdimj;

    // Because validate forbids duplicates and out-of-range entries, nnz never exceeds dimi*dimj,
    // so this quotient equals dimj only when every entry is stored, e.g. dimi=2, dimj=3 needs
    // nnz=6; entry (j,k) is then cof[j*dimj+k].
    final boolean mdense = (nnz/dimi == dimj);

    // su_ will list matrix entry indices sorted by column and ptrj_ each column's start; only the
    // sparse branch fills them.
    final int  su_ = wtrue.alloci32(nnz);
    final int  ptrj_ = wtrue.alloci32(mdimj+1);

    final int[] i32 = wtrue.i32;
    final long[] i64 = wtrue.i64;

    int  outnnz = 0;
    int  outinsts = 0;

    x.inst(enuminst_,i64,nenuminst_,i64);

    if (mdense) {
      int  segs = 0;

      if (numinst > 0) {
        // segs counts distinct rows of x among the instances; with one row it stays 1, and with
        // one column every rise in position is a new row.
        segs = 1;

        if (shapei_ > 1)
          if (shapej_ == 1) {
            for (int i = 1 ; i < numinst ; ++i)
              if (i64[enuminst_+i] > i64[enuminst_+i-1]) segs++;
          }
          else {
            for (int i = 1 ; i < numinst ; ++i)
              if (i64[enuminst_+i]/shapej_ > i64[enuminst_+i-1]/shapej_) segs++;
          }
      }

      // Each present row of x yields dimj result elements and each instance adds one term to each
      // of them, e.g. a fully instantiated 2x2 x with dimj=3 gives segs=2, 6 elements and 12
      // terms.
      final int _nnz = segs * dimj;
      final int _ninst = numinst * dimj;

      // The result is sparse when some row of x has no instance, so element positions must be
      // kept.
      final boolean trim = segs < shapei_;

      // Header: element pointers, then trim flag, term count, element count, the two result
      // dimensions and the dimension count 2; the position block is the last i64 allocation so
      // popi64 can drop it.
      final int  ptr = pb.alloci32(_nnz+1);
      pb.pushi32(trim ? 1 : 0);
      pb.pushi32(_ninst);
      pb.pushi32(_nnz);
      pb.pushi32(shapei_);
      pb.pushi32(dimj);
      pb.pushi32(2);
      final int  nzidx = pb.alloci64(_ninst);
      final int  nzidx2 = pb.alloci64(_nnz);
      final int  cof2 = pb.allocf64(_ninst);
      final int  cof3 = pb.allocf64(_nnz);

      final int[] i32_ = pb.i32;
      final long[] i64_ = pb.i64;
      final double[] f64_ = pb.f64;

      i32_[ptr] = 0;

      // Each pass consumes one run of instances sharing row iidx; for every result column k it
      // emits a term per instance with coefficient M[j][k], then the running term count as the
      // element's end pointer, a zero constant and position iidx*dimj+k.
      for ( int i=0,cof_ptr=0,ninst_ptr=0 ; i < numinst ; ) {
        final int  start = i++;
        while (i < numinst && i64[enuminst_+i]/shapej_ == i64[enuminst_+start]/shapej_) i++;
        final long  iidx = i64[enuminst_+start]/shapej_;

        for (int k = 0; k < dimj ; ++k) {
          for (int l = start ; l < i ; ++l) {
            final long j = i64[enuminst_+l]%shapej_;
            
            i64_[nzidx + ninst_ptr] = i64[nenuminst_+l];
            f64_[cof2+ninst_ptr] =  cof[(int)(k+j*dimj)];
            ninst_ptr++;

          }
          i32_[ptr+cof_ptr+1] = ninst_ptr;
          f64_[cof3+cof_ptr] = 0.0;
          i64_[nzidx2+cof_ptr] = iidx*dimj+k;
          cof_ptr++;
        }

      }

      // A dense result needs no positions, so the top i64 block, nzidx2, is discarded.
      if (!trim) {
        pb.popi64(_nnz);
      }

    }
    else {
      // With a single column the identity order is already sorted.
      if (dimj == 1) {
        for (int i = 0 ; i < nnz ; ++i) i32[su_+i] = i;
        i32[ptrj_] = 0;
        i32[ptrj_+1] = nnz;
      }
      else {
        i32[ptrj_] = 0;
        for (int i = 0 ; i < dimj+1 ; ++i) i32[ptrj_+i] = 0;

        // Counting sort by column: counts land at ptrj_[c+1], prefix sums make them starts, the
        // scatter advances each start to its column's end, and the shift moves them back one slot;
        // e.g. subj=[1,0,1] gives su=[1,0,2] and ptrj=[0,1,3]. Being stable, each column keeps its
        // entries in row order.
        for ( int i = 0; i < nnz ; ++i )
          ++i32[ptrj_+subj[i]+1];
        for ( int i = 0; i < mdimj; ++i )
          i32[ptrj_+i+1] += i32[ptrj_+i];

        for ( int i = 0; i < nnz ; ++i ) {
          i32[su_ + i32[ptrj_+subj[i]]] = i;
          ++i32[ptrj_+subj[i]];
        }

        for ( int i = 0; i < dimj ; ++i )
          i32[ptrj_+dimj-i] = i32[ptrj_+dimj-i-1];
        i32[ptrj_] = 0;
      }

      // When instances number shapei_*shapej_, every element of x is taken as present, so instance
      // i*shapej_+r is x[i,r] and no merge is needed.
      final int   msuppr = numinst / shapei_;

      if (msuppr == shapej_) {
        int  segs = 0;

        // Count runs of equal column index in the sorted matrix entries
        for ( int k = 0; k < nnz ; ) {
          k++;
          while (k < nnz && subj[i32[su_+k-1]] == subj[i32[su_+k]]) k++;
          ++segs;
        }

        // Each row of x gives one element per nonempty column of M, and every entry of M gives one
        // term per row of x.
        final int _nnz = segs*shapei_;
        final int _nnza = nnz*shapei_;
        final boolean trim = segs < dimj;

        final int ptr = pb.alloci32(_nnz+1);
        pb.pushi32(trim ? 1 : 0);
        pb.pushi32(_nnza);
        pb.pushi32(_nnz);
        pb.pushi32(shapei_);
        pb.pushi32(dimj);
        pb.pushi32(2);
        final int nz1 = pb.alloci64(_nnza);
        final int nz2 = pb.alloci64(_nnz);
        final int cof1= pb.allocf64(_nnza);
        final int cof2= pb.allocf64(_nnz);

        final int[] i32_ = pb.i32;
        final long[] i64_ = pb.i64;
        final double[] f64_ = pb.f64;

        i32_[ptr] = 0;

        int cof_ptr  = 0;
        int ninst_ptr    = 0;
        for ( int  i = 0 ; i < shapei_ ; ++i ) {
          for ( int  k = 0 ; k < nnz ; ) {
            final int  start = k++;
            while (k < nnz && subj[i32[su_+start]] == subj[i32[su_+k]]) ++k;
            final int  jidx = subj[i32[su_+start]];

            for ( int _k = start ; _k < k ; ++_k ) {
              // Term for x[i,r] times M[r,jidx], found by direct indexing into the full instance
              // list.
              i64_[nz1+ninst_ptr] = i64[nenuminst_+i*(shapej_)+subi[i32[su_+_k]]];
              f64_[cof1+ninst_ptr] = cof[i32[su_+_k]];
              ninst_ptr++;
            }
            f64_[cof2 + cof_ptr] = 0.0;
            i64_[nz2 + cof_ptr] =  i*dimj+jidx;
            i32_[ptr + cof_ptr+1] = ninst_ptr;
            ++cof_ptr;
          }
        }

        if (!trim) {
          pb.popi64(_nnz);
        }

      }
      else {
        // General case: group instances by row of x through ptri_, with their column in assocj_;
        // ascending positions arrive already grouped by row, so counts and prefix sums suffice.
        for ( int i = 0 ; i < shapei_+1 ; ++i ) i32[ptri_+i] = 0;
        // A one-dimensional x puts every instance in row 0 with its position as column.
        if (nd == 1) {
          for (int i = 0 ;  i < numinst ; ++i) i32[associ_+i] = 0;
          for ( int i = 0 ; i < numinst ; ++i )  i32[assocj_+i] = (int)i64[enuminst_+i] ;

          i32[ptri_] = 0;
          i32[ptri_+1] = numinst;
        }
        else {
          for ( int i = 0 ; i < numinst ; ++i ) i32[associ_+i] = (int) (i64[enuminst_+i]/shape[1]);
          for ( int i = 0 ; i < numinst ; ++i ) i32[assocj_+i] = (int) (i64[enuminst_+i]%shape[1]);

          i32[ptri_] = 0;
          for (int i = 0 ; i < numinst ; ++i)
            ++i32[ptri_+i32[associ_+i]+1];

          for ( int i = 0; i < shapei_ ; ++i )
            i32[ptri_+i+1] += i32[ptri_+i];
        }

        // Merge

        for ( int i = 0 ; i < shapei_ ; ++i ) {
          // For all columns of the matrix
          for ( int k = 0; k < mdimj; ++k ) {
            // Two-pointer merge of row i of x (ascending column) with column k of M (ascending
            // row); each equal index is one term of result element (i,k). This pass only counts,
            // sizing the blocks for the fill pass.
            final int iend = i32[ptri_+i+1];
            final int kend = i32[ptrj_+k+1];
            int icur = i32[ptri_+i];
            int kcur = i32[ptrj_+k];

            int eq   = 0;
            while (kcur < kend && icur < iend) {
              if ( subi[i32[su_+kcur]] < i32[assocj_+icur]) ++kcur;
              else if ( subi[i32[su_+kcur]] > i32[assocj_+icur]) ++icur;
              else  { eq++; kcur++; icur++; }
            }

            if (eq > 0) {
              outnnz += eq;
              outinsts++;
            }

          }
        }

        // Assign

        // Result has shapei_*mdimj positions in this header; trim when fewer of them get any term.
        final boolean trim  = outinsts < shapei_*mdimj;

        {
          // Same header layout as the other branches, sized from the counts.
          final int  ptr      = pb.alloci32(outinsts+1);
          pb.pushi32(trim ? 1 : 0);
          pb.pushi32(outnnz);
          pb.pushi32(outinsts);
          pb.pushi32(shapei_);
          pb.pushi32(mdimj);
          pb.pushi32(2);
          final int  nzidxptr  = pb.alloci64(outnnz);
          final int  nzidxbase = pb.alloci64(outinsts);
          final int  cof1      = pb.allocf64(outnnz);
          final int  bfix      = pb.allocf64(outinsts);

          final int[] i32_ = pb.i32;
          final long[] i64_ = pb.i64;
          final double[] f64_ = pb.f64;

          int posn    = 0;
          int ptr_ptr = 0;
          int ninst_ptr = 0;

          i32_[ptr] = 0;
          // Constant parts of the product are zero.
          for ( int j = 0 ; j < outinsts ; ++j) f64_[bfix+j] = 0.0;

          for ( int i = 0 ; i < shapei_ ; ++i ) {
            for ( int k = 0; k < mdimj; ++k ) {
              // Repeats the counting merge exactly, now writing index and coefficient per match;
              // posn advances for every (i,k) so it equals i*mdimj+k, stored only for elements
              // with terms.
              final int iend = i32[ptri_+i+1];
              final int kend = i32[ptrj_+k+1];
              int icur = i32[ptri_+i];
              int kcur = i32[ptrj_+k];

              int eq   = 0;
              while (kcur < kend && icur < iend) {
                if ( subi[i32[su_+kcur]] < i32[assocj_+icur]) ++kcur;
                else if ( subi[i32[su_+kcur]] > i32[assocj_+icur]) ++icur;
                else  {
                  i64_[nzidxptr+ninst_ptr] = i64[nenuminst_+icur];
                  f64_[cof1+ ninst_ptr] = cof[i32[su_+kcur]];
                  eq++;
                  ninst_ptr++;

                  kcur++; icur++;
                }
              }
              if ( eq > 0 ) {
                i32_[ptr+ptr_ptr+1] = ninst_ptr;
                i64_[nzidxbase+ptr_ptr] = posn;

                ptr_ptr++;
              }
              posn++;


            }
          }

          // A dense result keeps no positions, so the top i64 block is dropped.
          if (!trim) {
            pb.popi64(outinsts);
          }


        }
      }
    }

    // Restoring these pointers frees all scratch allocated from wtrue above.
    wtrue.pi32 = save_pi32;
    wtrue.pi64 = save_pi64;
  }

  public void eval_left(WorkStack pb,
                   WorkStack wtrue,
                   WorkStack wfix) {

    final int  numinst =x.numInst();
    // Scratch comes from wfix, which is cleared wholesale at the end.
    final int  nenuminst_ = wfix.alloci64(numinst);
    final int  enuminst_ = wfix.alloci64(numinst);
    final int  associ_ = wfix.alloci32(numinst);
    final int  assocj_ = wfix.alloci32(numinst);
    final int  t_sora_ = wfix.alloci32(numinst);
    final int  ptri_ = wfix.alloci32(mdimi+1);

    final int[] shape = x.getShape();
    final int   mshp = shape.length;
    // A one-dimensional x is treated as a single column.
    final int   shapej = mshp == 1 ? 1 : shape[1];
    final int   shapei = shape[0];
    final int   ptrj_ = wfix.alloci32(shapej+1);
    final int   nnz = msubi.length;
    final int[] subi = msubi;
    final int[] subj = msubj;
    final double[] cof = mcof;
    final int dimi = mdimi;
    final int dimj = mdimj;

    int  outnnz    = 0;
    int  outinsts  = 0;

    final int[] i32 = wfix.i32;
    final long[] i64 = wfix.i64;

    x.inst(enuminst_,i64,nenuminst_,i64);

    // Count number of non-zeros

    for ( int i = 0 ; i < dimi+1 ; ++i ) i32[ptri_+i] = 0;

    // Entries are row-major, so counting per row and prefix-summing gives each row's span of
    // triplet indices directly, with columns ascending inside a span.
    for ( int i = 0; i < nnz ; ++i )
      ++i32[ptri_+subi[i]+1];
    for ( int i = 0; i < dimi; ++i )
      i32[ptri_+i+1] += i32[ptri_+i];

    if ( mshp == 1 ) {
      for (int i = 0 ;  i < numinst ; ++i) i32[associ_+i] = (int) i64[enuminst_+i];
      for (int i = 0 ;  i < numinst ; ++i) i32[assocj_+i] = 0;
    }
    else {
      for (int i = 0 ;  i < numinst ; ++i)
        i32[associ_+i] = (int) (i64[enuminst_+i]/shapej);

      for (int i = 0 ;  i < numinst ; ++i)
        i32[assocj_+i] = (int) (i64[enuminst_+i]%shapej);
    }

    if (mshp > 1) {
      // Counting sort of instances by column of x into t_sora_, with the same count, prefix,
      // scatter and shift steps as the right-hand case; stability keeps rows ascending within a
      // column.
      for ( int i = 0 ; i < shapej+1 ; ++i ) i32[ptrj_+i] = 0;
      for ( int i = 0; i < numinst ; ++i )
        ++i32[ptrj_+i32[assocj_+i]+1];

      for ( int i = 0; i < shapej ; ++i )
        i32[ptrj_+i+1] += i32[ptrj_+i];

      for ( int i = 0; i < numinst  ; ++i ) {
        i32[t_sora_ + i32[ptrj_+i32[assocj_+i]]] = i;
        ++i32[ptrj_+i32[assocj_+i]];
      }

      for ( int i = 0; i < shapej ; ++i )
        i32[ptrj_+shapej-i] = i32[ptrj_+shapej-i-1];
      i32[ptrj_] = 0;
    }
    else {
      i32[ptrj_] = 0;
      i32[ptrj_+1] = numinst;
      for (int i = 0 ;  i < numinst ; ++i)
        i32[t_sora_+i] = i;
    }

    for ( int i = 0 ; i < dimi ; ++i ) {
      // For all columns of x
      for ( int k = 0; k < shapej; ++k ) {
        // Merge row i of M (ascending subj) with column k of x (ascending row) on the shared inner
        // index; e.g. M row 0 with entries at j=0,2 and x column 1 present in rows 0..2 gives
        // eq=2, so element (0,1) has two terms.
        final int iend = i32[ptri_+i+1];
        final int kend = i32[ptrj_+k+1];
        int icur = i32[ptri_+i];
        int kcur = i32[ptrj_+k];

        int eq   = 0;
        while (kcur < kend && icur < iend) {
          if ( subj[icur] < i32[associ_+i32[t_sora_+kcur]]) ++icur;
          else if ( subj[icur] > i32[associ_+i32[t_sora_+kcur]]) ++kcur;
          else  { eq++; kcur++; icur++; }
        }

        if (eq > 0) {
          outnnz += eq;
          outinsts++;
        }

      }
    }

    // Assign

    final boolean trim = outinsts < shapej*dimi;

    // trim holds when fewer than dimi*shapej elements get terms; alloc_expr lays out the result
    // blocks whose bases are read next.
    pb.alloc_expr(mshp,outinsts,outnnz,trim);

    final int ptr      = pb.ptr_base;
    final int shape_   = pb.shape_base;
    final int nzidxptr_ = pb.nidxs_base;
    // For a dense result positions are still written, into a temporary i64 block popped after the
    // loop.
    final int nzidxbase_ = trim ? pb.sp_base : pb.alloci64(outinsts);
    final int cof_     = pb.cof_base;
    final int bfix_    = pb.bfix_base;

    final int[] i32_ = pb.i32;
    final long[] i64_ = pb.i64;
    final double[] f64_ = pb.f64;

    // The result is dimi by shapej.
    i32_[shape_] = dimi;
    if (mshp > 1) i32_[shape_+1] = shapej;

    int           posn     = 0;
    int ptr_ptr = 0;
    int ninst_ptr = 0;

    i32_[ptr] = 0;
    for ( int j = 0 ; j < outinsts ; ++j) f64_[bfix_+j] = 0.0;

    for ( int i = 0 ; i < dimi ; ++i ) {
      for ( int k = 0; k < shapej; ++k ) {
        final int iend = i32[ptri_+i+1];
        final int kend = i32[ptrj_+k+1];

        int icur = i32[ptri_+i];
        int kcur = i32[ptrj_+k];

        int eq   = 0;
        while (kcur < kend && icur < iend) {
          if ( subj[icur] < i32[associ_+i32[t_sora_+kcur]]) ++icur;
          else if ( subj[icur] > i32[associ_+i32[t_sora_+kcur]]) ++kcur;
          else  {
            // The term index comes from the instance reached through the column-sorted order, the
            // coefficient from the triplet at icur.
            i64_[nzidxptr_+ninst_ptr] = i64[nenuminst_+i32[t_sora_+kcur]];
            f64_[cof_+ninst_ptr] = cof[icur];
            eq++; ninst_ptr++;

            icur++; kcur++;
          }
        }
        if ( eq > 0 ) {
          i32_[ptr+ptr_ptr+1] = ninst_ptr;
          i64_[nzidxbase_+ptr_ptr] = posn;
          ptr_ptr++;
        }
        // posn advances for every (i,k), so it equals i*shapej+k.
        posn++;
      }
    }

    if (!trim) pb.popi64(outinsts);

    // Releases every scratch block taken from wfix in this call.
    wfix.clear();
  }

  /**
   * Rejects any entry outside m by n and any pair not strictly increasing in row-major order,
   * which also rules out duplicates; every entry is checked before the single IndexError.
   */
  private void validate(int m,
                          int n, 
                          int[]    subi,
                          int[]    subj,
                          double[] val) {
    boolean isvalid = true;

    for (int k = 0 ; k < subi.length ; ++k)
      if (subi[k] < 0 || subi[k] >= m || subj[k] < 0 || subj[k] >= n)
        isvalid = false;

    for (int k = 1 ; k < subi.length ; ++k)
      if (subi[k-1] > subi[k] || (subi[k-1] == subi[k] && subj[k-1] >= subj[k]))
        isvalid = false;

    if (!isvalid)
      throw new IndexError("Invalid matrix data");
  }

  /**
   * M*x is dimi by the columns of x, x*M is the rows of x by dimj; shape[1] is read before the
   * public constructor confirms x has two dimensions.
   */
  private static int[] resshape(int dimi, int dimj, int[] shape, boolean isLeft) {
    if (isLeft)
      return new int[] {dimi,shape[1]};
    else
      return new int[] {shape[0],dimj};
  }

    @Override
    public String toString() {
        // M marks the matrix, placed on the side it multiplies from.
        if (left)
            return new Utils.StringBuffer()
                .a("ExprMulVar(M,")
                .a(x.toString())
                .a(")").toString();
        else
            return new Utils.StringBuffer()
                .a("ExprMulVar(")
                .a(x.toString())
                .a(",M)").toString();
    }
}
