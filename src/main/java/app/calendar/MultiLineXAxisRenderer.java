/*
 * X-axis renderer for the chart library that draws a label containing a newline as two stacked
 * lines, the second one text size below the first. Labels without a newline are drawn as one line
 * as usual.
 */
package app.calendar;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class MultiLineXAxisRenderer extends XAxisRenderer {
    public MultiLineXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, xAxis, transformer);
    }

    @Override
    public void drawLabel(Canvas canvas, String str, float f, float f2, MPPointF mPPointF, float f3) {
        if (str.contains("\n")) {
            // Trailing empty parts are dropped by split
            String[] strArr = str.split("\n");
            Utils.drawXAxisValue(canvas, strArr[0], f, f2, mAxisLabelPaint, mPPointF, f3);
            // Only the first two parts are drawn: Mon\n12 puts Mon at f2 and 12 at f2 plus the
            // text size, and any third part is ignored.
            if (strArr.length > 1) {
                Utils.drawXAxisValue(canvas, strArr[1], f, mAxisLabelPaint.getTextSize() + f2, mAxisLabelPaint, mPPointF, f3);
                return;
            }
            return;
        }

        Utils.drawXAxisValue(canvas, str, f, f2, mAxisLabelPaint, mPPointF, f3);

    }
}
