package privelix;

/**
 * Triangular part of a symmetric matrix
 */

public enum uplo
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 lo                    (0),
 up                    (1);

  public final int value;

  private static java.util.HashMap<Integer,uplo> valuemap = new java.util.HashMap<Integer,uplo>(2);
  static
  {
    // Fills the map once, after lo and up exist, and never writes it again.
    for (uplo e : uplo.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Kept by hand at 2.
    return 2;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private uplo(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static uplo fromValue(int i)
  {
    // uplo.fromValue(2) is null, so check the result before use.
    return valuemap.get(i);
  }
};
