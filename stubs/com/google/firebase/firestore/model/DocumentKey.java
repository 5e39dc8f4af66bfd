// Stand-in for com.google.firebase.firestore.model.DocumentKey (Firestore internals): the path of a document.
package com.google.firebase.firestore.model;

/**
 * Compares whole path strings, where Firestore compares paths segment by segment.
 */
public final class DocumentKey implements Comparable<DocumentKey> {

    public final String path;

    public DocumentKey(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
