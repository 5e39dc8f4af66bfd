package io.realm;

/** Stands in for Realm's io.realm.FieldAttribute. */
public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
