// Stand-in for Data Transport's EventStoreConfig (obfuscated name a_2; the served one keeps its getters package-private): the store's size limits.
package u4;

public final class a_2 {
    /** The largest the database may grow, in bytes. */
    public final long b;
    /** The largest payload kept inline in an event row, in bytes. */
    public final int maxBlobByteSizePerRow;

    public a_2(long maxStorageSizeInBytes, int maxBlobByteSizePerRow) {
        this.b = maxStorageSizeInBytes;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    public long e() {
        return b;
    }

    public int d() {
        return maxBlobByteSizePerRow;
    }
}
