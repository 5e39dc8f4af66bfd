// Stand-in for com.google.firestore.v1.Value (Firestore's protocol message): one field value; only the kinds the code builds.
package com.google.firestore.v1;

import com.google.protobuf.Timestamp;

import java.util.Objects;

public final class Value {

    private final String stringValue;
    private final Timestamp timestampValue;
    private final MapValue mapValue;

    private Value(String stringValue, Timestamp timestampValue, MapValue mapValue) {
        this.stringValue = stringValue;
        this.timestampValue = timestampValue;
        this.mapValue = mapValue;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean hasMapValue() {
        return mapValue != null;
    }

    public boolean hasTimestampValue() {
        return timestampValue != null;
    }

    public String getStringValue() {
        return stringValue == null ? "" : stringValue;
    }

    public Timestamp getTimestampValue() {
        return timestampValue == null ? Timestamp.getDefaultInstance() : timestampValue;
    }

    public MapValue getMapValue() {
        return mapValue == null ? MapValue.newBuilder().build() : mapValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Value && Objects.equals(stringValue, ((Value) other).stringValue)
                && Objects.equals(timestampValue, ((Value) other).timestampValue) && Objects.equals(mapValue, ((Value) other).mapValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stringValue, timestampValue, mapValue);
    }

    @Override
    public String toString() {
        return mapValue != null ? mapValue.toString() : timestampValue != null ? timestampValue.toString() : String.valueOf(stringValue);
    }

    public static final class Builder {
        private String stringValue;
        private Timestamp timestampValue;
        private MapValue mapValue;

        public Builder setStringValue(String value) {
            // A null string is kept here and read back as the empty string, while the protobuf
            // builder throws NullPointerException on null.
            stringValue = value;
            timestampValue = null;
            mapValue = null;
            return this;
        }

        public Builder setTimestampValue(Timestamp.Builder value) {
            timestampValue = value.build();
            stringValue = null;
            mapValue = null;
            return this;
        }

        public Builder setMapValue(MapValue.Builder value) {
            mapValue = value.build();
            stringValue = null;
            timestampValue = null;
            return this;
        }

        public Value build() {
            return new Value(stringValue, timestampValue, mapValue);
        }
    }
}
