/*
 * Implementers choose the byte encoding; the interface fixes neither the format nor how it is read
 * back.
 */
package app.proto;

/**
 * Something that can be stored as bytes.
 */
public interface BlobSource {
    byte[] toBytes();
}
