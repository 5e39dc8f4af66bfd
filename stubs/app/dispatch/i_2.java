// Stand-in for Firestore's target release step (obfuscated name i_2): drops a target the local store keeps once nothing listens to it.
package app.dispatch;

public final class i_2 implements Runnable {
    private final bc.m_2 localStore;
    private final int targetId;

    public i_2(bc.m_2 localStore, int targetId) {
        this.localStore = localStore;
        this.targetId = targetId;
    }

    @Override
    public void run() {
        localStore.j.remove(targetId);
    }
}
