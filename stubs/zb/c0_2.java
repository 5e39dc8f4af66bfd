// Stand-in for Firestore's core Query (obfuscated name c0_2): a query that listeners are registered for.
package zb;

public final class c0_2 {
    public final String path;

    public c0_2(String path) {
        this.path = path;
    }
}
