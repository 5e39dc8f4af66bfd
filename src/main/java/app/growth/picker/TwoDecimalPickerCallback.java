/*
 * Rebuilds one measurement with two decimals from three pickers and converts it to metric through
 * UnitFormatter.toMetricValue. GrowthChartAdapter installs it as the item's newValue for rows with
 * neither a whole nor a tenths picker, and the pickers are read on each call.
 */
package app.growth.picker;

import android.widget.NumberPicker;

import java.math.BigDecimal;

import app.prefs.UnitFormatter;

public final class TwoDecimalPickerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GrowthChartAdapter adapter;
    public final NumberPicker onesPicker;
    public final SelteRexBottomSheetItem item;
    public final NumberPicker tensPicker;
    public final NumberPicker unitsPicker;

    @Override
    public final Object invoke( Object obj) {
        return invoke(((Boolean) obj).booleanValue());
    }

    /**
     * false yields null. For units 3, tens 4 and ones 6, the sum 3 + 0.4 + 0.06 rounded half-up to
     * two places gives [3.46]. The rounding also strips the binary error of the 0.1d and 0.01d
     * factors.
     */
    public final Double invoke(boolean z) {
        if (!z) {
            return null;
        }
        BigDecimal bigDecimal = new BigDecimal((long) this.unitsPicker.getValue());
        BigDecimal bigDecimal2 = new BigDecimal((long) this.tensPicker.getValue());
        BigDecimal bigDecimal3 = new BigDecimal(0.1d);
        return UnitFormatter.toMetricValue(GrowthChartAdapter.getCalculator(this.adapter), this.item.type, kotlin.collections.CollectionsKt.listOf(bigDecimal.add(bigDecimal2.multiply(bigDecimal3)).add(new BigDecimal((long) this.onesPicker.getValue()).multiply(new BigDecimal(0.01d))).setScale(2, 4).doubleValue()));
    }

    public TwoDecimalPickerCallback(NumberPicker numberPicker, NumberPicker numberPicker2, NumberPicker numberPicker3, GrowthChartAdapter growthChartAdapter, SelteRexBottomSheetItem selteRexBottomSheetItem) {
        super(1);
        this.unitsPicker = numberPicker;
        this.tensPicker = numberPicker2;
        this.onesPicker = numberPicker3;
        this.adapter = growthChartAdapter;
        this.item = selteRexBottomSheetItem;
    }
}
