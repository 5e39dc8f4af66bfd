// Stand-in for com.google.firebase.firestore.core.Transaction (Firestore internals): the versions of the documents a transaction read.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * Only readVersions, public and starting empty.
 */
public class Transaction {

    public final Map<DocumentKey, SnapshotVersion> readVersions = new HashMap<>();
}
