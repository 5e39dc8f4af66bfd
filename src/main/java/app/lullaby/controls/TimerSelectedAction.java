/*
 * Result callback for the sleep timer picker. A non-null hour/minute pair is passed to the
 * activity's applySleepTimer. If playback is then playing or buffering (states 3 and 6 in
 * PlaybackStateCompat), an auto-pause is also scheduled through MusicService. A null pair does
 * nothing, and the dialog result is only null-checked.
 */
package app.lullaby.controls;

import com.briberix.www.parentingdiary.lullaby.MusicService;
import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import ui.datetime.BaseDialog;

public final class TimerSelectedAction extends Lambda implements Function2 {

    public final MusicPlayerActivity activity;

    @Override
    public Object invoke(Object p1, Object p2) {
        BaseDialog.Result result = (BaseDialog.Result) p1;
        Pair timer = (Pair) p2;
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 0>");
        if (timer != null) {
            MusicPlayerActivity musicPlayerActivity = this.activity;
            int i = MusicPlayerActivity.SENTINEL;
            musicPlayerActivity.applySleepTimer(timer);
            // When the activity has no playback state, or is in any other state, the timer is
            // applied but no auto-pause is scheduled.
            if (activity.playbackState != null && (activity.playbackState.getState() == 3 || activity.playbackState.getState() == 6)) {
                MusicService.scheduleAutoPause(activity, true);
            }
        }
        return Unit.INSTANCE;
    }

    public TimerSelectedAction(MusicPlayerActivity activity) {
        super(2);
        this.activity = activity;
    }
}
