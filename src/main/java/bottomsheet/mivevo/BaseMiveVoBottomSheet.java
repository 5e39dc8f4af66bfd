/*
 * Shared editor sheet for MiveVo records. Subclasses supply the form views through getFormBuilder
 * and open the sheet through openCreator or openEditor, while this class fills the form, keeps the
 * chosen times in step with their text fields and builds the record. onViewCreated restores the
 * account, record, type and settings from the saved bundle. It then wires the range/single
 * segmented control, the amount counter and both picker dialogs, and seeds the fields from the
 * edited record or, when creating, from the last stored input range. Position changes and the
 * single-time picker result call the setters and then launchSave, which cancels any earlier save
 * job and starts a new LaunchSaveTask on GlobalScope. collectValue reads the same fields back into
 * a new MiveVo and stores the amount, and for new records the time range, in preferences.
 */
package bottomsheet.mivevo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.t_2;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.MiveVo;
import com.briberix.www.parentingdiary.data.firestore.MiveVoSetting;

import app.calendar.RepeatClickHandler;
import app.dialog.EditorBottomSheet;
import app.locale.SortDirectionHolder;
import app.prefs.MiveVoTimelinePrefs;
import app.ui.DateConverter;
import app.util.AppUtils;
import app.util2.MiscUtilsKt;

import kotlinx.coroutines.BuildersKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

import ui.datetime.DateTimePicker2;
import ui.datetime.DateTimePickerDialog;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Base bottom sheet for creating and editing living records.
 */
public abstract class BaseMiveVoBottomSheet extends EditorBottomSheet {
    /**
     * Segment index that shows the time-range input (timeLayout). Any other index shows the
     * single-time input (hiddenTimeLayout), as the selection listener in onViewCreated sets up and
     * collectValue reads back.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Save job started by the latest launchSave call, kept so the next call can cancel it before
     * starting another.
     */
    public Job currentJob;
    /**
     * Counter bound to the plus and minus buttons. It is null unless the form has an amount field
     * and both buttons. setAmount writes its value so button steps continue from the typed or
     * restored amount.
     */
    public RepeatClickHandler amountController;

    /**
     * Every form read and write in this class goes through this, so the views it returns are the
     * ones collectValue reads back.
     */
    public abstract RecordFormBuilder getFormBuilder();

    public abstract void openEditor(FragmentManager fragmentManager, Account account, MiveVo miveVo, List<MiveVoSetting> settings);

    public abstract void openCreator(FragmentManager fragmentManager, Account account, List<MiveVoSetting> settings, Integer status);

    /**
     * Owner of the record. It must be set before onViewCreated or be restorable from the saved
     * bundle, otherwise the sheet dismisses itself. It is read through getAccount, which throws
     * while it is null.
     */
    public Account account;
    /**
     * Record being edited, or null when creating. Null hides the delete button, takes the creation
     * defaults in onViewCreated and lets collectValue store the latest input range.
     */
    public MiveVo miveVo;
    /**
     * Type given to a new record and also the status looked up in settings. It stays -1 until a
     * caller sets it or it is restored from the bundle.
     */
    public int recordType = -1;
    /**
     * Per-status settings. The list starts empty, so findSettingByStatus returns null until a list
     * is set.
     */
    public List<MiveVoSetting> settings = kotlin.collections.EmptyList.INSTANCE;

    /**
     * Range bounds shown together in timeLayout. Both must be non-null for the text to show and
     * for launchSave to proceed while that layout is visible.
     */
    public org.joda.time.DateTime rangeStart;
    public org.joda.time.DateTime rangeEnd;
    /**
     * Single instant shown in hiddenTimeLayout. It is also the start time of an ongoing record.
     */
    public org.joda.time.DateTime singleTime;

    public final kotlin.Lazy lazyState = kotlin.LazyKt.lazy(MiveVoUiState.INSTANCE);

    public BaseMiveVoBottomSheet() {
        this(null);
    }

    public BaseMiveVoBottomSheet(ParentingDiaryBaseActivity activity) {
        super(activity);
    }

    /**
     * Builds a new MiveVo from the form and, as a side effect, stores the amount and the
     * chosen times in preferences so the next sheet opens with them.
     */
    @Override
    public Object collectValue() {
        // The new record takes the account index and recordType, and the times, amount and memo
        // are filled below. getAccount throws here if no account was set.
        MiveVo record = new MiveVo(getAccount().getIndex(),
                recordType);
        org.joda.time.DateTime nowSingleTime = singleTime;
        org.joda.time.DateTime startRange = rangeStart;
        org.joda.time.DateTime endRange = rangeEnd;
        // Blank amount text reads as 100, see readAmount.
        int amount = readAmount();
        // The memo falls back to an empty string when the memo layout has no EditText or its text
        // is null.
        EditText usingText = getFormBuilder().getMemoLayout().getEditText();
        String choiceMemo = "";
        if (usingText != null) {
            Editable editable = usingText.getText();
            if (editable != null) {
                String text = editable.toString();
                if (text != null) {
                    choiceMemo = text;
                }
            }
        }
        // Editing a record with no end time keeps it open-ended: only the start comes from
        // singleTime and the end stays unset. checkNotNull throws if singleTime is null.
        if (miveVo != null && miveVo.getEndTime() == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(nowSingleTime);
            record.setStartTime(nowSingleTime.toDate());
        } else {
            // Otherwise the segmented control decides. Position 0 takes the range bounds. Any
            // other position stores singleTime as both start and end, giving a zero-length record.
            // Whichever value is read must be non-null or checkNotNull throws.
            if (getFormBuilder().getDialog().getSelectPosition() == DEFAULT_POSITION) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(startRange);
                record.setStartTime(startRange.toDate());
                kotlin.jvm.internal.Intrinsics.checkNotNull(endRange);
                record.setEndTime(endRange.toDate());
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNull(nowSingleTime);
                record.setStartTime(nowSingleTime.toDate());
                record.setEndTime(nowSingleTime.toDate());
            }
        }
        record.setAmount(amount);
        record.setMemo(choiceMemo);
        // save state
        SortDirectionHolder saveStateHandler = SortDirectionHolder.INSTANCE;
        // Remembers the amount per bottle, baby-food or pumping type so the next sheet can start
        // from it. Both pumping sides share one key, and other types store nothing. The write
        // happens for edits as well as new records.
        if (recordType == MiveVo.Companion.getBOTTLE_BREAST_MILK()) {
            MiveVoTimelinePrefs.getPrefs(saveStateHandler).edit()
                    .putInt("RECENT_BOTTLE_BREAST_MILK_AMOUNT", amount).apply();
        } else if (recordType == MiveVo.Companion.getBOTTLE_POWDERED_MILK()) {
            MiveVoTimelinePrefs.getPrefs(saveStateHandler).edit()
                    .putInt("RECENT_BOTTLE_POWDERED_MILK_AMOUNT", amount).apply();
        } else if (recordType == MiveVo.Companion.getBABY_FOODS()) {
            MiveVoTimelinePrefs.getPrefs(saveStateHandler).edit()
                    .putInt("RECENT_BABY_FOODS_AMOUNT", amount).apply();
        } else if (recordType == MiveVo.Companion.getBREAST_PUMPING_LEFT() || recordType == MiveVo.Companion.getBREAST_PUMPING_RIGHT()) {
            MiveVoTimelinePrefs.getPrefs(saveStateHandler).edit()
                    .putInt("RECENT_BREAST_PUMPING_AMOUNT", amount).apply();
        }
        // Only new records store the range and the entry time. Both branches above set an end time
        // when miveVo is null, so the checkNotNull below holds.
        if (miveVo == null) {
            org.joda.time.base.BaseDateTime startDate = DateConverter.toDateTime(record.getStartTime());
            Date endTime = record.getEndTime();
            kotlin.jvm.internal.Intrinsics.checkNotNull(endTime);
            org.joda.time.base.BaseDateTime endDate = DateConverter.toDateTime(endTime);
            {
                // apply() commits in the background. When creating, onViewCreated seeds new
                // records from MiveVoTimelinePrefs.getLatestInputRange.
                MiveVoTimelinePrefs.getLatestInputPrefs(saveStateHandler).edit()
                        .putLong("LIVING_RECORD_TIME_STAMP", new Date().getTime())
                        .putLong("LIVING_RECORD_START_DATE_TIME", startDate.getMillis())
                        .putLong("LIVING_RECORD_END_DATE_TIME", endDate.getMillis())
                        .apply();
            }
        }
        return record;
    }

    /**
     * Returns the account or throws the Kotlin uninitialized-property exception naming "account".
     * The throw null after that call is never reached.
     */
    public final Account getAccount() {
        Account account = this.account;
        if (account != null) {
            return account;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("account");
        throw null;
    }

    /**
     * Reads the amount field and defaults to 100 when the layout, its EditText or the text is
     * missing or blank. For example, "250" gives 250 and "  " gives 100. Text that is not a
     * decimal int, such as "2.5", makes Integer.parseInt throw NumberFormatException.
     */
    public final int readAmount() {
        TextInputLayout amountLayout = getFormBuilder().inputLayout;
        EditText editText;
        Editable editable;
        String strAmount;
        if (amountLayout != null && (editText = amountLayout.getEditText()) != null && (editable = editText.getText()) != null) {
            strAmount = editable.toString();
        } else {
            strAmount = null;
        }
        return (strAmount != null && !kotlin.text.StringsKt.isBlank(strAmount)) ? Integer.parseInt(strAmount) : 100;
    }

    /**
     * Linear search that returns the first setting whose status matches. It returns null when none
     * matches or the list is empty, and later duplicates are never reached.
     */
    public final MiveVoSetting findSettingByStatus(int status) {
        Iterator<MiveVoSetting> iterator = settings.iterator();
        while (iterator.hasNext()) {
            MiveVoSetting it = iterator.next();
            if (it.getStatus() == status) {
                return it;
            }
        }
        return null;
    }

    public final void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Writes the amount both to the text field and to the counter, so a later plus or minus press
     * steps from this value. Either target is skipped when absent.
     */
    public final void setAmount(int amount) {
        TextInputLayout amountLayout = getFormBuilder().inputLayout;
        if (amountLayout != null) {
            EditText nullable = amountLayout.getEditText();
            if (nullable != null) {
                nullable.setText(String.valueOf(amount));
            }
        }
        RepeatClickHandler handler = amountController;
        if (handler != null) {
            handler.value = amount;
        }
    }

    /**
     * Stores the single time and shows it with date, year and time in numeric, abbreviated form.
     * Null instead clears the field and shows the enter-time error, which is what launchSave
     * relies on to leave the save to the user. The form views must already exist.
     */
    public final void setSingleTime(org.joda.time.DateTime date) {
        this.singleTime = date;
        if (date != null) {
            String formatTimeStamp = DateUtils.formatDateTime(this.getFormBuilder().getContext(), date.getMillis(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL);
            EditText nullable = this.getFormBuilder().getHiddenTimeLayout().getEditText();
            if (nullable != null) {
                nullable.setText(formatTimeStamp);
            }
            AppUtils.setErrorText(this.getFormBuilder().getHiddenTimeLayout(), null);
        } else {
            EditText nullable = this.getFormBuilder().getHiddenTimeLayout().getEditText();
            if (nullable != null) {
                nullable.setText(null);
            }
            AppUtils.setErrorFromResource(this.getFormBuilder().getHiddenTimeLayout(), R.string.error_msg_enter_time);
        }
    }

    /**
     * Stores the range start. The range text and error depend on both bounds, so while only one is
     * set the field is cleared and shows the enter-time error.
     */
    public final void setRangeStart(org.joda.time.DateTime date) {
        this.rangeStart = date;
        org.joda.time.base.BaseDateTime end = this.rangeEnd;
        if (date != null && end != null) {
            // The end passed to DateUtils.formatDateRange is one millisecond past the range end.
            String formatTimeStamp = DateUtils.formatDateRange(this.getFormBuilder().getContext(), date.getMillis(), end.getMillis() + 1L,
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL);
            EditText timeEditText = this.getFormBuilder().getTimeLayout().getEditText();
            if (timeEditText != null) {
                timeEditText.setText(formatTimeStamp);
            }
            AppUtils.setErrorText(this.getFormBuilder().getTimeLayout(), null);
        } else {
            EditText timeEditText = this.getFormBuilder().getTimeLayout().getEditText();
            if (timeEditText != null) {
                timeEditText.setText(null);
            }
            AppUtils.setErrorFromResource(this.getFormBuilder().getTimeLayout(), R.string.error_msg_enter_time);
        }
    }

    /**
     * Mirror of setRangeStart for the end bound. Setting either bound renders the same text, so
     * the two may be called in any order.
     */
    public final void setRangeEnd(org.joda.time.DateTime date) {
        this.rangeEnd = date;
        org.joda.time.base.BaseDateTime start = this.rangeStart;
        if (start != null && date != null) {
            String formatTimeStamp = DateUtils.formatDateRange(this.getFormBuilder().getContext(), start.getMillis(), date.getMillis() + 1L,
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL);
            EditText timeEditText = this.getFormBuilder().getTimeLayout().getEditText();
            if (timeEditText != null) {
                timeEditText.setText(formatTimeStamp);
            }
            AppUtils.setErrorText(this.getFormBuilder().getTimeLayout(), null);
        } else {
            EditText timeEditText = this.getFormBuilder().getTimeLayout().getEditText();
            if (timeEditText != null) {
                timeEditText.setText(null);
            }
            AppUtils.setErrorFromResource(this.getFormBuilder().getTimeLayout(), R.string.error_msg_enter_time);
        }
    }

    /**
     * Replaces the list used by findSettingByStatus and keeps the reference as given.
     */
    public final void setSettings(List<MiveVoSetting> list) {
        this.settings = list;
    }

    /**
     * Starts saving the current form through LaunchSaveTask. It returns without starting a job
     * when the visible time input is incomplete.
     */
    public final void launchSave() {
        Button positiveButton = getPositiveButton();
        // The positive button is deselected even when the method returns early below.
        positiveButton.setSelected(false);
        // This checks whichever of the two time inputs is showing.
        if (getFormBuilder().getTimeLayout().getVisibility() == View.VISIBLE && (rangeStart == null || rangeEnd == null)) {
            // A visible range with either bound missing ends here. setRangeStart or setRangeEnd
            // has already put the error on that field.
            return;
        }
        if (getFormBuilder().getHiddenTimeLayout().getVisibility() == View.VISIBLE && singleTime == null) {
            return;
        }
        // Start and end both follow the visible input: the range bounds, or singleTime for both
        // ends. A null start still stops the save.
        org.joda.time.DateTime startTime = getFormBuilder().getTimeLayout().getVisibility() == View.VISIBLE ? rangeStart : singleTime;
        if (startTime == null) {
            return;
        }
        org.joda.time.DateTime endTime = getFormBuilder().getTimeLayout().getVisibility() == View.VISIBLE ? rangeEnd : singleTime;
        Account currentAccount = getAccount();
        MiveVo miveVoHolder = miveVo;
        int status = recordType;
        // The task holds only a weak reference to the sheet, so a running save does not keep a
        // dismissed sheet reachable.
        WeakReference reference = new WeakReference<>(this);
        Job job = currentJob;
        // Cancelling the previous job first leaves only the newest save running after rapid
        // repeated calls.
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // The task receives this holder before launch returns, and the holder is filled with the
        // job right after. The task can only read its own job through it once that assignment has
        // run.
        ObjectRef jobRef = new ObjectRef<>();
        Job launchedJob = BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LaunchSaveTask(reference, currentAccount, miveVoHolder, startTime, endTime, jobRef, status, null));
        jobRef.element = launchedJob;
        currentJob = launchedJob;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // getAccount throws here if no account was ever set.
        savedInstanceState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", this.getAccount());
        savedInstanceState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_RECORD", miveVo);
        savedInstanceState.putInt("com.briberix.www.parentingdiary.ARGUMENT_STATUS", recordType);
        // The list is copied into an ArrayList because putParcelableArrayList takes that type.
        savedInstanceState.putParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS", new ArrayList<>(settings));
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An account set by the caller is kept. Otherwise it is restored from the bundle, and if
        // neither exists the sheet dismisses itself and skips all setup below.
        if (this.account == null) {
            Account restoredArgument;
            kotlin.Unit unit1;
            if (savedInstanceState != null
                    && (restoredArgument = (Account) savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT")) != null) {
                this.account = restoredArgument;
                unit1 = kotlin.Unit.INSTANCE;
            } else {
                unit1 = null;
            }
            if (unit1 == null) {
                this.dismiss();
                return;
            }
        }

        // The restored record replaces miveVo only when the bundle holds one, so a null entry
        // leaves a caller-set record in place.
        if (savedInstanceState != null) {
            MiveVo restoredRecord = (MiveVo) savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_RECORD");
            if (restoredRecord != null) {
                this.miveVo = restoredRecord;
            }
        }

        if (savedInstanceState != null) {
            // Unlike the record, the type is overwritten whenever a bundle exists. getInt returns
            // 0 when the key is absent.
            this.recordType = savedInstanceState.getInt("com.briberix.www.parentingdiary.ARGUMENT_STATUS");
        }

        if (savedInstanceState != null) {
            ArrayList restoredSettings = savedInstanceState.getParcelableArrayList("com.briberix.www.parentingdiary.ARGUMENT_LIVING_RECORD_SETTINGS");
            if (restoredSettings != null) {
                this.setSettings(restoredSettings);
            }
        }

        // Position changes swap which time input is visible, hide the keyboard and then try a save
        // with the newly visible input.
        SegmentedButtonGroup segmentedGroup = this.getFormBuilder().getDialog();
        {
            // switches between the time range input and the single time input
            final class SelectPositionListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object p1) {
                    int position = ((Number) p1).intValue();
                    BaseMiveVoBottomSheet.this.hideKeyboard();
                    if (position == DEFAULT_POSITION) {
                        BaseMiveVoBottomSheet.this.getFormBuilder().getTimeLayout().setVisibility(View.VISIBLE);
                        BaseMiveVoBottomSheet.this.getFormBuilder().getHiddenTimeLayout().setVisibility(View.GONE);
                    } else {
                        BaseMiveVoBottomSheet.this.getFormBuilder().getTimeLayout().setVisibility(View.GONE);
                        BaseMiveVoBottomSheet.this.getFormBuilder().getHiddenTimeLayout().setVisibility(View.VISIBLE);
                    }
                    // launchSave checks the input just made visible, so switching to an unset
                    // input starts no save.
                    BaseMiveVoBottomSheet.this.launchSave();
                    return kotlin.Unit.INSTANCE;
                }

                public SelectPositionListener() {
                    super(1);
                }
            }

            SelectPositionListener positionChangeCallback = new SelectPositionListener();
            segmentedGroup.selectionListener = positionChangeCallback;
        }

        // The counter is wired only when the form has an amount field and both buttons. Otherwise
        // amountController stays null and setAmount writes only the text.
        if ((getFormBuilder().inputLayout != null && getFormBuilder().plusButton != null && getFormBuilder().minusButton != null)) {
            RepeatClickHandler.Builder builder = new RepeatClickHandler.Builder();
            FrameLayout plusFrame = getFormBuilder().plusButton;
            kotlin.jvm.internal.Intrinsics.checkNotNull(plusFrame);
            builder.incrementView = plusFrame;
            FrameLayout minusFrame = getFormBuilder().minusButton;
            kotlin.jvm.internal.Intrinsics.checkNotNull(minusFrame);
            builder.decrementView = minusFrame;
            // The counter runs from 0 to 9999 in steps of 1 and stops at the limits instead of
            // wrapping. It passes 100 to the handler as its delay.
            builder.minimum = 0L;
            builder.maximum = 9999L;
            builder.cycle = false;
            builder.delay = 100;
            builder.step = 1L;
            // Both directions do the same thing: the handler's new value goes back through
            // setAmount, which updates the text and the counter.
            builder.listener = new RepeatClickHandler.ValueListener() {
                @Override
                public void onIncrement(View v, long value) {
                    BaseMiveVoBottomSheet.this.hideKeyboard();
                    BaseMiveVoBottomSheet.this.setAmount((int) value);
                }

                @Override
                public void onDecrement(View v, long value) {
                    BaseMiveVoBottomSheet.this.hideKeyboard();
                    BaseMiveVoBottomSheet.this.setAmount((int) value);
                }
            };
            RepeatClickHandler handler = new RepeatClickHandler(builder);
            TextInputLayout amountLayout = getFormBuilder().inputLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNull(amountLayout);
            EditText amountEdit = amountLayout.getEditText();
            if (amountEdit != null) {
                // Focus and text changes on the amount field reach the same handler the buttons
                // use. The IME action goes to ImeDoneListener.
                amountEdit.setOnFocusChangeListener(new CounterFocusListener(this, handler));
                amountEdit.addTextChangedListener(new CounterTextWatcher(handler, this));
                amountEdit.setOnEditorActionListener(ImeDoneListener.INSTANCE);
            }
            // Assigned last, so setAmount calls made from here on also update the counter.
            amountController = handler;
        }

        // The range field opens the range picker on focus. It is wired only when its EditText is
        // an MJAutoCompleteTextView.
        EditText timeEdit = getFormBuilder().getTimeLayout().getEditText();
        MJAutoCompleteTextView timeComplete = (timeEdit instanceof MJAutoCompleteTextView) ? (MJAutoCompleteTextView) timeEdit : null;
        if (timeComplete != null) {
            // opens the time range picker when the range field gains focus
            @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.briberix.www.parentingdiary.bottomSheet.miveVo.BaseMiveVoBottomSheet$onViewCreated$9", f = "BaseMiveVoBottomSheet.kt", l = {}, m = "invokeSuspend")
            final class TimeRangeDialogHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
                public Object anchor;
                public boolean enabled;

                @Override
                public Object invoke(Object scopeArg, Object anchorArg, Object enabledArg, Object continuation) {
                    // Each event builds a fresh handler that carries the anchor view and the
                    // boolean flag, then runs its body at once. The body never suspends.
                    TimeRangeDialogHandler handler = new TimeRangeDialogHandler((kotlin.coroutines.Continuation) continuation);
                    handler.anchor = (View) anchorArg;
                    handler.enabled = (Boolean) enabledArg;
                    return handler.invokeSuspend(kotlin.Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    AppUtils.throwOnFailure(result);
                    View it = (View) anchor;
                    // A false flag does nothing, so only the true case opens a picker.
                    if (!enabled) return kotlin.Unit.INSTANCE;
                    t_2.c(it);
                    final Context context = BaseMiveVoBottomSheet.this.getContext();
                    // Falls back to the form builder's context when the sheet has none.
                    final Context finalContext = (context != null) ? context : BaseMiveVoBottomSheet.this.getFormBuilder().getContext();
                    org.joda.time.DateTime currentTime = new org.joda.time.DateTime();
                    // The account's birthday becomes the picker's lower limit.
                    org.joda.time.DateTime birthday = DateConverter.toDateTime(BaseMiveVoBottomSheet.this.getAccount().getBirthday());
                    // The current minute without its seconds, then one minute later, used as the
                    // date upper limit.
                    org.joda.time.DateTime startOfDay = currentTime.withSecondOfMinute(0);
                    // For example, at 10:42:37 currentTime stays 10:42:37, the truncated minute is
                    // 10:42:00 and this value is 10:43:00, which becomes the upper limit.
                    org.joda.time.DateTime endOfDay = startOfDay.plusMinutes(1);
                    final DateTimePicker2 dialog = new DateTimePicker2(finalContext, DateTimePicker2.PickerMode.DateTime);
                    final BaseMiveVoBottomSheet finalSelf = BaseMiveVoBottomSheet.this;
                    // Dismissing the dialog clears focus from the range field. A chosen range
                    // comes back through PickerResultListener.
                    ClearFocusOnDismissDateTime listener = new ClearFocusOnDismissDateTime(it);
                    dialog.dismissCallbacks.add(listener);
                    dialog.resultCallback = new PickerResultListener(finalSelf);
                    // Without stored bounds, the picker starts from the one-minute-ahead value and
                    // currentTime.
                    org.joda.time.DateTime rangeStart = finalSelf.rangeStart != null ? finalSelf.rangeStart : endOfDay;
                    org.joda.time.DateTime rangeEnd = finalSelf.rangeEnd != null ? finalSelf.rangeEnd : currentTime;
                    dialog.zeroTime = org.joda.time.Period.ZERO.withMinutes(1);
                    org.joda.time.DateTime minLimit = birthday;
                    // The limits are applied before the values. The final setDate and setTime
                    // calls then apply the range start and end just before show().
                    dialog.minLimit = minLimit;
                    org.joda.time.DateTime date = dialog.getDateFromPickers();
                    dialog.setDate(date);
                    org.joda.time.DateTime maxLimit = endOfDay;
                    dialog.maxLimit = maxLimit;
                    org.joda.time.DateTime minValue = rangeStart;
                    dialog.minValue = minValue;
                    org.joda.time.DateTime time = dialog.getTimeFromPickers();
                    dialog.setTime(time);
                    dialog.maxValue = currentTime;
                    time = dialog.getTimeFromPickers();
                    dialog.setTime(time);
                    dialog.setDate(rangeStart);
                    dialog.setTime(rangeEnd);
                    dialog.show();
                    return kotlin.Unit.INSTANCE;
                }

                public TimeRangeDialogHandler(kotlin.coroutines.Continuation<? super TimeRangeDialogHandler> continuation) {
                    super(4, (kotlin.coroutines.Continuation) continuation);
                }
            }

            MJAutoCompleteTextView.setOnFocusChangeHandler(timeComplete, null, new TimeRangeDialogHandler(null), 1);
        }

        // The single-time field is wired the same way, using DateTimePickerDialog.
        EditText hiddenEdit = getFormBuilder().getHiddenTimeLayout().getEditText();
        MJAutoCompleteTextView hiddenComplete = (hiddenEdit instanceof MJAutoCompleteTextView) ? (MJAutoCompleteTextView) hiddenEdit : null;
        if (hiddenComplete != null) {
            // opens the single date-time picker when the time field gains focus
            @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.briberix.www.parentingdiary.bottomSheet.miveVo.BaseMiveVoBottomSheet$onViewCreated$10", f = "BaseMiveVoBottomSheet.kt", l = {}, m = "invokeSuspend")
            final class DateTimeDialogHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
                public Object anchor;
                public boolean enabled;

                @Override
                public Object invoke(Object scopeArg, Object anchorArg, Object enabledArg, Object continuation) {
                    DateTimeDialogHandler handler = new DateTimeDialogHandler((kotlin.coroutines.Continuation) continuation);
                    handler.anchor = (View) anchorArg;
                    handler.enabled = (Boolean) enabledArg;
                    return handler.invokeSuspend(kotlin.Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    AppUtils.throwOnFailure(result);
                    View it = (View) anchor;
                    // As with the range field, a false flag opens nothing.
                    if (!enabled) return kotlin.Unit.INSTANCE;
                    t_2.c(it);
                    final Context context = BaseMiveVoBottomSheet.this.getContext();
                    final Context finalContext = (context != null) ? context : BaseMiveVoBottomSheet.this.getFormBuilder().getContext();
                    DateTimePickerDialog dialog = new DateTimePickerDialog(finalContext, DateTimePickerDialog.PickerMode.DateTime);
                    final BaseMiveVoBottomSheet finalSelf = BaseMiveVoBottomSheet.this;
                    // Dismissing clears focus from the single-time field. A picked time goes to
                    // DateTimeSelectedListener, which sets singleTime and tries a save.
                    dialog.addDismissCallback(new ClearFocusOnDismiss(it));
                    dialog.resultCallback = new DateTimeSelectedListener(finalSelf);
                    org.joda.time.DateTime birthday = DateConverter.toDateTime(BaseMiveVoBottomSheet.this.getAccount().getBirthday());
                    org.joda.time.DateTime currentTime = new org.joda.time.DateTime();
                    org.joda.time.DateTime selected = BaseMiveVoBottomSheet.this.singleTime;
                    // Limits run from the birthday to now, with the current singleTime, or now
                    // when it is unset, as the selected value.
                    dialog.setLimits(birthday, currentTime, selected == null ? new org.joda.time.DateTime() : selected);
                    return kotlin.Unit.INSTANCE;
                }

                public DateTimeDialogHandler(kotlin.coroutines.Continuation<? super DateTimeDialogHandler> continuation) {
                    super(4, (kotlin.coroutines.Continuation) continuation);
                }
            }

            MJAutoCompleteTextView.setOnFocusChangeHandler(hiddenComplete, null, new DateTimeDialogHandler(null), 1);
        }

        // The delete button shows only for an existing record.
        this.getDeleteButton().setVisibility(this.miveVo != null ? View.VISIBLE : View.GONE);
        MiveVo miveVo = this.miveVo;
        kotlin.Unit handled = null;

        if (miveVo != null) {
            // An edited record opens on the range input only when it is finished and its record
            // type is 1. Ongoing records and other types open on the single input.
            if (!miveVo.isOngoing() && miveVo.getRecordType() == 1) {
                this.getFormBuilder().getDialog().setSelectPosition(DEFAULT_POSITION);
            } else {
                this.getFormBuilder().getDialog().setSelectPosition(1);
            }
            // An ongoing record hides the segmented control and pickerDialog, relabels the single
            // field as the start time and shows its start there.
            if (miveVo.isOngoing()) {
                this.getFormBuilder().getDialog().setVisibility(View.GONE);
                View pickerDialog = this.getFormBuilder().pickerDialog;
                if (pickerDialog != null) {
                    pickerDialog.setVisibility(View.GONE);
                }
                TextInputLayout hiddenTimeLayout = this.getFormBuilder().getHiddenTimeLayout();
                String string = MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.record_start_time);
                hiddenTimeLayout.setHint(string);
                this.setSingleTime(DateConverter.toDateTime(miveVo.getStartTime()));
            } else {
                // A finished record puts its end time into both inputs, so either segment has a
                // value to save.
                Date endTime = miveVo.getEndTime();
                this.setRangeEnd(endTime != null ? DateConverter.toDateTime(endTime) : null);
                Date endTime1 = miveVo.getEndTime();
                this.setSingleTime(endTime1 != null ? DateConverter.toDateTime(endTime1) : null);
                // Type 1 keeps its own start. Other types derive the start as the end minus the
                // setting's maximumTime; for example, an end of 14:00 with maximumTime 900000 ms
                // gives 13:45. A null end time leaves the start null.
                if (miveVo.getRecordType() == 1) {
                    this.setRangeStart(DateConverter.toDateTime(miveVo.getStartTime()));
                } else {
                    MiveVoSetting setting = this.findSettingByStatus(miveVo.getStatus());
                    if (setting == null) {
                        // Without a setting for the record's status, setup stops here and the
                        // amount and memo are not filled in.
                        return;
                    }
                    Date endTime2 = miveVo.getEndTime();
                    org.joda.time.DateTime computedStart = null;
                    if (endTime2 != null) {
                        computedStart = DateConverter.toDateTime(endTime2).minusMillis((int) setting.getMaximumTime());
                    }
                    this.setRangeStart(computedStart);
                }
            }
            this.setAmount(miveVo.getAmount());
            String memo = miveVo.getMemo();
            EditText memoEditText = this.getFormBuilder().getMemoLayout().getEditText();
            if (memoEditText != null) {
                // Clearing first and then appending replaces whatever text the memo field held.
                memoEditText.setText("");
            }
            EditText memoEditText1 = this.getFormBuilder().getMemoLayout().getEditText();
            if (memoEditText1 != null) {
                memoEditText1.append(memo);
            }
            handled = kotlin.Unit.INSTANCE;
        }

        // initialize if miveVo is null
        if (handled == null) {
            // A new record opens on the range input only when the setting for recordType has input
            // type 1.
            final MiveVoSetting currentSetting = this.findSettingByStatus(this.recordType);
            if (currentSetting != null && currentSetting.getInputType() == 1) {
                this.getFormBuilder().getDialog().setSelectPosition(DEFAULT_POSITION);
            } else {
                this.getFormBuilder().getDialog().setSelectPosition(1);
            }

            MiveVoSetting rangeSetting = this.findSettingByStatus(this.recordType);
            // Without a setting for recordType the time fields stay empty, so launchSave returns
            // early until times are picked.
            if (rangeSetting != null) {
                kotlin.Pair predicate = MiveVoTimelinePrefs.getLatestInputRange(SortDirectionHolder.INSTANCE);
                if (predicate != null) {
                    this.setRangeEnd((org.joda.time.DateTime) predicate.getSecond());
                    this.setSingleTime((org.joda.time.DateTime) predicate.getSecond());
                    // When the stored second instant is after the first, the start is rebuilt as
                    // the second minus maximumTime; otherwise the stored first instant is used.
                    // For example, a second of 09:30, a first of 09:00 and maximumTime 600000 ms
                    // give a start of 09:20.
                    if (((org.joda.time.DateTime) predicate.getSecond()).isAfter((org.joda.time.ReadableInstant) predicate.getFirst())) {
                        this.setRangeStart(((org.joda.time.DateTime) predicate.getSecond()).minusMillis((int) rangeSetting.getMaximumTime()));
                    } else {
                        this.setRangeStart((org.joda.time.DateTime) predicate.getFirst());
                    }
                } else {
                    // With nothing stored, both inputs start at the current time truncated to the
                    // minute, and the range start sits maximumTime milliseconds earlier.
                    org.joda.time.DateTime zeroDate = new org.joda.time.DateTime();
                    org.joda.time.DateTime startOfDay = zeroDate.withSecondOfMinute(0);
                    org.joda.time.DateTime endOfDay = startOfDay.withMillisOfSecond(0);
                    this.setRangeEnd(endOfDay);
                    this.setSingleTime(endOfDay);
                    // maximumTime is narrowed to int before minusMillis.
                    this.setRangeStart(endOfDay.minusMillis((int) rangeSetting.getMaximumTime()));
                }
            }
        }
    }

    /**
     * Forwards to openCreator with a null status.
     */
    public static void openCreatorWithDefaults(BaseMiveVoBottomSheet sheet, FragmentManager fragmentManager, Account account, List list, Integer num, int i, Object o) {
        sheet.openCreator(fragmentManager, account, list, null);
    }

    /**
     * Chooses the sheet subclass by record type. Left and right sides share one subclass, as do
     * the two bottle kinds and the two excretion kinds.
     */
    public static final BaseMiveVoBottomSheet createForType(ParentingDiaryBaseActivity activity, int type) {
        if (type == MiveVo.Companion.getBREAST_MILK_LEFT() || type == MiveVo.Companion.getBREAST_MILK_RIGHT()) {
            return new BreastMilkFragment(activity);
        }
        if (type == MiveVo.Companion.getBOTTLE_BREAST_MILK() || type == MiveVo.Companion.getBOTTLE_POWDERED_MILK()) {
            return new BottleMilkBottomSheet(activity);
        }
        if (type == MiveVo.Companion.getBABY_FOODS()) {
            return new BabyFoodsFragment(activity);
        }
        if (type == MiveVo.Companion.getBREAST_PUMPING_LEFT() || type == MiveVo.Companion.getBREAST_PUMPING_RIGHT()) {
            return new BreastPumpingFragment(activity);
        }
        if (type == MiveVo.Companion.getDEFECATION() || type == MiveVo.Companion.getURINE()) {
            return new ExcretionBottomSheet(activity);
        }
        if (type == MiveVo.Companion.getSLEEP()) {
            return new SleepRecordFragment(activity);
        }
        // Any type not matched above gets DefaultMiveVoBottomSheet.
        return new DefaultMiveVoBottomSheet(activity);
    }
}
