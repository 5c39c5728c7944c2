package privelix.fusion;

/**
 * A matrix that stores all its dimi*dimj elements, row after row, in data.
 */
public class DenseMatrix extends Matrix
{
  protected double[] data;

  /** A dimi x dimj matrix from the row-major array d, which is copied. */
  public DenseMatrix(int dimi, int dimj, double[] d)
  {
    super(dimi,dimj);
    // Compared as a long so that a huge dimi*dimj cannot wrap round to match d.length.
    if (d.length != (long)dimi*dimj)
      throw new LengthError("Data array does not match the matrix dimensions");
    data = d.clone();
  }

  /** A dimi x dimj matrix with every element equal to value. */
  public DenseMatrix(int dimi, int dimj, double value)
  {
    super(dimi,dimj);
    data = new double[dimi*dimj];
    java.util.Arrays.fill(data,value);
  }

  /** A matrix from rows of equal length. */
  public DenseMatrix(double[][] d)
  {
    // An empty outer array gives a 0x0 matrix; dimj comes from the first row.
    super(d.length, d.length > 0 ? d[0].length : 0);
    data = new double[dimi*dimj];
    for (int i = 0; i < dimi; ++i)
    {
      if (d[i].length != dimj)
        throw new DimensionError("Rows of different lengths");
      System.arraycopy(d[i],0,data,i*dimj,dimj);
    }
  }

  /** A dense copy of any matrix. */
  public DenseMatrix(Matrix m)
  {
    super(m.numRows(),m.numColumns());
    data = m.getDataAsArray();
  }

  public double get(int i, int j)
  {
    if (i < 0 || i >= dimi || j < 0 || j >= dimj)
      throw new IndexError("Index out of bounds");
    // Row-major: in a 2x3 matrix, get(1,2) reads data[1*3+2] = data[5].
    return data[i*dimj+j];
  }

  public boolean isSparse() { return false; }

  /**
   * A copy, so callers cannot change the matrix through it.
   */
  public double[] getDataAsArray() { return data.clone(); }

  /** Every element, zeros included, in row-major order. */
  public void getDataAsTriplets(int[] subi, int[] subj, double[] val) throws LengthError
  {
    int n = data.length;
    // The outputs must hold all dimi*dimj entries, zeros included.
    if (subi.length < n || subj.length < n || val.length < n)
      throw new LengthError("Output arrays are not long enough.");
    for (int k = 0; k < n; ++k)
    {
      // With dimj 3, k = 4 gives row 1, column 1.
      subi[k] = k / dimj;
      subj[k] = k % dimj;
      val[k]  = data[k];
    }
  }

  public Matrix transpose()
  {
    double[] t = new double[data.length];
    for (int i = 0; i < dimi; ++i)
      for (int j = 0; j < dimj; ++j)
        t[j*dimi+i] = data[i*dimj+j];
    // The constructor clones t once more.
    return new DenseMatrix(dimj,dimi,t);
  }

  /** All elements count, zeros included, as getDataAsTriplets writes them all. */
  public long numNonzeros() { return data.length; }

}
