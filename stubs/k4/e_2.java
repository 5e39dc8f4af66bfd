// Stand-in for Data Transport's Transformer (obfuscated name e_2): turns an event into its payload.
package k4;

public interface e_2<T, U> {
    U apply(T input);
}
