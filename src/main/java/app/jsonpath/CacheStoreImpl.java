/*
 * Wraps json-smart parsing with the default ordered reader and offers length, keys, index-set and
 * iteration helpers for the lists and maps it produces. Parse errors surface as
 * InvalidJsonException. Shapes a helper does not handle raise UnsupportedOperationException or
 * JsonPathException.
 */
package app.jsonpath;

import com.jayway.jsonpath.InvalidJsonException;
import com.jayway.jsonpath.JsonPathException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minidev.json.JSONValue;
import net.minidev.json.parser.JSONParser;
import net.minidev.json.parser.ParseException;
import net.minidev.json.writer.JsonReaderI;

/**
 * Parses JSON text and reads or updates the parsed lists and maps.
 */
public class CacheStoreImpl implements CacheStore {
    /**
     * Passed to JSONParser as its mode flags on every parse.
     */
    public final int arrayIndex = -1;
    public final JsonReaderI<?> configuration = JSONValue.defaultReader.DEFAULT_ORDERED;

    /**
     * Returns a new empty array created by the reader, not a parsed document.
     */
    public Object getDocument() {
        return this.configuration
                .createArray();
    }

    /**
     * Lists are rejected, and anything else is cast to Map, so a value that is neither throws
     * ClassCastException.
     */
    public Collection<String> keys(Object object) {
        if (object instanceof List) {
            throw new UnsupportedOperationException();
        } else {
            return ((Map<String, Object>) object).keySet();
        }
    }

    public int lengthOf(Object object) {
        if (object instanceof List) {
            return ((List) object).size();
        } else if (object instanceof Map) {
            // A map's length is its key count, and any other non-string value fails with its class
            // name in the message.
            return keys(object).size();
        } else if (object instanceof String) {
            return ((String) object).length();
        } else {
            throw new JsonPathException(
                    "length operation cannot be applied to " + (object == null ? "null" : object.getClass().getName()));
        }
    }

    /**
     * The argument is parsed as JSON text with a new parser on each call, and the json-smart
     * ParseException is rethrown as InvalidJsonException.
     */
    public Object evaluate(String jsonPath) {
        try {
            JSONParser parser = new JSONParser(arrayIndex);
            return parser.parse(jsonPath, this.configuration);
        } catch (ParseException e) {
            throw new InvalidJsonException(e);
        }
    }

    public void setAt(Object obj, int index, Object val) {
        if (obj instanceof List) {
            List list = (List) obj;
            // An index equal to the size appends; for example, with size 3, index 3 adds a fourth
            // element, index 1 replaces, and index 5 fails in List.set.
            if (index == list.size()) {
                list.add(val);
            } else {
                list.set(index, val);
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public Iterable iterate(Object object) {
        // Only lists are iterable here; maps and scalars raise JsonPathException.
        if (object instanceof List) {
            return (Iterable) object;
        } else {
            throw new JsonPathException("Cannot iterate over " + (object == null ? "null" : object.getClass().getName()));
        }
    }
}
