// Stand-in for Firebase Components' Deferred (obfuscated name a_2): a value that may come later; the handler is told once it is there.
package mc;

public interface a_2<T> {
    void a(a_3<T> handler);

    /** Told when the value is there. */
    interface a_3<T> {
        void c(b_2<T> provider);
    }
}
