// Stand-in for Firestore's util Supplier (obfuscated name o_2): gives a value when asked.
package gc;

public interface o_2<T> {
    T get();
}
