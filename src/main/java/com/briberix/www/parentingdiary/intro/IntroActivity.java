package com.briberix.www.parentingdiary.intro;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.auth.FirebaseAuth;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.auth.AuthMainActivity;
import com.briberix.www.parentingdiary.immunization.ImmunizationActivity;
import com.briberix.www.parentingdiary.lullaby.ui.MusicPlayerActivity;
import com.briberix.www.parentingdiary.main.MainActivity;
import com.briberix.www.parentingdiary.prilaRex.PrilaRexMainActivity;
import com.briberix.www.parentingdiary.solriVia.SolriViaActivity;

import app.data.firestore2.UserRepository;
import app.dispatch.TaskRunnable;
import app.intro.IntroCancelListener;
import ui.datetime.DismissListener;

/**
 * The launcher, and where every outside entry (widgets, notifications, restarts, sign-out) comes
 * back to: once Google Play services are available it sends a signed-out user to sign in and a
 * signed-in one to the main screen, passing on the intent's extras.
 */
public final class IntroActivity extends ParentingDiaryBaseActivity {

    /** Request code of the Play services resolution started from the error dialog. */
    public static final int DEFAULT_REQUEST_CODE = 1;

    /** The Play services error dialog while it is shown. */
    public Dialog errorDialog;

    public static Intent createLaunchIntent(Context context) {
        Intent intent = new Intent(context, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPlayServicesAndStart();
    }

    private void checkPlayServicesAndStart() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(this);
        if (status == ConnectionResult.SUCCESS) {
            startNextScreen();
        } else if (!availability.isUserResolvableError(status)) {
            finish();
        } else if (errorDialog == null) {
            Dialog dialog = availability.getErrorDialog(this, status, DEFAULT_REQUEST_CODE, new IntroCancelListener(this));
            if (dialog == null) {
                finish();
                return;
            }
            dialog.setOnDismissListener(new DismissListener(this));
            errorDialog = dialog;
            dialog.show();
        }
    }

    private void startNextScreen() {
        Intent next;
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            next = new Intent(this, AuthMainActivity.class);
        } else {
            next = new Intent(this, MainActivity.class);
            // ARGUMENT_START_* and the story ids of notifications and widgets go on to the main screen,
            // and the screen a notification asks for opens over it with the same extras.
            Bundle extras = getIntent().getExtras();
            Intent requested = null;
            if (extras != null) {
                next.putExtras(extras);
                requested = requestedScreen(extras);
            }
            // The user's document (country, e-mail, provider, the account index table) is created
            // or refreshed before the main screen reads it; the main screen follows either way.
            // This device's messaging token is stored under the user, so that pushes reach it.
            Intent main = next;
            Intent over = requested;
            UserRepository.getInstance().getUpdateTokenTask();
            UserRepository.getInstance().getMergeUserTask().addOnCompleteListener(this, task -> {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new TaskRunnable(this, main));
                if (over != null) {
                    handler.post(new TaskRunnable(this, over));
                }
            });
            return;
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, next));
    }

    /** The screen an ARGUMENT_START_* extra of a notification asks for, with the notification's extras. */
    private Intent requestedScreen(Bundle extras) {
        String prefix = "com.briberix.www.parentingdiary.ARGUMENT_START_";
        Class<?> screen = extras.getBoolean(prefix + "BABY_STORY") ? PrilaRexMainActivity.class
                : extras.getBoolean(prefix + "IMMUNIZATION") ? ImmunizationActivity.class
                : extras.getBoolean(prefix + "HEALTH_CHECKUP") ? SolriViaActivity.class
                : extras.getBoolean(prefix + "MUSIC_PLAYER") ? MusicPlayerActivity.class
                : null;
        return screen == null ? null : new Intent(this, screen).putExtras(extras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEFAULT_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                checkPlayServicesAndStart();
            } else {
                finish();
            }
        }
    }
}
