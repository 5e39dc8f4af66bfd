// Stand-in for Firebase Performance's AndroidMemoryReading (obfuscated name b_2): the memory used at an instant.
package hd;

public final class b_2 {
    public final long timestampMicros;
    public final int usedKilobytes;

    public b_2(long timestampMicros, int usedKilobytes) {
        this.timestampMicros = timestampMicros;
        this.usedKilobytes = usedKilobytes;
    }
}
