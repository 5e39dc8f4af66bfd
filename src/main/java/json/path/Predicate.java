package json.path;

/**
 * Boolean test over a predicate input.
 */
public interface Predicate {

    interface PredicateInput {
    }

    boolean test(PredicateInput input);
}
