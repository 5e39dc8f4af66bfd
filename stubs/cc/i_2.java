// Stand-in for Firestore's Document (obfuscated name i_2): a document a query filter is matched against.
package cc;

/**
 * Declares no methods; Firestore's Document gives a document's key, version and data.
 */
public interface i_2 {
}
