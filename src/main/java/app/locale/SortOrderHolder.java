/*
 * Wraps an ascending/descending enum whose constants carry integer codes 0 and 1.
 */
package app.locale;

public final class SortOrderHolder {
    public static final SortOrderHolder INSTANCE = new SortOrderHolder();

    public enum SortOrder {
        Ascending(0),
        Descending(1);

        public final int code;

        private SortOrder(int code) {
            this.code = code;
        }
    }
}
