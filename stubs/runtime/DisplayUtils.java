// Stand-in for Data Transport's EventInternal as the tree names it (DisplayUtils): one stored event.
package runtime;

public class DisplayUtils {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Payload payload;
    public final Integer code;

    protected DisplayUtils(Builder builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.payload = builder.payload;
        this.code = builder.code;
    }

    public static Builder builder() {
        return new DefaultEvent.Builder();
    }

    public static class Builder {
        String transportName;
        long eventMillis;
        long uptimeMillis;
        Payload payload;
        public Integer code;

        public Builder setTransportName(String name) {
            transportName = name;
            return this;
        }

        public Builder setEventMillis(long millis) {
            eventMillis = millis;
            return this;
        }

        public Builder setUptimeMillis(long millis) {
            uptimeMillis = millis;
            return this;
        }

        public Builder setEncodedPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public DisplayUtils build() {
            // Builds even with fields left unset, whereas Data Transport's AutoValue builder
            // throws IllegalStateException when a required property, such as the transport name,
            // is missing.
            return new DisplayUtils(this);
        }
    }
}
