/*
 * Bottom-sheet editor for one SolriVia record of an account. onCreateView builds a
 * SolriViaFormView, onViewCreated fills and wires it, and collectValue turns the form back into a
 * new SolriVia. The status buttons act as a single-choice group whose list index is the status
 * value. Choosing DO or RESERVATION shows the shared date field, and focusing that field opens a
 * date or date-time picker that reports back through DoDateSelected or ReservationDateSelected.
 * account and solriVia must be set, or restorable from the saved bundle, before the view is
 * created. binding must exist before getButtons, the date setters or selectedStatus run.
 */
package solrivia.sheet;

import app.data.firestore2.CheckupScheduleRepository;
import app.dialog.EditorBottomSheet;
import app.extensions.TextFadeHelper;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import app.ui.DateConverter;
import androidx.activity.SoftInput;
import app.ui.MediaUtilsKt;
import app.util.AppUtils;
import org.joda.time.DateTime;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import ui.datetime.DateTimePickerDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.realm.SolriViaInformationV2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * doDate and reservationDate hold separate values but are shown in the same dateField edit text,
 * so the setter that ran last decides what the field displays.
 */
public final class SolriViaBottomSheet extends EditorBottomSheet {
    public static final int DEFAULT_ID = 0;

    /**
     * Delegates with a null activity, because Android recreates fragments through a public
     * no-argument constructor.
     */
    public SolriViaBottomSheet() {
        this(null);
    }

    public SolriViaBottomSheet(ParentingDiaryBaseActivity activity) {
        super(activity);

        // Collects the image buttons of the status choices once the form exists
        final class ButtonsLoader extends Lambda implements Function0 {
            public ButtonsLoader() {
                super(0);
            }

            @Override
            public Object invoke() {
                // binding is read only on the first getButtons call; calling it before
                // onCreateView assigns binding makes checkNotNull throw.
                SolriViaFormView solriViaFormView = SolriViaBottomSheet.this.binding;
                Intrinsics.checkNotNull(solriViaFormView);
                Iterable<Pair<ImageButton, TextView>> iterable = solriViaFormView.buttons;
                // Keeps only the ImageButton of each (button, label) pair in the same order, so a
                // button's list index equals its status value.
                List<ImageButton> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator<Pair<ImageButton, TextView>> it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().getFirst());
                }
                return arrayList;
            }
        }

        // The list is built lazily because binding is still null while the constructor runs.
        this.buttonsLazy = LazyKt.lazy(new ButtonsLoader());

        // Both dates start at construction time; onViewCreated resets them to now and then to the
        // stored day for the record's status.
        this.doDate = new DateTime();
        this.reservationDate = new DateTime();
    }

    /**
     * Assigned in onCreateView; until then it is null, and the checkNotNull calls throughout turn
     * any earlier access into an exception.
     */
    public SolriViaFormView binding;

    /**
     * Both records must be assigned by the caller before the sheet is shown, or they are restored
     * from the saved-state bundle in onViewCreated.
     */
    public Account account;
    public SolriVia solriVia;

    public final Lazy<List<ImageButton>> buttonsLazy;
    public List<ImageButton> getButtons() {
        return this.buttonsLazy.getValue();
    }

    public DateTime doDate;
    /**
     * Stores the date, then writes it into the shared dateField, formatted by DateUtils with this
     * setter's flag value. If the field has no EditText, only the stored value changes.
     */
    public void setDoDate(DateTime dateFormatter) {
        this.doDate = dateFormatter;

        SolriViaFormView solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        EditText editText = solriViaFormView.dateField.getEditText();
        if (editText == null) {
            return;
        }

        solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        editText.setText(DateUtils.formatDateTime(solriViaFormView.getContext(), dateFormatter.getMillis(), 131092));
    }

    public DateTime reservationDate;
    /**
     * Works like setDoDate but passes a different DateUtils flag value, so the field's text format
     * differs between the two statuses.
     */
    public void setReservationDate(DateTime dateFormatter) {
        this.reservationDate = dateFormatter;

        SolriViaFormView solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        EditText editText = solriViaFormView.dateField.getEditText();
        if (editText == null) {
            return;
        }

        solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        editText.setText(DateUtils.formatDateTime(solriViaFormView.getContext(), dateFormatter.getMillis(), 147477));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Returns the base sheet's view and inserts the form into it, so binding is set before
        // onViewCreated runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Context context = inflater.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "inflater.context");

        SolriViaFormView solriViaFormView = new SolriViaFormView(context);
        this.binding = solriViaFormView;

        addContentView(solriViaFormView);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");

        // Both records are saved under the same keys that onViewCreated reads back. If either was
        // never set this throws, so saving state before they are assigned fails.
        Account account = this.account;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("account");
            throw null;
        }
        bundle.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account);

        SolriVia solriVia = this.solriVia;
        if (solriVia == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solriVia");
            throw null;
        }
        bundle.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_HEALTH_CHECKUP", solriVia);

        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // A caller-supplied value wins and the bundle is consulted only while the field is still
        // null. With neither source the sheet dismisses itself and skips all remaining setup.
        if (this.account == null) {
            Account account;
            if (savedInstanceState != null && (account = (Account) savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT")) != null) {
                this.account = account;
            }

            if (this.account == null) {
                dismiss();
                return;
            }
        }

        if (this.solriVia == null) {
            SolriVia solriVia;
            if (savedInstanceState != null && (solriVia = (SolriVia) savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_HEALTH_CHECKUP")) != null) {
                this.solriVia = solriVia;
                // A restored record has its information re-attached by looking it up in the
                // repository by informationIndex.
                solriVia.setInformation(CheckupScheduleRepository.Companion.getInstance().getSolriViaInformation(solriVia.getInformationIndex()));
            }

            if (this.solriVia == null) {
                dismiss();
                return;
            }
        }

        SolriViaFormView solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        // Each status button gets a click handler that captures its index; that index is the
        // status compared against DO and RESERVATION below.
        for (IndexedValue item : CollectionsKt.withIndex(solriViaFormView.buttons)) {
            final int index = item.getIndex();
            Pair pair = (Pair) item.getValue();

            final ImageButton imageButton = (ImageButton) pair.getFirst();
            final TextView textView = (TextView) pair.getSecond();

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SolriViaBottomSheet.this.hideKeyboard();

                    imageButton.setSelected(true);
                    textView.setSelected(true);

                    SolriViaFormView solriViaFormView = SolriViaBottomSheet.this.binding;
                    Intrinsics.checkNotNull(solriViaFormView);

                    // Deselect every other status choice
                    ArrayList<IndexedValue> others = new ArrayList<>();
                    for (IndexedValue candidate : CollectionsKt.withIndex(solriViaFormView.buttons)) {
                        if (candidate.getIndex() != index) {
                            others.add(candidate);
                        }
                    }
                    for (IndexedValue other : others) {
                        ((ImageButton) ((Pair) other.getValue()).getFirst()).setSelected(false);
                        ((TextView) ((Pair) other.getValue()).getSecond()).setSelected(false);
                    }

                    // For DO, the date field is shown with the checkup-day hint and doDate is
                    // re-applied. This replaces any reservation-formatted text left by the other
                    // setter.
                    if (index == SolriVia.Companion.getDO()) {
                        solriViaFormView = SolriViaBottomSheet.this.binding;
                        Intrinsics.checkNotNull(solriViaFormView);

                        solriViaFormView.dateField.setVisibility(View.VISIBLE);

                        solriViaFormView = SolriViaBottomSheet.this.binding;
                        Intrinsics.checkNotNull(solriViaFormView);

                        solriViaFormView.dateField.setHint(StringResources.getString3(solriViaFormView.getContext(),
                                com.briberix.www.parentingdiary.R.string.health_checkup_day, "resources.getString(stringResId)"));

                        SolriViaBottomSheet.this.setDoDate(SolriViaBottomSheet.this.doDate);
                    } else if (index == SolriVia.Companion.getRESERVATION()) {
                        solriViaFormView = SolriViaBottomSheet.this.binding;
                        Intrinsics.checkNotNull(solriViaFormView);

                        solriViaFormView.dateField.setVisibility(View.VISIBLE);

                        solriViaFormView = SolriViaBottomSheet.this.binding;
                        Intrinsics.checkNotNull(solriViaFormView);

                        solriViaFormView.dateField.setHint(StringResources.getString3(solriViaFormView.getContext(),
                                com.briberix.www.parentingdiary.R.string.notification_reservation_time, "resources.getString(stringResId)"));

                        SolriViaBottomSheet.this.setReservationDate(SolriViaBottomSheet.this.reservationDate);
                    } else {
                        solriViaFormView = SolriViaBottomSheet.this.binding;
                        Intrinsics.checkNotNull(solriViaFormView);

                        solriViaFormView.dateField.setVisibility(View.GONE);
                    }
                }
            });
        }

        solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        // The focus picker is wired only when the date field's EditText is an
        // MJAutoCompleteTextView; otherwise focusing the field opens nothing.
        View dateFieldFromBinding = solriViaFormView.dateField.getEditText();

        MJAutoCompleteTextView dateField = null;
        if (dateFieldFromBinding instanceof MJAutoCompleteTextView) {
            dateField = (MJAutoCompleteTextView) dateFieldFromBinding;
        }

        if (dateField != null) {
            // Opens the matching picker when the date field gains focus
            final class FocusedDatePicker extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
                /**
                 * L$0 and Z$0 carry the focused view and the new focus state from invoke to
                 * invokeSuspend.
                 */
                public Object L$0;
                public boolean Z$0;

                @Override
                public Object invoke(Object scope, Object focusedView, Object hasFocus, Object continuation) {
                    // Each focus change builds a fresh instance holding its continuation and
                    // arguments, then runs its body at once.
                    FocusedDatePicker focusedDatePicker = new FocusedDatePicker((Continuation) continuation);
                    focusedDatePicker.L$0 = (View) focusedView;
                    focusedDatePicker.Z$0 = (Boolean) hasFocus;
                    return focusedDatePicker.invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    AppUtils.throwOnFailure(obj);

                    View view = (View) this.L$0;

                    // Only focus gain acts; losing focus does nothing. The soft keyboard is hidden
                    // because the value comes from a picker, not typing.
                    if (this.Z$0 == true) {
                        SoftInput.hide(view);

                        // The picker type follows the currently selected status: DO opens a
                        // date-only picker, RESERVATION a date-and-time picker, and any other
                        // status opens none.
                        if (SolriViaBottomSheet.this.selectedStatus() == SolriVia.Companion.getDO()) {
                            Context context = SolriViaBottomSheet.this.getContext();
                            // getContext returns null when the fragment is detached, so the form
                            // view's context is used instead.
                            if (context == null) {
                                SolriViaFormView solriViaFormView = SolriViaBottomSheet.this.binding;
                                Intrinsics.checkNotNull(solriViaFormView);

                                context = solriViaFormView.getContext();
                            }

                            Intrinsics.checkNotNullExpressionValue(context, "context ?: ui.ctx");

                            DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context, DateTimePickerDialog.PickerMode.Date);

                            final SolriViaBottomSheet solriViaBottomSheet = SolriViaBottomSheet.this;
                            // Clearing focus on dismiss lets the next tap on the field gain focus
                            // again and re-trigger this handler.
                            dateTimePickerDialog.dismissCallbacks.add(new ClearFocusOnDismiss(view));
                            dateTimePickerDialog.resultCallback = new DoDateSelected(solriViaBottomSheet);

                            Account account = solriViaBottomSheet.account;
                            if (account == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("account");
                                throw null;
                            }

                            // setLimits receives the account birthday converted to a DateTime,
                            // null, and the current doDate.
                            dateTimePickerDialog.setLimits(
                                    DateConverter.toDateTime(account.getBirthday()),
                                    null,
                                    solriViaBottomSheet.doDate
                            );
                        } else if (SolriViaBottomSheet.this.selectedStatus() == SolriVia.Companion.getRESERVATION()) {
                            Context context = SolriViaBottomSheet.this.getContext();
                            if (context == null) {
                                SolriViaFormView solriViaFormView = SolriViaBottomSheet.this.binding;
                                Intrinsics.checkNotNull(solriViaFormView);

                                context = solriViaFormView.getContext();
                            }

                            Intrinsics.checkNotNullExpressionValue(context, "context ?: ui.ctx");

                            DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context, DateTimePickerDialog.PickerMode.DateTime);

                            final SolriViaBottomSheet solriViaBottomSheet = SolriViaBottomSheet.this;
                            dateTimePickerDialog.dismissCallbacks.add(new ClearFocusOnReservationDismiss(view));
                            dateTimePickerDialog.resultCallback = new ReservationDateSelected(solriViaBottomSheet);

                            Account account = solriViaBottomSheet.account;
                            if (account == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("account");
                                throw null;
                            }

                            // The same arguments as the DO branch, using reservationDate as the
                            // third value.
                            dateTimePickerDialog.setLimits(
                                    DateConverter.toDateTime(account.getBirthday()),
                                    null,
                                    solriViaBottomSheet.reservationDate
                            );
                        }
                    }

                    return Unit.INSTANCE;
                }

                public FocusedDatePicker(Continuation<? super FocusedDatePicker> continuation) {
                    super(4, (Continuation) continuation);
                }
            }

            MJAutoCompleteTextView.setOnFocusChangeHandler(dateField, null, new FocusedDatePicker(null), 1);
        }

        // Resets both dates to now. Because both setters write the same field, the text here ends
        // up in the reservation format until the status click below rewrites it.
        setDoDate(new DateTime());
        setReservationDate(new DateTime());

        solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        TextView titleView = solriViaFormView.labelView;

        Account account = this.account;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("account");
            throw null;
        }

        titleView.setText(account.getName());

        if (this.solriVia == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solriVia");
            throw null;
        }

        Object information = this.solriVia.getInformation();

        // Only SolriViaInformationV2 information is handled; anything else, including null,
        // dismisses the sheet before the subtitle is set.
        SolriViaInformationV2 solriVia = information instanceof SolriViaInformationV2 ? (SolriViaInformationV2) information : null;

        if (solriVia == null) {
            dismiss();
            return;
        }

        solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        TextFadeHelper.setText(solriViaFormView.subtitleView, solriVia.getName(), 0f, 0, 0f, 14);

        if (this.solriVia == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solriVia");
            throw null;
        }

        int status = this.solriVia.getStatus();

        // This must run after the click listeners are attached. The simulated click selects the
        // record's status, shows or hides the date field and rewrites its text. A status outside 0
        // to size minus one makes get throw IndexOutOfBoundsException.
        getButtons().get(status).performClick();

        if (this.solriVia == null) {
            Intrinsics.throwUninitializedPropertyAccessException("solriVia");
            throw null;
        }

        // The stored day then replaces the "now" value written by the click. For example, a DO
        // record with a doDay shows that day instead of today. For DO or RESERVATION the matching
        // day must be non-null, or checkNotNull throws.
        if (this.solriVia.getStatus() == SolriVia.Companion.getDO()) {
            SolriVia solriVia2 = this.solriVia;

            Date doDay = solriVia2.getDoDay();
            Intrinsics.checkNotNull(doDay);

            setDoDate(DateConverter.toDateTime(doDay));
        } else if (this.solriVia.getStatus() == SolriVia.Companion.getRESERVATION()) {
            SolriVia solriVia2 = this.solriVia;

            Date reservationDay = solriVia2.getReservationDay();
            Intrinsics.checkNotNull(reservationDay);

            setReservationDate(DateConverter.toDateTime(reservationDay));
        }

        solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        // The memo is copied only when the memo field has an EditText; otherwise the field keeps
        // its existing text.
        View memoEditText = solriViaFormView.memoField.getEditText();

        if (memoEditText != null) {
            if (this.solriVia == null) {
                Intrinsics.throwUninitializedPropertyAccessException("solriVia");
                throw null;
            }

            ((EditText) memoEditText).setText(this.solriVia.getMemo());
        }

        // Lock the form unless the current user may edit
        if (SelectedUidPrefs.getSolriVia(SelectedUidHolder.INSTANCE) != 2) {
            // Dimming and disabling every button keeps the status chosen by performClick fixed.
            // The date and memo fields are disabled as well.
            for (ImageButton imageButton : getButtons()) {
                imageButton.setAlpha(0.38f);
                imageButton.setEnabled(false);
            }

            solriViaFormView.dateField.setEnabled(false);
            solriViaFormView.memoField.setEnabled(false);
            getPositiveButton().setSelected(false);
        }
    }

    /**
     * Returns the index of the first selected status button; the click handler leaves at most one
     * selected. Throws NoSuchElementException when none is, for example if called before the
     * initial performClick.
     */
    public int selectedStatus() {
        for (IndexedValue item : CollectionsKt.withIndex(getButtons())) {
            if (((ImageButton) item.getValue()).isSelected()) {
                return item.getIndex();
            }
        }

        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public Object collectValue() {
        // Starts from a fresh record, so any field not set below keeps its constructor default
        // instead of the edited solriVia's value.
        SolriVia solriVia = new SolriVia(0, 0, 0, null, null, null,
                null, null, null, null, null, null,
                null, null, null, 32767, null);

        solriVia.setStatus(selectedStatus());

        // Only the date matching the status is kept. DO stores doDate passed through
        // normalizeDate, RESERVATION stores the full reservation date-time, and the other date is
        // set to null.
        if (solriVia.getStatus() == SolriVia.Companion.getDO()) {
            solriVia.setDoDay(MediaUtilsKt.normalizeDate(this.doDate.toDate()));
            solriVia.setReservationDay(null);
        } else if (solriVia.getStatus() == SolriVia.Companion.getRESERVATION()) {
            solriVia.setDoDay(null);
            solriVia.setReservationDay(this.reservationDate.toDate());
        } else {
            solriVia.setDoDay(null);
            solriVia.setReservationDay(null);
        }

        SolriViaFormView solriViaFormView = this.binding;
        Intrinsics.checkNotNull(solriViaFormView);

        EditText memoEditText = solriViaFormView.memoField.getEditText();

        String memo = null;
        if (memoEditText != null) {
            Editable text = memoEditText.getText();
            if (text != null) {
                memo = text.toString();
            }
        }

        // A missing EditText or null text gives an empty memo, so setMemo never receives null.
        if (memo == null) {
            memo = "";
        }

        solriVia.setMemo(memo);

        return solriVia;
    }
}
