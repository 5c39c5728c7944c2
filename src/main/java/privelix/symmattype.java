package privelix;

/**
 * Types of symmetric matrices
 */

public enum symmattype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 sparse                (0);

  public final int value;

  private static java.util.HashMap<Integer,symmattype> valuemap = new java.util.HashMap<Integer,symmattype>(1);
  static
  {
    // Runs once, after the single constant exists.
    for (symmattype e : symmattype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // There is only one constant, sparse, so this count is 1.
    return 1;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private symmattype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static symmattype fromValue(int i)
  {
    // fromValue(0) gives sparse; every other int gives null rather than throwing.
    return valuemap.get(i);
  }
};
