package adapter;

/** An item of a recycler list that holds sub items. */
public interface ViewCreator<S> {
}
