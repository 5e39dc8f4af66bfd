/*
 * Wraps an AlertDialog around a lazily built ConfirmDialogView that has remove, cancel and ok
 * buttons. Each button reports the user's choice through resultCallback as a Result; only Done
 * carries a value, which comes from getResult, so subclasses supply the content screen and
 * override getResult. show installs a DismissListener that runs every dismissCallbacks entry and
 * then clears both callbacks. The constructor's dismiss callback unregisters from EventBus, which
 * show joins only when permissionType is not 1. While registered, a UidUpdateEvent with another
 * uid or a PermissionUpdateEvent whose level differs from lastValue closes the dialog.
 */
package ui.datetime;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Permission;
import com.briberix.www.parentingdiary.event.PermissionUpdateEvent;
import com.briberix.www.parentingdiary.event.UidUpdateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;

import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import enums.DocumentChangeType;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import ui3.Screen;

public class BaseDialog<RESULT, UI extends Screen> {
    /**
     * Holds the ConfirmDialogView behind getBinding; the constructor reads it at once, so the view
     * is built during construction.
     */
    public final Lazy binding;
    /**
     * DismissListener runs these in insertion order on dismiss and then clears the list; the first
     * entry, added by the constructor, leaves EventBus.
     */
    public final ArrayList<Function1<DialogInterface, Unit>> dismissCallbacks;
    public final AlertDialog dialog;
    public final Context context;
    /**
     * Level compared on each PermissionUpdateEvent; it starts at -1, and any other level closes
     * the dialog.
     */
    public int lastValue;
    /**
     * Starts at 1, for which show skips EventBus registration; other values choose, through
     * DocumentChangeType.ordinal, which Permission getter onPermissionUpdate reads.
     */
    public int permissionType;
    /**
     * Receives button outcomes and notifyResult calls; while null, outcomes are dropped.
     * DismissListener sets it back to null.
     */
    public Function2<? super Result, ? super RESULT, Unit> resultCallback;
    /**
     * Uid selected when the dialog was built; an event carrying a different uid closes the dialog.
     */
    public String uid;
    public final UI ui;

    public enum Result {
        Done,
        Cancel,
        Negative;
    }

    // Closes the dialog when the permission level of its section changes.
    @Subscribe
    public final void onPermissionUpdate(PermissionUpdateEvent event) {
        int current = this.lastValue;
        Permission permission = event.permission;
        int level;
        // Unknown ordinals fall to -1, which matches the initial lastValue and so leaves the
        // dialog open.
        switch (DocumentChangeType.ordinal(this.permissionType)) {
            case 1:
                level = permission.getAccount();
                break;
            case 2:
                level = permission.getGrowth();
                break;
            case 3:
                level = permission.getTemperature();
                break;
            case 4:
                level = permission.getLiving();
                break;
            case 5:
                level = permission.getImmunization();
                break;
            case 6:
                level = permission.getSolriVia();
                break;
            case 7:
                level = permission.getDDay();
                break;
            case 8:
                level = permission.getDiary();
                break;
            default:
                level = -1;
                break;
        }
        // For example, lastValue -1 and a growth level of 2 differ, so the dialog is dismissed.
        if (current != level) {
            dismiss();
        }
    }

    @Subscribe
    public final void onUidUpdate(UidUpdateEvent event) {
        // areEqual handles null, so a null stored uid and a null event uid count as equal and keep
        // the dialog open.
        if (!Intrinsics.areEqual(this.uid, event.uid)) {
            dismiss();
        }
    }

    // Bit 2 of mask drops the ui, bit 4 uses the default dialog style.
    public BaseDialog(Context context, Screen ui2, int style, int mask) {
        Screen screen2 = (mask & 2) != 0 ? null : ui2;
        // With mask 4, as IntegerPickerDialog passes, the style argument is ignored and
        // R.style.Dialog is used while ui is kept.
        int dialogStyle = (mask & 4) != 0 ? R.style.Dialog : style;

        this.context = context;
        this.ui = (UI) screen2;
        this.uid = SelectedUidPrefs.getUid(SelectedUidHolder.INSTANCE);
        this.lastValue = -1;
        this.permissionType = 1;
        // Building the view needs getUi, which reads this.ui; ui must be assigned before the
        // binding is first read on the builder line below.
        this.binding = LazyKt.lazy(new Function0<ConfirmDialogView>() {
                    @Override
                    public final ConfirmDialogView invoke() {
                        return new ConfirmDialogView(BaseDialog.this.context, getUi());
                    }
                });
        this.dismissCallbacks = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, dialogStyle);
        builder.setCancelable(true);
        LinearLayout linearLayout = getBinding().root;
        builder.setView(linearLayout);
        AlertDialog create = builder.create();
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before the dialog is shown.
        create.requestWindowFeature(1);
        this.dialog = create;
        // Tapping empty background drops focus from any field and hides the keyboard.
        getBinding().root.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clearFocusAndHideKeyboard();
            }
        });
        // Negative and Cancel pass null as the value; only the ok button asks getResult.
        getBinding().removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2<? super Result, ? super RESULT, Unit> callback = resultCallback;
                if (callback != null) {
                    callback.invoke(Result.Negative, null);
                }
                dismiss();
            }
        });
        getBinding().cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2<? super Result, ? super RESULT, Unit> callback = resultCallback;
                if (callback != null) {
                    callback.invoke(Result.Cancel, null);
                }
                dismiss();
            }
        });
        getBinding().okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function2<? super Result, ? super RESULT, Unit> callback = resultCallback;
                if (callback != null) {
                    callback.invoke(Result.Done, getResult());
                }
                dismiss();
            }
        });
        // Undoing the registration on dismiss stops the bus from delivering events to a closed
        // dialog.
        this.dismissCallbacks.add(new Function1<DialogInterface, Unit>() {
            @Override
            public Unit invoke(DialogInterface dialogInterface) {
                if (EventBus.getDefault().isRegistered(BaseDialog.this)) {
                    EventBus.getDefault().unregister(BaseDialog.this);
                }
                return Unit.INSTANCE;
            }
        });
        // The dialog is added to cleanupTasks only when the context is that activity; the weak
        // reference lets the stack hold it without keeping it alive.
        ParentingDiaryBaseActivity activity = null;
        if (context instanceof ParentingDiaryBaseActivity) {
            activity = (ParentingDiaryBaseActivity) context;
        }

        if (activity != null) {
            Stack stack = activity.cleanupTasks;
            if (stack != null) {
                stack.push(new WeakReference<>(this));
            }
        }
    }

    public final void addDismissCallback(Function1<? super DialogInterface, Unit> lVar) {
        this.dismissCallbacks.add((Function1<DialogInterface, Unit>) lVar);
    }

    /**
     * The keyboard is hidden first, while the window's focused view can still be found.
     */
    public final void dismiss() {
        clearFocusAndHideKeyboard();
        this.dialog.dismiss();
    }

    public UI getUi() {
        return this.ui;
    }

    public final ConfirmDialogView getBinding() {
        return (ConfirmDialogView) this.binding.getValue();
    }

    /**
     * This acts only when an EditText has focus; a missing window or any other focused view leaves
     * things unchanged.
     */
    public final void clearFocusAndHideKeyboard() {
        Window window = this.dialog.getWindow();
        View currentFocus = window == null ? null : window.getCurrentFocus();
        EditText editText = currentFocus instanceof EditText ? (EditText) currentFocus : null;
        if (editText != null) {
            editText.clearFocus();
            androidx.activity.t_2.c(editText);
        }
    }

    /**
     * The base returns null, so Done delivers null unless a subclass overrides this.
     */
    public RESULT getResult() {
        return null;
    }

    /**
     * Reports a result outside the buttons; it does nothing when no callback is set.
     */
    public final void notifyResult(Result result, RESULT value) {
        Function2<? super Result, ? super RESULT, Unit> function2 = this.resultCallback;
        if (function2 != null) {
            function2.invoke(result, value);
        }
    }

    public final void setHeaderVisible(boolean z) {
        getBinding().buttonRow.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    final public void setCancelVisible(boolean z) {
        getBinding().cancelButton.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * Any text, even an empty string, makes the message view visible.
     */
    final public void setMessage(String str) {
        getBinding().message.setText(str);
        getBinding().message.setVisibility(View.VISIBLE);
    }

    final public void setNegativeVisible(boolean z) {
        getBinding().removeButton.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener is set on every show so that dismiss callbacks run. isRegistered guards against
     * a second EventBus registration on repeated show calls.
     */
    public final void show() {
        this.dialog.setOnDismissListener(new DismissListener(this));
        if (this.permissionType != 1 && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any exception from showing is swallowed, so the dialog then just does not appear.
        try {
            this.dialog.show();
        } catch (Exception unused) {
        }
    }
}
