/*
 * Turns queue items into MediaPlayer playback of app resources and reports every state change to
 * one Callback. play() asks for audio focus, then either resumes the prepared player for the same
 * track or builds a new player and prepares it asynchronously; onPrepared starts it only if
 * playOnFocusGain is still set. The transport methods, the player listeners and the focus listener
 * all share that flag, along with prepared, currentPosition and currentMediaId, so a pause during
 * buffering or a focus change alters what onPrepared does. While no prepared player exists, the
 * position lives in currentPosition.
 */
package playback;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import java.io.IOException;

import app.media.MediaIdHelper;
import app.music.MusicLibrary;
import app.music.MusicTrack;

/**
 * Plays the library's bundled tracks on this device with a MediaPlayer, holding audio focus while
 * it plays: a short loss pauses until focus comes back, a ducking loss lowers the volume.
 */
public final class LocalPlayback implements Playback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, AudioManager.OnAudioFocusChangeListener {

    private final Context context;
    private final MusicLibrary library;
    private final AudioManager audioManager;
    /**
     * Built once and reused, so requesting and abandoning focus refer to the same request; it
     * registers this object as the focus listener.
     */
    private final AudioFocusRequestCompat focusRequest;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    /** Whether the track should be playing once it is prepared or focus comes back. */
    private boolean playOnFocusGain;
    private Callback callback;
    /**
     * Declared volatile so that a read on another thread sees the latest write without locking.
     */
    private volatile int state = PlaybackStateCompat.STATE_NONE;
    private volatile long currentPosition;
    /** The track id (the leaf of the queue item's media id) the player holds. */
    private String currentMediaId;

    public LocalPlayback(Context context, MusicLibrary library) {
        // The application context is kept, so holding it does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.library = library;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.focusRequest = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC).build())
                .setOnAudioFocusChangeListener(this)
                .build();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void play(MediaSessionCompat.QueueItem item) {
        // The flag is set before focus is requested and cleared again if focus is denied, in which
        // case nothing else changes.
        playOnFocusGain = true;
        if (AudioManagerCompat.requestAudioFocus(audioManager, focusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            playOnFocusGain = false;
            return;
        }
        String queueId = item.getDescription().getMediaId();
        // Queue ids carry a path in front of the track id; when no suffix can be extracted, the
        // whole id is taken as the track id.
        String mediaId = MediaIdHelper.extractMediaIdSuffix(queueId);
        if (mediaId == null) {
            mediaId = queueId;
        }
        // A new track starts from position 0. The same track keeps currentPosition, so a player
        // that is gone or still preparing is rebuilt, and onPrepared seeks back to that position.
        boolean changed = !mediaId.equals(currentMediaId);
        if (changed) {
            currentPosition = 0;
            currentMediaId = mediaId;
        } else if (mediaPlayer != null && prepared) {
            // Resumes the same track where it was paused (or from the start once it completed)
            mediaPlayer.seekTo((int) currentPosition);
            mediaPlayer.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
            return;
        }
        MusicTrack track = library.musicListById.get(mediaId);
        if (track == null) {
            callback.onError("Unknown track " + mediaId);
            return;
        }
        // Any earlier player is released first, which also clears prepared for the new one.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        // Keeps the CPU awake so playback goes on with the screen off
        mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(context, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + context.getPackageName() + "/" + track.audioRes));
        } catch (IOException e) {
            releasePlayer();
            callback.onError("Could not open track " + mediaId + ": " + e.getMessage());
            return;
        }
        // Preparation finishes later in onPrepared; until then the state is buffering, which
        // isPlaying also counts as playing.
        mediaPlayer.prepareAsync();
        setState(PlaybackStateCompat.STATE_BUFFERING);
    }

    @Override
    public void pause() {
        playOnFocusGain = false;
        // Only a prepared, running player is paused and asked for its position; otherwise the
        // stored position stays. Because playOnFocusGain is cleared first, a player that is still
        // preparing ends up paused through onPrepared.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentPosition = mediaPlayer.getCurrentPosition();
        }
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public void stop(boolean notifyListeners) {
        playOnFocusGain = false;
        // The position is read before releasePlayer drops the player, so a later play of the same
        // track resumes from there.
        currentPosition = getCurrentStreamPosition();
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest);
        releasePlayer();
        // The state is set directly rather than through setState, so the callback hears of it only
        // when notifyListeners is true.
        state = PlaybackStateCompat.STATE_STOPPED;
        if (notifyListeners && callback != null) {
            callback.onPlaybackStatusChanged(state);
        }
    }

    @Override
    public void seekTo(long position) {
        // Without a prepared player the position is only stored; onPrepared or a resuming play()
        // applies it later.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) position);
        }
        currentPosition = position;
        if (callback != null) {
            callback.onPlaybackStatusChanged(state);
        }
    }

    @Override
    public boolean isPlaying() {
        return state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public long getCurrentStreamPosition() {
        // While the player is preparing or after it is released, the stored position is reported.
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : currentPosition;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        // A pause or stop that arrives during preparation leaves the prepared player paused
        // instead of starting it.
        if (!playOnFocusGain) {
            setState(PlaybackStateCompat.STATE_PAUSED);
            return;
        }
        if (currentPosition > 0) {
            player.seekTo((int) currentPosition);
        }
        player.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Resetting to 0 means that replaying the same track, as repeat-one does through the
        // callback, seeks to 0 and starts from the beginning.
        currentPosition = 0;
        if (callback != null) {
            callback.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        releasePlayer();
        state = PlaybackStateCompat.STATE_ERROR;
        if (callback != null) {
            callback.onError("MediaPlayer error " + what + " (" + extra + ")");
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mediaPlayer != null) {
                    // Restores full volume after ducking, and resumes only if playback was wanted
                    // and had been interrupted.
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    if (playOnFocusGain && prepared && !mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        setState(PlaybackStateCompat.STATE_PLAYING);
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mediaPlayer != null) {
                    // Ducking keeps the track playing at one fifth of full volume.
                    mediaPlayer.setVolume(0.2f, 0.2f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Paused for now; playOnFocusGain stays set, so the gain resumes it
                if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    currentPosition = mediaPlayer.getCurrentPosition();
                    setState(PlaybackStateCompat.STATE_PAUSED);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // A permanent loss goes through pause(), which clears playOnFocusGain, so a later
                // gain does not resume playback; focus is then given up.
                pause();
                AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest);
                break;
        }
    }

    /**
     * Every state change that the callback should hear goes through here.
     */
    private void setState(int newState) {
        state = newState;
        if (callback != null) {
            callback.onPlaybackStatusChanged(newState);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // The player is reset before it is released; prepared is cleared even when there was
            // no player.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
