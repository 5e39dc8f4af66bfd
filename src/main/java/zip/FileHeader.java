/*
 * Plain mutable data. The nested record is null unless set, and its compressionMethod is separate
 * from the header's.
 */
package zip;

/** The header of one entry of a zip file: its compression method and, for AES, the real one. */
public class FileHeader {
    public int compressionMethod;
    public AesExtraDataRecord aesExtraDataRecord;

    /** The AES extra data of an encrypted entry. */
    public static class AesExtraDataRecord {
        public int compressionMethod;
    }
}
