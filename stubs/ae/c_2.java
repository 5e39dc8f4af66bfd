// Stand-in for protobuf's ByteString (obfuscated name c_2): an immutable run of bytes, used as a resume token.
package ae;

import java.util.Arrays;

public final class c_2 {
    /** The empty token. */
    public static final c_2 b = new c_2(new byte[0]);

    private final byte[] bytes;

    public c_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && Arrays.equals(((c_2) o).bytes, bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
