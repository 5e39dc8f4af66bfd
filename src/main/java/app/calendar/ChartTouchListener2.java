/*
 * Touch listener with two roles, picked by the constructor through kind. For a RepeatClickHandler
 * it ends hold-to-decrement when the finger lifts or the gesture is cancelled. For a LineChart it
 * keeps a zoomed chart's touches from being taken by its parent. Both branches return false, so
 * the view's own touch handling, including click and long-click detection, still runs.
 */
package app.calendar;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartTouchListener2 implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public ChartTouchListener2(LineChart lineChart) {
        kind = 1;
        target = lineChart;
    }

    public ChartTouchListener2(RepeatClickHandler repeater) {
        kind = 0;
        target = repeater;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                RepeatClickHandler repeater = (RepeatClickHandler) target;
                int repeatAction = motionEvent.getAction();
                if ((repeatAction == MotionEvent.ACTION_UP || repeatAction == MotionEvent.ACTION_CANCEL) && repeater.decreasing) {
                    repeater.decreasing = false;
                }
                return false;
            default:
                LineChart lineChart = (LineChart) target;
                int action = motionEvent.getAction();
                // Action 0 on a chart whose scaleX or scaleY differs from 1 asks the parent not to
                // intercept; an up event lifts that request.
                if (action != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        lineChart.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else if (lineChart.getScaleX() != 1.0f || lineChart.getScaleY() != 1.0f) {
                    lineChart.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
        }
    }
}
