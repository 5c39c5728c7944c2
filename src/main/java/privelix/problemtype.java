package privelix;

/**
 * Problem types
 */

public enum problemtype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 lo                    (0),
 qo                    (1),
 qcqo                  (2),
 conic                 (3),
 mixed                 (4);

  public final int value;

  private static java.util.HashMap<Integer,problemtype> valuemap = new java.util.HashMap<Integer,problemtype>(5);
  /**
   * Runs once, after the five constants are built; enum constructors cannot fill the map.
   */
  static
  {
    for (problemtype e : problemtype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Counts all five constants, mixed included, so update it together with the list.
    return 5;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private problemtype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static problemtype fromValue(int i)
  {
    // Codes outside 0..4 give null.
    return valuemap.get(i);
  }
};
