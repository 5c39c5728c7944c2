package privelix;

/**
 * Information item types
 */

public enum inftype
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 dou_type              (0),
 int_type              (1),
 lint_type             (2);

  public final int value;

  private static java.util.HashMap<Integer,inftype> valuemap = new java.util.HashMap<Integer,inftype>(3);
  /**
   * Runs once, after the three constants are created; enum constructors cannot fill this static
   * map.
   */
  static
  {
    for (inftype e : inftype.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Kept by hand at 3; it must change when a type is added.
    return 3;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private inftype(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static inftype fromValue(int i)
  {
    // Any int other than 0, 1 or 2 returns null instead of throwing.
    return valuemap.get(i);
  }
};
