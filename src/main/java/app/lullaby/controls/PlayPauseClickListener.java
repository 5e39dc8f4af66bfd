/*
 * Toggles playback for the player's play/pause button through the activity's media controller, and
 * starts or stops the activity's progress timer to match. The action depends on the current
 * PlaybackStateCompat state. With no playback state the click does nothing.
 */
package app.lullaby.controls;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

import logging.Logger2;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final MusicPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        MusicPlayerActivity musicPlayerActivity = this.activity;
        int i = MusicPlayerActivity.SENTINEL;
        PlaybackStateCompat playbackState = null;
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(musicPlayerActivity);
        if (mediaController != null) {
            playbackState = mediaController.getPlaybackState();
        }
        MediaControllerCompat mediaController2 = MediaControllerCompat.getMediaController(activity);
        MediaControllerCompat.TransportControls mediaControls = null;
        if (mediaController2 != null) {
            mediaControls = mediaController2.getTransportControls();
        }
        // States follow PlaybackStateCompat. 0, 1 and 2 (none, stopped, paused) fall through to
        // play, and 3 and 6 (playing, buffering) pause. 7 (error) retries play only if the network
        // check passes, and any other state is just logged.
        if (playbackState != null) {
            int state = playbackState.getState();
            if (state != 0 && state != 1 && state != 2) {
                if (state == 3 || state == 6) {
                    if (mediaControls != null) {
                        mediaControls.pause();
                    }
                    // The timer is cancelled even when no transport controls were found.
                    activity.cancelProgressTimer();
                    return;
                } else if (state != 7) {
                    Logger2.log("onClick with state " + playbackState.getState());
                    return;
                } else if (!activity.isNetworkAvailable(true)) {
                    return;
                } else {
                    if (mediaControls != null) {
                        mediaControls.play();
                    }
                    activity.startProgressTimer();
                    return;
                }
            }
            if (mediaControls != null) {
                mediaControls.play();
            }
            // The timer starts even if no controller was available to send play.
            activity.startProgressTimer();
        }
    }

    public PlayPauseClickListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }
}
