// Stand-in for Firestore's FieldPath (obfuscated name n_2): the path of a field in a document.
package cc;

/**
 * Holds no segments, where Firestore's FieldPath is a list of field-name segments.
 */
public final class n_2 {
}
