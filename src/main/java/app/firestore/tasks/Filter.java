package app.firestore.tasks;

import java.util.List;

import app.firestore.tasks.l_2;

public abstract class Filter {
    abstract public String getCanonicalId();

    abstract public List<Filter> getSubFilters();

    abstract public List<l_2> getFieldFilters();

    /**
     * True when the given document satisfies this filter.
     */
    abstract public boolean matches(cc.i_2 doc);

    public abstract cc.n_2 getOrderByField();
}
