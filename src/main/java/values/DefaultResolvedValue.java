/*
 * A stateless singleton: the private constructor makes INSTANCE the only object, so comparing by
 * identity with it works.
 */
package values;

import resolver.ResolvedValue;

/**
 * The value DefaultResolver gives for every service name.
 */
public final class DefaultResolvedValue implements ResolvedValue {
    public static final DefaultResolvedValue INSTANCE = new DefaultResolvedValue();

    private DefaultResolvedValue() {
    }
}
