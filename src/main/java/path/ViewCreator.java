/*
 * An immutable, list-backed Segments implementation whose instances come only from fromSegments.
 */
package path;

import java.util.ArrayList;
import java.util.List;

/** A resource path: the segments it was decoded from, in order. */
public final class ViewCreator implements Segments<ViewCreator> {
    private final List<String> segments;

    private ViewCreator(List<String> segments) {
        this.segments = segments;
    }

    public static ViewCreator fromSegments(List<String> segments) {
        // The list is copied, so later changes to the caller's list do not reach this path.
        return new ViewCreator(new ArrayList<>(segments));
    }

    @Override
    public int size() {
        return segments.size();
    }

    @Override
    public String get(int index) {
        // An index outside 0 to size() - 1 throws from the underlying list.
        return segments.get(index);
    }
}
