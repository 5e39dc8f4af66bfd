/*
 * Wraps an ascending/descending enum whose constants carry the integer codes 0 and 1 respectively.
 */
package app.locale;

public final class SortDirectionHolder {
    public static final SortDirectionHolder INSTANCE = new SortDirectionHolder();

    public enum SortDirection {
        Ascending(0),
        Descending(1);

        public final int code;

        private SortDirection(int code) {
            this.code = code;
        }
    }
}
