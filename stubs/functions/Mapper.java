// Stand-in for a library's one-argument function as the tree names it (functions.Mapper): turns a value into another.
package functions;

public interface Mapper {
    Object apply(Object value);
}
