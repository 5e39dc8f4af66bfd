package values;

import logging.ResolvedValue;

/**
 * The value every service name resolves to when nothing more is known: none.
 */
public final class DefaultResolvedValue implements ResolvedValue {
    public static final DefaultResolvedValue INSTANCE = new DefaultResolvedValue();

    private DefaultResolvedValue() {
    }

    @Override
    public Object get() {
        return null;
    }
}
