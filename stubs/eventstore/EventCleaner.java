// Stand-in for Data Transport's EventStore as the clean-up job sees it: removes old events and tells how many.
package eventstore;

public interface EventCleaner {
    int cleanUp();
}
