package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending effects of fragment operations on a container: each operation brings its fragment's
 * view to a final state.
 */
public final class v0_2 {
    public final List<b_2> b = new ArrayList<>();

    /** One operation: the fragment and the state its view ends in. */
    public static final class b_2 {
        public final c_2.b_2 a;
        public final Fragment c;

        public b_2(c_2.b_2 finalState, Fragment fragment) {
            this.a = finalState;
            this.c = fragment;
        }
    }

    public static final class c_2 {
        /** The states a fragment's view can end in. */
        public enum b_2 {
            REMOVED,
            VISIBLE,
            GONE,
            INVISIBLE;

            /** Puts the view in this state. */
            public void c(View view) {
                switch (this) {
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
                    default:
                        view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
