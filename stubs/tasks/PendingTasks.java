// Stand-in for Firebase Messaging's pending-request map as the tree names it (PendingTasks): the ids whose request is in flight.
package tasks;

import java.util.HashSet;
import java.util.Set;

public class PendingTasks {
    public final Set<String> inFlight = new HashSet<>();
}
