/*
 * Wraps an ascending/descending enum whose constants carry the integer codes 0 and 1.
 */
package app.locale;

public final class ListSortHolder {
    public static final ListSortHolder INSTANCE = new ListSortHolder();

    public enum ListSortOrder {
        Ascending(0),
        Descending(1);

        public final int code;

        private ListSortOrder(int code) {
            this.code = code;
        }
    }
}
