package io.realm.exceptions;

/** Stands in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
