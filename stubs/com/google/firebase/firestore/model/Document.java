// Stand-in for com.google.firebase.firestore.model.Document (Firestore internals): a read-only view of a document.
package com.google.firebase.firestore.model;

/**
 * Fewer methods than Firestore's Document.
 */
public interface Document {
    DocumentKey getKey();

    SnapshotVersion getVersion();

    boolean isFoundDocument();

    boolean isNoDocument();

    boolean hasLocalMutations();

    ObjectValue getData();
}
