package io.realm;

/**
 * Stands in for Realm's io.realm.Case. Callers also pass it as a code: 1 for SENSITIVE, 2 for
 * INSENSITIVE (the ordinal plus one).
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE;

    static Case of(int code) {
        return values()[code - 1];
    }
}
