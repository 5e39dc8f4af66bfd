// Stand-in for a Data Transport source (obfuscated name d_2) that a critical section reads its value from.
package u4;

public interface d_2 {
    Object d();
}
