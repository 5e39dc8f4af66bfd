// Stand-in for com.google.firebase.firestore.QuerySnapshot (Firestore): the documents of a query result and their changes since the last snapshot.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final Query query;
    final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes;
    final SnapshotMetadata metadata;

    QuerySnapshot(Query query, List<QueryDocumentSnapshot> documents, List<DocumentChange> changes, SnapshotMetadata metadata) {
        this.query = query;
        this.documents = documents;
        this.changes = changes;
        this.metadata = metadata;
    }

    public Query getQuery() {
        return query;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return Collections.unmodifiableList(changes);
    }

    /**
     * The argument is ignored, unlike Firestore, where MetadataChanges.INCLUDE also lists the
     * documents whose only change is to metadata.
     */
    public List<DocumentChange> getDocumentChanges(MetadataChanges metadataChanges) {
        return getDocumentChanges();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    public <T> List<T> toObjects(Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            result.add(document.toObject(clazz));
        }
        return result;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return new a_2(documents.iterator());
    }

    /** The iterator over the documents, under the name the app's code casts it to. */
    public static final class a_2 implements Iterator<QueryDocumentSnapshot> {
        private final Iterator<QueryDocumentSnapshot> documents;

        a_2(Iterator<QueryDocumentSnapshot> documents) {
            this.documents = documents;
        }

        @Override
        public boolean hasNext() {
            return documents.hasNext();
        }

        @Override
        public QueryDocumentSnapshot next() {
            return documents.next();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QuerySnapshot && query.equals(((QuerySnapshot) other).query)
                && documents.equals(((QuerySnapshot) other).documents) && metadata.equals(((QuerySnapshot) other).metadata);
    }

    @Override
    public int hashCode() {
        return query.hashCode() * 31 + documents.hashCode();
    }
}
