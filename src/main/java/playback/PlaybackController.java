/*
 * Sits between the media session and a Playback. MediaSessionCallback turns session commands into
 * queue changes and calls the handle methods, and the controller, registered as the Playback's
 * callback, turns every state change or error back into a PlaybackStateCompat on the session. A
 * play request needs a current queue item; each play marks the session active, clears pending
 * messages on the service's stop handler and schedules auto-pause before starting. When a track
 * completes, the queue advances unless repeat-one is on, and then playback starts again.
 */
package playback;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.lullaby.MusicService;

import app.data2.AsyncTaskHandler;
import app.media.QueueHelper;
import app.music.MusicLibrary;

/**
 * Carries out the media session's transport commands on the queue and the player, and publishes
 * the playback state on the session. Playing keeps the service started, in the foreground with its
 * notification, and arms the sleep timer; pausing disarms it.
 */
public final class PlaybackController implements Playback.Callback {

    /** What the controller needs from the service it runs in. */
    public interface ServiceCallback {
        void stopPlaybackService();
    }

    public final MusicService service;
    public final Resources resources;
    public final MusicLibrary musicLibrary;
    public final QueueManager queueManager;
    public final Playback currentPlayback;
    public final MediaSessionCallback sessionCallback;

    public PlaybackController(MusicService service, Resources resources, MusicLibrary musicLibrary,
                              QueueManager queueManager, Playback playback) {
        this.service = service;
        this.resources = resources;
        this.musicLibrary = musicLibrary;
        this.queueManager = queueManager;
        this.currentPlayback = playback;
        this.sessionCallback = new MediaSessionCallback(this);
        // Registering itself here means every state change or error from the player reaches
        // updatePlaybackState.
        playback.setCallback(this);
    }

    public void handlePlayRequest() {
        MediaSessionCompat.QueueItem item = queueManager.getCurrentMusic();
        // An empty queue or an out-of-range index gives null, and the request is then ignored.
        if (item == null) {
            return;
        }
        service.mediaSession.setActive(true);
        // Drops every pending message on the stop handler, so nothing queued there runs after
        // playback starts.
        service.stopHandler.removeCallbacksAndMessages(null);
        // Started, not only bound, so playback goes on when the player screen goes away
        service.startService(new Intent(service, MusicService.class));
        MusicService.scheduleAutoPause(service, false);
        currentPlayback.play(item);
    }

    public void handlePauseRequest() {
        // The pause reaches the player only while it is playing or buffering; the auto-pause is
        // cancelled either way.
        if (currentPlayback.isPlaying()) {
            currentPlayback.pause();
        }
        MusicService.cancelAutoPause(service);
    }

    public void handleStopRequest(String error) {
        // The player is stopped first, so the published state is STOPPED, or ERROR when an error
        // message is given.
        currentPlayback.stop(true);
        service.stopPlaybackService();
        updatePlaybackState(error);
    }

    public void handleError(String error) {
        updatePlaybackState(error);
    }

    /** Publishes the player's state, or the error state with the message when error is given. */
    public void updatePlaybackState(String error) {
        // Example: a paused player together with the error "Cannot skip" publishes STATE_ERROR
        // with that message at the player's current position.
        int state = currentPlayback.getState();
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder().setActions(getAvailableActions());
        if (error != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error);
            state = PlaybackStateCompat.STATE_ERROR;
        }
        // The speed is 1.0 and the update time is elapsed realtime, which the session uses to
        // extrapolate the position.
        builder.setState(state, currentPlayback.getCurrentStreamPosition(), 1.0f, SystemClock.elapsedRealtime());
        MediaSessionCompat.QueueItem current = queueManager.getCurrentMusic();
        if (current != null) {
            builder.setActiveQueueItemId(current.getQueueId());
        }
        service.mediaSession.setPlaybackState(builder.build());
        // The notification is started only for playing or paused; stopped, buffering and error
        // states leave it as it is.
        if ((state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_PAUSED) && service.notifier != null) {
            service.notifier.startNotification();
        }
    }

    private long getAvailableActions() {
        long actions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
                | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_SET_REPEAT_MODE
                | PlaybackStateCompat.ACTION_STOP;
        // Exactly one of PLAY or PAUSE is added, following isPlaying, which counts buffering as
        // playing.
        return actions | (currentPlayback.isPlaying() ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY);
    }

    /** Repeat one plays the track again; otherwise the queue goes on with the next track. */
    @Override
    public void onCompletion() {
        // Example: with repeat-one, the index stays put and handlePlayRequest plays the same item,
        // which LocalPlayback restarts from 0. Otherwise a three-item queue at index 2 wraps to
        // index 0.
        if (service.mediaSession.getController().getRepeatMode() != PlaybackStateCompat.REPEAT_MODE_ONE) {
            queueManager.skipQueuePosition(1);
            queueManager.updateMetadata();
        }
        handlePlayRequest();
    }

    @Override
    public void onPlaybackStatusChanged(int state) {
        updatePlaybackState(null);
    }

    @Override
    public void onError(String error) {
        // The player's message is wrapped in the localised loading error text.
        updatePlaybackState(resources.getString(R.string.error_loading_media) + " (" + error + ")");
    }

    public static final class MediaSessionCallback extends MediaSessionCompat.Callback {
        /** The controller, named as the callers read it. */
        public final PlaybackController this$0;

        MediaSessionCallback(PlaybackController controller) {
            this.this$0 = controller;
        }

        @Override
        public void onPlay() {
            // With no current item, a shuffled queue is first built from the library, so play has
            // something to start.
            if (this$0.queueManager.getCurrentMusic() == null) {
                this$0.queueManager.setCurrentQueue(null, QueueHelper.getShuffledQueue(this$0.musicLibrary), null);
                this$0.queueManager.updateMetadata();
            }
            this$0.handlePlayRequest();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // Ids outside a genre fail here; the error is published without touching the player.
            if (this$0.queueManager.setQueueFromMusic(mediaId)) {
                this$0.queueManager.updateMetadata();
                this$0.handlePlayRequest();
            } else {
                this$0.handleError("Unknown media " + mediaId);
            }
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            // The query and extras are handed, together with this callback, to the library's
            // asynchronous retrieval.
            this$0.musicLibrary.retrieveMediaAsync(new AsyncTaskHandler(this, query, extras));
        }

        @Override
        public void onSkipToQueueItem(long queueId) {
            // Unknown queue ids are ignored without any state update.
            if (this$0.queueManager.setCurrentQueueItem(queueId)) {
                this$0.queueManager.updateMetadata();
                this$0.handlePlayRequest();
            }
        }

        @Override
        public void onSkipToNext() {
            skip(1);
        }

        @Override
        public void onSkipToPrevious() {
            skip(-1);
        }

        private void skip(int amount) {
            // Skipping fails only on an empty queue, and that stops playback with an error.
            if (this$0.queueManager.skipQueuePosition(amount)) {
                this$0.queueManager.updateMetadata();
                this$0.handlePlayRequest();
            } else {
                this$0.handleStopRequest("Cannot skip");
            }
        }

        @Override
        public void onSeekTo(long position) {
            this$0.currentPlayback.seekTo(position);
        }

        @Override
        public void onPause() {
            this$0.handlePauseRequest();
        }

        @Override
        public void onStop() {
            this$0.handleStopRequest(null);
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            // The mode is only stored on the session; onCompletion reads it back when a track
            // ends.
            this$0.service.mediaSession.setRepeatMode(repeatMode);
        }
    }
}
