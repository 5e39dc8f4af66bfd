package template.eval;

import java.util.List;
import java.util.Map;

import pathcontext.ContextHolder;
import pathcore.ExecutionContext;
import pathcore.ParentReference;
import pathfunctions.KeyHolder;
import pathfunctions.ListUpdateHandler;
import pathproviders.CacheStoreImpl;

/**
 * Returns the provider's length of a List or Map value, or
 * {@code null} if the value is neither.
 */
public class CollectionFunction implements ListUpdateHandler {

    @Override
    public Object invoke(
            String path,
            ParentReference resolverFactory,
            Object value,
            ExecutionContext context,
            List<KeyHolder> params) {
        // Throws ClassCastException if the context or provider is of another type.
        ContextHolder evalContext =
                (ContextHolder) context;
        // Lists and maps share the same provider length call; any other value, including null,
        // yields null rather than an error.
        if (value instanceof List<?>) {
            Object resolved =
                    ((CacheStoreImpl) evalContext.configuration.provider).length(value);
            return resolved;
        } else if (value instanceof Map<?, ?>) {
            Object resolved =
                    ((CacheStoreImpl) evalContext.configuration.provider).length(value);
            return resolved;
        } else {
            return null;
        }
    }
}
