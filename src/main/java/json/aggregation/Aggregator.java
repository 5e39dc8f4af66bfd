/*
 * Base for numeric JsonPath aggregate functions. invoke feeds every Number found in a List value,
 * then every non-null Number from the related keys' evaluations, into the subclass's accumulate,
 * and returns the subclass's result. Running state lives in subclass fields and invoke never
 * resets it, so reusing one instance mixes in values from earlier calls.
 */
package json.aggregation;

import com.jayway.jsonpath.JsonPathException;

import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.path.EvaluationContextImpl;
import app.formula.KeyHolder;
import app.formula.ListUpdateHandler;
import jsonpath.PathKey;
import app.jsonpath.CacheStoreImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class Aggregator implements ListUpdateHandler {
    public abstract void accumulate(Number number);

    public abstract Number result();

    @Override
    public Object invoke(String objectName, PathKey propertyKey, Object keyType, EvaluationContext store, List<KeyHolder> relatedKeys) {
        int count = 0;
        EvaluationContextImpl holder = (EvaluationContextImpl) store;
        // Throws NullPointerException before any value is read if the context has no JSON
        // provider.
        Objects.requireNonNull(holder.jsonProvider());
        // Only a List value contributes; non-numeric elements are skipped and not counted.
        boolean isList = keyType instanceof List;
        if (isList) {
            for (Object rawValue : holder.jsonProvider().toIterable(keyType)) {
                if (rawValue instanceof Number) {
                    count++;
                    accumulate((Number) rawValue);
                }
            }
        }
        // relatedKeys may be null; keys that evaluate to null or a non-number are skipped.
        if (relatedKeys != null) {
            Iterator it = relatedKeys.iterator();
            while (it.hasNext()) {
                Object value = ((KeyHolder) it.next()).evaluate();
                if (value != null) {
                    boolean isNumber = value instanceof Number;
                    if (isNumber) {
                        count++;
                        accumulate((Number) value);
                    }
                }
            }
        }
        // With nothing counted, e.g. ["a", null] and no keys, it throws instead of returning a
        // subclass's starting value.
        if (count == 0) {
            throw new JsonPathException("Aggregation function attempted to calculate value using empty array");
        }
        return result();
    }
}
