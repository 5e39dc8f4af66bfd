package io.realm;

/** Stands in for Realm's io.realm.ImportFlag. */
public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
