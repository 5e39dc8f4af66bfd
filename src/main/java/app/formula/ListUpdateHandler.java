package app.formula;

import java.util.List;

import jsonpath.ExecutionContext;
import jsonpath.PathKey;

/**
 * Single abstract method, so a lambda or method reference can implement it.
 */
public interface ListUpdateHandler {
    Object invoke(String tag, PathKey pathKey, Object value, ExecutionContext context, List<KeyHolder> parameterList);
}
