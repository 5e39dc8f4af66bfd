/*
 * Connects the player's seek bar to playback. Dragging cancels the activity's progress timer,
 * every progress change shows as elapsed time, and releasing the bar seeks the media controller
 * and restarts the timer.
 */
package app.lullaby.controls;

import android.support.v4.media.session.MediaControllerCompat;
import android.text.format.DateUtils;
import android.widget.SeekBar;

import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final MusicPlayerActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is treated as milliseconds: 125000 becomes 125 seconds and shows as 02:05.
        activity.getBinding().elapsedTime.setText(DateUtils.formatElapsedTime(progress / 1000L));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            // Seeking happens only when the drag is released, so positions passed during the drag
            // never reach playback.
            int currentPosition = seekBar.getProgress();
            MusicPlayerActivity musicPlayerActivity = activity;
            int i = MusicPlayerActivity.SENTINEL;
            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(musicPlayerActivity);
            if (mediaController != null) {
                mediaController.getTransportControls().seekTo(currentPosition);
            }
            musicPlayerActivity.startProgressTimer();
        }
    }

    public SeekBarListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }
}
