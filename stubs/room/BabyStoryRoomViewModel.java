// Stand-in for a Play services listener registration as the tree names it (room.BabyStoryRoomViewModel): the registrations by index.
package room;

import java.util.HashMap;
import java.util.HashSet;

public final class BabyStoryRoomViewModel {
    public static final HashMap<Integer, HashSet<Integer>> indexMap = new HashMap<>();
}
