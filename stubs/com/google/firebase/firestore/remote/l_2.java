// Stand-in for Firestore's remote Stream.State (obfuscated name l_2): the states of a stream.
package com.google.firebase.firestore.remote;

/**
 * Bare constants, with no behavior attached.
 */
public enum l_2 {
    Initial,
    Starting,
    Open,
    Error,
    Backoff
}
