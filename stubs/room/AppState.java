// Stand-in for a Play services client state as the tree names it (room.AppState): the handler that keeps registered listeners.
package room;

import java.util.ArrayList;
import java.util.List;

public final class AppState {
    public static final Handler handler = new Handler();

    private AppState() {
    }

    /** Keeps the registrations until they are removed. */
    public static final class Handler {
        private final List<BabyStoryRoomViewModel> registered = new ArrayList<>();

        public synchronized void register(BabyStoryRoomViewModel registration) {
            registered.add(registration);
        }

        public synchronized void unregister(BabyStoryRoomViewModel registration) {
            registered.remove(registration);
        }
    }
}
