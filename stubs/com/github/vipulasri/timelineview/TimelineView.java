// Stand-in for TimelineView (com.github.vipulasri:timelineview), not served here: a marker dot with connector lines before and after it.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Colour of the line before the marker. */
    public int startLineColor = 0xFF9E9E9E;
    /** Colour of the line after the marker. */
    public int endLineColor = 0xFF9E9E9E;

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int markerSize;
    private int markerColor = 0xFF9E9E9E;
    private int markerPaddingTop;
    private int lineWidth;
    private int lineOrientation = VERTICAL;
    private int lineStyle = 0;
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes only to View, so every marker and line setting starts from the
     * defaults set here; the library's TimelineView reads its marker and line settings from XML
     * attributes.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = (int) (20 * density);
        lineWidth = (int) (2 * density);
        markerPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** The line type of the item at position among total items. */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) {
            return ONLYONE;
        } else if (position == 0) {
            return START;
        } else if (position == total - 1) {
            return END;
        }
        return NORMAL;
    }

    /** Shows or hides the start and end lines for a line type of getTimeLineViewType. */
    public void initLine(int viewType) {
        drawStartLine = viewType != START && viewType != ONLYONE;
        drawEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    public void setMarkerSize(int size) {
        markerSize = size;
        requestLayout();
        invalidate();
    }

    public void setMarkerPaddingTop(int padding) {
        markerPaddingTop = padding;
        invalidate();
    }

    public void setLineWidth(int width) {
        lineWidth = width;
        invalidate();
    }

    public void setLineOrientation(int orientation) {
        lineOrientation = orientation;
        invalidate();
    }

    /** 0 draws solid lines, any other value dashed ones. */
    public void setLineStyle(int style) {
        lineStyle = style;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = markerSize + getPaddingLeft() + getPaddingRight();
        int h = markerSize + getPaddingTop() + getPaddingBottom() + markerPaddingTop;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(markerSize, Math.min(width, height));
        float cx, cy;
        if (lineOrientation == HORIZONTAL) {
            cx = getPaddingLeft() + width / 2f;
            cy = getPaddingTop() + height / 2f;
        } else {
            cx = getPaddingLeft() + width / 2f;
            cy = getPaddingTop() + markerPaddingTop + size / 2f;
        }
        float r = size / 2f;
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setPathEffect(lineStyle == 0 ? null : new DashPathEffect(new float[]{lineWidth * 3f, lineWidth * 2f}, 0));
        if (drawStartLine) {
            linePaint.setColor(startLineColor);
            if (lineOrientation == HORIZONTAL) {
                canvas.drawLine(getPaddingLeft(), cy, cx - r, cy, linePaint);
            } else {
                canvas.drawLine(cx, getPaddingTop(), cx, cy - r, linePaint);
            }
        }
        if (drawEndLine) {
            linePaint.setColor(endLineColor);
            if (lineOrientation == HORIZONTAL) {
                canvas.drawLine(cx + r, cy, getWidth() - getPaddingRight(), cy, linePaint);
            } else {
                canvas.drawLine(cx, cy + r, cx, getHeight() - getPaddingBottom(), linePaint);
            }
        }
        markerPaint.setColor(markerColor);
        canvas.drawCircle(cx, cy, r, markerPaint);
    }
}
