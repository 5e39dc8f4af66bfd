/*
 * Keeps one process-wide map of flags keyed by item. isEnabled returns true only when the stored
 * value is Boolean.TRUE, so a missing key, false or a non-Boolean value all read as off.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ui.recycler.RecyclerItem;

public final class FlagStore {
    public static final Map<Object, Object> flags = new LinkedHashMap<>();

    public static final <T extends RecyclerItem<?>> boolean isEnabled(final T flag) {
        Object obj = flags.get(flag);
        if (!(obj instanceof Boolean)) {
            obj = null;
        }
        return Objects.equals((Boolean)obj, Boolean.TRUE);
    }
}
