/*
 * Media browser service that plays music from its library, with an optional auto-pause timer.
 * onCreate builds the library, a playback controller with its queue manager and local player, and
 * a media session whose callbacks go to that controller. Callers pass the caller validator to get
 * a browsable root, or get an empty one, and their children are sent once the library has loaded.
 * Each start command either pauses playback, when the auto-pause alarm fires, or passes media
 * button intents to the session; every start also re-arms a 30 second check in ServiceHandler that
 * stops the service when nothing is playing. The static scheduleAutoPause and cancelAutoPause
 * share the alarmScheduled flag and build the same pause intent.
 */
package com.briberix.www.parentingdiary.lullaby;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.session.MediaButtonReceiver;

import org.joda.time.DateTime;
import app.locale.MusicPlayerHolder;
import app.locale.LocaleUtils;
import app.media.Log2;
import androidx.media.MediaBrowserServiceCompat;
import app.music.MusicLibrary;
import notify.CallerValidator;
import notify.MusicNotificationReceiver;
import playback.LocalPlayback;
import playback.Playback;
import playback.PlaybackController;
import playback.QueueManager;
import app.prefs.MusicPlayerPrefs;
import kotlin.Pair;
import app.tasks.TaskContinuation;

import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MusicService extends LocaleUtils.LocaleAwareWrapper implements PlaybackController.ServiceCallback {

    public static final String TAG = Log2.makeLogTag(MusicService.class);

    public MediaSessionCompat mediaSession;
    public PlaybackController playback;
    public MusicLibrary library;
    /**
     * Its pending message is always cleared before a new one is sent, so only the latest 30 second
     * stop check is waiting.
     */
    public final ServiceHandler stopHandler = new ServiceHandler(this);
    public MusicNotificationReceiver notifier;
    public CallerValidator callerValidator;
    /**
     * Static, so it is shared by every caller in the process; it becomes true only after an alarm
     * was set without an exception, and cancelAutoPause resets it.
     */
    public static boolean alarmScheduled = false;


    /**
     * Sets a one-shot alarm that sends CMD_PAUSE to this service after the stored timer length.
     * Without forceReSchedule, an alarm already set is kept; with it, the old alarm is cancelled
     * and a new time is computed from now.
     */
    public static synchronized void scheduleAutoPause(final Context context, final boolean forceReSchedule) {
        if (alarmScheduled && !forceReSchedule) return;
        // ensure previous alarm is cancelled before scheduling a new one.
        cancelAutoPause(context);

        // The first value is hours and the second is minutes; when both are zero the timer is off,
        // and because the old alarm was already cancelled, no pause stays pending.
        final Pair<Integer, Integer> hourMinPair = MusicPlayerPrefs.getMusicPlayerTimer(MusicPlayerHolder.INSTANCE);

        // a timer of zero hours and zero minutes schedules no pause.
        if (hourMinPair.getFirst() != 0 || hourMinPair.getSecond() != 0) {
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            final Intent notificationIntent = new Intent(context, MusicService.class);
            notificationIntent.setAction("com.briberix.www.parentingdiary.music.ACTION_CMD");
            notificationIntent.putExtra("CMD_NAME", "CMD_PAUSE");

            // Uses the same request code, component and action as cancelAutoPause, which is what
            // lets that method find this pending intent and cancel it.
            final PendingIntent pendingIntent = PendingIntent.getService(context, 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            // The timer is a length of time from now, so 1 hour and 30 minutes pause 90 minutes
            // from now.
            final DateTime pauseTime = new DateTime()
                    .plusHours(hourMinPair.getFirst())
                    .plusMinutes(hourMinPair.getSecond());
            // Before Android 12 a plain set is used; from Android 12 on, setExact is used only
            // when exact alarms are allowed, and otherwise the system may deliver the pause late.
            try {
                // changes has happened in android api level 31 for exact alarms
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    alarmManager.set(AlarmManager.RTC, pauseTime.getMillis(), pendingIntent);
                } else {
                    // check for if the app is allowed to schedule exact alarm
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC, pauseTime.getMillis(), pendingIntent);
                    } else {
                        alarmManager.set(AlarmManager.RTC, pauseTime.getMillis(), pendingIntent);
                    }
                }
                // If any call above throws, the exception is swallowed and the flag stays false,
                // so the next call without force tries to schedule again.
                alarmScheduled = true;
            } catch (final Exception e) {
            }
        }
    }

    public static synchronized void cancelAutoPause(final Context context) {
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent notificationIntent = new Intent(context, MusicService.class);
        notificationIntent.setAction("com.briberix.www.parentingdiary.music.ACTION_CMD");
        notificationIntent.putExtra("CMD_NAME", "CMD_PAUSE");
        // FLAG_NO_CREATE returns null when no matching pending intent exists; nothing is cancelled
        // then, but the flag below is still reset.
        final PendingIntent pendingIntent = PendingIntent.getService(context, 0, notificationIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        if (pendingIntent != null) {
            try {
                alarmManager.cancel(pendingIntent);
            } catch (Exception ignore) {
            }
            pendingIntent.cancel();
        }
        alarmScheduled = false;
    }

    @Override
    public MediaBrowserServiceCompat.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Validated callers get the __ROOT__ id and can browse; all others get __EMPTY_ROOT__,
        // which onLoadChildren answers with an empty list, while they can still connect to the
        // session.
        if (callerValidator.validateRoot(this, clientPackageName, clientUid)) {
            return new MediaBrowserServiceCompat.BrowserRoot("__ROOT__", null);
        } // Could not validate the caller, return an empty browser root
        Log2.logInfo(TAG,
                "OnGetRoot: Browsing NOT ALLOWED for unknown caller. Returning empty browser root so all apps can use MediaController."
                        + clientPackageName);
        return new MediaBrowserServiceCompat.BrowserRoot("__EMPTY_ROOT__", null);
    }

    @Override
    public void onLoadChildren(final String parentMediaId, final MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        // the empty root has no children
        if ("__EMPTY_ROOT__".equals(parentMediaId)) {
            result.sendResult(new ArrayList<>());
        } else if (library.state == MusicLibrary.ProviderState.INITIALIZED) {
            result.sendResult(library.getChildren(parentMediaId, getResources()));
        } else {
            // the library is still loading: detach now and send the result once it is loaded
            result.detach();
            library.retrieveMediaAsync(new TaskContinuation(this, result, parentMediaId));
        }
    }

    // this is called from playbackController
    public void stopPlaybackService() {
        // Deactivates the session and restarts the idle timer, so the service stops itself after
        // 30 seconds unless playback has resumed by then; the auto-pause alarm is dropped because
        // playback has ended.
        mediaSession.setActive(false);
        stopHandler.removeCallbacksAndMessages(null);
        stopHandler.sendEmptyMessageDelayed(0, 30000);
        stopForeground(true);
        MusicService.cancelAutoPause(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        library = new MusicLibrary(this);
        // Loading starts here with no continuation, so browse requests that arrive before it
        // finishes take the detach path in onLoadChildren.
        library.retrieveMediaAsync(null);
        callerValidator = new CallerValidator(this);

        playback = new PlaybackController(this, getResources(), library,
                new QueueManager(this, library, getResources(), new QueueManager.Listener() {}),
                new LocalPlayback(this, library));

        mediaSession = new MediaSessionCompat(this, "MusicService");
        setSessionToken(mediaSession.getSessionToken());
        // Transport and media button events from the session go to the controller's callback, and
        // that is also where the button intents forwarded in onStartCommand end up.
        mediaSession.setCallback(playback.sessionCallback, null);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setRepeatMode(0);
        final Context context = getApplicationContext();
        final Intent sessionActivityIntent = new Intent(context, MusicPlayerActivity.class);
        final PendingIntent pi = PendingIntent.getActivity(context, 99, sessionActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        mediaSession.setSessionActivity(pi);
        playback.updatePlaybackState(null);
        try {
            notifier = new MusicNotificationReceiver(this);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops playback first, then removes the notification and any pending stop check, and only
        // then releases the session and cancels the alarm.
        playback.handleStopRequest(null);
        notifier.stopNotification();
        stopHandler.removeCallbacksAndMessages(null);
        mediaSession.release();
        cancelAutoPause(this);
    }

    @Override
    public int onStartCommand(final Intent startIntent, int flags, int startId) {
        if (startIntent != null) {
            final String action = startIntent.getAction();
            final String command = startIntent.getStringExtra("CMD_NAME");
            // The auto-pause alarm arrives with action ACTION_CMD and CMD_NAME set to CMD_PAUSE.
            // Other commands under that action are ignored, and any other action is treated as a
            // media button intent.
            if ("com.briberix.www.parentingdiary.music.ACTION_CMD".equals(action)) {
                if ("CMD_PAUSE".equals(command)) {
                    playback.handlePauseRequest();
                }
            } else {
                MediaButtonReceiver.handleIntent(mediaSession, startIntent);
            }
        }
        // reset the delay handler to enqueue a message to stop the service if
        // nothing is playing.
        stopHandler.removeCallbacksAndMessages(null);
        stopHandler.sendEmptyMessageDelayed(0, 30000);
        // START_STICKY asks the system to recreate the service after it is killed, and the restart
        // then arrives here with a null intent.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops the service even if music is playing.
        stopSelf();
    }

    /**
     * A simple handler that stops the service if playback is not active (playing)
     */
    public static class ServiceHandler extends Handler {
        /**
         * Held weakly so that a delayed message still waiting in the queue does not keep a
         * destroyed service alive.
         */
        public final WeakReference<MusicService> serviceRef;

        private ServiceHandler(final MusicService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // The service stops only when a current playback exists and is not playing; if the
            // service has been collected or no playback is set, the message does nothing.
            MusicService service = serviceRef.get();
            if (service != null) {
                Playback currentPlayback = service.playback.currentPlayback;
                if (currentPlayback != null) {
                    if (((LocalPlayback) currentPlayback).isPlaying()) {
                        return;
                    }
                    service.stopSelf();
                }
            }
        }
    }
}
