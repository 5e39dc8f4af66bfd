/*
 * Produces a chart point's label from the String held as the entry's data, passing that string to
 * LabelUtil.formatLabel.
 */
package app.diary.ui;

import app.ui.LabelUtil;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class ChartPointLabelFormatter extends ValueFormatter {
    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getPointLabel(Entry entry) {
        // A null entry, or data that is not a String, yields an empty string, so formatLabel never
        // receives null.
        Object data = entry != null ? entry.getData() : null;
        String str = data instanceof String ? (String) data : null;
        if (str == null) {
            str = "";
        }
        return (kotlin.jvm.internal.Intrinsics.areEqual(str, "") || kotlin.jvm.internal.Intrinsics.areEqual(str, "")) ? LabelUtil.formatLabel("", str) : LabelUtil.formatLabel("", str);
    }
}
