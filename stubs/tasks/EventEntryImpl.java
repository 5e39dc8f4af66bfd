// Stand-in for Data Transport's AutoValue_PersistedEvent as the event loader names it: the value class of a stored event.
package tasks;

import requests.RequestHandle;
import requests.RequestOptions;

/**
 * Compared by identity, unlike the AutoValue class, which compares field values.
 */
public final class EventEntryImpl implements EventEntry {
    private final long id;
    private final RequestHandle handle;
    private final RequestOptions entry;

    public EventEntryImpl(long id, RequestHandle handle, RequestOptions entry) {
        this.id = id;
        this.handle = handle;
        this.entry = entry;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public RequestHandle getHandle() {
        return handle;
    }

    @Override
    public RequestOptions getEntry() {
        return entry;
    }
}
