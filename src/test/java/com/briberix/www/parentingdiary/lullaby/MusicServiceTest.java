/*
 * Runs MusicService and MusicPlayerActivity together under Robolectric. The player's MediaBrowser
 * connects to a service instance built by hand, and the TransportControlsToSession shadow routes
 * framework TransportControls to that service's session callback. startService must run before the
 * activity is built. It sets the shadow's static session, records lastService, and registers the
 * service's binder for the browser's bind Intent. The tests then drive the player buttons, the
 * sleep-timer dialog and its alarm, and the media notification's actions. After each step they
 * idle the main looper and read the playback state back from the activity's MediaControllerCompat.
 */
package com.briberix.www.parentingdiary.lullaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.media.MediaBrowserServiceCompat;

import com.briberix.www.parentingdiary.Drive;
import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.SignedInBaby;
import com.briberix.www.parentingdiary.intro.IntroActivity;
import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;
import com.google.android.material.checkbox.MaterialCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.media.MediaIdHelper;
import mediabrowser2.MediaPagerAdapter;

/**
 * The TransportControlsToSession shadow applies to every test in this class, alongside
 * PlayServicesPresent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesPresent.class, MusicServiceTest.TransportControlsToSession.class},
        instrumentedPackages = "com.google.android.gms.common")
public class MusicServiceTest {

    /**
     * Robolectric's framework MediaSession has no session service, so a controller's TransportControls reach no
     * session. This passes them on to the session of the MusicService under test, on the main looper, as the
     * framework does.
     */
    @Implements(MediaController.TransportControls.class)
    public static class TransportControlsToSession {
        /**
         * Static because Robolectric creates shadow instances itself. startService sets it, and a
         * control sent before that would hit a null callback in the posted task.
         */
        static MediaSessionCompat.Callback session;

        /**
         * The command is posted rather than called, so it runs on the main looper later; its
         * effect shows only after the looper is idled.
         */
        private static void post(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }

        @Implementation
        protected void play() {
            post(() -> session.onPlay());
        }

        @Implementation
        protected void pause() {
            post(() -> session.onPause());
        }

        @Implementation
        protected void stop() {
            post(() -> session.onStop());
        }

        @Implementation
        protected void skipToNext() {
            post(() -> session.onSkipToNext());
        }

        @Implementation
        protected void skipToPrevious() {
            post(() -> session.onSkipToPrevious());
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            // The media id and extras are captured by the lambda and reach onPlayFromMediaId
            // unchanged.
            post(() -> session.onPlayFromMediaId(mediaId, extras));
        }
    }

    /** The player connects to MusicService through its MediaBrowser and lists the tracks by genre. */
    @Test
    public void listsTheTracksByGenre() {
        // The service's binder must be registered before the activity connects, or the browser has
        // nothing to bind to.
        startService();
        MusicPlayerActivity activity = Robolectric.buildActivity(MusicPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicPlayerActivity.class)).setup().get();
        // Idling lets the browser connect and deliver its children before the controller and pager
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the player is connected to the service", MediaControllerCompat.getMediaController(activity));
        MediaPagerAdapter genres = (MediaPagerAdapter) activity.getBinding().pager.getAdapter();
        // A non-empty items list means the pager received genre pages from the browse tree.
        assertTrue("the tracks are listed by genre", genres != null && !genres.items.isEmpty());
    }

    /** The service the last startService() made, whose session the player's controls reach. */
    private static MusicService lastService;

    private static void startService() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer needs to be told the bundled tracks are playable sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        lastService = service;
        // The shadow forwards to playback.sessionCallback of this instance. The static is
        // overwritten on every call, so only the latest service receives controls.
        TransportControlsToSession.session = service.playback.sessionCallback;
        ComponentName name = new ComponentName(app, MusicService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
        // bindService for an Intent with the MediaBrowserServiceCompat action and this component
        // is answered with the binder from service.onBind, so the browser connects to this
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, service.onBind(bind));
    }

    /** The signed-in user opens the player from the main screen's white-noise card. */
    private static MusicPlayerActivity playerFromMainCard() {
        SignedInBaby.create();
        startService();
        // fromCard opens the player from the main screen's card for
        // R.string.white_noise_and_lullaby_two_line.
        MusicPlayerActivity activity = SignedInBaby.fromCard(8, R.string.white_noise_and_lullaby_two_line,
                MusicPlayerActivity.class);
        // Idling lets the connection and the automatic first play finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int state(MusicPlayerActivity activity) {
        // Expects a connected controller with a playback state; before connection
        // getMediaController returns null and this throws.
        return MediaControllerCompat.getMediaController(activity).getPlaybackState().getState();
    }

    /**
     * From the main card the user opens the player, which starts the first track by itself; the play/pause and
     * skip buttons drive the service.
     */
    @Test
    public void playsSkipsAndPausesALullaby() {
        MusicPlayerActivity activity = playerFromMainCard();
        // STATE_PLAYING right after opening, before any tap.
        assertEquals("the player starts the first track", PlaybackStateCompat.STATE_PLAYING, state(activity));

        Drive.tap(activity.getBinding().playPauseButton);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(activity));
        // While paused, the play/pause button is selected.
        assertTrue("the button shows play", activity.getBinding().playPauseButton.isSelected());
        Drive.tap(activity.getBinding().playPauseButton);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(activity));
        // The current media id comes from the service's queue, not the controller, so it can be
        // compared after the skip.
        String first = lastService.playback.queueManager.getCurrentMusic().getDescription().getMediaId();

        Drive.tap(activity.getBinding().skipNextButton);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(activity));
        assertNotEquals("skip plays the next track", first,
                lastService.playback.queueManager.getCurrentMusic().getDescription().getMediaId());
    }

    /** While a track plays, the user sets the sleep timer to 30 minutes; when its alarm fires, the music pauses. */
    @Test
    public void sleepTimerPausesThePlayback() {
        MusicPlayerActivity activity = playerFromMainCard();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(activity));

        Drive.tap(activity.getBinding().timerButton);
        Dialog picker = ShadowDialog.getLatestDialog();
        View dialog = picker.getWindow().getDecorView();
        // No timer yet: the picker offers 30 minutes with the switch off; the user turns it on and confirms.
        Drive.first(dialog, MaterialCheckBox.class).setChecked(true);
        Drive.tap(Drive.withText(dialog, activity.getString(R.string.ok)));
        // timerText shows format_minutes filled with 30.
        assertEquals(activity.getString(R.string.format_minutes, 30), activity.getBinding().timerText.getText().toString());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("the sleep timer is set", alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MusicService.class.getName(), fired.getComponent().getClassName());
        // Integer division rounds down: a trigger 29 minutes 59.9 seconds ahead gives 29, so both
        // 29 and 30 pass.
        long minutes = (alarm.triggerAtTime - System.currentTimeMillis()) / 60_000;
        assertTrue("in about 30 minutes: " + minutes, minutes >= 29 && minutes <= 30);

        // The alarm starts the service with the pause command.
        lastService.onStartCommand(fired, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(activity));
    }

    /**
     * The media notification of the track: its play button resumes the service, next skips, and pause pauses.
     * Robolectric's framework MediaController does not see the session's metadata, so the test hands the playing
     * track's metadata to the notification's controller as the framework would.
     */
    @Test
    public void notificationButtonsActOnTheService() throws Exception {
        MusicPlayerActivity activity = playerFromMainCard();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(activity));
        String first = lastService.playback.queueManager.getCurrentMusic().getDescription().getMediaId();
        // The playing track's MediaMetadata is set on the shadowed framework controller the
        // notifier uses. library.getMusic finds it by the suffix of the current media id.
        shadowOf((MediaController) lastService.notifier.getController().getMediaController()).setMetadata((MediaMetadata)
                lastService.library.getMusic(MediaIdHelper.extractMediaIdSuffix(first)).getMediaMetadata());
        Drive.tap(activity.getBinding().playPauseButton);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(activity));

        Notification shown = notification();
        assertNotNull("the service shows its media notification", shown);
        // Three actions. Index 1 toggles play and pause, and index 2 skips to the next track.
        assertEquals(3, shown.actions.length);
        assertEquals(activity.getString(R.string.label_play), shown.actions[1].title.toString());
        assertEquals(IntroActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // send() fires the action's PendingIntent, and idling then lets the resulting session
        // callback run.
        shown.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(activity));

        // The notification is read again after each action, and its index 1 label must now be
        // pause.
        assertEquals(activity.getString(R.string.label_pause), notification().actions[1].title.toString());
        notification().actions[2].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals("next skips", first,
                lastService.playback.queueManager.getCurrentMusic().getDescription().getMediaId());

        notification().actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(activity));
        // The underlying player is checked as well, not only the state the session reports.
        assertFalse("the service is no longer playing", lastService.playback.currentPlayback.isPlaying());
    }

    /** The media notification the service shows now. */
    private static Notification notification() {
        // The notification posted under id -100, or null when none is showing.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(-100);
    }
}
