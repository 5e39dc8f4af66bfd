// Stand-in for Firestore's FirestoreClient (obfuscated name r_2): the client's event manager and whether it was terminated.
package zb;

public final class r_2 {
    public final k_2 j;
    private volatile boolean terminated;

    public r_2(k_2 eventManager) {
        this.j = eventManager;
    }

    public boolean b() {
        return terminated;
    }

    public void terminate() {
        terminated = true;
    }
}
