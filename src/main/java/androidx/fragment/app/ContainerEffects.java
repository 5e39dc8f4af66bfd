/*
 * Describes how pending fragment operations on a container end: each Operation pairs a fragment
 * with the State its view must reach, and State.applyState carries that state out on a view.
 * Operations wait in pendingOperations until the code that owns the list applies them.
 */
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending effects of fragment operations on a container: each operation brings its fragment's
 * view to a final state.
 */
public final class ContainerEffects {
    /**
     * Kept in the order added; the field is final but the list itself is mutable.
     */
    public final List<Operation> pendingOperations = new ArrayList<>();

    /** One operation: the fragment and the state its view ends in. */
    public static final class Operation {
        public final OperationStates.State finalState;
        public final Fragment fragment;

        public Operation(OperationStates.State finalState, Fragment fragment) {
            this.finalState = finalState;
            this.fragment = fragment;
        }
    }

    public static final class OperationStates {
        /** The states a fragment's view can end in. */
        public enum State {
            REMOVED,
            VISIBLE,
            GONE,
            INVISIBLE;

            /** Puts the view in this state. */
            public void applyState(View view) {
                switch (this) {
                    // A view with no parent is already detached, so removal is skipped rather than
                    // failing on a null parent.
                    case REMOVED: {
                        ViewGroup parent = (ViewGroup) view.getParent();
                        if (parent != null) {
                            parent.removeView(view);
                        }
                        return;
                    }
                    case VISIBLE:
                        view.setVisibility(View.VISIBLE);
                        return;
                    case GONE:
                        view.setVisibility(View.GONE);
                        return;
                    // Reached only by INVISIBLE, since the other three states return earlier.
                    default:
                        view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
