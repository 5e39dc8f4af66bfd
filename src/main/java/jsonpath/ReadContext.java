package jsonpath;

import com.jayway.jsonpath.JsonPathException;
import com.jayway.jsonpath.Option;
import com.jayway.jsonpath.PathNotFoundException;

import app.jsonpath.CacheStoreImpl;
import logging.LoggerFactory;
import path.CompiledPath;
import path.ContextHolder;
import path.FunctionPathToken;
import query.Configuration;
import json.path.JsonPathQuery;
import utils.ColorUtils;

public class ReadContext {
    static {
        LoggerFactory.getLogger(ReadContext.class);
    }

    public final Configuration configuration;
    public final Object json;

    public ReadContext (Object json, Configuration configuration) {
        ColorUtils.notNull(json, "json can not be null");
        ColorUtils.notNull(configuration, "configuration can not be null");

        this.json = json;
        this.configuration = configuration;
    }

    /**
     * Evaluates the compiled query against the stored document. The AS_PATH_LIST,
     * ALWAYS_RETURN_LIST and SUPPRESS_EXCEPTIONS options decide the result's shape.
     */
    public <T> T read(JsonPathQuery jsonPathQuery) {

        Object json = this.json;
        Configuration configuration = this.configuration;

        Object result = null;

        Option asPathList = Option.AS_PATH_LIST;
        boolean existsAsPathList = configuration.options.contains(asPathList);
        Option alwaysReturnList = Option.ALWAYS_RETURN_LIST;
        boolean existsAlwaysReturnList = configuration.options.contains(alwaysReturnList);
        Option suppressExceptions = Option.SUPPRESS_EXCEPTIONS;
        boolean existsSuppressExceptions = configuration.options.contains(suppressExceptions);

        try {
            Path compiledPath = jsonPathQuery.compiledPath;
            // a function at the end of the path yields a single computed value
            if (((CompiledPath) compiledPath).root.tail instanceof FunctionPathToken) {
                // This exception is thrown inside the try, so with SUPPRESS_EXCEPTIONS it becomes
                // an empty-document result instead of escaping.
                if (existsAsPathList || existsAlwaysReturnList) {
                    throw new JsonPathException("Options " + asPathList + " and " + alwaysReturnList + " are not allowed when using path functions!");
                }
                ContextHolder contextHolder = (ContextHolder) ((CompiledPath) compiledPath).evaluate(json, json, configuration);

                result = contextHolder.getValue(true);
            } else if (existsAsPathList) {
                ContextHolder contextHolder = (ContextHolder) ((CompiledPath) compiledPath).evaluate(json, json, configuration);
                // An empty path list is reported as a missing path rather than returned empty.
                if (contextHolder.resultCount == 0) {
                    throw new PathNotFoundException("No results for path: " + contextHolder.path.toString());
                }

                result = contextHolder.pathList;
            } else {
                ContextHolder contextHolder = (ContextHolder) ((CompiledPath) compiledPath).evaluate(json, json, configuration);
                Object item = contextHolder.getValue(false);

                // Only a definite path is wrapped. Its single item is stored at index 0 of a new
                // document from the provider.
                if (existsAlwaysReturnList && ((CompiledPath) jsonPathQuery.compiledPath).isDefinite()) {
                    Object list = ((CacheStoreImpl) configuration.jsonProvider).getDocument();
                    ((CacheStoreImpl) configuration.jsonProvider).setAt(list, 0, item);
                    result = list;
                } else {
                    result = item;
                }
            }
        } catch (RuntimeException ex) {
            // With suppression on, the fallback keeps the expected shape. List options and
            // indefinite paths get a new document, and a definite path gets null.
            if (!existsSuppressExceptions) {
                throw ex;
            } else {
                if (existsAsPathList) {
                    result = ((CacheStoreImpl) configuration.jsonProvider).getDocument();
                } else if (existsAlwaysReturnList) {
                    result = ((CacheStoreImpl) configuration.jsonProvider).getDocument();
                } else if (((CompiledPath) jsonPathQuery.compiledPath).isDefinite()) {
                    result = null;
                } else {
                    result = ((CacheStoreImpl) configuration.jsonProvider).getDocument();
                }
            }
        }

        // Unchecked cast, so a wrong T only fails where the caller uses the value.
        return (T) result;
    }
}
