package adapter;

/** An item nested under a parent item of a recycler list. */
public interface BabyStoryRoomViewModel<P> {
}
