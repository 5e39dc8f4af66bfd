/*
 * Entry screen for finding version 1 data. On a fresh start, onCreate goes straight to
 * ImportFromV1Activity when hasDataOnDevice finds unsynced accounts in the default realm.
 * Otherwise it builds a layout in code with a Google sign-in button. The sign-in result goes to
 * SignInAccountHandler. A REQUEST_OPEN_FILE result is copied on driveService's executor, and only
 * once that field is set. Both exits go through startImport, which finishes this activity.
 */
package com.briberix.www.parentingdiary.velneTix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.realm.Account;
import com.briberix.www.parentingdiary.data.realm.Preference;

import account.viewmodel.RealmManager;
import app.util.AppHelper;
import app.velnetix.BackgroundExecutorHolder;
import app.velnetix.ImportFailureListener;
import app.velnetix.SignInAccountHandler;
import io.realm.Realm;
import tasks.SwitchSuccessListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Finds the data of version 1 to import. Data of version 1 still in this device's default realm
 * is imported as it is; otherwise the user signs in with the Google account of version 1 and picks
 * its backup file, which is copied to where the import reads it.
 */
public final class LoadV1ToImportActivity extends ParentingDiaryBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Request codes told apart in onActivityResult, so they must differ from each other and from
     * any other request this activity starts.
     */
    public static final int REQUEST_SIGN_IN = 1000;
    public static final int REQUEST_OPEN_FILE = 1001;

    /** Set once the Google account is signed in; runs the copy of the picked file. */
    public BackgroundExecutorHolder driveService;

    /** Whether the default realm holds version 1 data that was never imported. */
    public static boolean hasDataOnDevice() {
        Realm realm = RealmManager.openDefaultRealm();
        try {
            // True only when accounts exist and no Preference is marked sync. An empty realm, or
            // one with any synced preference, gives false.
            return realm.where(Account.class).count() > 0
                    && realm.where(Preference.class).equalTo("sync", Boolean.TRUE).count() == 0;
        } finally {
            // Closed on every return, including when a query throws, so the check leaves no realm
            // instance open.
            realm.close();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only on a fresh start. After recreation the bundle is not null, so the layout is shown
        // again instead of opening the import a second time.
        if (bundle == null && hasDataOnDevice()) {
            startImport(true);
            return;
        }
        // The layout stacks a toolbar, a centred message and a centred button. The message has
        // 24dp of padding on every side, which is 72 px at density 3.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView messageView = new TextView(this);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(R.string.load_version_1_information);
        int padding = (int) (24 * density);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        MaterialButton signInButton = new MaterialButton(this);
        signInButton.setText(R.string.login_with_google);
        signInButton.setOnClickListener(view -> signIn());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(signInButton, buttonParams);
        setContentView(root);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.synchronization);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Signs in with the Google account whose Drive holds the backup file. */
    public final void signIn() {
        // Three scopes are requested: GoogleSignInOptions.x, email, and the Drive per-file scope,
        // which limits Drive access to files the app creates or the user opens with it.
        ArrayList<Scope> scopes = new ArrayList<>(Arrays.asList(GoogleSignInOptions.x, new Scope("email"),
                new Scope("https://www.googleapis.com/auth/drive.file")));
        GoogleSignInOptions options = new GoogleSignInOptions(3, scopes, null, false, false, false, null, null, new HashMap<>(), null);
        // The result comes back to onActivityResult under REQUEST_SIGN_IN.
        startActivityForResult(new GoogleSignInClient(this, options).getSignInIntent(), REQUEST_SIGN_IN);
    }

    /** Opens the import screen on the old data found. */
    public final void startImport(boolean fromDefaultRealm) {
        Intent intent = new Intent(this, ImportFromV1Activity.class);
        // True makes ImportFromV1Activity copy the default realm itself. False means the backup
        // was already copied here.
        intent.putExtra(ImportFromV1Activity.ARGUMENT_FIRST_EXECUTE_IN_V2, fromDefaultRealm);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so back from the import screen does not
        // return here.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SIGN_IN) {
            // resultCode is not checked here; success or failure of the returned task decides
            // which listener runs.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                    .addOnSuccessListener(new SwitchSuccessListener(new SignInAccountHandler(this)))
                    .addOnFailureListener(new ImportFailureListener(this));
        } else if (requestCode == REQUEST_OPEN_FILE && resultCode == RESULT_OK && data != null && data.getData() != null && driveService != null) {
            Uri uri = data.getData();
            // Shown before the copy starts. Both outcomes call cancelPendingMessages on the UI
            // thread before going on.
            showMessage(R.string.progress_msg_ready_to_sync);
            // The stream copy runs on the executor, off the UI thread, and every UI step is posted
            // back with runOnUiThread.
            driveService.executor.execute(() -> {
                File target = ImportFromV1Service.getDefaultRealmFile();
                try {
                    // mkdirs comes first so that FileOutputStream can create the target.
                    ImportFromV1Service.getOldDataDir().mkdirs();
                    try (InputStream in = getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(target)) {
                        // The copy uses 8 KB chunks and writes only the count each read returned.
                        // A 20000-byte file goes as 8192, 8192 and 3616, and read returns -1 at
                        // the end.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    // Reached only after try-with-resources has closed both streams, so the import
                    // screen finds the complete file.
                    runOnUiThread(() -> {
                        cancelPendingMessages();
                        startImport(false);
                    });
                } catch (Exception e) {
                    // A failed copy deletes the partial file, so ImportFromV1Activity's exists
                    // check does not take it as ready.
                    target.delete();
                    runOnUiThread(() -> {
                        cancelPendingMessages();
                        // The caught exception is shown on the UI thread, with this activity as
                        // the context.
                        AppHelper.showErrorToast(e, this);
                    });
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is handled the same way as back.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
