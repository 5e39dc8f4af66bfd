/*
 * Makes a tap on this view act like a system back press in the room screen.
 */
package app.prilarex;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.briberix.www.parentingdiary.prilaRex.PrilaRexRoomActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RoomBackClickListener implements View.OnClickListener {
    public final PrilaRexRoomActivity activity;

    @Override
    public final void onClick(View view) {
        int defaultId = PrilaRexRoomActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        ComponentActivity componentActivity = this.activity;
        // Going through the dispatcher runs any registered back callbacks first; the activity's
        // default back handling runs only when none of them handles the press.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public RoomBackClickListener(PrilaRexRoomActivity activity) {
        this.activity = activity;
    }
}
