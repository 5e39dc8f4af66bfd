// Stand-in for Data Transport's PersistedEvent as the event loader names it (tasks.EventEntry): a stored event with its id and context.
package tasks;

import requests.RequestHandle;
import requests.RequestOptions;

public interface EventEntry {
    long getId();

    RequestHandle getHandle();

    RequestOptions getEntry();
}
