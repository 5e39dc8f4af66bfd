package app.mivevo.autocomplete;

/**
 * Marks the views, holders and adapters that show living records; RecordFormatter's functions
 * take one as the receiver of the text they build.
 */
public interface ChartContentListener {
}
