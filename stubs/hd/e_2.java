// Stand-in for Firebase Performance's CpuMetricReading (obfuscated name e_2): the CPU time used at an instant.
package hd;

public final class e_2 {
    public final long timestampMicros;
    public final long cpuTimeMicros;

    public e_2(long timestampMicros, long cpuTimeMicros) {
        this.timestampMicros = timestampMicros;
        this.cpuTimeMicros = cpuTimeMicros;
    }
}
