/*
 * Turns cancelling a dialog into a call to the intro activity's result handler.
 */
package app.intro;

import android.content.DialogInterface;

import com.briberix.www.parentingdiary.intro.IntroActivity;

public final class IntroCancelListener implements DialogInterface.OnCancelListener {
    public final IntroActivity activity;

    @Override
    public void onCancel(DialogInterface dialog) {
        IntroActivity activity = this.activity;
        int requestCode = IntroActivity.DEFAULT_REQUEST_CODE;
        // Passes result code 0, Android's RESULT_CANCELED, with no Intent.
        activity.onActivityResult(1, 0, null);
    }

    public IntroCancelListener(IntroActivity activity) {
        this.activity = activity;
    }
}
