// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), not served here: a row of dots, the selected one coloured.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection = 0;
    private float radius;
    private float padding;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x88FFFFFF;

    public PageIndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        padding = 8 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        if (count < 0) {
            count = 0;
        }
        if (this.count != count) {
            this.count = count;
            if (selection >= count) {
                selection = Math.max(0, count - 1);
            }
            requestLayout();
            invalidate();
        }
    }

    public void setSelection(int position) {
        if (position < 0) {
            position = 0;
        } else if (position > count - 1) {
            position = Math.max(0, count - 1);
        }
        selection = position;
        invalidate();
    }

    public void setSelected(int position) {
        setSelection(position);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setRadius(float radiusPx) {
        radius = Math.max(0f, radiusPx);
        requestLayout();
        invalidate();
    }

    /** The space between two dots, in pixels. */
    public void setPadding(float paddingPx) {
        padding = Math.max(0f, paddingPx);
        requestLayout();
        invalidate();
    }

    /** The dots change without animation, whatever the type. */
    public void setAnimationType(AnimationType type) {
    }

    public void setInteractiveAnimation(boolean interactive) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = radius * 2;
        int width = (int) Math.ceil(count * diameter + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(diameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < count; i++) {
            int slot = rtl ? count - 1 - i : i;
            float cx = getPaddingLeft() + radius + slot * (radius * 2 + padding);
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
