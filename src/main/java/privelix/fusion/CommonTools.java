package privelix.fusion;

/**
 * Array helpers of the package: resizing, searching sorted index lists, and sorting by index
 * permutation or by (row, column) triplets.
 */
public class CommonTools
{
  /** A copy of a of length n: cut off, or padded with zeros. */
  public static int[]    resize(int[] a, int n)    { return java.util.Arrays.copyOf(a,n); }
  public static long[]   resize(long[] a, int n)   { return java.util.Arrays.copyOf(a,n); }
  public static double[] resize(double[] a, int n) { return java.util.Arrays.copyOf(a,n); }

  /**
   * Position of key in the ascending array a, or a negative number when it is not there.
   */
  public static int binarySearch(long[] a, long key)
  {
    int p = binarySearchL(a,key);
    // Also true for an empty array: p is 0 = a.length and -1 is returned.
    return p < a.length && a[p] == key ? p : -1;
  }

  /**
   * Lower bound: the first position p of the ascending array a with a[p] >= key (a.length when
   * there is none), so the elements of [lo,hi) lie at binarySearchL(a,lo) ... binarySearchL(a,hi)-1.
   */
  public static int binarySearchL(long[] a, long key)
  {
    int l = 0, r = a.length;
    while (l < r)
    {
      // Unsigned shift keeps the midpoint right even if l + r overflows int.
      int m = (l + r) >>> 1;
      if (a[m] < key) l = m + 1;
      else r = m;
    }
    return l;
  }

  /**
   * Sorts perm[first..last) so that the keys vals1[perm[i]] ascend, and among equal keys
   * vals2[perm[i]] ascend when vals2 is not null. The value arrays are left unchanged.
   */
  public static void argQsort(long[] perm, final long[] vals1, final long[] vals2, long first, long last)
  {
    int n = (int)(last - first);
    if (n < 2) return;
    // Boxed so a comparator can be used; the object sort is stable, so fully equal keys keep their
    // order.
    Long[] p = new Long[n];
    for (int i = 0; i < n; ++i) p[i] = perm[(int)first + i];
    java.util.Arrays.sort(p, new java.util.Comparator<Long>() {
        public int compare(Long x, Long y)
        {
          int c = Long.compare(vals1[(int)(long)x], vals1[(int)(long)y]);
          if (c == 0 && vals2 != null)
            c = Long.compare(vals2[(int)(long)x], vals2[(int)(long)y]);
          return c;
        }
      });
    for (int i = 0; i < n; ++i) perm[(int)first + i] = p[i];
  }

  /**
   * Sorts the first nnz triplets (subi, subj, val) of a dimi x dimj matrix by row and then column,
   * adding up the values of repeated (row, column) pairs. The results go into subi_out[0],
   * subj_out[0] and val_out[0], whose length is the number of distinct pairs. The subscripts must
   * already lie inside the matrix.
   */
  public static void tripletSort(int[] subi, int[] subj, double[] val,
                                 int[][] subi_out, int[][] subj_out, double[][] val_out,
                                 long nnz, int dimi, int dimj)
  {
    // nnz is cast to int; only the first nnz triplets are read.
    int n = (int)nnz;
    // Two stable counting sorts: by column first, then by row.
    int[] bycol = new int[n];
    {
      int[] ptr = new int[dimj+1];
      // Counts go one slot ahead, so the prefix sum turns ptr[j] into column j's start. With subj
      // {1,0,1}, dimj 2: ptr becomes {0,1,3} and bycol {1,0,2}.
      for (int k = 0; k < n; ++k) ++ptr[subj[k]+1];
      for (int j = 0; j < dimj; ++j) ptr[j+1] += ptr[j];
      // A subscript outside 0..dimj-1 throws ArrayIndexOutOfBoundsException.
      for (int k = 0; k < n; ++k) bycol[ptr[subj[k]]++] = k;
    }
    int[] perm = new int[n];
    {
      int[] ptr = new int[dimi+1];
      for (int k = 0; k < n; ++k) ++ptr[subi[k]+1];
      for (int i = 0; i < dimi; ++i) ptr[i+1] += ptr[i];
      // Walking bycol keeps column order within each row, since the counting sort is stable.
      for (int q = 0; q < n; ++q) { int k = bycol[q]; perm[ptr[subi[k]]++] = k; }
    }

    // First pass counts distinct pairs so the outputs get their exact length.
    int nd = 0;
    for (int q = 0; q < n; ++q)
      if (q == 0 || subi[perm[q]] != subi[perm[q-1]] || subj[perm[q]] != subj[perm[q-1]]) ++nd;

    int[] si = new int[nd], sj = new int[nd];
    double[] sv = new double[nd];
    int p = -1;
    for (int q = 0; q < n; ++q)
    {
      int k = perm[q];
      if (q == 0 || subi[k] != subi[perm[q-1]] || subj[k] != subj[perm[q-1]])
      {
        ++p;
        si[p] = subi[k];
        sj[p] = subj[k];
      }
      // sv starts at zero, so repeated pairs add up; a pair that sums to zero is still kept.
      sv[p] += val[k];
    }
    subi_out[0] = si;
    subj_out[0] = sj;
    val_out[0]  = sv;
  }
}
