/*
 * Builds the view tree for a growth-measurement number picker. Its shape depends on pickerType and
 * on the unit settings in UnitHolder.INSTANCE. The constructor picks one of three arrangements:
 * feet/inches or pounds/ounces with a leading whole-value wheel, kilograms with four wheels, or a
 * general value split into an integer wheel and two decimal digits. For the chosen arrangement it
 * fills matching max-value and suffix lists for an EditableNumberPicker.Builder, then builds each
 * wheel through that builder with a nested configurer object that sets its range and width. It
 * chains every non-null wheel to the next one and stacks the picker row over a rounded highlight
 * band inside a padded FrameLayout, which getRoot returns.
 */
package app.growth.picker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.p_2;

import com.briberix.www.parentingdiary.R;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.auth.LayoutFactory;

import app.prefs.UnitFormatter;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.firestore.callbacks.LinearLayoutFactory;

import com.google.android.material.shape.MaterialShapeDrawable;

import ui3.Screen;

import app.locale.UnitHolder;

import app.util.AppUtils;

import app.util.DisplayMetricsUtils;

import app.dalnenor.FrameLayoutFactoryKt;

import app.dalnenor.ViewBuilderKt;

import app.calendar.EditableNumberPicker;

/**
 * 成長記録の数値選択ピッカーレイアウトクラス
 */
public final class GrowthPickerLayout implements Screen {

    /** コンテキスト */
    public final Context context;

    /**
     * The padded FrameLayout that holds the highlight band and pickerRow, built last in the
     * constructor.
     */
    public final View root;

    /** ピッカーを並べた行 */
    public final View pickerRow;

    /** 単位設定 */
    public final UnitHolder settings;

    // ピッカー
    public final NumberPicker onesPicker;

    /**
     * Digit wheel 0..9 placed right after the decimal separator in every arrangement.
     */
    public final NumberPicker  tensPicker;

    /**
     * Assigned only in the feet/inches and pounds/ounces arrangement and null otherwise; the
     * chaining loop drops it when null.
     */
    public NumberPicker wholePicker;

    /**
     * Always assigned: the inch or ounce whole part (0..11 or 0..15), the kilogram integer
     * (0..150), or the integer part ranged by OtherRangePicker.
     */
    public final NumberPicker  unitsPicker;

    /**
     * Assigned only for kilograms, as the third decimal digit; null in the other arrangements.
     */
    public NumberPicker tenthsPicker;

    /**
     * ピッカーレイアウト構成
     */
    public GrowthPickerLayout(Context context, int pickerType) {
        super();
        this.context = context;
        // These targets are compared with the stored settings to choose the arrangement. The same
        // test is repeated when the wheels are built, so both checks must stay identical or the
        // lists would not match the wheels.
        UnitHolder.HeightUnit targetUnit = UnitHolder.HeightUnit.FtIn;
        UnitHolder.WeightUnit targetLbOz = UnitHolder.WeightUnit.LbOz;
        UnitHolder.WeightUnit targetKg = UnitHolder.WeightUnit.Kg;
        // Shared singleton; WholeValuePicker and OtherRangePicker read it back through
        // layout.settings.
        settings = UnitHolder.INSTANCE;

        EditableNumberPicker.Builder cfg;
        // フィート・インチ / ポンド・オンスの場合
        if ((pickerType == 0 && UnitFormatter.getStatureUnit(settings) == targetUnit)
            || pickerType == 1 && UnitFormatter.getWeightUnit(settings) == targetLbOz) {
            // Each newPickerList entry is the largest value of one wheel, in layout order; each
            // newSuffixList entry matches the label placed after a group of wheels below.
            ArrayList<String> newPickerList = new ArrayList<>();
            ArrayList<String> newSuffixList = new ArrayList<>();
            if (pickerType == 0) {
                // Converts the 280.0 bound through UnitFormatter and rounds up, the same figure
                // WholeValuePicker sets as its maximum; a converted first value of 9.19, for
                // example, gives 10.
                int maxStature = (int) Math.ceil(UnitFormatter.toUnitValues(settings, pickerType, 280.0).get(0));
                // フィート
                newPickerList.add(String.valueOf(maxStature));
                newSuffixList.add(context.getResources().getString(R.string.feet));
                // インチの整数部と小数部
                newPickerList.add("11");
                // The separator comes from the default locale, so the split before the two decimal
                // wheels shows that locale's ',' or '.'.
                newSuffixList.add(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
                newPickerList.add("9");
                newPickerList.add("9");
                newSuffixList.add(context.getResources().getString(R.string.inches));
            } else {
                // Uses the same 400.0 bound, converted and rounded up, as WholeValuePicker's
                // non-stature branch.
                int maxWeight = (int) Math.ceil(UnitFormatter.toUnitValues(settings, pickerType, 400.0).get(0));
                // ポンド
                newPickerList.add(String.valueOf(maxWeight));
                newSuffixList.add(context.getResources().getString(R.string.lbs));
                // オンスの整数部と小数部
                newPickerList.add("15");
                newSuffixList.add(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
                newPickerList.add("9");
                newPickerList.add("9");
                newSuffixList.add(context.getResources().getString(R.string.oz));
            }

            // Every branch passes the same 0F and 2; only the two lists differ.
            cfg = new EditableNumberPicker.Builder(context,
                    0F, newPickerList, newSuffixList, 2);

        } else if (pickerType == 1 && UnitFormatter.getWeightUnit(settings) == targetKg) {
            // Kilograms: one integer entry "150" plus three digit entries, matching KilogramPicker
            // and the three Kg digit configurers.
            ArrayList<String> newPickerList = new ArrayList<>();
            ArrayList<String> newSuffixList = new ArrayList<>();
                // 整数部
                newPickerList.add("150");
                newSuffixList.add(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
                // 小数部
                newPickerList.add("9");
                newPickerList.add("9");
                newPickerList.add("9");
                newSuffixList.add(context.getResources().getString(R.string.kg));

            cfg = new EditableNumberPicker.Builder(context,
                    0F, newPickerList, newSuffixList, 2);
        } else {
            ArrayList<String> newPickerList = new ArrayList<>();
            ArrayList<String> newSuffixList = new ArrayList<>();
            // Only types 0, 2 and 5 add an integer maximum. For type 1 here (a weight unit that is
            // neither LbOz nor Kg) and for any other type, the list holds only the two digit
            // entries.
            switch (pickerType) {
                case 0: {
                    // Matches OtherRangePicker's fixed 0..250 range for type 0.
                    newPickerList.add("250");
                    break;
                }
                case 1: {
                    break;
                }
                case 2: {
                    // Same 100.0 bound, converted and rounded up, that OtherRangePicker uses as
                    // the type 2 maximum.
                    int maxSkull = (int) Math.ceil(UnitFormatter.toUnitValues(settings, pickerType, 100.0).get(0));
                    newPickerList.add(String.valueOf(maxSkull));
                    break;
                }
                case 5: {
                    // Same 70.0 bound that OtherRangePicker uses as the type 5 maximum.
                    int maxBroach = (int) Math.ceil(UnitFormatter.toUnitValues(settings, pickerType, 70.0).get(0));
                    newPickerList.add(String.valueOf(maxBroach));
                    break;
                }
            }
            // 整数部
            newSuffixList.add(String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
            // 小数部
            newPickerList.add("9");
            newPickerList.add("9");
            // The same unit name is appended as the last label of the general arrangement.
            newSuffixList.add(UnitFormatter.getUnitName(settings, pickerType));

            cfg = new EditableNumberPicker.Builder(context,
                    0F, newPickerList, newSuffixList, 2);
        }

        // ピッカーコンポーネントを入れるレイアウト
        LinearLayout pickerLayout = LinearLayoutFactory.createLinearLayout(p_2.C(context, 0), -1, 1);
        // Repeats the first branch test so that the wheels built here line up one-to-one with the
        // lists given to the builder.
        if ((pickerType == 0 && UnitFormatter.getStatureUnit(settings) == targetUnit)
                ||pickerType == 1 && UnitFormatter.getWeightUnit(settings) == targetLbOz) {

            // WholeValuePicker receives this partly built instance; it only reads settings, which
            // is assigned before this point.
            wholePicker = cfg.build(new WholeValuePicker(pickerType, this));
            pickerLayout.addView(wholePicker);
            pickerLayout.addView(cfg.createTextViewFromResource(pickerType == 0 ? R.string.feet : R.string.lbs));
            // The inch or ounce whole part; UnitsPicker picks 0..11 for type 0 and 0..15
            // otherwise.
            unitsPicker = cfg.build(new UnitsPicker(pickerType));
            pickerLayout.addView(unitsPicker);
            // Separator between the whole inches or ounces and the two decimal digit wheels.
            pickerLayout.addView(cfg.createDecimalSeparatorView());
            tensPicker = cfg.build(InchesTensPicker.INSTANCE);
            pickerLayout.addView(tensPicker);
            onesPicker = cfg.build(InchesOnesPicker.INSTANCE);
            pickerLayout.addView(onesPicker);
            pickerLayout.addView(cfg.createTextViewFromResource(pickerType == 0 ? R.string.inches : R.string.oz));
        } else if (pickerType == 1 && UnitFormatter.getWeightUnit(settings) == targetKg) {
            // Kilogram integer wheel 0..150, followed by three digit wheels after the separator.
            unitsPicker = cfg.build(KilogramPicker.INSTANCE);
            pickerLayout.addView(unitsPicker);
            pickerLayout.addView(cfg.createDecimalSeparatorView());
            tensPicker = cfg.build(KgTensPicker.INSTANCE);
            pickerLayout.addView(tensPicker);
            onesPicker = cfg.build(KgOnesPicker.INSTANCE);
            pickerLayout.addView(onesPicker);
            tenthsPicker = cfg.build(KgTenthsPicker.INSTANCE);
            pickerLayout.addView(tenthsPicker);
            pickerLayout.addView(cfg.createTextViewFromResource(R.string.kg));
        } else {
            // Integer part for every other case; its range comes from OtherRangePicker by type.
            unitsPicker = cfg.build(new OtherRangePicker(pickerType, this));
            pickerLayout.addView(unitsPicker);
            pickerLayout.addView(cfg.createDecimalSeparatorView());
            tensPicker = cfg.build(TensDigitPicker.INSTANCE);
            pickerLayout.addView(tensPicker);
            onesPicker = cfg.build(OnesDigitPicker.INSTANCE);
            pickerLayout.addView(onesPicker);
            // 最後に単位名を表示
            pickerLayout.addView(cfg.createTextView(UnitFormatter.getUnitName(settings, pickerType)));
        }

        // Order here is the chaining order: whole, units, tens, ones, tenths. Null fields fail the
        // instanceof test and are dropped, as would any wheel that is not an EditableNumberPicker.
        Iterable pickers = CollectionsKt.listOf(wholePicker, unitsPicker, tensPicker, onesPicker, tenthsPicker);
        ArrayList elementList = new ArrayList();
        Iterator pickerIterator = pickers.iterator();

        while (pickerIterator.hasNext()) {
            Object element = pickerIterator.next();
            EditableNumberPicker editable = element instanceof EditableNumberPicker ? (EditableNumberPicker) element : null;
            if (editable != null) {
                elementList.add(editable);
            }
        }

        // Position in the filtered list, used to look up each wheel's successor.
        int i = 0;

        // 各ピッカーを編集可能にし、次のピッカーへ連結する
        for (Iterator iterator = elementList.iterator(); iterator.hasNext(); ++i) {
            Object next = iterator.next();
            // Throws if the counter wraps past Integer.MAX_VALUE; with at most five wheels it
            // never fires.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            EditableNumberPicker editableNumberPicker = (EditableNumberPicker) next;
            editableNumberPicker.setEditable(true);
            // getOrNull returns null past the end, so the last wheel gets no successor. For
            // kilograms the chain is units to tens to ones to tenths, then null; for feet it is
            // whole to units to tens to ones.
            editableNumberPicker.setNextNumberPicker((EditableNumberPicker) CollectionsKt.getOrNull(elementList, i + 1));

        }

        // Kept so the row can be added to the root frame below.
        this.pickerRow = pickerLayout;

        // 全体土台レイアウト
        FrameLayout rootLayout = FrameLayoutFactoryKt.createFrameLayout(p_2.C(this.context, 0), -1);
        // The frame fills its parent in both directions.
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // With both flags off, child drawing is not cut at the children's bounds or at the padding
        // edge.
        rootLayout.setClipChildren(false);
        rootLayout.setClipToPadding(false);
        // Padding is set in three calls, each keeping the other sides: 10dp top, then 24dp bottom,
        // then 12dp left and right. Values are dp times display density, so density 2.0 gives 20,
        // 48 and 24 px.
        int topPadding = (int) (10 * DisplayMetricsUtils.getDisplayMetrics(rootLayout.getContext(), "resources").density);
        rootLayout.setPadding(rootLayout.getPaddingLeft(),
                topPadding,
                rootLayout.getPaddingRight(),
                rootLayout.getPaddingBottom());

        int bottomPadding = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(rootLayout.getContext(), "resources").density);
        rootLayout.setPadding(rootLayout.getPaddingLeft(),
                rootLayout.getPaddingTop(),
                rootLayout.getPaddingRight(),
                bottomPadding);

        int sidePadding = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(rootLayout.getContext(), "resources").density);
        rootLayout.setPadding(
                sidePadding,
                rootLayout.getPaddingTop(),
                sidePadding,
                rootLayout.getPaddingBottom());

        // 選択枠レイアウト
        LinearLayout frameLayout = LayoutFactory.createLinearLayout(p_2.C(rootLayout.getContext(), 0), -1, 1);
        Context frameContext = frameLayout.getContext();
        // Empty TextView used only as the highlight band. Its height is one line at picker text
        // size plus 6dp above and below.
        TextView view = (TextView) ViewBuilderKt.createIdentifiedView(frameContext, 0, p_2.y(frameContext), TextView.class, -1);
        int verticalPadding = AppUtils.dpToPx(view.getContext(), 6);
        view.setPadding(view.getPaddingLeft(), verticalPadding, view.getPaddingRight(), verticalPadding);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is used unchanged.
        view.setTextSize(0, view.getResources().getDimensionPixelSize(R.dimen.number_picker_text_size));
        // 角丸の背景
        MaterialShapeDrawable d = new MaterialShapeDrawable();
        // Filled background from the view's colour, with no stroke and 8dp rounded corners.
        d.setFillColor(ColorStateList.valueOf(p_2.j(view)));
        d.setStrokeWidth(0.0F);
        float radius = 8 * DisplayMetricsUtils.getDisplayMetrics(view.getContext(), "resources").density;
        d.setCornerSize(radius);
        view.setBackground(d);
        // The band spans the full width and wraps its height.
        frameLayout.addView(view, new LinearLayout.LayoutParams(-1, -2));

        // 全体レイアウト + 選択枠
        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The MATCH_PARENT value is overwritten at once; only CENTER applies, which centres the
        // band vertically in the padded frame.
        params0.gravity = ViewGroup.LayoutParams.MATCH_PARENT;
        params0.gravity = Gravity.CENTER;
        // Added before pickerRow, so FrameLayout draws the band underneath the wheels.
        rootLayout.addView(frameLayout, params0);

        // 全体レイアウト + ピッカー
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = ViewGroup.LayoutParams.MATCH_PARENT;
        // Added last, so the picker row draws on top of the band.
        rootLayout.addView(pickerRow, params);

        root = rootLayout;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public View getRoot() {
        return root;
    }



    /**
     * Configures the first digit after the separator in the general arrangement: range 0..9,
     * measured on "9". One shared instance is used.
     */
    public static final class TensDigitPicker extends Lambda implements Function1 {
        public static final TensDigitPicker INSTANCE = new TensDigitPicker();

        public TensDigitPicker() {
            // super(1) declares a function of one argument.
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setMeasuredWidth("9");
        }

        @Override
        public Object invoke(Object o) {
            // The argument is cast without a check, so anything other than an EditableNumberPicker
            // throws ClassCastException.
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Configures the second digit after the separator in the general arrangement: range 0..9,
     * measured on "9".
     */
    public static final class OnesDigitPicker extends Lambda implements Function1 {
        public static final OnesDigitPicker INSTANCE = new OnesDigitPicker();

        public OnesDigitPicker() {
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setMeasuredWidth("9");
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Ranges the feet or pounds wheel by converting fixed bounds through UnitFormatter and taking
     * the first element of each result.
     */
    public static final class WholeValuePicker extends Lambda implements Function1 {
        public WholeValuePicker(int unitType, GrowthPickerLayout layout) {
            super(1);
            this.unitType = unitType;
            this.layout = layout;
        }

        public void configure(EditableNumberPicker picker) {
            List minValue;
            List maxValue;
            // Type 0 uses bounds 10.0 and 280.0; any other type uses 0.0 and 400.0.
            if (unitType == 0) {
                minValue = UnitFormatter.toUnitValues(layout.settings, unitType, 10.0);
                maxValue = UnitFormatter.toUnitValues(layout.settings, unitType, 280.0);
                // Floor on the minimum and ceiling on the maximum keep both converted bounds
                // inside the range; converted values 0.33 and 9.19 give 0..10.
                picker.setMinValue((int) Math.floor((Double) minValue.get(0)));
                picker.setMaxValue((int) Math.ceil((Double) maxValue.get(0)));
            }else {
                minValue = UnitFormatter.toUnitValues(layout.settings, unitType, 0.0);
                maxValue = UnitFormatter.toUnitValues(layout.settings, unitType, 400.0);
                picker.setMinValue((int) Math.floor((Double)minValue.get(0)));
                picker.setMaxValue((int) Math.ceil((Double)maxValue.get(0)));
            }
            // Width is measured on the maximum's text, for example "10".
            picker.setMeasuredWidth(String.valueOf(picker.getMaxValue()));
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }

        // 測定タイプと、単位設定を参照するレイアウト
        public final int unitType;
        /**
         * Read only for its settings field.
         */
        public final GrowthPickerLayout layout;
    }

    /**
     * Ranges the inch or ounce whole-part wheel by type; the constructor's "11" and "15" list
     * entries mirror these maxima.
     */
    public static final class UnitsPicker extends Lambda implements Function1 {
        public UnitsPicker(int unitType) {
            super(1);
            this.unitType = unitType;
        }

        public void configure(EditableNumberPicker picker) {
            if (unitType == 0) {
                picker.setMinValue(0);
                picker.setMaxValue(11);
            } else {
                picker.setMinValue(0);
                picker.setMaxValue(15);
            }

            // Width is measured on "11" or "15".
            picker.setMeasuredWidth(String.valueOf(picker.getMaxValue()));
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }

        // 測定タイプ
        public final int unitType;
    }

    /**
     * Configures the first digit after the separator in the feet/inches and pounds/ounces
     * arrangement: range 0..9.
     */
    public static final class InchesTensPicker extends Lambda implements Function1 {
        public static final InchesTensPicker INSTANCE = new InchesTensPicker();

        public InchesTensPicker() {
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setMeasuredWidth("9");
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Configures the second digit after the separator in the feet/inches and pounds/ounces
     * arrangement: range 0..9.
     */
    public static final class InchesOnesPicker extends Lambda implements Function1 {
        public static final InchesOnesPicker INSTANCE = new InchesOnesPicker();

        public InchesOnesPicker() {
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setMeasuredWidth("9");
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Kilogram integer wheel 0..150; "150" matches the first list entry of the kilogram branch.
     */
    public static final class KilogramPicker extends Lambda implements Function1 {
        public static final KilogramPicker INSTANCE = new KilogramPicker();

        public KilogramPicker() {
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(150);
            picker.setMeasuredWidth("150");
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * First kilogram decimal digit, 0..9.
     */
    public static final class KgTensPicker extends Lambda implements Function1 {
        public static final KgTensPicker INSTANCE = new KgTensPicker();

        public KgTensPicker() {
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setMeasuredWidth("9");
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Second kilogram decimal digit, 0..9.
     */
    public static final class KgOnesPicker extends Lambda implements Function1 {
        public static final KgOnesPicker INSTANCE = new KgOnesPicker();

        public KgOnesPicker() {
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setMeasuredWidth("9");
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Third kilogram decimal digit, 0..9, the last wheel in the kilogram chain.
     */
    public static final class KgTenthsPicker extends Lambda implements Function1 {
        public static final KgTenthsPicker INSTANCE = new KgTenthsPicker();

        public KgTenthsPicker() {
            super(1);
        }

        public void configure(EditableNumberPicker picker) {
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setMeasuredWidth("9");
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }
    }


    /**
     * Ranges the integer wheel of the general arrangement for types 0, 2 and 5.
     */
    public static final class OtherRangePicker extends Lambda implements Function1 {
        public OtherRangePicker(int unitType, GrowthPickerLayout layout) {
            super(1);
            this.unitType = unitType;
            this.layout = layout;
        }

        public void configure(EditableNumberPicker picker) {
            switch(this.unitType) {
                case 0:
                    picker.setMinValue(0);
                    // Type 0 uses a fixed 0..250 range, matching the "250" list entry.
                    int v = 250;
                    picker.setMaxValue(v);
                    break;
                case 2:
                    // Type 2 converts 10.0 and 100.0 and takes floor and ceiling of the first
                    // elements.
                    picker.setMinValue((int) Math.floor((Double) UnitFormatter.toUnitValues(layout.settings, unitType, 10.0).get(0)));
                    picker.setMaxValue((int) Math.ceil((Double) UnitFormatter.toUnitValues(layout.settings, unitType, 100.0).get(0)));
                    break;
                case 5:
                    // Type 5 converts 25.0 and 70.0; it has no break, but the default case that
                    // follows is empty.
                    picker.setMinValue((int) Math.floor((Double) UnitFormatter.toUnitValues(layout.settings, unitType, 25.0).get(0)));
                    picker.setMaxValue((int) Math.ceil((Double) UnitFormatter.toUnitValues(layout.settings, unitType, 70.0).get(0)));
                default:
            }

            // For any type other than 0, 2 and 5 the picker's existing range is left as is, and
            // the width follows whatever maximum it has.
            picker.setMeasuredWidth(String.valueOf(picker.getMaxValue()));
        }

        @Override
        public Object invoke(Object o) {
            this.configure((EditableNumberPicker) o);
            return Unit.INSTANCE;
        }

        // 測定タイプと、単位設定を参照するレイアウト
        public final int unitType;
        public final GrowthPickerLayout layout;
    }
}
