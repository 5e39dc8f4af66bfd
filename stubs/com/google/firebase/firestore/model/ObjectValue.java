// Stand-in for com.google.firebase.firestore.model.ObjectValue (Firestore internals): the fields of a document as protocol values.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * setAll rebuilds each map along a nested path.
 */
public final class ObjectValue implements Cloneable {

    /** Top-level field name to value; a nested map is a Value holding a MapValue. */
    private final Map<String, Value> fields;

    public ObjectValue() {
        this(new LinkedHashMap<>());
    }

    private ObjectValue(Map<String, Value> fields) {
        this.fields = fields;
    }

    /**
     * Hands out the live map, so edits to it change this object; Firestore's comes from its built
     * proto and is read-only.
     */
    public Map<String, Value> getFieldsMap() {
        return fields;
    }

    /**
     * A path with no segments yields null here, while Firestore's get returns the whole object for
     * it.
     */
    public Value get(FieldPath path) {
        Map<String, Value> current = fields;
        Value value = null;
        for (String segment : path.segments) {
            if (current == null) {
                return null;
            }
            value = current.get(segment);
            if (value == null) {
                return null;
            }
            current = value.hasMapValue() ? value.getMapValue().getFieldsMap() : null;
        }
        return value;
    }

    /** Sets each field to its value, or deletes it where the value is null. */
    public void setAll(Map<FieldPath, Value> data) {
        for (Map.Entry<FieldPath, Value> entry : data.entrySet()) {
            set(fields, entry.getKey().segments, 0, entry.getValue());
        }
    }

    private static void set(Map<String, Value> map, java.util.List<String> segments, int index, Value value) {
        String segment = segments.get(index);
        if (index == segments.size() - 1) {
            if (value == null) {
                map.remove(segment);
            } else {
                map.put(segment, value);
            }
            return;
        }
        Value child = map.get(segment);
        Map<String, Value> nested = new LinkedHashMap<>(child != null && child.hasMapValue() ? child.getMapValue().getFieldsMap() : new LinkedHashMap<>());
        set(nested, segments, index + 1, value);
        MapValue.Builder builder = MapValue.newBuilder();
        for (Map.Entry<String, Value> entry : nested.entrySet()) {
            builder.putFields(entry.getKey(), entry.getValue());
        }
        map.put(segment, Value.newBuilder().setMapValue(builder).build());
    }

    @Override
    public ObjectValue clone() {
        return new ObjectValue(new LinkedHashMap<>(fields));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectValue && fields.equals(((ObjectValue) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectValue" + fields;
    }
}
