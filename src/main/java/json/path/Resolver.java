/*
 * Contract that maps a ResolverInput, an interface declaring no members, to an int.
 */
package json.path;

public interface Resolver {

    interface ResolverInput {
    }

    int resolve(ResolverInput input);
}
