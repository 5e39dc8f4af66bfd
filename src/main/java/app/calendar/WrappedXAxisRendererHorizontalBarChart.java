/*
 * Horizontal bar chart X-axis renderer that wraps long labels onto two lines. splitLabel decides
 * the split, and computeSize sizes the axis from the longer half of the longest label. drawLabel
 * then draws the two halves centred on the label's y position, one text size apart.
 */
package app.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class WrappedXAxisRendererHorizontalBarChart extends XAxisRendererHorizontalBarChart {

    public WrappedXAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer, HorizontalBarChart horizontalBarChart) {
        super(viewPortHandler, xAxis, transformer, horizontalBarChart);
    }

    // Splits long labels into two lines of about equal length at a space
    public final List<String> splitLabel(String str) {
        // Only labels over 17 characters that contain a space are split. The -1 limit keeps the
        // empty words produced by consecutive spaces, so joining the two halves with a space gives
        // back the original label.
        if (str.length() > 17 && str.indexOf(' ') >= 0) {
            List<String> labelWords = Arrays.asList(str.split(" ", -1));
            int minDifferenceIndex = 0;
            int minDifference = Integer.MAX_VALUE;
            // Stopping one short of the last word keeps at least one word in the right half.
            int lastSplitPoint = labelWords.size() - 1;

            // Tries each gap between words and keeps the one whose halves differ least in length,
            // taking the earliest gap on ties. For Average daily sleep hours the differences are
            // 10, 2 and 14, so the split is Average daily / sleep hours.
            for (int splitPoint = 0; splitPoint < lastSplitPoint; splitPoint++) {
                List<String> leftSubarray = labelWords.subList(0, splitPoint + 1);
                String leftPart = TextUtils.join(" ", leftSubarray);
                int leftStringLength = leftPart.length();

                List<String> rightSubarray = labelWords.subList(splitPoint + 1, labelWords.size());
                String rightPart = TextUtils.join(" ", rightSubarray);
                int rightStringLength = rightPart.length();

                int difference = Math.abs(leftStringLength - rightStringLength);

                if (difference < minDifference) {
                    minDifference = difference;
                    minDifferenceIndex = splitPoint;
                }
            }

            List<String> leftSubarray = labelWords.subList(0, minDifferenceIndex + 1);
            String leftPart = TextUtils.join(" ", leftSubarray);

            List<String> rightSubarray = labelWords.subList(minDifferenceIndex + 1, labelWords.size());
            String rightPart = TextUtils.join(" ", rightSubarray);

            return Arrays.asList(new String[]{leftPart, rightPart});
        }

        return Collections.singletonList(str);
    }

    @Override
    public void computeSize() {
        Paint paint = mAxisLabelPaint;
        XAxis xAxis = mXAxis;
        paint.setTypeface(xAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        String longest = mXAxis.getLongestLabel();


        List<String> strArr = splitLabel(longest);
        // The longer half is picked by character count, and its measured text size is what the
        // label width uses.
        if (strArr.size() > 1) {
            longest = strArr.get(0).length() > strArr.get(1).length() ? strArr.get(0) : strArr.get(1);
        }
        FSize size = Utils.calcTextSize(mAxisLabelPaint, longest);

        // The label width is the text width plus 3.5 times the axis x offset; the rotated width
        // gets the same addition.
        int width = (int) (size.width + mXAxis.getXOffset() * 3.5f);
        float height = size.height;
        FSize rotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(size.width, size.height, mXAxis.getLabelRotationAngle());
        mXAxis.mLabelWidth = Math.round(width);
        mXAxis.mLabelHeight = Math.round(height);
        mXAxis.mLabelRotatedWidth = (int) (rotatedSize.width + mXAxis.getXOffset() * 3.5f);
        mXAxis.mLabelRotatedHeight = Math.round(rotatedSize.height);
        // rotatedSize goes back to the library's object pool after its values are copied, so it
        // must not be read afterwards.
        FSize.recycleInstance(rotatedSize);
    }

    @Override
    public void drawLabel(Canvas canvas, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        List<String> strArr = splitLabel(formattedLabel);
        float top = y;
        if (strArr.size() > 1) {
            // With text size 30 and y of 100, the first half is drawn at 85 and the second at 115,
            // centring the pair on y.
            top = y - (mAxisLabelPaint.getTextSize() / 2);
            Utils.drawXAxisValue(canvas, strArr.get(0), x, top, mAxisLabelPaint, anchor, angleDegrees);
            Utils.drawXAxisValue(canvas, strArr.get(1), x, mAxisLabelPaint.getTextSize() + top, mAxisLabelPaint, anchor, angleDegrees);
        } else {

            Utils.drawXAxisValue(canvas, strArr.get(0), x, top, mAxisLabelPaint, anchor, angleDegrees);
        }

    }
}
