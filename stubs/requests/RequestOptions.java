// Stand-in for Data Transport's EventInternal as the event loader names it (requests.RequestOptions): a stored event with its metadata.
package requests;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestOptions {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final String encoding;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public RequestOptions(String transportName, long eventMillis, long uptimeMillis, String encoding, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encoding = encoding;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    /** Copies an event to add metadata to it. */
    public static final class Builder {
        private final RequestOptions source;
        private final Map<String, String> metadata;

        Builder(RequestOptions source) {
            this.source = source;
            this.metadata = new HashMap<>(source.metadata);
        }

        public Builder add(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(source.transportName, source.eventMillis, source.uptimeMillis, source.encoding, source.payload, metadata);
        }
    }
}
