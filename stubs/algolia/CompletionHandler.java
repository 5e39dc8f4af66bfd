// Stand-in for Algolia's CompletionHandler (com.algolia:algoliasearch-android), not served here, under the name its callers use.
package algolia;

import com.algolia.search.saas.AlgoliaException;

import org.json.JSONObject;

/** Receives the answer of a search request, or its error. */
public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
