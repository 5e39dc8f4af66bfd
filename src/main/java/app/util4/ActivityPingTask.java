/*
 * Handles one activity ping against the session held in the static SessionTracker.currentSession
 * field. If no session exists, it creates one and reports it as new. If the gap since the last
 * ping is longer than the session timeout, it reports the old session as ended and starts a fresh
 * one. Otherwise it counts the ping, but only when more than one second has passed. In every case
 * the current session then gets this ping's timestamp and a touch call.
 */
package app.util4;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPingTask implements Runnable {
   public final Context context;
   public final long timestamp;
   public final String pingType;

   public ActivityPingTask(long timestamp, String pingType, Context context) {
      this.timestamp = timestamp;
      this.pingType = pingType;
      this.context = context;
   }

   @Override
   public final void run() {
      long now = this.timestamp;
      String activityName = this.pingType;
      Context appContext = this.context;
      Intrinsics.checkNotNullParameter(activityName, "$activityName");
      // The last ping time is read before any branch below can replace the session, so the gap is
      // measured against the old record.
      SessionRecord session = SessionTracker.currentSession;
      Long lastPing;
      if (session == null) {
         lastPing = null;
      } else {
         lastPing = session.lastPingTimestamp;
      }

      if (SessionTracker.currentSession == null) {
         SessionTracker.currentSession = new SessionRecord(now, (Long)null, (Integer)null, 4);
         SessionReporter reporter = SessionReporter.INSTANCE;
         String referrer = SessionTracker.referrer;
         Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
         reporter.reportNewSession(activityName, (String)null, referrer, appContext);
      } else if (lastPing != null) {
         long elapsed = now - lastPing;
         SessionTracker tracker = SessionTracker.INSTANCE;
         // the session timeout is given in seconds
         if (elapsed > tracker.getSessionTimeout() * 1000) {
            SessionReporter reporter = SessionReporter.INSTANCE;
            // The end is reported before currentSession is replaced, so the report receives the
            // expiring record.
            reporter.reportEndedSession(activityName, SessionTracker.currentSession, SessionTracker.referrer);
            String referrer = SessionTracker.referrer;
            Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
            reporter.reportNewSession(activityName, (String)null, referrer, appContext);
            SessionTracker.currentSession = new SessionRecord(now, (Long)null, (Integer)null, 4);
         } else if (elapsed > 1000L) {
            SessionRecord current = SessionTracker.currentSession;
            if (current != null) {
               current.pingCount++;
            }
         }
      }

      // The field is read again because the branches above may have swapped in a new record.
      session = SessionTracker.currentSession;
      if (session != null) {
         session.lastPingTimestamp = now;
      }

      session = SessionTracker.currentSession;
      if (session != null) {
         session.touch();
      }

   }
}
