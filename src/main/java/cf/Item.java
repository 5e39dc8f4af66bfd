package cf;

/** A model that a ModelFactory builds; the type argument is the item it is shown as. */
public interface Item<T> {
}
