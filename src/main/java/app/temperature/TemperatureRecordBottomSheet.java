/*
 * Bottom-sheet editor for one temperature record. show stores the account and an optional existing
 * record, onCreateView builds the input view, and onViewCreated restores saved state, wires the
 * pickers and fills the fields with defaults or the record's values. Tapping the antipyretic or
 * date field opens a picker dialog, and its result returns through the listener classes into
 * setAntipyreticType or setDateTime. Those setters update both the field text and the state that
 * collectValue later reads. collectValue turns the two number pickers, the type tag, the chosen
 * DateTime and the memo into a new TemperatureRecord, converting from Fahrenheit when that display
 * unit is set.
 */
package app.temperature;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.activity.ViewKeyboard;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.fragment.app.FragmentManager;

import app.util2.MiscUtilsKt;

import com.briberix.www.parentingdiary.ParentingDiaryBaseActivity;
import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.customViews.MJAutoCompleteTextView;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.firestore.TemperatureRecord;

import org.joda.time.DateTime;

import app.dialog.EditorBottomSheet;

import app.extensions.TextMeasurer;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import app.locale.UnitHolder;

import ui.datetime.DateTimePickerDialog;
import ui.datetime.IntegerPickerDialog;
import ui.datetime.OptionItem;

import app.prefs.UnitFormatter;

import app.growth.picker.ResourceStrings;

import theme.ColorTheme;

import app.ui.ColorResolver;
import app.ui.DateConverter;

public final class TemperatureRecordBottomSheet extends EditorBottomSheet implements NumberPicker.OnValueChangeListener {

    /**
     * Type applied before any record is loaded. 0 is the "none" option and also makes collectValue
     * report no reaction.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Created in onCreateView. Every setter below dereferences it, so none may run before the view
     * exists.
     */
    public TemperatureInputView ui;
    /**
     * Supplied by show or restored from saved state. onViewCreated dismisses the sheet when
     * neither provides one, and collectValue reads its index.
     */
    public Account account;
    /**
     * Existing record being edited, or null for a new entry. When it is present, the delete button
     * is shown.
     */
    public TemperatureRecord record;
    /**
     * Kept in sync by setDateTime. It is read by collectValue and serves as the preselected value
     * of the date picker.
     */
    public DateTime dateTime = new DateTime();

    /**
     * Fragments recreated by the system use this constructor, so the activity is null in that
     * case.
     */
    public TemperatureRecordBottomSheet() {
        this(null);
    }

    public TemperatureRecordBottomSheet(ParentingDiaryBaseActivity activity) {
        super(activity);
    }

    @Override
    public Object collectValue() {

        int index = account.getIndex();

        Date date = dateTime.toDate();

        // The integer picker holds the whole part and the decimal picker holds tenths, both in the
        // display unit. new BigDecimal(0.1) is not exactly one tenth, so the sum is rounded back
        // to one decimal. For example, 37 and 5 give slightly more than 37.5, which rounds to
        // 37.5.
        BigDecimal value = new BigDecimal(ui.integerPicker.getValue());
        value = value.add(new BigDecimal(ui.decimalPicker.getValue()).multiply(new BigDecimal(0.1)));

        BigDecimal result = value.setScale(1, RoundingMode.HALF_UP);
        double temperature = result.doubleValue();

        // The pickers show the display unit, so a Fahrenheit reading is converted with (F − 32) ×
        // 5 / 9 at 16 decimals; 98.6 gives about 37.0.
        if (UnitFormatter.getBodyTemperatureUnit(UnitHolder.INSTANCE) == UnitHolder.TemperatureUnit.Fahrenheit) {
            temperature = new BigDecimal(temperature)
                    .subtract(new BigDecimal(32))
                    .multiply(new BigDecimal(5))
                    .divide(new BigDecimal(9), 16, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        }

        int type = getAntipyreticType();
        // Any type other than 0 counts as a reaction, including -1 when the type field carries no
        // Integer tag.
        boolean reaction = getAntipyreticType() != 0;

        // A missing memo field yields an empty memo rather than null.
        Editable text = ui.memoLayout.getEditText() != null ? ui.memoLayout.getEditText().getText() : null;
        String memo = text != null ? text.toString() : "";

        // 64 marks the seventh constructor argument as defaulted
        return new TemperatureRecord(index, date, temperature, type, reaction, memo, null);
    }

    /**
     * Reads the type from the type field's tag, which setAntipyreticType writes. Returns -1 when
     * the tag is absent or not an Integer.
     */
    public final int getAntipyreticType() {

        Object tag = ui.typeLayout.getTag();

        Integer type = null;

        if (tag instanceof Integer) {
            type = (Integer) tag;
        }

        return type != null ? type : -1;
    }

    /**
     * Stores the chosen moment for collectValue and shows it in the time field as a numeric date
     * with year and time, abbreviated.
     */
    public final void setDateTime(DateTime dateTime) {

        this.dateTime = dateTime;

        CharSequence dateTimeText = DateUtils.formatDateTime(ui.getContext(), dateTime.getMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_ALL);

        if (ui.timeLayout.getEditText() != null) {
            ui.timeLayout.getEditText().setText(dateTimeText);
        }
    }

    public final void setAntipyreticType(int type) {

        // Cases 0 to 3 follow the order of the option items built in onViewCreated. Any other
        // value blanks the field text.
        switch (type) {
            case 0: {
                if (ui.typeLayout.getEditText() != null) {
                    ui.typeLayout.getEditText().setText(R.string.title_drug_none);
                }
            }
            break;
            case 1: {
                if (ui.typeLayout.getEditText() != null) {
                    ui.typeLayout.getEditText().setText(R.string.title_drug_acetaminophen);
                }
            }
            break;
            case 2: {
                if (ui.typeLayout.getEditText() != null) {
                    ui.typeLayout.getEditText().setText(R.string.title_drug_ibuprofen);
                }
            }
            break;
            case 3: {
                if (ui.typeLayout.getEditText() != null) {
                    ui.typeLayout.getEditText().setText(R.string.title_drug_dexibupropene);
                }
            }
            break;
            default: {
                if (ui.typeLayout.getEditText() != null) {
                    ui.typeLayout.getEditText().setText("");
                }
            }
        }

        // The tag is written for every value, including unknown ones, so getAntipyreticType
        // returns exactly what was passed here.
        ui.typeLayout.setTag(type);
    }

    /**
     * Takes a stored temperature, converts it to the display unit and splits it at one decimal
     * into the two pickers. For example, 37.25 rounds to 37.3 and sets 37 and 3.
     */
    public final void setTemperature(double normalTemperature) {

        double temperature = UnitFormatter.toDisplayTemperature(UnitHolder.INSTANCE, normalTemperature);

        BigDecimal result = new BigDecimal(temperature);
        result = result.setScale(1, RoundingMode.HALF_UP);

        int intPart = result.toBigInteger().intValue();
        int decimalPart = result.subtract(new BigDecimal(intPart)).multiply(new BigDecimal(10)).toBigInteger().intValue();

        ui.integerPicker.setValue(intPart);
        ui.decimalPicker.setValue(BigInteger.valueOf(decimalPart).intValue());
    }

    /**
     * Account and record are set before super.show, so they are in place when onViewCreated runs.
     */
    public final void show(FragmentManager fragmentManager, Account account, TemperatureRecord record) {
        this.account = account;
        this.record = record;
        super.show(fragmentManager, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The input view has to exist before onViewCreated, which wires listeners and fills fields
        // on it.
        ui = new TemperatureInputView(inflater.getContext());
        addContentView(ui);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Saved under the same keys that onViewCreated reads back after recreation.
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT", account);
        outState.putParcelable("com.briberix.www.parentingdiary.ARGUMENT_RECORD", record);

        super.onSaveInstanceState(outState);
    }

    /**
     * Both number pickers share this listener, and any value change hides the soft keyboard.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int i1, int i2) {
        hideKeyboard();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // No record can be built without an account, so the sheet closes before any view wiring
        // happens.
        if (account == null) {

            Account account = savedInstanceState != null ? savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_ACCOUNT") : null;

            if (account != null) {
                this.account = account;
            } else {
                dismiss();
                return;
            }
        }

        // A record restored from saved state takes precedence over the one passed to show.
        if (savedInstanceState != null) {
            TemperatureRecord record = savedInstanceState.getParcelable("com.briberix.www.parentingdiary.ARGUMENT_RECORD");
            if (record != null) {
                this.record = record;
            }
        }

        showMessageResource(R.string.temperature_record);

        ui.integerPicker.setOnValueChangedListener(this);
        ui.decimalPicker.setOnValueChangedListener(this);

        EditText antipyreticTypeEditText = ui.typeLayout.getEditText();

        if (antipyreticTypeEditText instanceof MJAutoCompleteTextView) {

            MJAutoCompleteTextView autoCompleteTextView = (MJAutoCompleteTextView) antipyreticTypeEditText;

            // mask 1 leaves the first listener argument at its default
            MJAutoCompleteTextView.setOnFocusChangeHandler(autoCompleteTextView, null, (scope, anchor, focusValue, continuation) -> {

                // Only gaining focus opens the picker; losing focus is ignored.
                if (!(Boolean) focusValue) {
                    return Unit.INSTANCE;
                }

                // The field is filled by the picker, so the soft keyboard is hidden instead of
                // letting the user type.
                ViewKeyboard.hideSoftInput((View) anchor);

                // Falls back to the input view's context when the fragment has no context.
                Context context = getContext() != null ? getContext() : ui.getContext();

                IntegerPickerDialog picker = new IntegerPickerDialog(context);
                // Clearing focus on dismissal lets the next focus on the field run this handler
                // again.
                picker.dismissCallbacks.add(new AntipyreticDismissClearFocus((View) anchor));
                // The chosen value comes back through setAntipyreticType.
                picker.resultCallback = new AntipyreticTypeSelectListener(this);

                // Items are added in the order none, acetaminophen, ibuprofen, dexibupropene,
                // matching cases 0 to 3 in setAntipyreticType.
                List<OptionItem> items = new ArrayList<>();
                items.add(new OptionItem(null, ResourceStrings.getString(R.string.title_drug_none, "resources.getString(stringResId)"), null));

                Drawable drawable = ColorTheme.loadDrawable(picker.context, R.drawable.ic_medicine_48dp);
                // mutate keeps the tint from changing other users of the same drawable resource.
                drawable = drawable.mutate();
                int color = ColorResolver.resolveColor(picker.context, R.color.colorAcetaminophen);
                drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP));
                items.add(new OptionItem(drawable,
                        MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.title_drug_acetaminophen),
                        ResourceStrings.getString(R.string.description_drug_acetaminophen, "resources.getString(stringResId)")));

                drawable = ColorTheme.loadDrawable(picker.context, R.drawable.ic_medicine_48dp);
                drawable = drawable.mutate();
                color = ColorResolver.resolveColor(picker.context, R.color.colorIbuprofen);
                drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP));
                items.add(new OptionItem(drawable,
                        MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.title_drug_ibuprofen),
                        ResourceStrings.getString(R.string.description_drug_ibuprofen, "resources.getString(stringResId)")));

                // The dexibupropene option is left out when the default locale's language is
                // Japanese, so the list then has three items.
                if (!"ja".equals(Locale.getDefault().getLanguage())) {
                    drawable = ColorTheme.loadDrawable(picker.context, R.drawable.ic_medicine_48dp);
                    drawable = drawable.mutate();
                    color = ColorResolver.resolveColor(picker.context, R.color.colorDexibupropene);
                    drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP));
                    items.add(new OptionItem(drawable,
                            MiscUtilsKt.getCurrentApplication().getResources().getString(R.string.title_drug_dexibupropene),
                            ResourceStrings.getString(R.string.description_drug_dexibupropene, "resources.getString(stringResId)")));
                }

                // mask 12 leaves the third and fourth arguments at their defaults
                int width = (int) TextMeasurer.measure("", 14, 2, 0, false, 12).width;

                // mask 8 leaves the fourth argument at its default
                IntegerPickerDialog.setItems(picker, picker.context.getString(R.string.type_of_antipyretics), items, width, 0, 8);

                return Unit.INSTANCE;
            }, 1);
        }

        EditText dateTimeEditText = ui.timeLayout.getEditText();

        if (dateTimeEditText instanceof MJAutoCompleteTextView) {

            MJAutoCompleteTextView autoCompleteTextView = (MJAutoCompleteTextView) dateTimeEditText;

            MJAutoCompleteTextView.setOnFocusChangeHandler(autoCompleteTextView, null, (scope, anchor, focusValue, continuation) -> {

                if (!(Boolean) focusValue) {
                    return Unit.INSTANCE;
                }

                ViewKeyboard.hideSoftInput((View) anchor);

                Context context = getContext() != null ? getContext() : ui.getContext();

                // Clearing focus on dismissal lets the next focus on the field reopen this picker.
                DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context, DateTimePickerDialog.PickerMode.DateTime);
                dateTimePickerDialog.dismissCallbacks.add(new DateTimeDismissClearFocus((View) anchor));
                // The picked DateTime flows back through setDateTime.
                dateTimePickerDialog.resultCallback = new DateTimeSelectListener(this);

                // The picker is limited to moments from the account's birthday up to now, and it
                // starts at the current dateTime.
                DateTime min = DateConverter.toDateTime(account.getBirthday());
                DateTime max = new DateTime();
                DateTime selected = dateTime;
                dateTimePickerDialog.setLimits(min, max, selected);

                return Unit.INSTANCE;
            }, 1);
        }

        // Defaults for a new record: 37.0 passed through the display conversion, type none, and
        // the current time.
        setTemperature(37.0);

        setAntipyreticType(DEFAULT_TYPE);

        setDateTime(new DateTime());

        TemperatureRecord record = this.record;

        // When an existing record is being edited, its values override the defaults just set, and
        // the delete button is shown.
        if (record != null) {

            getDeleteButton().setVisibility(View.VISIBLE);

            setTemperature(record.getValue());

            setAntipyreticType(record.getAntipyreticsType());

            setDateTime(DateConverter.toDateTime(record.getDate()));

            String memo = record.getMemo();

            // Clearing and then appending replaces any earlier memo text with the record's memo.
            EditText memoEditText = ui.memoLayout.getEditText();
            if (memoEditText != null) {
                memoEditText.setText("");
            }

            EditText memoAppendEditText = ui.memoLayout.getEditText();
            if (memoAppendEditText != null) {
                memoAppendEditText.append(memo);
            }
        }
    }
}
