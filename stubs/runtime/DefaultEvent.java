// Stand-in for Data Transport's AutoValue event as the tree names it (DefaultEvent): the event builder's implementation.
package runtime;

public final class DefaultEvent {
    private DefaultEvent() {
    }

    public static final class Builder extends DisplayUtils.Builder {
    }
}
