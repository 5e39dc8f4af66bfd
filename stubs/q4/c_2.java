// Stand-in for Data Transport's LogEventDropped (obfuscated name c_2): why an event was dropped.
package q4;

public final class c_2 {

    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
