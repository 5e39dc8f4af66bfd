// Stand-in for Data Transport's EncodedPayload as the tree names it (Payload): bytes and their encoding.
package runtime;

import transport.Encoding;

/**
 * Compared by identity, unlike EncodedPayload.
 */
public final class Payload {
    public final Encoding encoding;
    public final byte[] bytes;

    public Payload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
