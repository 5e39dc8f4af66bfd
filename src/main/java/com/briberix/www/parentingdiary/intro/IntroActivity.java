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
import com.briberix.www.parentingdiary.main.MainActivity;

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
            // ARGUMENT_START_* and the story ids of notifications and widgets go on to the main screen.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                next.putExtras(extras);
            }
            // The user's document (country, e-mail, provider, the account index table) is created
            // or refreshed before the main screen reads it; the main screen follows either way.
            Intent main = next;
            UserRepository.getInstance().getMergeUserTask().addOnCompleteListener(this,
                    task -> new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, main)));
            return;
        }
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, next));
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
