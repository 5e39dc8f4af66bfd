// Stand-in for Firestore's QueryView (obfuscated name e0_2): a query's view and the target it listens through.
package zb;

public final class e0_2 {
    public final c0_2 a;
    public final int b;

    public e0_2(c0_2 query, int targetId) {
        this.a = query;
        this.b = targetId;
    }
}
