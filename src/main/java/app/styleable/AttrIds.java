/*
 * Holds thirteen int constants in one public static array, kept in the order they are listed.
 */
package app.styleable;

public final class AttrIds {
  public static final int[] ATTR_IDS = new int[] {
      0x101013f,
      0x1010140,
      0x7f0400b9,
      0x7f0400ba,
      0x7f0400bb,
      0x7f0400bd,
      0x7f0400be,
      0x7f0400bf,
      0x7f040140,
      0x7f040141,
      0x7f040143,
      0x7f040144,
      0x7f040146
  };
}
