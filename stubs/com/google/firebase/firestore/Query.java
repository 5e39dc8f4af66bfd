// Stand-in for com.google.firebase.firestore.Query (Firestore): filters, orderings, limits and cursors over a collection,
// run against the in-memory store for get() and again on each change for snapshot listeners.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    enum Operator { LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, NOT_EQUAL, GREATER_THAN_OR_EQUAL, GREATER_THAN, ARRAY_CONTAINS, ARRAY_CONTAINS_ANY, IN, NOT_IN }

    static final class Filter {
        final FieldPath field;
        final Operator operator;
        final Object value;

        Filter(FieldPath field, Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        boolean isInequality() {
            return operator == Operator.LESS_THAN || operator == Operator.LESS_THAN_OR_EQUAL || operator == Operator.GREATER_THAN
                    || operator == Operator.GREATER_THAN_OR_EQUAL || operator == Operator.NOT_EQUAL || operator == Operator.NOT_IN;
        }
    }

    static final class OrderBy {
        final FieldPath field;
        final Direction direction;

        OrderBy(FieldPath field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    static final class Bound {
        final List<Object> values;
        final boolean inclusive;

        Bound(List<Object> values, boolean inclusive) {
            this.values = values;
            this.inclusive = inclusive;
        }
    }

    public final FirebaseFirestore firestore;
    final String collectionPath;
    final boolean collectionGroup;
    final List<Filter> filters;
    final List<OrderBy> orderBys;
    final long limit;
    final boolean limitToLast;
    final Bound startAt;
    final Bound endAt;

    Query(String collectionPath, FirebaseFirestore firestore) {
        this(firestore, collectionPath, false, Collections.emptyList(), Collections.emptyList(), -1, false, null, null);
    }

    Query(FirebaseFirestore firestore, String collectionPath, boolean collectionGroup, List<Filter> filters, List<OrderBy> orderBys,
          long limit, boolean limitToLast, Bound startAt, Bound endAt) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.limitToLast = limitToLast;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    private Query where(FieldPath field, Operator operator, Object value) {
        Object stored;
        if (field.isDocumentId()) {
            stored = operator == Operator.IN || operator == Operator.NOT_IN ? documentIds(value) : documentId(value);
        } else if (operator == Operator.IN || operator == Operator.NOT_IN || operator == Operator.ARRAY_CONTAINS_ANY) {
            if (!(value instanceof List) || ((List<?>) value).isEmpty()) {
                throw new IllegalArgumentException("Invalid Query. A non-empty array is required for '" + operator + "' filters.");
            }
            stored = Values.fromUser(value, false);
        } else {
            stored = Values.fromUser(value, false);
        }
        List<Filter> next = new ArrayList<>(filters);
        next.add(new Filter(field, operator, stored));
        return new Query(firestore, collectionPath, collectionGroup, next, orderBys, limit, limitToLast, startAt, endAt);
    }

    private Object documentId(Object value) {
        if (value instanceof DocumentReference) {
            return value;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            String id = (String) value;
            return new DocumentReference(collectionGroup ? id : collectionPath + "/" + id, firestore);
        }
        throw new IllegalArgumentException("Invalid query. When querying with FieldPath.documentId() you must provide a valid document ID or a DocumentReference.");
    }

    private List<Object> documentIds(Object value) {
        List<Object> ids = new ArrayList<>();
        for (Object id : (List<?>) value) {
            ids.add(documentId(id));
        }
        return ids;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.EQUAL, value);
    }

    public Query whereEqualTo(FieldPath field, Object value) {
        return where(field, Operator.EQUAL, value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.NOT_EQUAL, value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.LESS_THAN, value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.LESS_THAN_OR_EQUAL, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.GREATER_THAN, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.GREATER_THAN_OR_EQUAL, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.ARRAY_CONTAINS, value);
    }

    public Query whereArrayContainsAny(String field, List<?> values) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.ARRAY_CONTAINS_ANY, values);
    }

    public Query whereIn(String field, List<?> values) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.IN, values);
    }

    public Query whereIn(FieldPath field, List<?> values) {
        return where(field, Operator.IN, values);
    }

    public Query whereNotIn(String field, List<?> values) {
        return where(FieldPath.fromDotSeparatedPath(field), Operator.NOT_IN, values);
    }

    public Query orderBy(String field) {
        return orderBy(FieldPath.fromDotSeparatedPath(field), Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return orderBy(FieldPath.fromDotSeparatedPath(field), direction);
    }

    public Query orderBy(FieldPath field, Direction direction) {
        if (startAt != null || endAt != null) {
            throw new IllegalArgumentException("Invalid query. You must not call Query.startAt() or Query.startAfter() before calling Query.orderBy().");
        }
        List<OrderBy> next = new ArrayList<>(orderBys);
        next.add(new OrderBy(field, direction == null ? Direction.ASCENDING : direction));
        return new Query(firestore, collectionPath, collectionGroup, filters, next, limit, limitToLast, startAt, endAt);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, collectionGroup, filters, orderBys, limit, false, startAt, endAt);
    }

    /**
     * No orderBy() is required here or later when the query runs, unlike Firestore, which throws
     * IllegalStateException when a limitToLast query without an explicit orderBy() clause is run
     * by get() or a listener.
     */
    public Query limitToLast(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limitToLast (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, collectionGroup, filters, orderBys, limit, true, startAt, endAt);
    }

    public Query startAt(Object... fieldValues) {
        return withBounds(bound(fieldValues, true), endAt);
    }

    public Query startAt(DocumentSnapshot snapshot) {
        return withBounds(bound(snapshot, true), endAt);
    }

    public Query startAfter(Object... fieldValues) {
        return withBounds(bound(fieldValues, false), endAt);
    }

    public Query startAfter(DocumentSnapshot snapshot) {
        return withBounds(bound(snapshot, false), endAt);
    }

    public Query endAt(Object... fieldValues) {
        return withBounds(startAt, bound(fieldValues, true));
    }

    public Query endAt(DocumentSnapshot snapshot) {
        return withBounds(startAt, bound(snapshot, true));
    }

    public Query endBefore(Object... fieldValues) {
        return withBounds(startAt, bound(fieldValues, false));
    }

    public Query endBefore(DocumentSnapshot snapshot) {
        return withBounds(startAt, bound(snapshot, false));
    }

    private Query withBounds(Bound start, Bound end) {
        return new Query(firestore, collectionPath, collectionGroup, filters, orderBys, limit, limitToLast, start, end);
    }

    private Bound bound(Object[] fieldValues, boolean inclusive) {
        List<OrderBy> order = effectiveOrder();
        if (fieldValues.length > order.size()) {
            throw new IllegalArgumentException("Too many arguments provided to a cursor. The number of arguments must be less than or equal to the number of orderBy() clauses.");
        }
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < fieldValues.length; i++) {
            values.add(order.get(i).field.isDocumentId() ? documentId(fieldValues[i]) : Values.fromUser(fieldValues[i], false));
        }
        return new Bound(values, inclusive);
    }

    private Bound bound(DocumentSnapshot snapshot, boolean inclusive) {
        if (!snapshot.exists()) {
            throw new IllegalArgumentException("Can't use a DocumentSnapshot that doesn't exist for a cursor.");
        }
        List<Object> values = new ArrayList<>();
        for (OrderBy orderBy : effectiveOrder()) {
            values.add(valueOf(snapshot.reference, snapshot.data, orderBy.field));
        }
        return new Bound(values, inclusive);
    }

    /** The explicit orderings, led by the inequality field when none is given, and closed by the document id. */
    private List<OrderBy> effectiveOrder() {
        List<OrderBy> order = new ArrayList<>(orderBys);
        if (order.isEmpty()) {
            for (Filter filter : filters) {
                if (filter.isInequality()) {
                    order.add(new OrderBy(filter.field, Direction.ASCENDING));
                    break;
                }
            }
        }
        boolean hasId = false;
        for (OrderBy orderBy : order) {
            hasId |= orderBy.field.isDocumentId();
        }
        if (!hasId) {
            Direction last = order.isEmpty() ? Direction.ASCENDING : order.get(order.size() - 1).direction;
            order.add(new OrderBy(FieldPath.documentId(), last));
        }
        return order;
    }

    private static Object valueOf(DocumentReference reference, Map<String, Object> data, FieldPath field) {
        return field.isDocumentId() ? reference : Values.get(data, field);
    }

    private boolean inCollection(String path) {
        int slash = path.lastIndexOf('/');
        String parent = path.substring(0, slash);
        if (collectionGroup) {
            return parent.equals(collectionPath) || parent.endsWith("/" + collectionPath);
        }
        return parent.equals(collectionPath);
    }

    @SuppressWarnings("unchecked")
    private static boolean matches(Filter filter, Object value, boolean present) {
        if (!present) {
            return false;
        }
        switch (filter.operator) {
            case EQUAL:
                return Values.typeOrder(value) == Values.typeOrder(filter.value) && Values.compare(value, filter.value) == 0;
            case NOT_EQUAL:
                return value != null && !(Values.typeOrder(value) == Values.typeOrder(filter.value) && Values.compare(value, filter.value) == 0);
            case LESS_THAN:
                return Values.typeOrder(value) == Values.typeOrder(filter.value) && Values.compare(value, filter.value) < 0;
            case LESS_THAN_OR_EQUAL:
                return Values.typeOrder(value) == Values.typeOrder(filter.value) && Values.compare(value, filter.value) <= 0;
            case GREATER_THAN:
                return Values.typeOrder(value) == Values.typeOrder(filter.value) && Values.compare(value, filter.value) > 0;
            case GREATER_THAN_OR_EQUAL:
                return Values.typeOrder(value) == Values.typeOrder(filter.value) && Values.compare(value, filter.value) >= 0;
            case ARRAY_CONTAINS:
                return value instanceof List && contains((List<Object>) value, filter.value);
            case ARRAY_CONTAINS_ANY:
                if (!(value instanceof List)) {
                    return false;
                }
                for (Object wanted : (List<Object>) filter.value) {
                    if (contains((List<Object>) value, wanted)) {
                        return true;
                    }
                }
                return false;
            case IN:
                return contains((List<Object>) filter.value, value);
            default:
                return value != null && !contains((List<Object>) filter.value, value);
        }
    }

    private static boolean contains(List<Object> list, Object value) {
        for (Object element : list) {
            if (Values.typeOrder(element) == Values.typeOrder(value) && Values.compare(element, value) == 0) {
                return true;
            }
        }
        return false;
    }

    /** The matching documents of the store, in the query's order. Called under the store's lock. */
    List<QueryDocumentSnapshot> run(boolean fromCache) {
        List<OrderBy> order = effectiveOrder();
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.store.documents.entrySet()) {
            String path = entry.getKey();
            if (!inCollection(path)) {
                continue;
            }
            DocumentReference reference = new DocumentReference(path, firestore);
            Map<String, Object> data = entry.getValue();
            boolean matches = true;
            for (Filter filter : filters) {
                boolean present = filter.field.isDocumentId() || Values.contains(data, filter.field);
                matches &= matches(filter, valueOf(reference, data, filter.field), present);
            }
            for (OrderBy orderBy : order) {
                matches &= orderBy.field.isDocumentId() || Values.contains(data, orderBy.field);
            }
            if (matches && (startAt == null || position(order, startAt, reference, data) >= (startAt.inclusive ? 0 : 1))
                    && (endAt == null || position(order, endAt, reference, data) <= (endAt.inclusive ? 0 : -1))) {
                result.add(new QueryDocumentSnapshot(firestore, reference, data, new SnapshotMetadata(false, fromCache)));
            }
        }
        result.sort((left, right) -> {
            for (OrderBy orderBy : order) {
                int cmp = Values.compare(valueOf(left.reference, left.data, orderBy.field), valueOf(right.reference, right.data, orderBy.field));
                if (cmp != 0) {
                    return orderBy.direction == Direction.ASCENDING ? cmp : -cmp;
                }
            }
            return 0;
        });
        if (limit > 0 && result.size() > limit) {
            result = limitToLast ? new ArrayList<>(result.subList(result.size() - (int) limit, result.size()))
                    : new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    /** Where a document lies against a cursor: negative before it, 0 on it, positive after it. */
    private static int position(List<OrderBy> order, Bound bound, DocumentReference reference, Map<String, Object> data) {
        for (int i = 0; i < bound.values.size(); i++) {
            OrderBy orderBy = order.get(i);
            int cmp = Values.compare(valueOf(reference, data, orderBy.field), bound.values.get(i));
            if (cmp != 0) {
                return orderBy.direction == Direction.ASCENDING ? cmp : -cmp;
            }
        }
        return 0;
    }

    QuerySnapshot snapshot(boolean fromCache) {
        synchronized (firestore.store) {
            List<QueryDocumentSnapshot> documents = run(fromCache);
            return new QuerySnapshot(this, documents, DocumentChange.changes(Collections.emptyList(), documents), new SnapshotMetadata(false, fromCache));
        }
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * The task is already complete when returned, and every source reads the same in-memory
     * documents, with the source only setting isFromCache. In Firestore, get() completes later,
     * SERVER reads from the backend, and DEFAULT may fall back to the cache.
     */
    public Task<QuerySnapshot> get(Source source) {
        return Tasks.forResult(snapshot(source == Source.CACHE));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(MemoryStore.MAIN_THREAD, MetadataChanges.EXCLUDE, listener);
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(MemoryStore.MAIN_THREAD, metadataChanges, listener);
    }

    public ListenerRegistration addSnapshotListener(Executor executor, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(executor, MetadataChanges.EXCLUDE, listener);
    }

    /**
     * The activity is ignored, so the listener stays until it is removed, unlike Firestore, which
     * removes an activity-scoped listener when the activity stops.
     */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<QuerySnapshot> listener) {
        return addSnapshotListener(MemoryStore.MAIN_THREAD, MetadataChanges.EXCLUDE, listener);
    }

    /**
     * metadataChanges is ignored and every snapshot has hasPendingWrites and isFromCache false. In
     * Firestore, INCLUDE also delivers snapshots whose only change is to metadata, and a local
     * write first shows with hasPendingWrites true.
     */
    public ListenerRegistration addSnapshotListener(Executor executor, MetadataChanges metadataChanges, EventListener<QuerySnapshot> listener) {
        return firestore.store.listen(executor, listener, previous -> {
            List<QueryDocumentSnapshot> documents = run(false);
            List<QueryDocumentSnapshot> old = previous == null ? Collections.emptyList() : previous.documents;
            List<DocumentChange> changes = DocumentChange.changes(old, documents);
            if (previous != null && changes.isEmpty()) {
                return null;
            }
            return new QuerySnapshot(this, documents, changes, new SnapshotMetadata(false, false));
        });
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Query)) {
            return false;
        }
        Query query = (Query) other;
        return firestore == query.firestore && collectionPath.equals(query.collectionPath) && toString().equals(query.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Query(").append(collectionGroup ? "group " : "").append(collectionPath);
        for (Filter filter : filters) {
            builder.append(" where ").append(filter.field).append(' ').append(filter.operator).append(' ').append(filter.value);
        }
        for (OrderBy orderBy : orderBys) {
            builder.append(" order by ").append(orderBy.field).append(' ').append(orderBy.direction);
        }
        if (limit > 0) {
            builder.append(limitToLast ? " limit to last " : " limit ").append(limit);
        }
        if (startAt != null) {
            builder.append(startAt.inclusive ? " start at " : " start after ").append(Arrays.toString(startAt.values.toArray()));
        }
        if (endAt != null) {
            builder.append(endAt.inclusive ? " end at " : " end before ").append(Arrays.toString(endAt.values.toArray()));
        }
        return builder.append(')').toString();
    }
}
