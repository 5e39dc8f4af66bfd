/*
 * Spaces list items and paints a line in each gap, with settings taken from the nested Builder.
 * getItemOffsets reserves room on the trailing side of every item but the last. onDraw paints a
 * rectangle of the configured thickness starting right after each such item, so the line sits at
 * the start of that gap. Both methods pick the axis through isHorizontal. The Paint is set up once
 * in the constructor and reused for every draw.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;

/**
 * Gaps and divider lines between the items of a list: each gap is the line's thickness plus the
 * spacing, the line is drawn in the gap with its ends inset, and the first and last items keep
 * the edge offset from the list's ends.
 */
public class ItemDecorationFactory extends RecyclerView.ItemDecoration {
    private final int thickness;
    private final int spacing;
    private final int edgeOffset;
    private final int inset;
    private final Paint paint = new Paint();

    public ItemDecorationFactory(Builder builder) {
        this.thickness = builder.thickness;
        this.spacing = builder.spacing;
        this.edgeOffset = builder.edgeOffset;
        this.inset = builder.inset;
        this.paint.setColor(builder.color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A null or non-linear layout manager fails the instanceof test, so it is treated as
        // vertical.
        return manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound to the adapter has no position and gets no
        // offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        int before = first ? edgeOffset : 0;
        // With thickness 2 and spacing 8, every item but the last gets 10 px after it. A
        // single-item list is both first and last, so it gets edgeOffset on both sides.
        int after = last ? edgeOffset : thickness + spacing;
        if (isHorizontal(parent)) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // No line or a fully transparent colour skips drawing; the gaps from getItemOffsets stay
        // either way.
        if (thickness <= 0 || paint.getAlpha() == 0) {
            return;
        }
        boolean horizontal = isHorizontal(parent);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The last item has no gap after it, so it gets no line.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (horizontal) {
                // Starts at the child's outer edge, margin included, and follows its running
                // translation, so the line moves with an animating item.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // Spans the parent's height inside its padding, shortened by inset at each end.
                canvas.drawRect(left, parent.getPaddingTop() + inset, left + thickness, parent.getHeight() - parent.getPaddingBottom() - inset, paint);
            } else {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                canvas.drawRect(parent.getPaddingLeft() + inset, top, parent.getWidth() - parent.getPaddingRight() - inset, top + thickness, paint);
            }
        }
    }

    /** Settings of the decoration; sizes in pixels. The line colour starts as the theme's divider colour. */
    public static class Builder {
        private final Context context;
        /**
         * Sizes left unset stay 0, so a fresh builder gives no gaps, no edge offsets and no line.
         */
        int thickness;
        int spacing;
        int edgeOffset;
        int inset;
        int color;

        public Builder(Context context) {
            this.context = context;
            // Takes the theme's colorOnSurface and sets its alpha to 0x1F out of 0xFF, about 12%
            // opaque. MaterialColors.getColor throws, naming this class, if the theme lacks the
            // attribute.
            this.color = ColorUtils.setAlphaComponent(
                    MaterialColors.getColor(context, com.briberix.www.parentingdiary.R.attr.colorOnSurface, ItemDecorationFactory.class.getSimpleName()), 0x1F);
        }

        /**
         * setThickness and dividerHeight both end here, so whichever is called last wins.
         */
        public Builder size(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder setThickness(int thickness) {
            return size(thickness);
        }

        public Builder dividerHeight(int dimenRes) {
            // Reads a dimension resource as whole pixels, so the thickness can come from a dp
            // resource.
            return size(context.getResources().getDimensionPixelSize(dimenRes));
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder setColor(int color) {
            return color(color);
        }

        public Builder inset(int inset) {
            this.inset = inset;
            return this;
        }

        public Builder padding(int inset) {
            return inset(inset);
        }

        public Builder setInset(int inset) {
            return inset(inset);
        }

        public Builder setSpacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder setEdgeOffset(int edgeOffset) {
            this.edgeOffset = edgeOffset;
            return this;
        }

        public Builder setEdgeMargin(int edgeOffset) {
            return setEdgeOffset(edgeOffset);
        }
    }
}
