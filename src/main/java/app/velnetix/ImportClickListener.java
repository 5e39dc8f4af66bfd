/*
 * Handles a click on the sync button of the import screen. If the network check passes, the button
 * is visible and no import service is running, it asks for confirmation through a text-input
 * dialog. Confirming turns off action-bar navigation, replaces the button and description with a
 * progress bar and a synchronizing message, and starts ImportFromV1Service. If any check fails,
 * the click does nothing and no message is shown here.
 */
package app.velnetix;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dialog.TextInputDialogFragment;
import androidx.appcompat.app.ActionBar;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.velneTix.ImportFromV1Activity;
import com.briberix.www.parentingdiary.velneTix.ImportFromV1Service;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImportClickListener implements View.OnClickListener {

    public final ImportFromV1Activity activity;

    public ImportClickListener(ImportFromV1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImportFromV1Activity activity = this.activity;
        // Starts true and is cleared only when the button is hidden; together with the network
        // check it decides whether the dialog may open.
        boolean value = true;
        if (activity.isNetworkAvailable(true)) {
            // A hidden button means a sync is already under way, so the
            // click is ignored.
            if (activity.getBinding().syncButton.getVisibility() != View.VISIBLE) {
                value = false;
            }
            if (value) {
                // A running service also ends the click silently, so confirming cannot start a
                // second import while one is already in progress.
                if (!ImportFromV1Service.isServiceRunning(this.activity)) {
                    TextInputDialogFragment it = new TextInputDialogFragment(this.activity);
                    // Runs only after the user confirms, and the argument b is not used. Returning
                    // Unit satisfies the Kotlin function type that the dialog's listener expects.
                    it.setOnConfirmListener((b) -> {
                        // Up navigation and the home button are both turned off, so the user
                        // cannot leave through the action bar while the import runs. Each call is
                        // skipped when the activity has no action bar.
                        ActionBar titleBar;
                        titleBar = this.activity.getSupportActionBar();
                        if (titleBar != null) {
                            titleBar.setDisplayHomeAsUpEnabled(false);
                        }
                        titleBar = this.activity.getSupportActionBar();
                        if (titleBar != null) {
                            titleBar.setHomeButtonEnabled(false);
                        }
                        this.activity.getBinding().progressBar.setVisibility(View.VISIBLE);
                        // GONE: the button and description are removed from layout
                        // and the progress views take their place.
                        this.activity.getBinding().syncButton.setVisibility(View.GONE);
                        this.activity.getBinding().findDataLayout.setVisibility(View.GONE);
                        this.activity.getBinding().instructionView.setText(R.string.progress_msg_synchronizing_in_activity);
                        this.activity.getBinding().instructionView.setVisibility(View.VISIBLE);
                        // The service is started only after the UI has switched to progress mode,
                        // so the screen already shows the synchronizing message when the service
                        // begins.
                        Context context = this.activity;
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intent intent = new Intent(context, ImportFromV1Service.class);
                        intent.putExtra("ARGUMENT_FROM_DEFAULT_REALM", false);
                        context.startService(intent);
                        return Unit.INSTANCE;
                    });

                    FragmentManager it2 = this.activity.getSupportFragmentManager();
                    // Each Intrinsics check throws if its value is null, so a missing fragment
                    // manager or string fails here rather than inside the dialog.
                    Intrinsics.checkNotNullExpressionValue(it2, "supportFragmentManager");
                    String string = this.activity.getResources().getString(R.string.sync);
                    Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(stringResId)");
                    String string2 = this.activity.getResources().getString(R.string.msg_warn_synchronization);
                    Intrinsics.checkExpressionValueIsNotNull(string2, "resources.getString(stringResId)");
                    String string3 = this.activity.getResources().getString(R.string.msg_enter_synchronization_to_delete);
                    Intrinsics.checkExpressionValueIsNotNull(string3, "resources.getString(stringResId)");
                    String string4 = this.activity.getResources().getString(R.string.synchronization);
                    Intrinsics.checkExpressionValueIsNotNull(string4, "resources.getString(stringResId)");
                    // The four looked-up strings go to show in this fixed order. Reordering them
                    // changes which text appears in which part of the dialog.
                    it.show(it2, string, string2, string3, string4);
                }
            }
        }
    }

}
