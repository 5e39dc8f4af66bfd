package com.briberix.www.parentingdiary.lullaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.briberix.www.parentingdiary.PlayServicesPresent;
import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import mediabrowser2.MediaPagerAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class MusicServiceTest {

    /** The player connects to MusicService through its MediaBrowser and lists the tracks by genre. */
    @Test
    public void listsTheTracksByGenre() {
        MusicPlayerActivity activity = connectedPlayer();
        assertNotNull("the player is connected to the service", MediaControllerCompat.getMediaController(activity));
        MediaPagerAdapter genres = (MediaPagerAdapter) activity.getBinding().pager.getAdapter();
        assertTrue("the tracks are listed by genre", genres != null && !genres.items.isEmpty());
    }
    /** The service the last connectedPlayer() bound the player to. */
    private static MusicService lastService;

    private static MusicPlayerActivity connectedPlayer() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer needs to be told the bundled tracks are playable sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        lastService = service;
        ComponentName name = new ComponentName(app, MusicService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(name);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, name, service.onBind(bind));

        // The intent MainActivity builds for the white-noise card (type 8).
        MusicPlayerActivity activity = Robolectric.buildActivity(MusicPlayerActivity.class,
                new Intent(app, MusicPlayerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Play and pause reach the service's session callback, and the player, connected through its MediaBrowser, sees
     * the playback state change. Robolectric's framework MediaSession has no session service, so the player's
     * TransportControls.play()/pause() are not dispatched to the callback; the test calls the callback the way the
     * framework would.
     */
    @Test
    public void playsAndPausesALullaby() {
        MusicPlayerActivity activity = connectedPlayer();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(activity);
        lastService.playback.sessionCallback.onPlay();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.getPlaybackState().getState());
        assertNotNull("a track is playing", lastService.playback.queueManager.getCurrentMusic());

        lastService.playback.sessionCallback.onPause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.getPlaybackState().getState());
    }
}
