// Stand-in for Firestore's LocalViewChanges (obfuscated name n_2): the keys a view added and removed for a target.
package bc;

public final class n_2 {
    public final int a;
    public final boolean b;
    public final pb.e_2<cc.k_2> c;
    public final pb.e_2<cc.k_2> d;

    public n_2(int targetId, boolean fromCache, pb.e_2<cc.k_2> added, pb.e_2<cc.k_2> removed) {
        this.a = targetId;
        this.b = fromCache;
        this.c = added;
        this.d = removed;
    }
}
