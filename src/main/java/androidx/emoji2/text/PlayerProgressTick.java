/*
 * Posts updateProgress to the activity's handler instead of calling it directly, so the seek bar
 * work runs on the handler's thread rather than on the timer thread.
 */
package androidx.emoji2.text;

import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

/**
 * One tick of the player's progress timer: the timer thread hands the seek bar update to the
 * activity's main-thread handler.
 */
public final class PlayerProgressTick implements Runnable {
    public final MusicPlayerActivity activity;

    public PlayerProgressTick(MusicPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MusicPlayerActivity activity = this.activity;
        activity.handler.post(activity::updateProgress);
    }
}
