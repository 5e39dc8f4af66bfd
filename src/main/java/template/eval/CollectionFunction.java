/*
 * JsonPath function that returns the JSON provider's length for a List or Map value, and null for
 * anything else, such as a string or number. The path, the parameters and the path reference are
 * ignored.
 */
package template.eval;

import java.util.List;
import java.util.Map;

import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.PathRef;
import com.jayway.jsonpath.internal.function.Parameter;
import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.path.EvaluationContextImpl;

/**
 * Returns the provider's length of a List or Map value, or
 * {@code null} if the value is neither.
 */
public class CollectionFunction implements PathFunction {

    @Override
    public Object invoke(
            String path,
            PathRef resolverFactory,
            Object value,
            EvaluationContext context,
            List<Parameter> params) {
        // This cast throws ClassCastException for any context that is not EvaluationContextImpl;
        // it is needed to reach jsonProvider().
        EvaluationContextImpl evalContext =
                (EvaluationContextImpl) context;
        // Both branches call the provider the same way; the type test only decides whether a
        // length is returned at all.
        if (value instanceof List<?>) {
            Object resolved =
                    evalContext.jsonProvider().length(value);
            return resolved;
        } else if (value instanceof Map<?, ?>) {
            Object resolved =
                    evalContext.jsonProvider().length(value);
            return resolved;
        } else {
            return null;
        }
    }
}
