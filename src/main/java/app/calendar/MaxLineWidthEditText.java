/*
 * AutoLinkView subclass that measures normally, then narrows its width to the widest laid-out line
 * plus the left and right compound padding, keeping the measured height.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Point;
import android.text.Layout;
import android.view.Display;
import android.view.WindowManager;

import af.AutoLinkView;

public class MaxLineWidthEditText extends AutoLinkView {

    public MaxLineWidthEditText(Context context) {
        super(context);
        WindowManager wm = (WindowManager) getContext() .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();

        int lines = layout.getLineCount();
        float maxWidth = 0;

        // getLineMax gives each line's width in pixels; with zero lines maxWidth stays 0 and only
        // the padding remains.
        for (int i = 0; i < lines; i++) {
            float width = layout.getLineMax(i);
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        int height = getMeasuredHeight();

        // Shrink the view to the widest line instead of the measured width
        int width = getCompoundPaddingLeft() + (int) Math.ceil(maxWidth) + getCompoundPaddingRight();

        // Rounding up keeps a fractional line width from clipping its last glyph: lines of 120.3
        // and 80 px with 8 px padding each side give 8 + 121 + 8 = 137.
        setMeasuredDimension(width, height);
    }
}
