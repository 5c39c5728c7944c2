/*
 * Stores a matrix as parallel row, column and value arrays plus a count of stored entries. The
 * five-argument constructor drops explicit zeros and keeps the given order, while the six-argument
 * one checks subscripts and takes its storage from CommonTools.tripletSort. get and formPtrb rely
 * on triplets ordered by row and then by column; the remaining readers use the arrays directly.
 */
package privelix.fusion;

import privelix.fusion.Utils.Tools;

public class SparseMatrix extends Matrix {
  /** A matrix stored in sparse format.
   */
  protected int subi[],subj[];
  protected double val[];
  /**
   * Number of stored triplets; each constructor sets it to the length of the arrays it keeps, or 0
   * when subi_ is null or no entries are given.
   */
  protected long nnz;

  protected SparseMatrix(int dimi_,int dimj_,int[] subi_,int[] subj_,double[] values) { 
    super(dimi_,dimj_);
    // remove any zero elements
    {
      // Counts entries that are strictly positive or strictly negative; NaN fails both tests and
      // counts as a zero. For values {1,0,-2} this gives 2.
      int nze = 0;
      for(int i = 0, e = values.length; i < e; ++i)
        if (values[i] > 0.0 || values[i] < 0.0) ++nze;

      // Copies only when some but not all entries are zero: {1,0,-2} becomes two triplets with
      // values 1 and -2, in their original order. With no zeros, or only zeros, the given arrays
      // are kept by reference, so an all-zero input keeps its entries.
      if (nze > 0 && nze < subi_.length) {
        subi = new int[nze];
        subj = new int[nze];
        val  = new double[nze];
        nnz = nze;

        for(int i = 0, e = values.length, p = 0; i < e; ++i)
          if (values[i] < 0 || values[i] > 0) {
            val[p] = values[i];
            subj[p] = subj_[i];
            subi[p] = subi_[i];
            ++p;
          }
      } else {
        subi = subi_;
        subj = subj_;
        val = values;
        if (subi_ == null)
          nnz = 0;
        else
          nnz = subi.length;
      }
    }
  }

  // checks the subscripts and sorts the triplets
  protected SparseMatrix(int dimi_,int dimj_,int[] subi_,int[] subj_,double[] values,long nnz) { 
    super(dimi_,dimj_);
    // A nonpositive nnz ignores the input arrays entirely and builds an empty matrix.
    if (nnz > 0) {
      // Only the first nnz entries are read, so the arrays may be longer; each row subscript must
      // lie in [0,dimi) and each column subscript in [0,dimj).
      if (subi_.length < nnz || subj_.length < nnz || values.length < nnz) throw new SparseFormatError("Mismatching arrays in sparse data.");
      for(long i = 0; i < nnz; ++i)
        if (subi_[(int)i] < 0 || subi_[(int)i] >= dimi || subj_[(int)i] < 0 || subj_[(int)i] >= dimj) throw new SparseFormatError("Subscript out of bounds.");

      // One-element holders act as out-parameters for tripletSort; the stored count then comes
      // from the length of the returned value array, not from the nnz argument.
      final int[][] subis = new int[1][];
      final int[][] subjs = new int[1][];
      final double[][] vs = new double[1][];
      CommonTools.tripletSort(subi_,subj_,values,subis,subjs,vs,nnz,dimi,dimj);
      subi = subis[0];
      subj = subjs[0];
      val  = vs[0];
      this.nnz = val.length;
    } else {
      subi = new int[0];
      subj = new int[0];
      val = new double[0];
      this.nnz = 0;
    }
  }

  /** Return an array spcifying the position of the first nonzero element on and below a row. */
  protected long[] formPtrb() {
    // ptrb[i] is the position of the first triplet of row i and ptrb[dimi] is the end. With subi
    // {0,0,2} and dimi 3 the result is {0,2,2,3}, and the empty row 1 gets equal bounds.
    long[] ptrb = new long[dimi+1];
    long idx = 0;
    for(int i = 0, e = dimi; i < e; i++) {
      ptrb[i] = idx;
      while(idx < nnz && subi[(int)idx] == i) ++idx;
    }
    ptrb[dimi] = idx;
    return ptrb;
  }
  
  public String toString() {
    privelix.fusion.Utils.StringBuffer bf = new privelix.fusion.Utils.StringBuffer();
    bf.a("SparseMatrix(").a(dimi).a(",").a(dimj).a(", [");
    if (subi != null && subi.length > 0) {
      bf.a("(").a(subi[0]).a(",").a(subj[0]).a(",").a(val[0]).a(")");
      for(int i = 1, e = subi.length; i < e; ++i)
        bf.a(",(").a(subi[i]).a(",").a(subj[i]).a(",").a(val[i]).a(")");
    }
    bf.a(" ])");

    return bf.toString();
  }

  public long numNonzeros() { return nnz; }

  public Matrix transpose(){
    // Passes subj as the row array and subi as the column array, with the dimensions swapped.
    return sparse(dimj,dimi,subj,subi,val);
  }

  public boolean isSparse(){ return true; }


  public double[] getDataAsArray() {
    // Builds a row-major dense copy: entry (i,j) lands at i*dimj+j, so with dimj 3 entry (1,2)
    // goes to slot 5; unstored entries stay 0.0.
    double[] res = new double[dimi*dimj];
    for(int i = 0, e = subi.length; i < e; i++) res[subi[i]*dimj+subj[i]] = val[i];
    return res;
  }

  public void getDataAsTriplets(int[] subi_,int[] subj_,  double[] v2) throws LengthError {
    // Each output array must hold at least nnz entries; nothing is written when the matrix stores
    // no triplets.
    if (subi_.length < nnz || subj_.length < nnz || v2.length < nnz) throw new LengthError("Output arrays are not long enough.");
    if (subi != null && subi.length > 0) {
      Tools.arraycopy(subi,0L,subi_,0L,nnz);
      Tools.arraycopy(subj,0L,subj_,0L,nnz);
      Tools.arraycopy(val,0L,v2,0L,nnz);
    }
  }
  public double get(int i,int j) {
    if (i < 0 || i >= dimi || j < 0 || j >= dimj) throw new IndexError("Index out if bounds");

    // Binary search over triplets ordered by (row, column): l only moves to positions before the
    // target and r starts past the end. With subi {0,0,2} and subj {1,3,0}, get(2,0) moves l to 1,
    // then probes position 2 and returns val[2].
    int l = 0;
    int r = subi.length;

    while (r - l > 1) {
      int m = (l + r) / 2;
      if (subi[m] < i || (subi[m] == i && subj[m] < j)) l = m;
      else if (subi[m] > i || (subi[m] == i && subj[m] > j)) r = m;
      else return val[m];
    }
    
    // The loop stops with a single candidate at l, checked here; the length test covers an empty
    // matrix, and any absent entry reads as 0.0.
    if (subi.length > 0 && subi[l] == i && subj[l] == j) return val[l];
    else return 0.0;
  }
}
