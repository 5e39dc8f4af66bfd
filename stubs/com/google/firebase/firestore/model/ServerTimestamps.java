// Stand-in for com.google.firebase.firestore.model.ServerTimestamps (Firestore internals): reads the marker of a pending server timestamp.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;

/**
 * Reads markers only; Firestore's class also creates them and reads their local write time.
 */
public final class ServerTimestamps {

    private ServerTimestamps() {
    }

    public static boolean isServerTimestamp(Value value) {
        if (value == null || !value.hasMapValue()) {
            return false;
        }
        Value type = value.getMapValue().getFieldsMap().get("__type__");
        return type != null && "server_timestamp".equals(type.getStringValue());
    }

    /** The value the marker replaced, itself unwrapped when it was a marker too. */
    public static Value getPreviousValue(Value value) {
        Value previous = value.getMapValue().getFieldsMap().get("__previous_value__");
        return isServerTimestamp(previous) ? getPreviousValue(previous) : previous;
    }
}
