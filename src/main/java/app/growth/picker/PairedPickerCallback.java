/*
 * Rebuilds a two-number measurement from four pickers and converts it to a metric value through
 * UnitFormatter.toMetricValue. GrowthChartAdapter creates one on each bind of a row that has a
 * whole picker and stores it in the item's newValue. The pickers are read when the callback runs,
 * not when it is built.
 */
package app.growth.picker;

import android.widget.NumberPicker;

import java.math.BigDecimal;

import app.prefs.UnitFormatter;

public final class PairedPickerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GrowthChartAdapter adapter;
    public final NumberPicker onesPicker;
    public final SelteRexBottomSheetItem item;
    public final NumberPicker tensPicker;
    public final NumberPicker unitsPicker;
    public final NumberPicker wholePicker;

    /**
     * Generic Function1 entry. The argument must be a Boolean; a null fails on unboxing and any
     * other type fails on the cast.
     */
    @Override
    public final Object invoke( Object obj) {
        return invoke(((Boolean) obj).booleanValue());
    }

    /**
     * false returns null without reading the pickers. For whole 5, units 7, tens 2 and ones 5, the
     * list is [5.0, 7.25]. The half-up rounding to two places removes the binary error that new
     * BigDecimal(0.1d) and 0.01d carry.
     */
    public final Double invoke(boolean z) {
        if (!z) {
            return null;
        }
        BigDecimal bigDecimal = new BigDecimal((long) this.wholePicker.getValue());
        BigDecimal bigDecimal2 = new BigDecimal((long) this.unitsPicker.getValue());
        BigDecimal bigDecimal3 = new BigDecimal(0.1d);
        return UnitFormatter.toMetricValue(GrowthChartAdapter.getCalculator(this.adapter), this.item.type, kotlin.collections.CollectionsKt.listOf(new Double[]{bigDecimal.doubleValue(), bigDecimal2.add(new BigDecimal((long) this.tensPicker.getValue()).multiply(bigDecimal3)).add(new BigDecimal((long) this.onesPicker.getValue()).multiply(new BigDecimal(0.01d))).setScale(2, 4).doubleValue()}));
    }

    public PairedPickerCallback(NumberPicker numberPicker, NumberPicker numberPicker2, NumberPicker numberPicker3, NumberPicker numberPicker4, GrowthChartAdapter growthChartAdapter, SelteRexBottomSheetItem selteRexBottomSheetItem) {
        super(1);
        this.wholePicker = numberPicker;
        this.unitsPicker = numberPicker2;
        this.tensPicker = numberPicker3;
        this.onesPicker = numberPicker4;
        this.adapter = growthChartAdapter;
        this.item = selteRexBottomSheetItem;
    }
}
