// Stand-in for a local store's row decoder as the tree names it: turns a stored row (its id and its bytes) into a value.
package app.storage;

public interface DocumentDecoder {
    Object decode(int id, byte[] bytes);
}
