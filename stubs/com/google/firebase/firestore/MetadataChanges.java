// Stand-in for com.google.firebase.firestore.MetadataChanges (Firestore): whether metadata-only changes reach a listener.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
