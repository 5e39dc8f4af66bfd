// Stand-in for Algolia's Index (com.algolia:algoliasearch-android), not served here, under the name its callers use: records searched in memory.
package search;

import algolia.CompletionHandler;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Query;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Records by objectID. A search matches every word of the query, the last one as a prefix, in the
 * string values of a record, case-insensitively; each hit carries "_highlightResult" with the
 * matches marked by &lt;em&gt;...&lt;/em&gt;.
 */
public class SearchIndex {
    public final SearchClient client;
    public final String indexName;
    private final Map<String, JSONObject> records = new LinkedHashMap<>();

    SearchIndex(SearchClient client, String indexName) {
        this.client = client;
        this.indexName = indexName;
    }

    /** Adds or replaces the record with that objectID. */
    public JSONObject saveObject(JSONObject object, String objectID) throws AlgoliaException {
        try {
            JSONObject copy = new JSONObject(object.toString());
            copy.put("objectID", objectID);
            synchronized (records) {
                records.put(objectID, copy);
            }
            // Algolia's reply also carries a taskID for waiting on the indexing task, which this
            // reply lacks.
            return new JSONObject().put("objectID", objectID).put("updatedAt", now());
        } catch (JSONException e) {
            throw new AlgoliaException(e.getMessage());
        }
    }

    /** Sets the given attributes of a record; a missing record is created only when createIfNotExists. */
    public JSONObject partialUpdateObject(JSONObject partialObject, String objectID, boolean createIfNotExists) throws AlgoliaException {
        try {
            synchronized (records) {
                JSONObject record = records.get(objectID);
                if (record == null && createIfNotExists) {
                    record = new JSONObject().put("objectID", objectID);
                    records.put(objectID, record);
                }
                if (record != null) {
                    Iterator<String> keys = partialObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!key.equals("objectID")) {
                            record.put(key, partialObject.get(key));
                        }
                    }
                }
            }
            return new JSONObject().put("objectID", objectID).put("updatedAt", now());
        } catch (JSONException e) {
            throw new AlgoliaException(e.getMessage());
        }
    }

    /** Searches on a worker thread and answers on the main thread. */
    public void searchAsync(final Query query, final CompletionHandler handler) {
        client.searchExecutor.execute(() -> {
            JSONObject content = null;
            AlgoliaException error = null;
            try {
                content = search(query);
            } catch (AlgoliaException e) {
                error = e;
            }
            final JSONObject answer = content;
            final AlgoliaException failure = error;
            client.completionExecutor.execute(() -> handler.requestCompleted(answer, failure));
        });
    }

    /** Removes the record with that objectID on a worker thread; the handler hears of it on the main thread. */
    public void deleteObjectAsync(final String objectID, final CompletionHandler handler) {
        client.searchExecutor.execute(() -> {
            synchronized (records) {
                records.remove(objectID);
            }
            JSONObject content = null;
            AlgoliaException error = null;
            try {
                content = new JSONObject().put("objectID", objectID).put("deletedAt", now());
            } catch (JSONException e) {
                error = new AlgoliaException(e.getMessage());
            }
            final JSONObject answer = content;
            final AlgoliaException failure = error;
            client.completionExecutor.execute(() -> handler.requestCompleted(answer, failure));
        });
    }

    /** The records matching the query's words and passing its filters. */
    public JSONObject search(Query query) throws AlgoliaException {
        // Only the query text and filters are read here; other parameters such as hitsPerPage or
        // attributesToRetrieve are ignored, unlike on Algolia.
        JSONObject content = search(query.getQuery());
        String filters = query.getFilters();
        if (filters == null || filters.trim().isEmpty()) {
            return content;
        }
        try {
            JSONArray hits = content.getJSONArray("hits");
            JSONArray kept = new JSONArray();
            for (int i = 0; i < hits.length(); i++) {
                if (passes(hits.getJSONObject(i), filters)) {
                    kept.put(hits.getJSONObject(i));
                }
            }
            return content.put("hits", kept).put("nbHits", kept.length());
        } catch (JSONException e) {
            throw new AlgoliaException(e.getMessage());
        }
    }

    // A record passes when one of the OR-joined "attribute:value" filters holds: the attribute
    // equals the value, or is a list holding it.
    private static boolean passes(JSONObject record, String filters) {
        // Only OR-joined attribute:value filters are parsed here, whereas Algolia's filters also
        // take AND, NOT, parentheses and numeric comparisons.
        for (String filter : filters.split(" OR ")) {
            int colon = filter.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String attribute = filter.substring(0, colon).trim();
            String value = filter.substring(colon + 1).trim();
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            Object field = record.opt(attribute);
            if (field instanceof JSONArray) {
                JSONArray list = (JSONArray) field;
                for (int i = 0; i < list.length(); i++) {
                    if (value.equals(String.valueOf(list.opt(i)))) {
                        return true;
                    }
                }
            } else if (field != null && value.equals(String.valueOf(field))) {
                return true;
            }
        }
        return false;
    }

    /** The records matching the query, as {"hits": [...], "nbHits": n, "query": query}. */
    public JSONObject search(String query) throws AlgoliaException {
        String[] words = query == null ? new String[0] : query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        if (words.length == 1 && words[0].isEmpty()) {
            words = new String[0];
        }
        List<JSONObject> snapshot;
        synchronized (records) {
            snapshot = new ArrayList<>(records.values());
        }
        try {
            JSONArray hits = new JSONArray();
            for (JSONObject record : snapshot) {
                JSONObject highlights = new JSONObject();
                boolean[] found = new boolean[words.length];
                Iterator<String> keys = record.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = record.opt(key);
                    if (value instanceof String && !key.equals("objectID")) {
                        highlights.put(key, highlight((String) value, words, found));
                    }
                }
                boolean all = true;
                for (boolean f : found) {
                    all &= f;
                }
                if (all) {
                    JSONObject hit = new JSONObject(record.toString());
                    hit.put("_highlightResult", highlights);
                    hits.put(hit);
                }
            }
            // All matches come back on page 0 in stored order, without nbPages, hitsPerPage or
            // processingTimeMS, whereas Algolia ranks hits and pages them, 20 a page by default.
            return new JSONObject().put("hits", hits).put("nbHits", hits.length()).put("page", 0).put("query", query == null ? "" : query);
        } catch (JSONException e) {
            throw new AlgoliaException(e.getMessage());
        }
    }

    // Marks each word of the text that matches a query word (the last query word as a prefix).
    private static JSONObject highlight(String text, String[] words, boolean[] found) throws JSONException {
        StringBuilder marked = new StringBuilder();
        int matched = 0;
        int i = 0;
        while (i < text.length()) {
            if (!Character.isLetterOrDigit(text.charAt(i))) {
                marked.append(text.charAt(i++));
                continue;
            }
            int end = i;
            while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) {
                end++;
            }
            String token = text.substring(i, end);
            String lower = token.toLowerCase(Locale.ROOT);
            int length = 0;
            for (int w = 0; w < words.length; w++) {
                boolean last = w == words.length - 1;
                // Words must match exactly here, the last as a prefix, whereas Algolia's default
                // typo tolerance also accepts words a typo or two off.
                if (last ? lower.startsWith(words[w]) : lower.equals(words[w])) {
                    found[w] = true;
                    length = Math.max(length, words[w].length());
                }
            }
            if (length > 0) {
                matched++;
                marked.append("<em>").append(token, 0, length).append("</em>").append(token.substring(length));
            } else {
                marked.append(token);
            }
            i = end;
        }
        String level = matched == 0 ? "none" : matched >= words.length ? "full" : "partial";
        // Each entry lacks the matchedWords list that Algolia's highlight results carry.
        return new JSONObject().put("value", marked.toString()).put("matchLevel", level);
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
