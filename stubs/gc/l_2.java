// Stand-in for Firestore's util Listener (obfuscated name l_2): told of a new value.
package gc;

public interface l_2<T> {
    void a(T value);
}
