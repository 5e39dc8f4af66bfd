/*
 * Handles the skip-previous button by asking the activity's media controller to skip to the
 * previous item. The click is ignored when the activity has no controller.
 */
package app.lullaby.controls;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

public final class SkipPreviousClickListener implements View.OnClickListener {

    public final MusicPlayerActivity activity;

    @Override
    public final void onClick(View it) {
        MusicPlayerActivity musicPlayerActivity = this.activity;
        int i = MusicPlayerActivity.SENTINEL;
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(musicPlayerActivity);
        if (mediaController != null) {
            mediaController.getTransportControls().skipToPrevious();
        }
    }

    public SkipPreviousClickListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }
}
