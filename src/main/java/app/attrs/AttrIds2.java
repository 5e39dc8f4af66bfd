/*
 * Holds twelve int constants in one public static array, kept in the order listed.
 */
package app.attrs;

public final class AttrIds2 {
  public static final int[] ATTR_IDS = new int[] {
      0x10100c4,
      0x10100eb,
      0x10100f1,
      0x7f040200,
      0x7f040201,
      0x7f040202,
      0x7f040203,
      0x7f040204,
      0x7f040299,
      0x7f040434,
      0x7f04047f,
      0x7f04048e
  };
}
