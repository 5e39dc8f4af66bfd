package resolver;

/**
 * What a Resolver hands out for a service name.
 */
public interface ResolvedValue {
}
