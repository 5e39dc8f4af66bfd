/*
 * Callback that takes a tag, a path key, a value, an evaluation context and KeyHolder parameters,
 * and returns an Object result.
 */
package app.formula;

import java.util.List;

import com.jayway.jsonpath.internal.EvaluationContext;
import jsonpath.PathKey;

public interface ListUpdateHandler {
    Object invoke(String tag, PathKey pathKey, Object value, EvaluationContext context, List<KeyHolder> parameterList);
}
