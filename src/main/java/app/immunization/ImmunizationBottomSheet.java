/*
 * Shows a bottom-sheet editor for one immunization record of an account. The user picks a status
 * from a row of icon buttons, chooses a date when that status needs one, and types a memo. showFor
 * stores the account and record and shows the sheet. onCreateView builds the panel, onViewCreated
 * restores state if needed, wires the buttons and date field and fills them from the record, and
 * collectValue later reads the panel back into a new record. The selected button's position is the
 * status value, and one shared date field shows either doDate or reservationDate depending on that
 * status.
 */
package app.immunization;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.SoftInput;
import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterable;

import com.google.android.material.textfield.TextInputLayout;
import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.SolriVia;
import com.briberix.www.parentingdiary.data.realm.ImmunizationInformationV2;

import app.dialog.EditorBottomSheet;
import app.data.firestore2.CheckupScheduleRepository;
import app.extensions.TextFadeHelper;
import app.locale.SelectedUidHolder;
import app.prefs.SelectedUidPrefs;
import app.ui.DateConverter;
import app.ui.MediaUtilsKt;
import app.util.AppUtils;

import org.joda.time.DateTime;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import ui.datetime.DateTimePickerDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

public final class ImmunizationBottomSheet extends EditorBottomSheet {

    /**
     * Lazily built list of the status ImageButtons, taken in order from binding.statusItems on
     * first read. Reading it before onCreateView has set binding throws an uninitialized-property
     * exception, so it is first used in onViewCreated.
     */
    public final Lazy imageButtons;
    public static final int PLACEHOLDER = 0;

    /**
     * Set only in onCreateView. Every method that touches the panel checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public ImmunizationPanel binding;
    /**
     * account and immunization are set by showFor or restored from saved state in onViewCreated.
     * onSaveInstanceState throws if either was never set.
     */
    public Account account;
    public SolriVia immunization;

    /**
     * Both dates start at the current time from the constructor and are later replaced by picker
     * results or by the record's saved dates. Each keeps its value across status switches, so
     * switching away and back shows the earlier choice again.
     */
    public DateTime doDate;
    public DateTime reservationDate;


    @Override
    public Object collectValue() {
        SolriVia data = new SolriVia();
        int selectedStatus = selectedStatus();
        data.setStatus(selectedStatus);
        if(selectedStatus == SolriVia.Companion.getDO()) {
            data.setDoDay(MediaUtilsKt.normalizeDate(doDate.toDate()));
            data.setReservationDay(null);
        } else if(selectedStatus == SolriVia.Companion.getRESERVATION()) {
            data.setDoDay(null);
            data.setReservationDay(reservationDate.toDate());
        } else {
            data.setDoDay(null);
            data.setReservationDay(null);
        }
        ImmunizationPanel panel = binding;
        if(panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        EditText memoEditText = panel.memoLayout.getEditText();
        Editable memoEditable = memoEditText == null ? null : memoEditText.getText();
        String memo = memoEditable == null ? null : memoEditable.toString();
        // A missing edit text or missing text gives an empty memo rather than null.
        data.setMemo(memo == null ? "" : memo);
        return data;
    }

    /**
     * Returns the index of the first selected button. It throws NoSuchElementException when no
     * button is selected, so callers depend on a click having already selected one, as
     * onViewCreated does with the saved status.
     */
    public final int selectedStatus() {
        // The status value is the position of the selected button, so the button order in
        // statusItems must match the SolriVia status constants.
        for (IndexedValue element : (Iterable<IndexedValue>)(IndexingIterable)CollectionsKt.withIndex(this.getImageViews())) {
            if (((ImageView)element.getValue()).isSelected()) {
                return element.getIndex();
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final List<ImageView> getImageViews() {
        return (List)this.imageButtons.getValue();
    }

    /**
     * Stores the date and writes it into the shared date field, formatted by
     * DateUtils.formatDateTime with this method's flag set. setReservationDate writes to the same
     * field, so whichever of the two runs last decides what is shown.
     */
    public final void setDoDate(DateTime date) {
        doDate = date;
        ImmunizationPanel panel = binding;
        if(panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        EditText spinnerEditText = panel.spinnerLayout.getEditText();
        if (spinnerEditText != null) {
            long millis = date.getMillis();
            ImmunizationPanel currentPanel = binding;
            if(currentPanel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }
            spinnerEditText.setText(DateUtils.formatDateTime(currentPanel.getContext(), millis, 131092));
        }
    }

    /**
     * Works like setDoDate but stores reservationDate and formats it with a different flag set.
     * The reservation picker runs in date-and-time mode, so this value can carry a time of day.
     */
    public final void setReservationDate(DateTime date) {
        reservationDate = date;
        ImmunizationPanel panel = binding;
        if(panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        EditText spinnerEditText = panel.spinnerLayout.getEditText();
        if (spinnerEditText != null) {
            long millis = date.getMillis();
            ImmunizationPanel currentPanel = binding;
            if(currentPanel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }
            spinnerEditText.setText(DateUtils.formatDateTime(currentPanel.getContext(), millis, 147477));

        }
    }

    /**
     * The account and record must be set before show. If neither the fields nor the saved state
     * hold them, onViewCreated dismisses the sheet.
     */
    public final void showFor(FragmentManager fm, Account account, SolriVia immunization) {
        this.account = account;
        this.immunization = immunization;
        this.show(fm, (String)null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        Context context = inflater.getContext();
        ImmunizationPanel panel = new ImmunizationPanel(context);
        binding = panel;
        addContentView(panel);
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Account currentAccount = this.account;
        if(currentAccount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("account");
            throw null;
        }
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", currentAccount);
        SolriVia currentImmunization = this.immunization;
        if(currentImmunization == null) {
            Intrinsics.throwUninitializedPropertyAccessException("immunization");
            throw null;
        }
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_IMMUNIZATION", currentImmunization);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object restored;
        // When the sheet is recreated without showFor, the fields are empty, so the account is
        // read from saved state. If there is no saved state or no account in it, the sheet
        // dismisses itself and skips all setup.
        if(this.account == null) {
            Account savedAccount = savedInstanceState == null ? null : (Account)savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT");
            if(savedAccount != null) {
                this.account = savedAccount;
                restored = Unit.INSTANCE;
            } else {
                restored = null;
            }

            if(restored == null) {
                this.dismiss();
                return;
            }
        }

        if(this.immunization == null) {
            SolriVia savedImmunization = savedInstanceState == null ? null : (SolriVia)savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_IMMUNIZATION");
            if(savedImmunization != null) {
                this.immunization = savedImmunization;
                // A restored record gets its information object looked up again through its
                // informationIndex. The later check needs that object to be an
                // ImmunizationInformationV2, or the sheet closes.
                savedImmunization.setInformation(CheckupScheduleRepository.Companion.getInstance().getInformation(savedImmunization.getInformationIndex()));
                restored = Unit.INSTANCE;
            } else {
                restored = null;
            }

            if(restored == null) {
                this.dismiss();
                return;
            }
        }

        ImmunizationPanel panel = binding;
        if(panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        // Each status button gets a click listener that makes it and its label the only selected
        // pair. The listener then shows or hides the date field for that status. The loop index
        // captured here is the status value the button stands for.
        for (IndexedValue element : (Iterable<IndexedValue>)(IndexingIterable)CollectionsKt.withIndex(panel.statusItems)) {
            final int index = element.getIndex();
            Pair icon = (Pair)element.getValue();
            final ImageButton views = (ImageButton)icon.getFirst();
            final TextView textView = (TextView)icon.getSecond();
            views.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    hideKeyboard();
                    views.setSelected(true);
                    textView.setSelected(true);
                    ImmunizationPanel clickedPanel = binding;
                    if(clickedPanel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ui");
                        throw null;
                    }
                    // Gathers every other index so that all other button and label pairs are
                    // deselected. This keeps exactly one status selected after each click.
                    ArrayList<IndexedValue> others = new ArrayList<>();

                    for (IndexedValue other : (Iterable<IndexedValue>)(IndexingIterable)CollectionsKt.withIndex(clickedPanel.statusItems)) {
                        if(other.getIndex() != index) {
                            others.add(other);
                        }
                    }

                    for (IndexedValue other : others) {
                        Pair otherIcon = (Pair)other.getValue();
                        ((ImageButton)otherIcon.getFirst()).setSelected(false);
                        // Reapply the current tint list to the deselected button
                        ((ImageButton)otherIcon.getFirst()).setImageTintList(((ImageButton)otherIcon.getFirst()).getImageTintList());
                        ((TextView)otherIcon.getSecond()).setSelected(false);
                    }

                    // DO shows the date field with the immunization-day hint and refreshes its
                    // text from doDate. RESERVATION does the same with the reservation hint and
                    // reservationDate. Any other status hides the field, though its stored dates
                    // are kept.
                    if(index == SolriVia.Companion.getDO()) {
                        ImmunizationPanel hintPanel = binding;
                        if(hintPanel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ui");
                            throw null;
                        }
                        hintPanel.spinnerLayout.setVisibility(View.VISIBLE);
                        TextInputLayout spinnerLayout = hintPanel.spinnerLayout;
                        Context hintContext = hintPanel.getContext();
                        Resources resources = hintContext.getResources();
                        int stringResId = R.string.immunization_day;
                        String hint = resources.getString(stringResId);
                        spinnerLayout.setHint((CharSequence)hint);
                        setDoDate(doDate);
                    } else if(index == SolriVia.Companion.getRESERVATION()) {
                        ImmunizationPanel hintPanel = binding;
                        if(hintPanel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ui");
                            throw null;
                        }
                        hintPanel.spinnerLayout.setVisibility(View.VISIBLE);
                        TextInputLayout spinnerLayout = hintPanel.spinnerLayout;
                        Context hintContext = hintPanel.getContext();
                        Resources resources = hintContext.getResources();
                        int stringResId = R.string.notification_reservation_time;
                        String hint = resources.getString(stringResId);
                        spinnerLayout.setHint((CharSequence)hint);
                        setReservationDate(reservationDate);
                    } else {
                        ImmunizationPanel hintPanel = binding;
                        if(hintPanel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ui");
                            throw null;
                        }
                        hintPanel.spinnerLayout.setVisibility(View.GONE);
                    }

                }
            });
        }

        ImmunizationPanel spinnerPanel = binding;
        if(spinnerPanel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }
        EditText spinnerEditText = spinnerPanel.spinnerLayout.getEditText();
        // Only a date field that is an MJAutoCompleteTextView gets the focus handler. Any other
        // edit text is left without picker wiring.
        MJAutoCompleteTextView autoCompleteTextView = spinnerEditText instanceof MJAutoCompleteTextView ? (MJAutoCompleteTextView)spinnerEditText : null;
        if(autoCompleteTextView != null) {
            // Opens the date picker matching the selected status when the field gains focus
            final class FocusChangeSuspend extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
                public Object focusedView;
                public boolean hasFocus;

                @Override
                public Object invoke(Object scope, Object focusView, Object focused, Object continuation) {
                    // Each focus event creates a fresh instance carrying the focused view and the
                    // focus flag, and runs it at once with a Unit result. No state is shared
                    // between events.
                    FocusChangeSuspend lambda = new FocusChangeSuspend((Continuation)continuation);
                    lambda.focusedView = (View)focusView;
                    lambda.hasFocus = (Boolean)focused;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    AppUtils.throwOnFailure(result);
                    final View it = (View)focusedView;
                    // Losing focus returns without doing anything; only gaining focus leads to
                    // building a picker.
                    if(!this.hasFocus) {
                        return Unit.INSTANCE;
                    }
                    // The soft keyboard is hidden because the date is chosen through the picker
                    // rather than typed.
                    SoftInput.hide(it);
                    // The status is read at focus time, so the picker type always follows the
                    // button selected at that moment.
                    int status = ImmunizationBottomSheet.this.selectedStatus();
                    if(status == SolriVia.Companion.getDO()) {
                        Context pickerContext = ImmunizationBottomSheet.this.getContext();
                        if(pickerContext == null) {
                            ImmunizationPanel contextPanel = ImmunizationBottomSheet.this.binding;
                            if(contextPanel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }
                            pickerContext = contextPanel.getContext();
                        }

                        // DO uses a date-only picker, which matches collectValue normalizing the
                        // do date.
                        DateTimePickerDialog picker = new DateTimePickerDialog(pickerContext, DateTimePickerDialog.PickerMode.Date);
                        // Clearing focus when the picker is dismissed lets a later tap focus the
                        // field again and run this handler once more.
                        picker.dismissCallbacks.add(new Function1() {
                            @Override
                            public Object invoke(Object dialog) {
                                it.clearFocus();
                                return Unit.INSTANCE;
                            }
                        });
                        picker.resultCallback = new Function2() {
                            @Override
                            public Object invoke(Object mode, Object date) {
                                DateTime picked = (DateTime)date;
                                // A null result leaves doDate and the field text unchanged.
                                if(picked != null) {
                                    ImmunizationBottomSheet.this.setDoDate(picked);
                                }
                                return Unit.INSTANCE;
                            }
                        };
                        Account currentAccount = ImmunizationBottomSheet.this.account;
                        if(currentAccount == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("account");
                            throw null;
                        }
                        // Passes the account's birthday converted to a DateTime, null for the
                        // second limit, and the current doDate.
                        picker.setLimits(DateConverter.toDateTime(currentAccount.getBirthday()), null, ImmunizationBottomSheet.this.doDate);
                    } else if(ImmunizationBottomSheet.this.selectedStatus() == SolriVia.Companion.getRESERVATION()) {
                        Context pickerContext = ImmunizationBottomSheet.this.getContext();
                        if(pickerContext == null) {
                            ImmunizationPanel contextPanel = ImmunizationBottomSheet.this.binding;
                            if(contextPanel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ui");
                                throw null;
                            }
                            pickerContext = contextPanel.getContext();
                        }

                        // RESERVATION uses a date-and-time picker, so reservationDate keeps both a
                        // day and a time.
                        DateTimePickerDialog picker = new DateTimePickerDialog(pickerContext, DateTimePickerDialog.PickerMode.DateTime);
                        picker.dismissCallbacks.add(new Function1() {
                            @Override
                            public Object invoke(Object dialog) {
                                it.clearFocus();
                                return Unit.INSTANCE;
                            }
                        });
                        picker.resultCallback = new Function2() {
                            @Override
                            public Object invoke(Object mode, Object date) {
                                DateTime picked = (DateTime)date;
                                if(picked != null) {
                                    ImmunizationBottomSheet.this.setReservationDate(picked);
                                }
                                return Unit.INSTANCE;
                            }
                        };
                        Account currentAccount = ImmunizationBottomSheet.this.account;
                        if(currentAccount == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("account");
                            throw null;
                        }
                        // Same limits as the DO branch, but passes the current reservationDate
                        // instead.
                        picker.setLimits(DateConverter.toDateTime(currentAccount.getBirthday()), null, ImmunizationBottomSheet.this.reservationDate);
                    }

                    return Unit.INSTANCE;
                }

                public FocusChangeSuspend(Continuation continuation) {
                    super(4, continuation);
                }
            }
            MJAutoCompleteTextView.setOnFocusChangeHandler(autoCompleteTextView, null, new FocusChangeSuspend(null), 1);
        }

        // Both dates are reset to now. Because both setters write the same field, the reservation
        // text is shown until the status click below refreshes it.
        this.setDoDate(new DateTime());
        this.setReservationDate(new DateTime());
        ImmunizationPanel captionPanel = binding;
        if(captionPanel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            throw null;
        }

        TextView captionView = captionPanel.captionView;
        Account currentAccount = this.account;
        if(currentAccount == null) {
            Intrinsics.throwUninitializedPropertyAccessException("account");
            throw null;
        }

        // The caption shows the account's name.
        captionView.setText(currentAccount.getName());
        SolriVia currentImmunization = this.immunization;
        if(currentImmunization == null) {
            Intrinsics.throwUninitializedPropertyAccessException("immunization");
            throw null;
        }

        Object information = currentImmunization.getInformation();
        // A record whose information is not an ImmunizationInformationV2, including null, closes
        // the sheet instead of being shown.
        ImmunizationInformationV2 informationV2 = information instanceof ImmunizationInformationV2 ? (ImmunizationInformationV2)information : null;
        if(informationV2 == null) {
            this.dismiss();
        } else {
            ImmunizationPanel bodyPanel = binding;
            if(bodyPanel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }

            // The body shows the vaccine types and methods as fading text.
            TextFadeHelper.setFadingText(bodyPanel.bodyView, informationV2.getVaccineTypesAndMethods(), 0.0F, 0, 0.0F, 14);
            currentImmunization = this.immunization;
            if(currentImmunization == null) {
                Intrinsics.throwUninitializedPropertyAccessException("immunization");
                throw null;
            }

            int status = currentImmunization.getStatus();
            ((ImageView)this.getImageViews().get(status)).performClick();
            currentImmunization = this.immunization;
            if(currentImmunization == null) {
                Intrinsics.throwUninitializedPropertyAccessException("immunization");
                throw null;
            }

            int savedStatus = currentImmunization.getStatus();
            // The saved date then replaces the current-time value set earlier. checkNotNull throws
            // if a DO record lacks doDay or a RESERVATION record lacks reservationDay.
            if(savedStatus == SolriVia.Companion.getDO()) {
                currentImmunization = this.immunization;
                if(currentImmunization == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("immunization");
                    throw null;
                }

                Date doDay = currentImmunization.getDoDay();
                Intrinsics.checkNotNull(doDay);
                this.setDoDate(DateConverter.toDateTime(doDay));
            } else if(savedStatus == SolriVia.Companion.getRESERVATION()) {
                currentImmunization = this.immunization;
                if(currentImmunization == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("immunization");
                    throw null;
                }

                Date reservationDay = currentImmunization.getReservationDay();
                Intrinsics.checkNotNull(reservationDay);
                this.setReservationDate(DateConverter.toDateTime(reservationDay));
            }

            ImmunizationPanel memoPanel = binding;
            if(memoPanel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                throw null;
            }

            // The memo field is filled from the record only when the layout has an edit text.
            EditText memoEditText = memoPanel.memoLayout.getEditText();
            if(memoEditText != null) {
                SolriVia solriVia = this.immunization;
                if(solriVia == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("immunization");
                    throw null;
                }

                memoEditText.setText((CharSequence)solriVia.getMemo());
            }

            // For any preference value other than 2, the sheet becomes read-only. The buttons are
            // dimmed to 0.38 alpha and disabled, the date and memo inputs are disabled, and the
            // positive button is deselected.
            if(SelectedUidPrefs.getImmunization(SelectedUidHolder.INSTANCE) != 2) {
                for (ImageView imageView : this.getImageViews()) {
                    imageView.setAlpha(0.38F);
                    imageView.setEnabled(false);
                }

                ImmunizationPanel lockPanel = binding;
                if(lockPanel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }

                lockPanel.spinnerLayout.setEnabled(false);
                lockPanel = binding;
                if(lockPanel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }

                lockPanel.memoLayout.setEnabled(false);
                this.getPositiveButton().setSelected(false);
            }
        }
    }

    /**
     * Delegates to the main constructor with a null activity.
     */
    public ImmunizationBottomSheet() {
        this(null);
    }

    /**
     * Sets up the lazy button list and starts both dates at the current time. setDoDate and
     * setReservationDate are not called here, because binding does not exist until onCreateView.
     */
    public ImmunizationBottomSheet(ParentingDiaryBaseActivity context) {
        super(context);
        final class ImageButtonsInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ImmunizationPanel panel = binding;
                if(panel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                    throw null;
                }
                Iterable statusItems = panel.statusItems;
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statusItems, 10));
                for (Pair item : (Iterable<Pair>)statusItems) {
                    list.add((ImageButton)item.getFirst());
                }
                return list;
            }

            public ImageButtonsInitializer() {
                super(0);
            }
        }
        // The initializer reads binding only when the list is first requested, so the constructor
        // does not need the panel yet.
        this.imageButtons = LazyKt.lazy(new ImageButtonsInitializer());
        this.doDate = new DateTime();
        this.reservationDate = new DateTime();
    }

}
