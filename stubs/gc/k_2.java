// Stand-in for Firestore's util Function (obfuscated name k_2): a function from one value to another.
package gc;

public interface k_2<A, B> {
    B apply(A value);
}
