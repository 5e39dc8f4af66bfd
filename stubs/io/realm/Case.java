package io.realm;

/**
 * Stands in for Realm's io.realm.Case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE;
}
