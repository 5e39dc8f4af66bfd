/*
 * Shared dismiss listener whose kind, fixed by the chosen constructor, selects the cleanup. For a
 * BaseDialog it runs every dismiss callback in order, then clears the list and resultCallback so
 * they fire once and release their references. For an IntroActivity it only sets the activity's
 * errorDialog to null.
 */
package ui.datetime;

import android.content.DialogInterface;

import com.briberix.www.parentingdiary.intro.IntroActivity;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                BaseDialog baseDialog = (BaseDialog) owner;
                Iterator iterator = baseDialog.dismissCallbacks.iterator();
                while (iterator.hasNext()) {
                    Function1 function1 = (Function1) iterator.next();
                    function1.invoke(dialogInterface);
                }
                // The list is cleared after the loop, not during it, so the iterator stays valid.
                baseDialog.dismissCallbacks.clear();
                baseDialog.resultCallback = null;
                break;
            default:
                IntroActivity introActivity = (IntroActivity) owner;
                int requestCode = IntroActivity.DEFAULT_REQUEST_CODE;
                introActivity.errorDialog = null;
                break;
        }
    }

    public DismissListener(final IntroActivity introActivity) {
        kind = 1;
        owner = introActivity;
    }

    public DismissListener(final BaseDialog baseDialog) {
        kind = 0;
        owner = baseDialog;
    }
}
