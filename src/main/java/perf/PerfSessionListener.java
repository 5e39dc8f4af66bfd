package perf;

import com.google.firebase.perf.session.PerfSession;

/**
 * Implementations are handed each session change through this single callback.
 */
public interface PerfSessionListener {
  /** Called with the updated {@link PerfSession}. */
  public void onSessionUpdated(PerfSession session);
}
