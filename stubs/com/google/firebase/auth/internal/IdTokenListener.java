// Stand-in for Firebase Auth's IdTokenListener: told when the signed-in user's id token changes.
package com.google.firebase.auth.internal;

public interface IdTokenListener {
    void a(InternalTokenResult tokenResult);
}
