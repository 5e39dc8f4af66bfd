/*
 * Touch listener for a line chart that controls whether the parent may intercept touches. On a
 * down event while the view's X or Y scale is not 1, it asks the parent not to intercept, so the
 * parent cannot take over the gesture. On an up event it gives interception back. Both mode
 * branches run the same steps.
 */
package app.chart2;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartTouchListener2 implements View.OnTouchListener {
   public final int mode;
   public final LineChart chart;

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      switch(this.mode) {
      case 0: {
         LineChart chart = this.chart;
         int action = event.getAction();
         if(action != 0) {
            if(action == 1) {
               chart.getParent().requestDisallowInterceptTouchEvent(false);
            }
         } else if(!(chart.getScaleX() == 1.0F) || !(chart.getScaleY() == 1.0F)) {
            // Keep the parent from stealing gestures while the chart is zoomed
            chart.getParent().requestDisallowInterceptTouchEvent(true);
         }

         // Returning false leaves the event unconsumed, so the chart's own touch handling still
         // runs after this listener.
         return false;
      }
      default: {
         LineChart chart = this.chart;
         int action = event.getAction();
         if(action != 0) {
            if(action == 1) {
               chart.getParent().requestDisallowInterceptTouchEvent(false);
            }
         } else if(!(chart.getScaleX() == 1.0F) || !(chart.getScaleY() == 1.0F)) {
            chart.getParent().requestDisallowInterceptTouchEvent(true);
         }

         return false;
      }
      }
   }

   public ChartTouchListener2(LineChart chart, int mode) {
      this.mode = mode;
      this.chart = chart;
   }
}
