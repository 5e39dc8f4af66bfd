/*
 * The contract between the controller and a player: transport calls go in, and the player reports
 * completion, state changes and errors back through the one Callback given to setCallback.
 */
package playback;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * A player of queue items; its state is one of PlaybackStateCompat's STATE_ values.
 */
public interface Playback {

    void play(MediaSessionCompat.QueueItem item);

    void pause();

    /** Releases the player; the listener is told of the stopped state when notifyListeners is set. */
    void stop(boolean notifyListeners);

    void seekTo(long position);

    boolean isPlaying();

    int getState();

    long getCurrentStreamPosition();

    void setCallback(Callback callback);

    interface Callback {
        /** The current track has played to its end. */
        void onCompletion();

        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }
}
