/*
 * List update handler that appends each edge's evaluated value to the target through the context's
 * JSON provider, and returns the target object itself.
 */
package app.sync2;

import java.util.List;

import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.path.EvaluationContextImpl;
import com.jayway.jsonpath.spi.json.JsonProvider;
import jsonpath.PathKey;

import app.formula.KeyHolder;
import app.formula.ListUpdateHandler;



public class ListSyncer implements ListUpdateHandler {

    @Override
    public Object invoke(String key, PathKey listener, Object atomicOperation, EvaluationContext executionContext, List<KeyHolder> edges) {
        JsonProvider cs = ((EvaluationContextImpl) executionContext).jsonProvider();
        if (edges != null && edges.size() > 0) {
            for (KeyHolder edge : edges) {
                JsonProvider store = cs;
                // only lists get the value appended at their end
                if (atomicOperation instanceof List) {
                    // Using the current length as the index puts the value one past the last
                    // element, e.g. a list of 3 gets it at index 3; two edges append two values in
                    // order.
                    store.setArrayIndex(atomicOperation, store.length(atomicOperation), edge.evaluate());
                }
            }
        }
        // Non-list targets and null or empty edge lists come back unchanged.
        return atomicOperation;
    }
}
