/*
 * Shows the in-progress records list with an input editor, and turns the adapter's row actions
 * into calls on the account repository's image store. Account, account list, settings and records
 * come from two view models: onCreateView builds the view and binds their current values, then
 * onViewCreated observes them so the editor and adapter follow later changes. Editing or creating
 * a record goes through a bottom sheet chosen from a status. Store write failures surface as error
 * toasts through the shared completion listeners. The ui field is set in onCreateView, and the
 * observers registered afterwards rely on that order.
 */
package app.fenreria;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.chart2.MiveVoAdapter;
import app.auth.MultiCaseTaskListener;
import app.story.photos.ViewModelFactoryAccessor;
import app.story.photos.ViewModelStoreAccessor;
import account.viewmodel.AccountViewModel;
import app.mivevo.autocomplete.MiveVoViewModel;
import app.fenreria.RecordRepository;
import bottomsheet.mivevo.BaseMiveVoBottomSheet;
import ui.datetime.BaseDialog;
import inputbutton.MiveVoView;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.auth2.DateChangeListener;
import app.tasks.ActionCallback;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;
import com.briberix.www.parentingdiary.miveVo.MiveVoInputButtonMenuActivity;
import com.briberix.www.parentingdiary.menu.appSettings.MiveVoSettingsActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;

public final class MiveVoFragment extends Fragment implements MiveVoAdapter.Listener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreateView; the observers in onViewCreated dereference it, so they must not
     * run before the view is built.
     */
    public MiveVoInputView ui;

    /**
     * Created on the first getRepository call; the repository itself resolves its database lazily
     * as well.
     */
    public final Lazy repository = LazyKt.lazy(RecordRepository::new);
    /**
     * Store and factory come from accessors given this fragment, while creation extras come from
     * requireActivity, so the first getAccountViewModel call has to happen while the fragment is
     * attached.
     */
    public final Lazy accountViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountViewModel.class), () -> ViewModelStoreAccessor.viewModelStoreOf(this, "requireActivity().viewModelStore"), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> ViewModelFactoryAccessor.viewModelFactoryOf(this, "requireActivity().defaultViewModelProviderFactory"));
    public final Lazy miveVoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MiveVoViewModel.class), () -> ViewModelStoreAccessor.viewModelStoreOf(this, "requireActivity().viewModelStore"), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> ViewModelFactoryAccessor.viewModelFactoryOf(this, "requireActivity().defaultViewModelProviderFactory"));
    /**
     * The adapter keeps this fragment only through a WeakReference, so holding the adapter does
     * not keep the fragment alive; its row callbacks arrive at the Listener methods below.
     */
    public final Lazy adapter = LazyKt.lazy(() -> {
        MiveVoAdapter result = new MiveVoAdapter();
        result.listener = new WeakReference<>(this);
        return result;
    });

    public MiveVoFragment() {
    }

    public final RecordRepository getRepository() {
        return (RecordRepository) repository.getValue();
    }

    public final AccountViewModel getAccountViewModel() {
        return (AccountViewModel) accountViewModel.getValue();
    }

    public final MiveVoViewModel getMiveVoViewModel() {
        return (MiveVoViewModel) miveVoViewModel.getValue();
    }

    public final MiveVoAdapter getAdapter() {
        return (MiveVoAdapter) adapter.getValue();
    }

    /**
     * Does nothing unless an account is loaded, the settings list is loaded and non-empty, and the
     * fragment is attached; otherwise it opens an editor sheet for the tapped record.
     */
    @Override
    public void onRowClick(@NonNull MiveVo record) {
        Account account = getAccountViewModel().accountLiveData.getValue();
        if (account == null) {
            return;
        }

        List<MiveVoSetting> settings = getMiveVoViewModel().settings.getValue();
        if (settings == null) {
            return;
        }

        if (settings.isEmpty()) {
            return;
        }

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The sheet type follows the record's status; the host is passed only when it is a
        // ParentingDiaryBaseActivity, and null is passed otherwise.
        BaseMiveVoBottomSheet sheet = BaseMiveVoBottomSheet.createForType((activity instanceof ParentingDiaryBaseActivity) ? (ParentingDiaryBaseActivity) activity : null, record.getStatus());
        sheet.setOnConfirmListener(it -> {
            MiveVo newRecord = (MiveVo) it;
            Intrinsics.checkNotNullParameter(newRecord, "it");
            RecordRepository recordRepository = getRepository();
            Objects.requireNonNull(recordRepository);
            Intrinsics.checkNotNullParameter(record, "oldRecord");
            Intrinsics.checkNotNullParameter(newRecord, "newRecord");
            // Only amount, memo and start time are copied from the edited record onto the
            // original; any other field the sheet changed is dropped. Failures show a toast via
            // ErrorLogListenerF.
            recordRepository.getDatabase().getImageStore().updateRecord(record, newRecord.getAmount(), newRecord.getMemo(), newRecord.getStartTime()).addOnCompleteListener(ErrorLogListenerF.INSTANCE);
            return Unit.INSTANCE;
        });
        sheet.setOnDeleteListener(() -> {
            // Deleting from the editor goes straight through the repository, with no confirmation
            // step of the kind onCancelClick shows.
            getRepository().deleteRecord(record);
            return Unit.INSTANCE;
        });

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
        sheet.openEditor(fragmentManager, account, record, settings);
    }

    @Override
    public void onDoneClick(@NonNull MiveVo record, @NonNull Date endTime, String memo) {
        // stopRecord takes only the record and a date, so the memo is passed on only to the
        // MultiCaseTaskListener that receives the stop result.
        RecordRepository recordRepository = getRepository();
        Objects.requireNonNull(recordRepository);
        // The record is finished at the end time chosen in the row; the done button passes none,
        // which finishes it at the current time.
        recordRepository.getDatabase().getImageStore().stopRecord(record, endTime != null ? endTime : new Date()).addOnCompleteListener(new MultiCaseTaskListener(memo));
    }

    /**
     * Asks for confirmation before deleting; the dialog hides its negative button, and only a Done
     * result deletes, so any other result keeps the record.
     */
    @Override
    public void onCancelClick(@NonNull MiveVo record) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        BaseDialog dialog = new BaseDialog(activity, null, 0, 6);
        dialog.setNegativeVisible(false);

        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        String resourceString = context.getResources().getString(R.string.msg_cancel);
        Intrinsics.checkExpressionValueIsNotNull(resourceString, "resources.getString(stringResId)");
        dialog.setMessage(resourceString);

        dialog.resultCallback = (o, o2) -> {
            Intrinsics.checkNotNullParameter((BaseDialog.Result) o, "buttonType");
            if (o == BaseDialog.Result.Done) {
                getRepository().deleteRecord(record);
            }

            return Unit.INSTANCE;
        };
        dialog.show();
    }

    /**
     * Forwards the record to the store's resumeRecord; a failure is shown as a toast via
     * ErrorLogListenerE.
     */
    @Override
    public void onResumeClick(@NonNull MiveVo record) {
        Objects.requireNonNull(getRepository());
        Intrinsics.checkNotNullParameter(record, "record");
        getRepository().getDatabase().getImageStore().resumeRecord(record).addOnCompleteListener(ErrorLogListenerE.INSTANCE);
    }

    /**
     * Forwards the record to the store's pauseRecord; a failure is shown as a toast via
     * ErrorLogListenerD.
     */
    @Override
    public void onStartClick(@NonNull MiveVo record) {
        Objects.requireNonNull(getRepository());
        Intrinsics.checkNotNullParameter(record, "record");
        getRepository().getDatabase().getImageStore().pauseRecord(record).addOnCompleteListener(ErrorLogListenerD.INSTANCE);
    }

    /**
     * Handles only request code 1002, and only when the result carries an account and a non-empty
     * settings list; any missing piece ends the method without showing anything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1002) {
            if (data != null) {
                final Account account = data.getParcelableExtra("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
                if (account != null) {
                    // Raw list; its first element is cast to MiveVoSetting below, so a list of
                    // another type would fail with ClassCastException there.
                    final ArrayList settings = data.getParcelableArrayListExtra("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS");
                    if (settings == null) {
                        return;
                    }
                    if (settings.isEmpty()) {
                        return;
                    }

                    final FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    // The creator sheet's type comes from the first setting's status alone, so
                    // with settings [A, B] only A's status counts.
                    BaseMiveVoBottomSheet sheet = BaseMiveVoBottomSheet.createForType((activity instanceof ParentingDiaryBaseActivity) ? (ParentingDiaryBaseActivity) activity : null, ((MiveVoSetting) CollectionsKt.first(settings)).getStatus());
                    sheet.setOnConfirmListener(it -> {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Confirming does not save here; the built record, the settings and the
                        // account are handed to MiveVoInputButtonMenuActivity instead.
                        MiveVoInputButtonMenuActivity.start(activity, settings, account, (MiveVo) it);
                        return Unit.INSTANCE;
                    });

                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                    sheet.openCreator(fragmentManager, account, settings, null);
                }
            }
        }
    }

    /**
     * Builds the view from the inflater's context, wires the timer link, and binds the editor once
     * with the view models' current values, using empty lists while settings or records are
     * unloaded and a possibly null account.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");

        ui = new MiveVoInputView(context, this);
        ui.onTimerLinkClick = () -> {
            Context nonNullContext = inflater.getContext();

            List<MiveVoSetting> settings = getMiveVoViewModel().settings.getValue();
            // The settings screen opens only while attached and once settings are loaded;
            // otherwise the click is ignored.
            if (getActivity() != null && settings != null) {
                Intrinsics.checkNotNullExpressionValue(nonNullContext, "context");
                MiveVoSettingsActivity.launch(nonNullContext, settings);
            }

            return Unit.INSTANCE;
        };

        MiveVoView editor = ui.recordEditor;
        List<MiveVoSetting> settings = getMiveVoViewModel().settings.getValue();
        if (settings == null) {
            settings = EmptyList.INSTANCE;
        }

        List<MiveVo> records = getMiveVoViewModel().records.getValue();
        editor.bindData(settings, getAccountViewModel().accountLiveData.getValue(), records == null ? EmptyList.INSTANCE : records);

        // The same lazily created adapter is reattached on every view recreation, so the accounts
        // it was given earlier stay in place.
        ui.recyclerView.setAdapter(getAdapter());
        return ui.getRoot();
    }

    @Override
    public void onDestroy() {
        Objects.requireNonNull(getRepository());
        super.onDestroy();
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
     * registered afresh for the next view; each account change rebinds the editor with the latest
     * settings and records.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        getAccountViewModel().accountLiveData.observe(getViewLifecycleOwner(), account -> {
            List<MiveVoSetting> settings = getMiveVoViewModel().settings.getValue();
            List<MiveVo> records = getMiveVoViewModel().records.getValue();
            ui.recordEditor.bindData(settings == null ? EmptyList.INSTANCE : settings, account, records == null ? EmptyList.INSTANCE : records);
        });
        getAccountViewModel().accountsLiveData.observe(getViewLifecycleOwner(), accounts -> {
            // The whole list is replaced, so every row is redrawn rather than single items.
            getAdapter().accounts = accounts;
            getAdapter().notifyDataSetChanged();
        });
        // Settings and record updates are delegated to DateChangeListener and ActionCallback, each
        // given this fragment.
        getMiveVoViewModel().settings.observe(getViewLifecycleOwner(), new DateChangeListener(this));
        getMiveVoViewModel().records.observe(getViewLifecycleOwner(), new ActionCallback(this));

        Objects.requireNonNull(getRepository());
        new WeakReference<>(this);
    }
}
