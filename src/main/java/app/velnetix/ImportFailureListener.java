/*
 * Reports a failed Play services task by showing an error toast on the import-loading activity. A
 * null exception shows nothing. The activity stays referenced for as long as this listener lives.
 */
package app.velnetix;

import com.google.android.gms.tasks.OnFailureListener;
import com.briberix.www.parentingdiary.velneTix.LoadV1ToImportActivity;

import app.util.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ImportFailureListener implements OnFailureListener {

    public final LoadV1ToImportActivity activity;

    public ImportFailureListener(LoadV1ToImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception ex) {
        LoadV1ToImportActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (ex != null) {
            AppHelper.showErrorToast(ex, this$0);
        }
    }

}
