package cf;

/**
 * What a ModelFactory is given to build one item; the type argument is the item's kind.
 */
public class ItemParams<T> {
}
