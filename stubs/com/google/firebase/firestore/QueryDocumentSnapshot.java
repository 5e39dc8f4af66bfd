// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Firestore): a document of a query result, which always exists.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> data, SnapshotMetadata metadata) {
        super(firestore, reference, data, metadata);
    }

    @Override
    public Map<String, Object> getData() {
        return super.getData();
    }

    @Override
    public <T> T toObject(Class<T> valueType) {
        return super.toObject(valueType);
    }
}
