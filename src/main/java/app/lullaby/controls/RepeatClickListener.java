/*
 * Toggles repeat mode between 1 and 0 for the player's repeat button. It reads the controller's
 * current repeat mode, sends the new value through the support library's SET_REPEAT_MODE custom
 * action, and updates the activity's repeat indicator to match.
 */
package app.lullaby.controls;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;

import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

import logging.Logger2;

public final class RepeatClickListener implements View.OnClickListener {

    public final MusicPlayerActivity activity;

    @Override
    public final void onClick(View view) {
        MediaControllerCompat currentController = MediaControllerCompat.getMediaController(this.activity);
        // Only logs; the decision below reads the mode again.
        Logger2.log("repeatMode : " + (currentController != null ? Integer.valueOf(currentController.getRepeatMode()) : null));
        Integer num = null;
        MediaControllerCompat modeController = MediaControllerCompat.getMediaController(activity);
        if (modeController != null) {
            num = modeController.getRepeatMode();
        }
        // Any mode other than 1 switches to 1, and so does a missing controller. Only mode 1
        // switches to 0, so mode 2, for example, becomes 1.
        if (num == null || num.intValue() != 1) {
            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this.activity);
            if (mediaController != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE", 1);
                mediaController.getTransportControls().sendCustomAction("android.support.v4.media.session.action.SET_REPEAT_MODE", bundle);
            }
            // The activity's state is updated even when no controller was there to receive the
            // action.
            activity.updateRepeatState(1);
            return;
        }
        MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(activity);
        if (mediaController != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("android.support.v4.media.session.action.ARGUMENT_REPEAT_MODE", 0);
            mediaController.getTransportControls().sendCustomAction("android.support.v4.media.session.action.SET_REPEAT_MODE", bundle);
        }
        activity.updateRepeatState(0);
    }

    public RepeatClickListener(MusicPlayerActivity activity) {
        this.activity = activity;
    }
}
