package privelix;

/**
 * Variable types
 */

public enum variabletype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 type_cont             (0),
 type_int              (1);

  public final int value;

  private static java.util.HashMap<Integer,variabletype> valuemap = new java.util.HashMap<Integer,variabletype>(2);
  static
  {
    // Runs once, after type_cont and type_int are created; the map is only read afterwards.
    for (variabletype e : variabletype.values())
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

  private variabletype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static variabletype fromValue(int i)
  {
    // Codes other than 0 and 1 give null rather than an exception.
    return valuemap.get(i);
  }
};
