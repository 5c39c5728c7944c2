package privelix;

/**
 * Stream types
 */

public enum streamtype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 log                   (0),
 msg                   (1),
 err                   (2),
 wrn                   (3);

  public final int value;

  private static java.util.HashMap<Integer,streamtype> valuemap = new java.util.HashMap<Integer,streamtype>(4);
  static
  {
    for (streamtype e : streamtype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    return 4;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private streamtype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static streamtype fromValue(int i)
  {
    return valuemap.get(i);
  }
};
