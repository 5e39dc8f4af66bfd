// Stand-in for Data Transport's PersistedEvent: a stored event with its id and context.
package app.tasks;

public final class PersistedEvent {
    public final long id;
    public final Object context;
    public final runtime.DisplayUtils event;

    public PersistedEvent(long id, Object context, runtime.DisplayUtils event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
