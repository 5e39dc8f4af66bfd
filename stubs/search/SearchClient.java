// Stand-in for Algolia's Client (com.algolia:algoliasearch-android), not served here, under the name its callers use: the search service kept in memory.
package search;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The indices of one application; clients of the same application share them, as on a server. */
public class SearchClient {
    private static final Map<String, Map<String, SearchIndex>> APPLICATIONS = new HashMap<>();
    private static final ExecutorService SEARCH_EXECUTOR = Executors.newSingleThreadExecutor();

    public final String applicationID;
    final Executor completionExecutor;
    final ExecutorService searchExecutor = SEARCH_EXECUTOR;

    /**
     * The apiKey is ignored here, whereas Algolia's Client sends it with every request.
     */
    public SearchClient(String applicationID, String apiKey) {
        this.applicationID = applicationID;
        Handler main = new Handler(Looper.getMainLooper());
        this.completionExecutor = main::post;
    }

    /** The index of that name, created empty on first use. */
    public SearchIndex getIndex(String indexName) {
        synchronized (APPLICATIONS) {
            Map<String, SearchIndex> indices = APPLICATIONS.get(applicationID);
            if (indices == null) {
                indices = new HashMap<>();
                APPLICATIONS.put(applicationID, indices);
            }
            SearchIndex index = indices.get(indexName);
            if (index == null) {
                index = new SearchIndex(this, indexName);
                indices.put(indexName, index);
            }
            return index;
        }
    }
}
