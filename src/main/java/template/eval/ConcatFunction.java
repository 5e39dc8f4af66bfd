package template.eval;

import java.util.List;

import pathcontext.ContextHolder;
import pathcore.ExecutionContext;
import pathcore.ParentReference;
import pathfunctions.KeyHolder;
import pathfunctions.ListUpdateHandler;
import pathproviders.CacheStoreImpl;

/**
 * Concatenates the String items of a List value, followed by the
 * non-null parameter values, into one string.
 */
public class ConcatFunction implements ListUpdateHandler {

    @Override
    public Object invoke(
            String path,
            ParentReference resolverFactory,
            Object raw,
            ExecutionContext context,
            List<KeyHolder> params) {
        // Items of the list come first, then parameters, in their given order.
        StringBuffer buf = new StringBuffer();
        // Assumes the context and its provider have these concrete types; any other type throws
        // ClassCastException.
        ContextHolder evalContext =
                (ContextHolder) context;
        if (raw instanceof List) {
            // Non-String items are skipped silently, so [\"a\", 1, \"b\"] gives \"ab\".
            for (Object item : ((CacheStoreImpl) evalContext.configuration.provider).toIterable(raw)) {
                if (item instanceof String) {
                    buf.append(item.toString());
                }
            }
        }
        // Null parameter values are skipped; with no list and no parameters the result is the
        // empty string.
        if (params != null) {
            for (KeyHolder kh : params) {
                Object result = kh.getValue();
                if (result != null) {
                    buf.append(result.toString());
                }
            }
        }
        return buf.toString();
    }
}
