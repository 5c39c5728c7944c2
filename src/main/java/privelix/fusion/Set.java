package privelix.fusion;

/**
 * Helpers on shapes: a shape is an int array of dimension sizes, and its size is the number of
 * elements, the product of the sizes (1 for the scalar shape {}).
 */
public class Set
{
  /** The number of elements of a shape. */
  public static long size(int[] shape)
  {
    // The empty shape gives 1, any zero dimension 0; long keeps {100000,100000} at 10^10 instead
    // of overflowing an int.
    long n = 1;
    for (int i = 0; i < shape.length; ++i) n *= shape[i];
    return n;
  }

  /** True when the two shapes have the same dimensions. */
  public static boolean match(int[] s1, int[] s2)
  {
    // Order matters: {2,3} and {3,2} differ; two nulls match, one null does not.
    return java.util.Arrays.equals(s1,s2);
  }

  /** The one-dimensional shape {n}. */
  public static int[] make(int n) { return new int[] { n }; }

  /** The two-dimensional shape {n,m}. */
  public static int[] make(int n, int m) { return new int[] { n, m }; }
}
