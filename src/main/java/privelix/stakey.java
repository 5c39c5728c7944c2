package privelix;

/**
 * Status keys of constraints and variables
 */

public enum stakey
{
 /**
  * Each constant carries an explicit integer code. The codes run densely from 0 in declaration
  * order, so a code also equals the constant's ordinal.
  */
 unk                   (0),
 bas                   (1),
 supbas                (2),
 low                   (3),
 upr                   (4),
 fix                   (5),
 inf                   (6);

  public final int value;

  private static java.util.HashMap<Integer,stakey> valuemap = new java.util.HashMap<Integer,stakey>(7);
  static
  {
    // Runs once after the seven constants exist; the map is only read afterwards.
    for (stakey e : stakey.values())
      valuemap.put(e.value, e);
  }

  /**
   * Returns the number of items in the enum type.
   */
  protected static int size()
  {
    // Seven constants, codes 0..6.
    return 7;
  }

  /**
   * Get the integer value corresponding to this enum item.
   */
  public int getValue()
  {
    return value;
  }

  private stakey(int v)
  {
    value = v;
  }

  /**
   * Convert an integer into corresponding enum value.
   * @param i The <tt>int</tt> value to be converted to a value of the enum type.
   */
  public static stakey fromValue(int i)
  {
    // Null for an unknown code. This is distinct from unk, which is a real key with code 0.
    return valuemap.get(i);
  }
};
