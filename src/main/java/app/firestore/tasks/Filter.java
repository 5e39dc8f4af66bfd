/*
 * Abstract filter that supplies a canonical id, sub-filters, field filters, document matching and
 * an order-by field.
 */
package app.firestore.tasks;

import java.util.List;

import app.firestore.tasks.FieldFilter;

public abstract class Filter {
    abstract public String getCanonicalId();

    abstract public List<Filter> getSubFilters();

    abstract public List<FieldFilter> getFieldFilters();

    abstract public boolean matches(cc.i_2 doc);

    public abstract cc.n_2 getOrderByField();
}
