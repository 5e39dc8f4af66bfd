/*
 * RecyclerView adapter that shows one row of NumberPickers per SelteRexBottomSheetItem and turns
 * each item's stored value into picker digits and back. When an item has no value yet, binding
 * fills it from the standard growth chart row for the account's current age, country and gender.
 * The value is then split, via UnitFormatter.toUnitValues, across whichever pickers the row's
 * layout provides. Each bind also stores in item.newValue a callback that rebuilds the number from
 * those pickers, and wires every picker to tick the checkbox held in checkBoxRef. The items list
 * is shared with TabCheckedListener, which flips an item's activation and asks for a payload
 * rebind that only changes the row's opacity.
 */
package app.growth.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.briberix.www.parentingdiary.R;
import com.briberix.www.parentingdiary.data.firestore.Account;
import com.briberix.www.parentingdiary.data.realm.StandardGrowthChart;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.data.firestore2.GrowthChartImporter;
import app.locale.UnitHolder;
import app.prefs.UnitFormatter;
import app.sync.RealmQueryHelper;
import account.viewmodel.RealmManager;

public final class GrowthChartAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the age in months and the gender used to choose a standard chart row when an item
     * has no value.
     */
    public final Account account;
    /**
     * Resolved on first use through CalculatorProvider. The same UnitHolder is given to
     * UnitFormatter when values are split into digits here, and, via getCalculator, when the
     * callbacks convert digits back.
     */
    public final kotlin.Lazy calculatorLazy;
    /**
     * Held weakly so the adapter does not keep the checkbox alive; once the reference is cleared,
     * every picker listener does nothing.
     */
    public final WeakReference<CheckBox> checkBoxRef;
    /**
     * One entry per row, read by position. Each item carries the type, the cached value, the
     * activation flag and the newValue callback set during binding. TabCheckedListener changes
     * activation in place.
     */
    public final List<SelteRexBottomSheetItem> items;
    /**
     * Yields GrowthChartImporter.getInstance() on first access, through RepositoryProvider; it is
     * only touched when an item has no value yet.
     */
    public final kotlin.Lazy repositoryLazy;
    public final List<String> tabTitles;

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final GrowthPickerLayout binding;

        public RowHolder(GrowthPickerLayout binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public GrowthChartAdapter(Account account2, List<SelteRexBottomSheetItem> list, WeakReference<CheckBox> weakReference) {
        super();
        Account account3 = account2;
        List<SelteRexBottomSheetItem> list2 = list;
        WeakReference<CheckBox> weakReference2 = weakReference;
                this.account = account3;
                this.items = list2;
                this.checkBoxRef = weakReference2;
                this.repositoryLazy = kotlin.LazyKt.lazy(RepositoryProvider.instance);
                // Four titles, upper-cased in the default locale at construction time: stature,
                // weight, head circumference and chest circumference. The quoted strings are only
                // failure messages for the helpers' null checks.
                this.tabTitles =  kotlin.collections.CollectionsKt.listOf(new String[]{LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getString(R.string.stature,  "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)"), LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getString(R.string.weight, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)"), LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getString(R.string.head_circumference, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)"), LocaleUpperCase.toUpperCaseLocale("getDefault()", ResourceStrings.getString(R.string.chest_circumference, "resources.getString(stringResId)"), "this as java.lang.String).toUpperCase(locale)")});
                this.calculatorLazy = kotlin.LazyKt.lazy(CalculatorProvider.instance);
            }

    /**
     * Static accessor that lets the picker callbacks reach the lazily created UnitHolder; the
     * first call runs CalculatorProvider.
     */
    public static final UnitHolder getCalculator(GrowthChartAdapter adapter) {
        return (UnitHolder) adapter.calculatorLazy.getValue();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The view type is the item's measurement type. onCreateViewHolder therefore builds a
     * GrowthPickerLayout for that type, and rows of different types are never recycled into each
     * other.
     */
    @Override
    public int getItemViewType(int i) {
        return ((SelteRexBottomSheetItem) this.items.get(i)).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new RowHolder(new GrowthPickerLayout(context, i));
    }

    /**
     * Any non-empty payload list, such as the "CheckedChange" sent by TabCheckedListener, only
     * refreshes the row's opacity, so the chart lookup and the picker values stay as they are. An
     * empty list falls through to a full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        RowHolder rowHolder = (RowHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "payloads");
        if (list.isEmpty()) {
            onBindViewHolder(rowHolder, i);
        } else {
            SelteRexBottomSheetItem selteRexBottomSheetItem = (SelteRexBottomSheetItem) this.items.get(i);
            if (selteRexBottomSheetItem.activation) {
                rowHolder.binding.root.setAlpha(1.0f);
            } else {
                rowHolder.binding.root.setAlpha(0.2f);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindViewHolder((RowHolder) viewHolder, i);
    }

    public void onBindViewHolder(RowHolder rowHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "holder");
        SelteRexBottomSheetItem selteRexBottomSheetItem = (SelteRexBottomSheetItem) this.items.get(i);
        GrowthPickerLayout growthPickerLayout = rowHolder.binding;
        // wholePicker and tenthsPicker may be null, and which one exists picks the branch below.
        // With wholePicker the value is two numbers, with tenthsPicker one number to three
        // decimals, and otherwise one number to two decimals.
        NumberPicker numberPicker = growthPickerLayout.wholePicker;
        NumberPicker numberPicker2 = growthPickerLayout.unitsPicker;
        NumberPicker numberPicker3 = growthPickerLayout.tensPicker;
        NumberPicker numberPicker4 = growthPickerLayout.onesPicker;
        NumberPicker numberPicker5 = growthPickerLayout.tenthsPicker;
        // Listeners are replaced on every bind. NumberPicker.setValue does not notify them, so
        // only user changes tick the checkbox, not the values set further down.
        if (numberPicker != null) {
            numberPicker.setOnValueChangedListener(new PickerCheckListenerA(this));
        }
        numberPicker2.setOnValueChangedListener(new PickerCheckListenerB(this));
        numberPicker3.setOnValueChangedListener(new PickerCheckListenerC(this));
        numberPicker4.setOnValueChangedListener(new PickerCheckListenerD(this));
        if (numberPicker5 != null) {
            numberPicker5.setOnValueChangedListener(new PickerCheckListenerE(this));
        }
        // The chart lookup runs only while the item has no value. The result, or 0.0 when nothing
        // matches, is cached on the item, so later binds skip the realm.
        if (selteRexBottomSheetItem.value == null) {
            GrowthChartImporter growthChartImporter = (GrowthChartImporter) this.repositoryLazy.getValue();
            Account account2 = this.account;
            Date date = new Date();
            int type = selteRexBottomSheetItem.type;
            Objects.requireNonNull(growthChartImporter);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(account2, "account");
            // Called before the realm is opened and queried.
            growthChartImporter.importStandardGrowthCharts();
            RealmManager companion = RealmManager.Instance;
            Realm openDefaultRealm = RealmManager.openDefaultRealm();
            // Age in months as of now; it may be fractional.
            float months = account2.getMonths(date);
            RealmQuery createQuery = RealmQueryHelper.createQuery(openDefaultRealm, openDefaultRealm, StandardGrowthChart.class);
            String currentCountryCode = growthChartImporter.currentCountryCode();
            // Each checkIfValid throws if the realm is closed or is used from another thread,
            // before the next condition is added.
            createQuery.realm.checkIfValid();
            createQuery.equalTo("country", currentCountryCode, Case.SENSITIVE);
            Integer valueOf = Integer.valueOf(type);
            createQuery.realm.checkIfValid();
            createQuery.equalTo("type", valueOf);
            Integer gender = account2.getGender();
            createQuery.realm.checkIfValid();
            createQuery.equalTo("gender", gender);
            double d = (double) months;
            // The months are bracketed by floor and ceil and sorted ascending, so the lowest
            // matching month wins. For example, 5.4 months searches 5 to 6 and takes the 5-month
            // row if it exists, while exactly 5.0 searches only 5.
            createQuery.greaterThanOrEqualTo("months", Math.floor(d));
            createQuery.lessThanOrEqualTo("months", Math.ceil(d));
            createQuery.realm.checkIfValid();
            createQuery.sort("months", Sort.ASCENDING);
            StandardGrowthChart standardGrowthChart = (StandardGrowthChart) createQuery.findFirst();
            StandardGrowthChart standardGrowthChart2 = null;
            if (standardGrowthChart != null) {
                // Takes a detached copy, because the realm is closed below and a managed object
                // from a closed realm cannot be read.
                standardGrowthChart2 = (StandardGrowthChart) openDefaultRealm.copyFromRealm(standardGrowthChart);
            }
            // No entry for the current age: fall back to the entry with the highest months
            if (standardGrowthChart2 == null && months >= 0.0f) {
                // Reached only for a non-negative age. A negative month count with no bracket
                // match ends with the value 0.0.
                RealmQuery createQuery2 = RealmQueryHelper.createQuery(openDefaultRealm, openDefaultRealm, StandardGrowthChart.class);
                String currentCountryCode2 = growthChartImporter.currentCountryCode();
                createQuery2.realm.checkIfValid();
                createQuery2.equalTo("country", currentCountryCode2, Case.SENSITIVE);
                Integer valueOf2 = Integer.valueOf(type);
                createQuery2.realm.checkIfValid();
                createQuery2.equalTo("type", valueOf2);
                Integer gender2 = account2.getGender();
                createQuery2.realm.checkIfValid();
                createQuery2.equalTo("gender", gender2);
                createQuery2.sort("months", Sort.DESCENDING);
                StandardGrowthChart standardGrowthChart3 = (StandardGrowthChart) createQuery2.findFirst();
                if (standardGrowthChart3 != null) {
                    standardGrowthChart2 = (StandardGrowthChart) openDefaultRealm.copyFromRealm(standardGrowthChart3);
                }
            }
            // Closed only after both lookups have copied their results out.
            openDefaultRealm.close();
            // For a Japanese chart row (country equal to Locale.JAPAN's "JP") of type 0 or 1, the
            // average is stored; every other row stores the fiftieth value, and no row at all
            // stores 0.0.
            selteRexBottomSheetItem.value = standardGrowthChart2 != null ? kotlin.jvm.internal.Intrinsics.areEqual(standardGrowthChart2.getCountry(), Locale.JAPAN.getCountry()) && (type == 0 || type == 1) ? standardGrowthChart2.getAverage() : standardGrowthChart2.getFiftieth() : 0.0d;
        }
        // Inactive rows are dimmed to 20% opacity, the same as on the payload path.
        if (selteRexBottomSheetItem.activation) {
            rowHolder.binding.root.setAlpha(1.0f);
        } else {
            rowHolder.binding.root.setAlpha(0.2f);
        }
        Number value = selteRexBottomSheetItem.value;
        if (value != null) {
            // Converts the stored value into the UnitHolder's display units; the branches below
            // read one or two elements of the returned list.
            List unitValues = UnitFormatter.toUnitValues((UnitHolder) this.calculatorLazy.getValue(), selteRexBottomSheetItem.type, value.doubleValue());
            if (numberPicker != null) {
                // Element 0 is truncated to an int for wholePicker, and element 1 is rounded
                // half-up to two places and split. For [5, 7.25]: whole 5, units 7, and the
                // fraction 25 gives tens 2 and ones 5.
                BigDecimal scale = new BigDecimal(((Number) unitValues.get(1)).doubleValue()).setScale(2, 4);
                int doubleValue = (int) ((Number) unitValues.get(0)).doubleValue();
                int intValue = scale.toBigInteger().intValue();
                int intValue2 = scale.subtract(new BigDecimal(intValue)).multiply(new BigDecimal(100)).toBigInteger().intValue();
                numberPicker.setValue(doubleValue);
                numberPicker2.setValue(intValue);
                numberPicker3.setValue(intValue2 / 10);
                numberPicker4.setValue(intValue2 % 10);
            } else if (numberPicker5 != null) {
                // Rounded half-up to three places. For 12.3456 the result is 12.346: units 12,
                // thousandths 346, tens 3, remainder 46, ones 4 and tenths 6.
                BigDecimal scale2 = new BigDecimal(((Number) unitValues.get(0)).doubleValue()).setScale(3, 4);
                int intValue3 = scale2.toBigInteger().intValue();
                numberPicker2.setValue(intValue3);
                int intValue4 = scale2.subtract(new BigDecimal(intValue3)).multiply(new BigDecimal(1000)).toBigInteger().intValue();
                numberPicker3.setValue(intValue4 / 100);
                int remainder = intValue4 % 100;
                numberPicker4.setValue(remainder / 10);
                numberPicker5.setValue(remainder % 10);
            } else {
                // Rounded half-up to two places. For 3.456 the result is 3.46: units 3, hundredths
                // 46, tens 4 and ones 6.
                BigDecimal scale3 = new BigDecimal(((Number) unitValues.get(0)).doubleValue()).setScale(2, 4);
                int intValue5 = scale3.toBigInteger().intValue();
                numberPicker2.setValue(intValue5);
                int intValue6 = scale3.subtract(new BigDecimal(intValue5)).multiply(new BigDecimal(100)).toBigInteger().intValue();
                numberPicker3.setValue(intValue6 / 10);
                numberPicker4.setValue(intValue6 % 10);
            }
        }
        // The callback type matches the picker set. It reads the pickers only when called, so it
        // reflects whatever the user has dialed since this bind.
        if (numberPicker != null) {
            selteRexBottomSheetItem.newValue = new PairedPickerCallback(numberPicker, numberPicker2, numberPicker3, numberPicker4, this, selteRexBottomSheetItem);
        } else if (numberPicker5 != null) {
            selteRexBottomSheetItem.newValue = new ThreeDecimalPickerCallback(numberPicker2, numberPicker3, numberPicker4, numberPicker5, this, selteRexBottomSheetItem);
        } else {
            selteRexBottomSheetItem.newValue = new TwoDecimalPickerCallback(numberPicker2, numberPicker3, numberPicker4, this, selteRexBottomSheetItem);
        }
    }
}
