/*
 * Maps function names used in expressions to the classes that implement them, in an unmodifiable
 * map built once when the class loads.
 */
package app.formula;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.sync2.ListSyncer;
import json.aggregation.AverageAggregator;
import json.aggregation.MaxAggregator;
import json.aggregation.MinAggregator;
import json.aggregation.StdDevAggregator;
import json.aggregation.SumAggregator;
import template.eval.CollectionFunction;
import template.eval.ConcatFunction;

public class FunctionRegistry {
    /**
     * Values are classes rather than instances, so a caller creates the implementation; an unknown
     * name gives null and any attempt to change the map throws UnsupportedOperationException.
     */
    public static final Map<String, Class> functions;

    static {
        Map<String, Class> map = new HashMap<>();
        map.put("avg", AverageAggregator.class);
        map.put("stddev", StdDevAggregator.class);
        map.put("sum", SumAggregator.class);
        map.put("min", MinAggregator.class);
        map.put("max", MaxAggregator.class);
        map.put("concat",ConcatFunction.class);
        map.put("length",CollectionFunction.class);
        // length and size both map to CollectionFunction, so either name reaches the same class.
        map.put("size",CollectionFunction.class);
        map.put("append", ListSyncer.class);
        functions = Collections.unmodifiableMap(map);
    }
}
