// Stand-in for Firestore's QueryListener (obfuscated name d0_2): one listener of a query.
package zb;

public final class d0_2 {
    public final c0_2 a;

    public d0_2(c0_2 query) {
        this.a = query;
    }
}
