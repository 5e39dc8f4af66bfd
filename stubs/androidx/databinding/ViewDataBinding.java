// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding:databinding-runtime), not served here.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings: hasPendingBindings() tells whether bindings are pending, executeBindings() executes them,
 * requestRebind() asks for them to be executed on the root's next turn of the main loop.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private boolean rebindRequested;

    /**
     * bindingComponent and localFieldCount are ignored, so no observable-field listeners are
     * prepared as in the data binding runtime.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Whether some bindings are not executed yet. */
    public abstract boolean hasPendingBindings();

    /** Executes the pending bindings. */
    public abstract void executeBindings();

    /** Requests the pending bindings to be executed soon. */
    protected void requestRebind() {
        synchronized (this) {
            if (rebindRequested) {
                return;
            }
            rebindRequested = true;
        }
        // Runs on the root's next posted message, while the runtime waits for the next frame
        // through Choreographer and skips the rebind while its lifecycle owner is not started.
        root.post(() -> {
            synchronized (this) {
                rebindRequested = false;
            }
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    /**
     * Collects the views of a bound layout into bindings: the root and views tagged "layout/..._N"
     * or "binding_N" go to slot N, views with an id in viewsWithIds to the slot mapped to the id.
     */
    protected static void mapBindings(DataBindingComponent bindingComponent, View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // Included layouts get no handling of their own here, while the runtime also maps the
        // views of included layouts.
        Object tag = root.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                int underscore = text.lastIndexOf('_');
                index = underscore > 0 ? parseIndex(text, underscore + 1) : -1;
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(text, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && root.getId() != View.NO_ID) {
            index = viewsWithIds.get(root.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(bindingComponent, group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
