// Stand-in for a library's value consumer as the tree names it (functions.Consumer).
package functions;

public interface Consumer {
    void accept(Object value);
}
