// Stand-in for nex3z FlowLayout (com.nex3z:flowlayout), not served here: lays children out in wrapping rows.
package com.nex3z.flowlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /** Spacing that spreads the children of a row over its whole width. */
    public static final int SPACING_AUTO = -65536;
    /** Last-row spacing that repeats the spacing of the rows above. */
    public static final int SPACING_ALIGN = -65537;

    private int childSpacing = 0;
    private int childSpacingForLastRow = SPACING_ALIGN;
    private float rowSpacing = 0f;

    private final List<int[]> rows = new ArrayList<>();      // {first child, end child, row height, row width}

    public FlowLayout(Context context) {
        super(context);
    }

    public void setChildSpacing(int childSpacing) {
        this.childSpacing = childSpacing;
        requestLayout();
    }

    public void setChildSpacingForLastRow(int childSpacingForLastRow) {
        this.childSpacingForLastRow = childSpacingForLastRow;
        requestLayout();
    }

    public void setRowSpacing(float rowSpacing) {
        // SPACING_AUTO is taken here as a plain negative gap between rows, while the library
        // spreads the rows over the available height.
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int minSpacing = childSpacing < 0 ? 0 : childSpacing;
        rows.clear();
        int rowStart = 0, rowWidth = 0, rowHeight = 0, widest = 0, height = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = child.getMeasuredWidth() + marginH(child);
            int h = child.getMeasuredHeight() + marginV(child);
            if (rowWidth > 0 && rowWidth + minSpacing + w > maxWidth) {
                rows.add(new int[]{rowStart, i, rowHeight, rowWidth});
                widest = Math.max(widest, rowWidth);
                height += rowHeight;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? minSpacing : 0) + w;
            rowHeight = Math.max(rowHeight, h);
        }
        if (rowWidth > 0) {
            rows.add(new int[]{rowStart, count, rowHeight, rowWidth});
            widest = Math.max(widest, rowWidth);
            height += rowHeight;
        }
        if (rows.size() > 1) {
            height += (int) (rowSpacing * (rows.size() - 1));
        }
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        float previousSpacing = childSpacing < 0 ? 0 : childSpacing;
        for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++) {
            int[] row = rows.get(rowIndex);
            boolean last = rowIndex == rows.size() - 1;
            int mode = last ? childSpacingForLastRow : childSpacing;
            if (last && mode == SPACING_ALIGN) {
                mode = childSpacing == SPACING_AUTO && rows.size() > 1 ? -1 : childSpacing;
            }
            int visible = 0, childrenWidth = 0;
            for (int i = row[0]; i < row[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    visible++;
                    childrenWidth += child.getMeasuredWidth() + marginH(child);
                }
            }
            float spacing;
            if (mode == SPACING_AUTO) {
                spacing = visible > 1 ? (inner - childrenWidth) / (float) (visible - 1) : 0;
            } else if (mode == -1) {
                spacing = previousSpacing;
            } else {
                spacing = Math.max(mode, 0);
            }
            previousSpacing = spacing;
            float x = getPaddingLeft();
            for (int i = row[0]; i < row[1]; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = (int) x + lp.leftMargin;
                int top = y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + marginH(child) + spacing;
            }
            y += row[2] + (int) rowSpacing;
        }
    }

    private static int marginH(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.leftMargin + lp.rightMargin;
    }

    private static int marginV(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return lp.topMargin + lp.bottomMargin;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
