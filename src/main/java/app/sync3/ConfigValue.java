/*
 * Wraps one remote configuration string and its source number for the configapi.RemoteValue
 * interface, converting it on demand to long, double, string or boolean. The numeric and boolean
 * accessors all read through asTrimmedString, which calls asString, so the null check lives in one
 * place. Parse failures become IllegalArgumentException messages that quote the trimmed text and
 * the target type.
 */
package app.sync3;

public class ConfigValue implements configapi.RemoteValue {
    public final String value;
    public final int source;

    public ConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    @Override // configapi.RemoteValue
    public int getSource() {
        return this.source;
    }

    // A source of 0 yields the type's default value in every accessor.
    @Override // configapi.RemoteValue
    public long asLong() {
        if (this.source == 0) {
            return 0;
        }
        String trimmed = asTrimmedString();
        try {
            // Surrounding whitespace is gone by now, so " 42 " parses as 42, while "1.5" fails
            // here because Long.valueOf accepts no decimals.
            return Long.valueOf(trimmed).longValue();
        } catch (NumberFormatException e) {
            String format = String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long");
            throw new IllegalArgumentException(format, e);
        }
    }

    @Override // configapi.RemoteValue
    public double asDouble() {
        if (this.source == 0) {
            return 0.0d;
        }
        String trimmed = asTrimmedString();
        try {
            return Double.valueOf(trimmed).doubleValue();
        } catch (NumberFormatException e) {
            String format = String.format("[Value: %s] cannot be converted to a %s.", trimmed, "double");
            throw new IllegalArgumentException(format, e);
        }
    }

    @Override // configapi.RemoteValue
    public String asString() {
        if (this.source == 0) {
            return "";
        }
        String str = this.value;
        if (str != null) {
            return str;
        }
        throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
    }

    @Override // configapi.RemoteValue
    public boolean asBoolean() {
        if (this.source == 0) {
            return false;
        }
        String trimmed = asTrimmedString();
        // TRUE_PATTERN is tried first, so text matching both patterns reads as true; text matching
        // neither throws below.
        if (ProfileUpdateListener.TRUE_PATTERN.matcher(trimmed).matches()) {
            return true;
        }
        if (ProfileUpdateListener.FALSE_PATTERN.matcher(trimmed).matches()) {
            return false;
        }
        throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmed, "boolean"));
    }

    /**
     * Final, so the parsing accessors always see the same trimming; a null value still throws from
     * asString.
     */
    public final String asTrimmedString() {
        return asString().trim();
    }
}
