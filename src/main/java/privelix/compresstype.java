package privelix;

/**
 * Compression types
 */

public enum compresstype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 none                  (0),
 free                  (1),
 gzip                  (2),
 /**
  * Codes 0 to 3; a new constant takes code 4 and needs size() changed.
  */
 zstd                  (3);

  public final int value;

  /**
   * One entry per constant; duplicate codes would make the later constant win.
   */
  private static java.util.HashMap<Integer,compresstype> valuemap = new java.util.HashMap<Integer,compresstype>(4);
  static
  {
    for (compresstype e : compresstype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Hard-coded count; must match the four constants.
    return 4;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private compresstype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static compresstype fromValue(int i)
  {
    // Returns null for a code outside 0 to 3.
    return valuemap.get(i);
  }
};
