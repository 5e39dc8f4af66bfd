// Stand-in for MPAndroidChart's BarChartRenderer (com.github.PhilJay:MPAndroidChart), not served here: draws bars, their values and highlights.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws bars from the chart's bar data as plain filled rectangles; unlike MPAndroidChart, which
 * also strokes a border when a set's bar border width is positive, this stub never draws a bar
 * border.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected Paint mShadowPaint;
    private final RectF bar = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.FILL);
    }

    /** Whether the bars lie along the x axis running down the chart. */
    protected boolean isHorizontal() {
        return false;
    }

    // The pixel rectangle of the bar, whole width of the content when shadow.
    protected RectF barRect(Transformer trans, BarEntry e, float barWidth, boolean shadow) {
        float half = barWidth / 2f;
        float y = e.getY() * mAnimator.getPhaseY();
        float low = shadow ? -Float.MAX_VALUE / 4 : Math.min(0f, y);
        float high = shadow ? Float.MAX_VALUE / 4 : Math.max(0f, y);
        if (isHorizontal()) {
            bar.set(low, e.getX() + half, high, e.getX() - half);
        } else {
            bar.set(e.getX() - half, high, e.getX() + half, low);
        }
        trans.rectValueToPixel(bar);
        bar.sort();
        if (shadow) {
            if (isHorizontal()) {
                bar.left = mViewPortHandler.contentLeft();
                bar.right = mViewPortHandler.contentRight();
            } else {
                bar.top = mViewPortHandler.contentTop();
                bar.bottom = mViewPortHandler.contentBottom();
            }
        }
        return bar;
    }

    private boolean visible(RectF r) {
        return r.right >= mViewPortHandler.contentLeft() && r.left <= mViewPortHandler.contentRight()
                && r.bottom >= mViewPortHandler.contentTop() && r.top <= mViewPortHandler.contentBottom();
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            int segment = 0;
            // Every entry is drawn here, whatever the animator's x phase; the library draws only
            // the share of entries that phaseX allows.
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Stacked entries get no shadow in this stub, while the library draws a shadow
                // behind every entry, stacked or not.
                if (e.isStacked()) {
                    segment = drawStack(c, set, trans, e, data.getBarWidth(), segment);
                    continue;
                }
                if (mChart.isDrawBarShadowEnabled()) {
                    RectF shadow = barRect(trans, e, data.getBarWidth(), true);
                    if (visible(shadow)) {
                        mShadowPaint.setColor(set.getBarShadowColor());
                        c.drawRect(shadow, mShadowPaint);
                    }
                }
                RectF r = barRect(trans, e, data.getBarWidth(), false);
                if (visible(r)) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getColor(segment));
                    c.drawRect(r, mRenderPaint);
                }
                segment++;
            }
        }
    }

    // Draws the segments of a stacked bar, each in the colour of its place among the set's segments.
    private int drawStack(Canvas c, IBarDataSet set, Transformer trans, BarEntry e, float barWidth, int segment) {
        float half = barWidth / 2f;
        float positive = 0f, negative = 0f;
        for (float v : e.getYVals()) {
            float from, to;
            if (v >= 0f) {
                from = positive;
                to = positive += v;
            } else {
                from = negative;
                to = negative += v;
            }
            from *= mAnimator.getPhaseY();
            to *= mAnimator.getPhaseY();
            if (isHorizontal()) {
                bar.set(Math.min(from, to), e.getX() + half, Math.max(from, to), e.getX() - half);
            } else {
                bar.set(e.getX() - half, Math.max(from, to), e.getX() + half, Math.min(from, to));
            }
            trans.rectValueToPixel(bar);
            bar.sort();
            if (visible(bar)) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(segment));
                c.drawRect(bar, mRenderPaint);
            }
            segment++;
        }
        return segment;
    }

    @Override
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        BarData data = mChart.getBarData();
        boolean above = mChart.isDrawValueAboveBarEnabled();
        float space = Utils.convertDpToPixel(4.5f);
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0 || (!set.isDrawValuesEnabled() && !set.isDrawIconsEnabled())) {
                continue;
            }
            applyValueTextStyle(set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            MPPointF iconsOffset = set.getIconsOffset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(trans, e, data.getBarWidth(), false);
                if (!visible(r)) {
                    continue;
                }
                // A stacked entry gets a single label for its total here; the library labels each
                // stack segment separately.
                String text = formatterOf(set).getBarLabel(e);
                boolean negative = e.getY() < 0;
                // Above the bar: beyond its end; otherwise inside it, by the end.
                float outward = above ? 1f : -1f;
                float x, y;
                if (isHorizontal()) {
                    float halfWidth = mValuePaint.measureText(text) / 2f;
                    x = negative ? r.left - outward * (space + halfWidth) : r.right + outward * (space + halfWidth);
                    y = r.centerY() + Utils.calcTextHeight(mValuePaint, "8") / 2f;
                } else {
                    float height = Utils.calcTextHeight(mValuePaint, "8");
                    x = r.centerX();
                    y = negative ? (above ? r.bottom + space + height : r.bottom - space) : (above ? r.top - space : r.top + space + height);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(c, text, x, y, set.getValueTextColor(i));
                }
                if (e.getIcon() != null && set.isDrawIconsEnabled()) {
                    drawIcon(c, e.getIcon(), (int) (x + Utils.convertDpToPixel(iconsOffset.x)), (int) (y + Utils.convertDpToPixel(iconsOffset.y)));
                }
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null) {
                continue;
            }
            // The whole bar from zero to its y is highlighted here; for a stacked entry the
            // library highlights only the segment at the highlight's stack index, unless full-bar
            // highlighting is on.
            RectF r = barRect(mChart.getTransformer(set.getAxisDependency()), e, data.getBarWidth(), false);
            high.setDraw(isHorizontal() ? r.right : r.centerX(), isHorizontal() ? r.centerY() : r.top);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(r, mHighlightPaint);
        }
    }
}
