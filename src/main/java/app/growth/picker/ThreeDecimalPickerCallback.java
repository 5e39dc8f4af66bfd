/*
 * Rebuilds one measurement with three decimals from four pickers and converts it to metric through
 * UnitFormatter.toMetricValue. GrowthChartAdapter installs it as the item's newValue for rows that
 * have a tenths picker and no whole picker. The picker values are read each time it runs, so it
 * always reflects the current dial positions.
 */
package app.growth.picker;

import android.widget.NumberPicker;

import java.math.BigDecimal;

import app.prefs.UnitFormatter;

public final class ThreeDecimalPickerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GrowthChartAdapter adapter;
    public final NumberPicker onesPicker;
    public final NumberPicker tenthsPicker;
    public final SelteRexBottomSheetItem item;
    public final NumberPicker tensPicker;
    public final NumberPicker unitsPicker;

    @Override
    public final Object invoke( Object obj) {
        return invoke(((Boolean) obj).booleanValue());
    }

    /**
     * false yields null. For units 12, tens 3, ones 4 and tenths 6, the sum 12 + 0.3 + 0.04 +
     * 0.006 rounded half-up to three places gives the one-element list [12.346], which the bind
     * path splits back into the same digits.
     */
    public final Double invoke(boolean z) {
        if (!z) {
            return null;
        }
        BigDecimal bigDecimal = new BigDecimal((long) this.unitsPicker.getValue());
        BigDecimal bigDecimal2 = new BigDecimal((long) this.tensPicker.getValue());
        BigDecimal bigDecimal3 = new BigDecimal(0.1d);
        BigDecimal bigDecimal4 = new BigDecimal((long) this.onesPicker.getValue());
        BigDecimal bigDecimal5 = new BigDecimal(0.01d);
        return UnitFormatter.toMetricValue(GrowthChartAdapter.getCalculator(this.adapter), this.item.type, kotlin.collections.CollectionsKt.listOf(bigDecimal.add(bigDecimal2.multiply(bigDecimal3)).add(bigDecimal4.multiply(bigDecimal5)).add(new BigDecimal((long) this.tenthsPicker.getValue()).multiply(new BigDecimal(0.001d))).setScale(3, 4).doubleValue()));
    }

    public ThreeDecimalPickerCallback(NumberPicker numberPicker, NumberPicker numberPicker2, NumberPicker numberPicker3, NumberPicker numberPicker4, GrowthChartAdapter growthChartAdapter, SelteRexBottomSheetItem selteRexBottomSheetItem) {
        super(1);
        this.unitsPicker = numberPicker;
        this.tensPicker = numberPicker2;
        this.onesPicker = numberPicker3;
        this.tenthsPicker = numberPicker4;
        this.adapter = growthChartAdapter;
        this.item = selteRexBottomSheetItem;
    }
}
