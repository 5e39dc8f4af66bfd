// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firestore): the data of one document when it was read.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firestore.v1.Value;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {

    final FirebaseFirestore firestore;
    final DocumentReference reference;
    /** The stored data, null when the document does not exist; never changed. */
    final Map<String, Object> data;
    final SnapshotMetadata metadata;

    DocumentSnapshot(FirebaseFirestore firestore, DocumentReference reference, Map<String, Object> data, SnapshotMetadata metadata) {
        this.firestore = firestore;
        this.reference = reference;
        this.data = data;
        this.metadata = metadata;
    }

    /** A snapshot of a document that the local store holds; null or a missing document gives one that doesn't exist. */
    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document document, boolean isFromCache, boolean hasPendingWrites) {
        this(firestore, firestore.document(key.path), document != null && document.isFoundDocument() ? toMap(document.getData().getFieldsMap()) : null,
                new SnapshotMetadata(hasPendingWrites, isFromCache));
    }

    /**
     * Firestore keeps every stored value type, but here only maps and timestamps are converted,
     * and any other value, such as a number, boolean, array, null or reference, comes out as
     * getStringValue().
     */
    private static Map<String, Object> toMap(Map<String, Value> fields) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Value> field : fields.entrySet()) {
            Value value = field.getValue();
            map.put(field.getKey(), value.hasMapValue() ? toMap(value.getMapValue().getFieldsMap())
                    : value.hasTimestampValue() ? new Timestamp(value.getTimestampValue().getSeconds(), value.getTimestampValue().getNanos())
                    : value.getStringValue());
        }
        return map;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : Values.copyMap(data);
    }

    public boolean contains(String field) {
        return contains(FieldPath.fromDotSeparatedPath(field));
    }

    public boolean contains(FieldPath field) {
        return data != null && Values.contains(data, field);
    }

    public Object get(String field) {
        return get(FieldPath.fromDotSeparatedPath(field));
    }

    public Object get(FieldPath field) {
        return data == null ? null : Values.copy(Values.get(data, field));
    }

    public <T> T get(String field, Class<T> valueType) {
        return ClassMapper.convert(get(field), valueType, reference);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    public Double getDouble(String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.doubleValue();
    }

    public Long getLong(String field) {
        Number number = typed(field, Number.class);
        return number == null ? null : number.longValue();
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Date getDate(String field) {
        Timestamp timestamp = getTimestamp(field);
        return timestamp == null ? null : timestamp.toDate();
    }

    public Timestamp getTimestamp(String field) {
        return typed(field, Timestamp.class);
    }

    public DocumentReference getDocumentReference(String field) {
        return typed(field, DocumentReference.class);
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = get(field);
        if (value != null && !type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ClassMapper.convert(data, valueType, reference);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DocumentSnapshot)) {
            return false;
        }
        DocumentSnapshot snapshot = (DocumentSnapshot) other;
        return reference.equals(snapshot.reference) && metadata.equals(snapshot.metadata)
                && (data == null ? snapshot.data == null : snapshot.data != null && Values.equal(data, snapshot.data));
    }

    @Override
    public int hashCode() {
        return reference.hashCode() * 31 + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.path + ", metadata=" + metadata + ", doc=" + data + "}";
    }
}
