// Stand-in for Data Transport CCT's LogResponse (obfuscated name m_2): how long the backend asks to wait before the next request.
package m4;

public final class m_2 {
    /** The wait in milliseconds. */
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
