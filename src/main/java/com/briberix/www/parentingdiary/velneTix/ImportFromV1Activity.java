/*
 * Screen that drives the import of version 1 data through ImportFromV1Service. If the service is
 * already running, onCreate only shows its progress. Otherwise prepareImport puts the old realm
 * file in place, and a query for one of the user's accounts is handed to
 * MultiKindCompleteListener. The sync button's ImportClickListener and both paths share the lazily
 * built CloudSyncView. firstExecuteInV2 has to be read from the intent before prepareImport runs,
 * since it decides whether the default realm is copied.
 */
package com.briberix.www.parentingdiary.velneTix;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;

import account.viewmodel.RealmManager;
import app.data.firestore.FirestoreProvider;
import app.firestore.callbacks.MultiKindCompleteListener;
import app.velnetix.CloudSyncView;
import app.velnetix.ImportClickListener;
import io.realm.Realm;

import kotlin.LazyKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Imports the data of version 1 into the signed-in user's data. With nothing of the user's in the
 * cloud yet the import starts at once; otherwise the newest date of each record kind in the cloud
 * and in the old data are shown side by side, and the sync button starts the import after the
 * user confirms that the cloud data is replaced.
 */
public final class ImportFromV1Activity extends ParentingDiaryBaseActivity {
    public static final int DEFAULT_ZERO = 0;

    /** Whether the old data is the default realm of this device rather than a loaded backup. */
    public static final String ARGUMENT_FIRST_EXECUTE_IN_V2 = "com.briberix.www.parentingdiary.ARGUMENT_FIRST_EXECUTE_IN_V2";

    /**
     * Read from the intent in onCreate and false when the extra is absent. In that case
     * prepareImport copies nothing and only checks that the file exists.
     */
    public boolean firstExecuteInV2;

    /**
     * Built on the first getBinding call, with this activity passed to the view's constructor, and
     * the same instance is returned afterwards.
     */
    public final kotlin.Lazy binding = LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public Object invoke() {
            return new CloudSyncView(ImportFromV1Activity.this);
        }
    });

    public final CloudSyncView getBinding() {
        return (CloudSyncView) this.binding.getValue();
    }

    /**
     * Puts the old data where the import service reads it: on a first run in V2 a copy of the
     * default realm. Returns whether the old data is there; if not, says so when showError is set.
     */
    public final boolean prepareImport(boolean showError) {
        // The same path LoadV1ToImportActivity writes a picked backup to, so both sources end up
        // in one place.
        File target = ImportFromV1Service.getDefaultRealmFile();
        if (this.firstExecuteInV2) {
            try {
                // The directory must exist before FileOutputStream can create the target in it.
                // The mkdirs result is ignored, so an existing directory is fine.
                ImportFromV1Service.getOldDataDir().mkdirs();
                // Opened only to learn the default realm's file path. The inner finally closes it
                // even when the copy throws.
                Realm realm = RealmManager.openDefaultRealm();
                // One transferFrom call copies the source from position 0 up to its size at that
                // moment.
                try (FileChannel in = new FileInputStream(realm.getConfiguration().getPath()).getChannel();
                     FileChannel out = new FileOutputStream(target).getChannel()) {
                    out.transferFrom(in, 0, in.size());
                } finally {
                    realm.close();
                }
            } catch (Exception e) {
                // Any failure deletes the target, so a half-written copy is not taken as ready by
                // the exists check below.
                target.delete();
            }
        }
        // For a loaded backup this is the only check: the file must still be where the loader
        // copied it.
        boolean ready = target.exists();
        if (!ready && showError) {
            Toast.makeText(this, R.string.error_msg_default, Toast.LENGTH_SHORT).show();
        }
        return ready;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        setSupportActionBar((Toolbar) getBinding().getRoot().findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.synchronization);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.firstExecuteInV2 = getIntent().getBooleanExtra(ARGUMENT_FIRST_EXECUTE_IN_V2, false);
        // Attached before the running-import check, so the button has its listener on both paths.
        getBinding().syncButton.setOnClickListener(new ImportClickListener(this));

        // An import already running is only followed.
        if (ImportFromV1Service.isServiceRunning(this)) {
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(false);
            }
            // Only the progress bar and a message are shown. The comparison card stays hidden,
            // since no cloud query is made on this path.
            getBinding().progressCard.setVisibility(View.GONE);
            getBinding().progressBar.setVisibility(View.VISIBLE);
            getBinding().instructionView.setText(R.string.progress_msg_synchronizing_in_activity);
            getBinding().instructionView.setVisibility(View.VISIBLE);
            return;
        }
        // Both a signed-in user and the old data are required, and without either the screen
        // closes. A missing uid short-circuits, so prepareImport and its toast run only when the
        // user is signed in.
        String uid = FirebaseAuth.getInstance().getUid();
        if (uid == null || !prepareImport(true)) {
            finish();
            return;
        }
        // Whether the user has any data in the cloud decides between importing at once and
        // comparing first.
        FirebaseFirestore db = FirestoreProvider.getFirestore();
        // One document is enough to tell an empty accounts collection from a non-empty one.
        db.collection("users").document(uid).collection("accounts").limit(1L).get()
                .addOnCompleteListener(new MultiKindCompleteListener(this, db, uid));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through the back dispatcher, so registered back callbacks run just as
            // for the system back.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
