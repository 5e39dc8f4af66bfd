// Stand-in for Algolia's partial-update request (com.algolia:algoliasearch-android), not served here: updates a record of the in-memory index.
package com.algolia.search.saas;

import algolia.CompletionHandler;

import org.json.JSONObject;

import search.SearchClient;
import search.SearchIndex;

public class PartialUpdateObjectRequest {
    private final SearchIndex index;
    private final CompletionHandler handler;
    private final JSONObject partialObject;
    private final String objectID;
    private final boolean createIfNotExists;

    /** The client is the index's own; the update goes to the index. */
    public PartialUpdateObjectRequest(SearchIndex index, SearchClient client, CompletionHandler handler, JSONObject partialObject, String objectID, boolean createIfNotExists) {
        this.index = index;
        this.handler = handler;
        this.partialObject = partialObject;
        this.objectID = objectID;
        this.createIfNotExists = createIfNotExists;
    }

    /** Runs the update on a worker thread; the handler hears of it on the main thread. */
    public void start() {
        // Starts a fresh thread for each update; the Algolia client runs its requests on its own
        // thread pool instead.
        new Thread(() -> {
            JSONObject content = null;
            AlgoliaException error = null;
            try {
                content = index.partialUpdateObject(partialObject, objectID, createIfNotExists);
            } catch (AlgoliaException e) {
                error = e;
            }
            final JSONObject answer = content;
            final AlgoliaException failure = error;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> handler.requestCompleted(answer, failure));
        }).start();
    }
}
