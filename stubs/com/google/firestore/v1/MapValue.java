// Stand-in for com.google.firestore.v1.MapValue (Firestore's protocol message): a map of field values.
package com.google.firestore.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapValue {

    private final Map<String, Value> fields;

    private MapValue(Map<String, Value> fields) {
        this.fields = fields;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, Value> getFieldsMap() {
        return Collections.unmodifiableMap(fields);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapValue && fields.equals(((MapValue) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static final class Builder {
        private final Map<String, Value> fields = new LinkedHashMap<>();

        public Builder putFields(String key, Value value) {
            // A null key or value is stored by this stub, while the protobuf builder throws
            // NullPointerException for either.
            fields.put(key, value);
            return this;
        }

        public MapValue build() {
            return new MapValue(new LinkedHashMap<>(fields));
        }
    }
}
