// Stand-in for Firebase Components' Provider (obfuscated name b_2): a value that is there when asked for.
package mc;

public interface b_2<T> {
    T get();
}
