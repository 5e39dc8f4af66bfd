/*
 * Extends the JsonPath Predicate with an extra test method over this package's own PredicateInput.
 */
package json.path;

public interface Predicate extends com.jayway.jsonpath.Predicate {

    interface PredicateInput {
    }

    boolean test(PredicateInput input);
}
