/*
 * Static helpers with no state of their own; each works only on the reader or JSON object it is
 * given.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generated-code helper of the proxies' JSON import: a JSON null met for a required field is
 * skipped and reported as an IllegalArgumentException for the caller to throw; dates come as
 * milliseconds or as text.
 */
final class JsonHelper {
    private JsonHelper() {
    }

    static IllegalArgumentException nonNullableFieldError(JsonReader reader, String message) throws IOException {
        // Skipping first consumes the null token, so the reader is past it whether or not the
        // caller throws the returned error.
        reader.skipValue();
        return new IllegalArgumentException(message);
    }

    static Date date(JSONObject json, String name) throws JSONException {
        Object value = json.get(name);
        // json.get throws JSONException when name is missing, so callers check has first; a number
        // such as 86400000 goes through getLong as milliseconds.
        return value instanceof String ? JsonUtils.stringToDate((String) value) : new Date(json.getLong(name));
    }

    static Date nextDate(JsonReader reader) throws IOException {
        // Every token other than a number is read with nextString, so a JSON null makes this throw
        // rather than return null.
        return reader.peek() == JsonToken.NUMBER ? new Date(reader.nextLong()) : JsonUtils.stringToDate(reader.nextString());
    }
}
