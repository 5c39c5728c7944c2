package privelix;

/**
 * Parameter type
 */

public enum parametertype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 invalid_type          (0),
 dou_type              (1),
 int_type              (2),
 str_type              (3);

  public final int value;

  private static java.util.HashMap<Integer,parametertype> valuemap = new java.util.HashMap<Integer,parametertype>(4);
  static
  {
    // Runs after all four constants exist; the map is only read afterwards.
    for (parametertype e : parametertype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // The count includes invalid_type, so it is 4.
    return 4;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private parametertype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static parametertype fromValue(int i)
  {
    // An unknown code gives null. That is different from invalid_type, which is a real constant
    // with code 0 and not a lookup failure.
    return valuemap.get(i);
  }
};
