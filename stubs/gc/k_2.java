// Stand-in for Firestore's util Function (obfuscated name k_2): turns a value into another.
package gc;

public interface k_2<T, R> {
    R apply(T input);
}
