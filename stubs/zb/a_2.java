// Stand-in for Firestore's ActivityScope (obfuscated name a_2): runs callbacks when an activity stops, through a retained fragment.
package zb;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    /** The fragment as the given class, or null when it is of another class. */
    public static <T> T a(Class<T> type, Object fragment, String tag) {
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    /** The callbacks to run. */
    public static final class b_2 {
        public final List<Runnable> a = new ArrayList<>();

        synchronized void run() {
            for (Runnable runnable : a) {
                runnable.run();
            }
            a.clear();
        }
    }

    /** The retained fragment that runs the callbacks when its activity stops. */
    public static final class d_2 extends Fragment {
        public final b_2 a = new b_2();

        @Override
        public void onStop() {
            super.onStop();
            a.run();
        }
    }
}
