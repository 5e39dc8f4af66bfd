/*
 * JsonPath function that joins text into one string: first the String items of a List value in
 * iteration order, then the string form of each non-null parameter value.
 */
package template.eval;

import java.util.List;

import com.jayway.jsonpath.internal.EvaluationContext;
import com.jayway.jsonpath.internal.PathRef;
import com.jayway.jsonpath.internal.function.Parameter;
import com.jayway.jsonpath.internal.function.PathFunction;
import com.jayway.jsonpath.internal.path.EvaluationContextImpl;

/**
 * Concatenates the String items of a List value, followed by the
 * non-null parameter values, into one string.
 */
public class ConcatFunction implements PathFunction {

    @Override
    public Object invoke(
            String path,
            PathRef resolverFactory,
            Object raw,
            EvaluationContext context,
            List<Parameter> params) {
        StringBuffer buf = new StringBuffer();
        EvaluationContextImpl evalContext =
                (EvaluationContextImpl) context;
        // A value that is not a List adds nothing. Items that are not Strings, such as numbers or
        // nested objects, are skipped, so ["a", 1, "b"] contributes "ab".
        if (raw instanceof List) {
            for (Object item : evalContext.jsonProvider().toIterable(raw)) {
                if (item instanceof String) {
                    buf.append(item.toString());
                }
            }
        }
        // Parameters are appended even when raw is not a List. Example: the list above with
        // parameter values 1 and "x" gives "ab1x"; null parameter values are skipped.
        if (params != null) {
            for (Parameter kh : params) {
                Object result = kh.getValue();
                if (result != null) {
                    buf.append(result.toString());
                }
            }
        }
        return buf.toString();
    }
}
