/*
 * Abstract base with no members of its own that implements this package's Predicate.
 */
package json.path;

public abstract class AbstractFilter implements Predicate {
}
