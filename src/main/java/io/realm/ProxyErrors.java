/*
 * Builds but does not throw a RealmException; checkIfValid runs first, so a closed realm or a call
 * from the wrong thread fails with its own error instead.
 */
package io.realm;

import io.realm.exceptions.RealmException;

/**
 * Generated-code helper of the proxies: the error for changing a primary key after the object was
 * created, raised once the realm has been checked.
 */
final class ProxyErrors {
    private ProxyErrors() {
    }

    static RealmException create(BaseRealm realm, String message) {
        realm.checkIfValid();
        return new RealmException(message);
    }
}
