/*
 * One object serves as a task continuation, a LiveData observer or a calendar range listener, and
 * its kind, fixed by the constructor, picks the branch each callback takes. The uid constructor
 * gives kind 0, whose then returns the task's result paired with the uid; kinds 1 to 4 are
 * observer or range callbacks, and 5 and 6 are continuations. Only the callback matching the kind
 * is expected to be called, since each branch casts target to its own type.
 */
package androidx.fragment.app;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.menu.authSettings.ProfileActivity;
import com.briberix.www.parentingdiary.temperatureRecord.TemperatureRecordActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener;

import java.util.List;

import app.diary.ui.ExportFragment;
import app.fenreria.MiveVoFragment;
import app.selterex.SelteRexFragment;
import app.ui.setup.ProfileUpdater;
import app.util.AppHelper;
import kotlin.Pair;
import kotlin.collections.EmptyList;

/**
 * Pairs the result of an owner's settings read with the owner's uid, so that the settings of
 * several owners read together can be told apart. The other kinds, set by their constructors,
 * pass an account, a loading flag, a selected range or an avatar upload on to their screen, or
 * download a new baby's health checkups.
 */
public final class MultiKindCallback implements Continuation, Observer, OnRangeSelectedListener {
    /**
     * Set only by the uid constructor; null for every other kind.
     */
    public final String owner;
    public final int kind;
    public final Object target;

    public MultiKindCallback(String owner) {
        this.owner = owner;
        this.kind = 0;
        this.target = null;
    }

    /** The selected account of the living-record screen: the record editor is bound again. */
    public MultiKindCallback(MiveVoFragment fragment) {
        this(1, fragment);
    }

    /** A range picked in the header calendar: the records of the range are loaded. */
    public MultiKindCallback(TemperatureRecordActivity activity) {
        this(2, activity);
    }

    /** The loading flag: the growth header shows its progress view while loading. */
    public MultiKindCallback(SelteRexFragment fragment) {
        this(3, fragment);
    }

    /** The loading flag: the export preview is cleared and its progress card shown while loading. */
    public MultiKindCallback(ExportFragment fragment) {
        this(4, fragment);
    }

    /** The end of an avatar upload: the error is shown, or the preview takes the new picture. */
    public MultiKindCallback(ProfileUpdater updater) {
        this(5, updater);
    }

    /** A new baby's step after the immunizations: the health checkups of the baby are downloaded. */
    public MultiKindCallback(app.account.AccountRepository repository) {
        this(6, repository);
    }

    private MultiKindCallback(int kind, Object target) {
        this.owner = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (kind == 5) {
            // The activity is read through the updater's reference and may be null once the screen
            // is gone, in which case only the error toast is attempted.
            ProfileActivity activity = ((ProfileUpdater) target).activity != null ? ((ProfileUpdater) target).activity.get() : null;
            if (activity != null) {
                // Pending messages are cancelled before either outcome is shown.
                activity.cancelPendingMessages();
            }
            if (task.getException() != null) {
                AppHelper.showErrorToast(task.getException(), activity);
            } else if (activity != null) {
                activity.updateAvatarPreview();
            }
            return kotlin.Unit.INSTANCE;
        }
        // A failed account task is rethrown so the chain fails too; otherwise the result is cast
        // to Account and its health checkups download becomes this step's result.
        if (kind == 6) {
            if (task.getException() != null) {
                throw task.getException();
            }
            return ((app.account.AccountRepository) target).getEntryRepo().downloadHealthCheckups((Account) task.getResult());
        }
        // Kind 0 ends here: for example uid "a" and a result r give Pair("a", r), even when r is
        // null.
        return new Pair<>(owner, task.getResult());
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: {
                MiveVoFragment fragment = (MiveVoFragment) target;
                // No bound views, so nothing is drawn.
                if (fragment.ui == null) {
                    return;
                }
                // Settings and records not yet loaded are passed as empty lists, so the editor is
                // bound with the new account either way.
                List settings = fragment.getMiveVoViewModel().settings.getValue();
                List records = fragment.getMiveVoViewModel().records.getValue();
                fragment.ui.recordEditor.bindData(settings == null ? EmptyList.INSTANCE : settings, (Account) value,
                        records == null ? EmptyList.INSTANCE : records);
                return;
            }
            // Boolean.TRUE.equals treats null like false, so the progress view is hidden until a
            // true value arrives.
            case 3:
                ((SelteRexFragment) target).ui.header.setProgressViewVisible(Boolean.TRUE.equals(value));
                return;
            // Kind 4: only true clears the preview and shows the progress card; false or null
            // leaves the export screen as it is.
            default:
                if (Boolean.TRUE.equals(value)) {
                    new ExportFragment.ClearExportAction((ExportFragment) target).invoke();
                }
        }
    }

    @Override
    public void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates) {
        ((TemperatureRecordActivity) target).refreshRecords();
    }
}
