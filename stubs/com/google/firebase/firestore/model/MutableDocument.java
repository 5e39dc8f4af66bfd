// Stand-in for com.google.firebase.firestore.model.MutableDocument (Firestore internals): a document that mutations are applied to.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;

/**
 * Fields and constructor are public, where Firestore keeps them private behind factory methods,
 * and there is no read time or unknown-document type. A new instance matches Firestore's invalid
 * document: no version, empty value, synced.
 */
public final class MutableDocument implements Document {

    public enum DocumentType { INVALID, FOUND_DOCUMENT, NO_DOCUMENT }

    public enum DocumentState { HAS_LOCAL_MUTATIONS, HAS_COMMITTED_MUTATIONS, SYNCED }

    public final DocumentKey key;
    public DocumentType documentType;
    public SnapshotVersion version;
    public ObjectValue value;
    public DocumentState documentState;

    public MutableDocument(DocumentKey key) {
        this.key = key;
        this.documentType = DocumentType.INVALID;
        this.version = SnapshotVersion.NONE;
        this.value = new ObjectValue();
        this.documentState = DocumentState.SYNCED;
    }

    public MutableDocument convertToFoundDocument(SnapshotVersion version, ObjectValue value) {
        this.version = version;
        this.documentType = DocumentType.FOUND_DOCUMENT;
        this.value = value;
        this.documentState = DocumentState.SYNCED;
        return this;
    }

    public MutableDocument convertToNoDocument(SnapshotVersion version) {
        this.version = version;
        this.documentType = DocumentType.NO_DOCUMENT;
        this.value = new ObjectValue();
        this.documentState = DocumentState.SYNCED;
        return this;
    }

    public MutableDocument setHasLocalMutations() {
        this.documentState = DocumentState.HAS_LOCAL_MUTATIONS;
        return this;
    }

    public Value getField(FieldPath field) {
        return value.get(field);
    }

    @Override
    public DocumentKey getKey() {
        return key;
    }

    @Override
    public SnapshotVersion getVersion() {
        return version;
    }

    @Override
    public boolean isFoundDocument() {
        return documentType == DocumentType.FOUND_DOCUMENT;
    }

    @Override
    public boolean isNoDocument() {
        return documentType == DocumentType.NO_DOCUMENT;
    }

    @Override
    public boolean hasLocalMutations() {
        return documentState == DocumentState.HAS_LOCAL_MUTATIONS;
    }

    @Override
    public ObjectValue getData() {
        return value;
    }

    @Override
    public String toString() {
        return "Document{key=" + key + ", version=" + version + ", type=" + documentType + ", documentState=" + documentState + ", value=" + value + "}";
    }
}
