// Stand-in for com.google.firebase.firestore.DocumentChange (Firestore): how a document of a query result changed since the last snapshot.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentChange {

    public enum Type {
        ADDED,
        MODIFIED,
        REMOVED
    }

    public final Type type;
    public final QueryDocumentSnapshot document;
    public final int oldIndex;
    public final int newIndex;

    DocumentChange(QueryDocumentSnapshot document, Type type, int oldIndex, int newIndex) {
        this.type = type;
        this.document = document;
        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }

    public Type getType() {
        return type;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    public int getOldIndex() {
        return oldIndex;
    }

    public int getNewIndex() {
        return newIndex;
    }

    /** The removals, then the additions and modifications in the new order, with indexes as each change is applied in turn. */
    static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        Map<String, QueryDocumentSnapshot> next = new HashMap<>();
        for (QueryDocumentSnapshot document : after) {
            next.put(document.reference.path, document);
        }
        List<String> current = new ArrayList<>();
        Map<String, QueryDocumentSnapshot> previous = new HashMap<>();
        for (QueryDocumentSnapshot document : before) {
            current.add(document.reference.path);
            previous.put(document.reference.path, document);
        }
        for (QueryDocumentSnapshot document : before) {
            if (!next.containsKey(document.reference.path)) {
                int index = current.indexOf(document.reference.path);
                current.remove(index);
                changes.add(new DocumentChange(document, Type.REMOVED, index, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            QueryDocumentSnapshot document = after.get(i);
            String path = document.reference.path;
            QueryDocumentSnapshot old = previous.get(path);
            if (old == null) {
                current.add(i, path);
                changes.add(new DocumentChange(document, Type.ADDED, -1, i));
            } else {
                int oldIndex = current.indexOf(path);
                if (oldIndex != i || !Values.equal(old.data, document.data)) {
                    current.remove(oldIndex);
                    current.add(i, path);
                    changes.add(new DocumentChange(document, Type.MODIFIED, oldIndex, i));
                }
            }
        }
        return changes;
    }
}
