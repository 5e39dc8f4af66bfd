// Stand-in for Algolia's Query (com.algolia:algoliasearch-android), not served here: the words to search and the filters of a search.
package com.algolia.search.saas;

public class Query {
    private String query;
    private String filters;

    public Query() {
        this(null);
    }

    public Query(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public Query setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getFilters() {
        return filters;
    }

    /** Facet filters joined by OR, such as {@code userId:abc OR notificationUsers:abc}. */
    public Query setFilters(String filters) {
        this.filters = filters;
        return this;
    }
}
