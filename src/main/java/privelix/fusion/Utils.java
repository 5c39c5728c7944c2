package privelix.fusion;

/**
 * Small helpers shared by the classes of the package: array tools and text conversion, a map from
 * names to indexes, and a string builder with chained appends.
 */
public class Utils
{
  /** Array and number helpers. */
  public static class Tools
  {
    /** A copy of the whole array. */
    public static int[]    arraycopy(int[] a)    { return a.clone(); }
    public static long[]   arraycopy(long[] a)   { return a.clone(); }
    public static double[] arraycopy(double[] a) { return a.clone(); }

    /** Copies n elements from src[srcoffset...] to dst[dstoffset...]. */
    public static void arraycopy(int[] src, long srcoffset, int[] dst, long dstoffset, long n)
    { System.arraycopy(src,(int)srcoffset,dst,(int)dstoffset,(int)n); }
    /**
     * All three overloads narrow the long offsets and count to int, so each must stay below 2^31.
     * System.arraycopy throws IndexOutOfBoundsException when either range runs past its array.
     */
    public static void arraycopy(long[] src, long srcoffset, long[] dst, long dstoffset, long n)
    { System.arraycopy(src,(int)srcoffset,dst,(int)dstoffset,(int)n); }
    public static void arraycopy(double[] src, long srcoffset, double[] dst, long dstoffset, long n)
    { System.arraycopy(src,(int)srcoffset,dst,(int)dstoffset,(int)n); }

    /** The integers 0, 1, ..., n-1. */
    public static int[] range(int n) { return range(0,n); }

    /** The integers first, first+1, ..., last-1; empty when last <= first. */
    public static int[] range(int first, int last)
    {
      // The guard makes a reversed range empty instead of throwing NegativeArraySizeException. For
      // example, range(5,8) gives {5,6,7} and range(8,5) gives {}.
      int[] r = new int[last > first ? last - first : 0];
      for (int i = 0; i < r.length; ++i) r[i] = first + i;
      return r;
    }

    /** The integers 0, 1, ..., n-1 as longs. */
    public static long[] range(long n)
    {
      // n must fit in an int; a negative n gives an empty array.
      long[] r = new long[n > 0 ? (int)n : 0];
      for (int i = 0; i < r.length; ++i) r[i] = i;
      return r;
    }

    /** An array of n copies of v. */
    public static double[] makevector(double v, int n)
    {
      // A negative n gives an empty array rather than an exception.
      double[] r = new double[n > 0 ? n : 0];
      java.util.Arrays.fill(r,v);
      return r;
    }

    public static double sqrt(double v) { return Math.sqrt(v); }

    /** Parses a decimal integer; text that is not one gives a ValueConversionError. */
    public static int toInt(String s)
    {
      // Integer.parseInt rejects null with NumberFormatException, so null also ends up as a
      // ValueConversionError.
      try { return Integer.parseInt(s); }
      catch (NumberFormatException e) { throw new ValueConversionError("Invalid integer value: " + s); }
    }

    /** Parses a floating point number; text that is not one gives a ValueConversionError. */
    public static double toDouble(String s)
    {
      // Double.parseDouble throws NullPointerException for null, not NumberFormatException, so
      // null is checked first to raise the same error type.
      if (s == null) throw new ValueConversionError("Invalid double value: null");
      try { return Double.parseDouble(s); }
      catch (NumberFormatException e) { throw new ValueConversionError("Invalid double value: " + s); }
    }
  }

  /** Maps names to int values, as the model keeps its named variables and constraints. */
  public static class StringIntMap
  {
    private java.util.HashMap<String,Integer> map;

    public StringIntMap() { map = new java.util.HashMap<String,Integer>(); }

    /**
     * Check this before getItem: for a missing key map.get returns null, and unboxing that null
     * throws NullPointerException.
     */
    public boolean hasItem(String key) { return map.containsKey(key); }

    /** The value stored for key; the key must be present (see hasItem). */
    public int getItem(String key) { return map.get(key); }

    /** Stores val for key, replacing an earlier value. */
    public void setItem(String key, int val) { map.put(key,val); }

    /** An independent copy, for a cloned model. */
    public StringIntMap clone()
    {
      StringIntMap r = new StringIntMap();
      // Keys and values are immutable String and Integer objects, so copying the entries leaves
      // the two maps independent.
      r.map.putAll(map);
      return r;
    }
  }

  /** A string builder whose appends return the builder, so that they can be chained. */
  public static class StringBuffer
  {
    private final java.lang.StringBuilder b = new java.lang.StringBuilder();

    public StringBuffer a(String v)  { b.append(v); return this; }
    public StringBuffer a(int v)     { b.append(v); return this; }
    public StringBuffer a(long v)    { b.append(v); return this; }
    /**
     * Uses Java's own text for a double, so 1.0 appends "1.0" and NaN appends "NaN".
     */
    public StringBuffer a(double v)  { b.append(v); return this; }

    public String toString() { return b.toString(); }
  }
}
