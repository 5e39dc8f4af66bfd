// Stand-in for com.rd:pageindicatorview (PageIndicatorView), which no registry serves.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;

/**
 * A row of dots, one for each page, with the selected page's dot in the selected colour.
 */
public class PageIndicatorView extends View {
    private final Indicator indicator = new Indicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        indicator.radius *= density;
        indicator.padding *= density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCount(int count) {
        if (count >= 0 && indicator.count != count) {
            indicator.count = count;
            if (indicator.selectedPosition >= count) {
                indicator.selectedPosition = Math.max(count - 1, 0);
            }
            requestLayout();
            invalidate();
        }
    }

    public int getCount() {
        return indicator.count;
    }

    /** Positions outside 0..count-1 are clamped. */
    public void setSelection(int position) {
        int clamped = Math.max(0, Math.min(position, indicator.count - 1));
        if (indicator.selectedPosition != clamped) {
            indicator.selectedPosition = clamped;
            invalidate();
        }
    }

    public void setSelected(int position) {
        setSelection(position);
    }

    public int getSelection() {
        return indicator.selectedPosition;
    }

    /**
     * The type and the interactive flag are only stored; onDraw never reads them, so a new
     * selection jumps straight to its dot, unlike the library, which animates the change in the
     * chosen style.
     */
    public void setAnimationType(AnimationType type) {
        indicator.animationType = type != null ? type : AnimationType.NONE;
    }

    public void setInteractiveAnimation(boolean interactive) {
        indicator.interactiveAnimation = interactive;
    }

    public void setSelectedColor(int color) {
        indicator.selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        indicator.unselectedColor = color;
        invalidate();
    }

    /** The space between two dots, in pixels. */
    public void setPadding(float padding) {
        indicator.padding = Math.max(padding, 0);
        requestLayout();
    }

    public void setRadius(float radius) {
        indicator.radius = Math.max(radius, 0);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = indicator.count;
        float diameter = indicator.radius * 2;
        int width = (int) (count * diameter + Math.max(count - 1, 0) * indicator.padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = indicator.radius;
        float y = getPaddingTop() + radius;
        for (int i = 0; i < indicator.count; i++) {
            float x = getPaddingLeft() + radius + i * (radius * 2 + indicator.padding);
            paint.setColor(i == indicator.selectedPosition ? indicator.selectedColor : indicator.unselectedColor);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
