package app.qrcode;

/**
 * Represents the error correction level used in a QR Code symbol.
 */
public enum ErrorCorrectionLevel {
    
    /**
     * Each constant carries a two-bit value that differs from its declaration order.
     */
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);
    
    public final int bits;
    
    ErrorCorrectionLevel(final int bits) {
        this.bits = bits;
    }
}
