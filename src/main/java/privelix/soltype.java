package privelix;

/**
 * Solution types
 */

public enum soltype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 itr                   (0),
 bas                   (1),
 itg                   (2);

  public final int value;

  private static java.util.HashMap<Integer,soltype> valuemap = new java.util.HashMap<Integer,soltype>(3);
  static
  {
    // Fills the map once, after itr, bas and itg exist; lookups only read it.
    for (soltype e : soltype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Kept by hand at 3.
    return 3;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private soltype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static soltype fromValue(int i)
  {
    // Codes other than 0, 1 and 2 give null, so check the result.
    return valuemap.get(i);
  }
};
