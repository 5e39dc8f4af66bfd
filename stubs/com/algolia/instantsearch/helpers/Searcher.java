// Stand-in for InstantSearch's Searcher (com.algolia:instantsearch-android), not served here: runs a query on an index and tells its listeners the results.
package com.algolia.instantsearch.helpers;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Query;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import search.SearchIndex;

public class Searcher {
    public interface ResultListener {
        void onResults(JSONObject content);
    }

    public interface ErrorListener {
        void onError(Query query, AlgoliaException error);
    }

    private final SearchIndex index;
    private final Query query = new Query("");
    private final List<ResultListener> resultListeners = new ArrayList<>();
    private final List<ErrorListener> errorListeners = new ArrayList<>();

    private Searcher(SearchIndex index) {
        this.index = index;
    }

    public static Searcher create(SearchIndex index) {
        return new Searcher(index);
    }

    public Query getQuery() {
        return query;
    }

    public Searcher registerResultListener(ResultListener listener) {
        resultListeners.add(listener);
        return this;
    }

    public Searcher registerErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
        return this;
    }

    /** Searches with the current query; the listeners hear of the answer on the main thread. */
    public Searcher search() {
        // Every answer reaches the listeners, even one that arrives after the answer to a later
        // search; InstantSearch's Searcher drops such stale answers.
        index.searchAsync(query, (content, error) -> {
            if (error != null) {
                for (ErrorListener listener : errorListeners) {
                    listener.onError(query, error);
                }
            } else {
                for (ResultListener listener : resultListeners) {
                    listener.onResults(content);
                }
            }
        });
        return this;
    }
}
