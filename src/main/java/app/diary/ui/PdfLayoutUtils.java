/*
 * Sizing, colour and zoom helpers for laying out the temperature export as views that are placed
 * on PDF pages. Widths are pixels derived from display density. A 1500 dp base width minus a
 * scaled side margin gives the content width. That width times the printable height-to-width ratio
 * of a page bounds a page's height, which fitsOnPage compares with a view group's measured height.
 * computeZoomRatio and zoomToView derive chart zoom values from the same widths.
 */
package app.diary.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.itextpdf.text.Document;
import com.briberix.www.parentingdiary.R;
import com.otaliastudios.zoom.ZoomLayout;

import java.util.Locale;
import java.util.Objects;

import app.extensions.TextMeasurer;
import app.ui.ColorResolver;
import app.util.DisplayMetricsUtils;
import app.util2.MiscUtilsKt;
import app.util3.AppUtils;
import com.otaliastudios.zoom.ZoomEngine;

public final class PdfLayoutUtils {

    /**
     * 1500 dp in pixels, truncated; at density 2.0 this gives 3000.
     */
    public static final int getBaseWidth(ChartDataSource source) {
        int width = (int) (1500 * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density);
        return width;
    }

    /**
     * The spacing helpers scale 6, 12, 3 and 24 dp by density and truncate; for example, 3 dp at
     * density 1.5 gives 4.5, which becomes 4.
     */
    public static final int getSmallSpacing(ChartDataSource source) {
        int size = (int) (6 * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density);
        return size;
    }

    public static final int getMediumSpacing(ChartDataSource source) {
        int size = (int) (12 * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density);
        return size;
    }

    public static final int getTinySpacing(ChartDataSource source) {
        int size = (int) (3 * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density);
        return size;
    }

    public static final int getLargeSpacing(ChartDataSource source) {
        int size = (int) (24 * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density);
        return size;
    }

    /**
     * Unlike the spacings, this is a fixed 3 with no density scaling.
     */
    public static final float getDividerWidth(ChartDataSource source) {
        return (float) 3;
    }

    public static final int getLightGray(ChartDataSource source) {
        return Color.argb(255, 222, 222, 222);
    }

    public static final int getDarkGray(ChartDataSource source) {
        return Color.argb(255, 111, 111, 111);
    }

    public static final int getPrimaryColor(ChartDataSource source) {
        return ColorResolver.resolve(MiscUtilsKt.getCurrentApplication(), R.color.colorPrimary);
    }

    public static final float getLineSpacingMultiplier(ChartDataSource source) {
        return (float) 1.5;
    }

    /**
     * Converts dp to pixels, then scales by base width over screen width less 16 dp. Example at
     * density 2.0 on a 1080-pixel-wide screen with 32 dp: 64 × 3000 / (1080 − 32) = 183.
     */
    public static final int scaledWidth(ChartDataSource source, int pixels) {
        int baseWidth = getBaseWidth(source);
        float dp = pixels * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density;
        int scaled = (int) (dp * baseWidth / (AppUtils.getScreenSize(MiscUtilsKt.getCurrentApplication()).x - 16 * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density));
        return scaled;
    }

    /**
     * Continuing the example above: 3000 − 183 = 2817.
     */
    public static final int getContentWidth(ChartDataSource source) {
        int contentWidth = getBaseWidth(source) - scaledWidth(source, 32);
        return contentWidth;
    }

    public static final int getMaxPageHeight(ChartDataSource source) {
        Document tempDoc = new Document();
        float contentWidth = getContentWidth(source);
        // A new iText Document has the default A4 page with 36-point margins, so its printable
        // area is 523 × 770 points. Continuing the example: floor(2817 × 770 / 523) = 4147.
        int maxHeight = (int) ((float) Math.floor(contentWidth * (tempDoc.getPageSize().getHeight() - tempDoc.topMargin() - tempDoc.bottomMargin()) / (tempDoc.getPageSize().getWidth() - tempDoc.leftMargin() - tempDoc.rightMargin())));
        return maxHeight;
    }

    public static final int measureHeight(ChartDataSource source, ViewGroup viewGroup) {
        int contentWidth = getContentWidth(source);
        // The width is fixed at the content width and the height is left unconstrained, so the
        // measured height is the group's natural height at page width.
        viewGroup.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = viewGroup.getMeasuredHeight();
        return height;
    }

    public static final boolean fitsOnPage(ChartDataSource source, ViewGroup viewGroup) {
        // An empty group always counts as fitting and is never measured.
        boolean result = (viewGroup.getChildCount() == 0);
        if (!result) {
            result = (measureHeight(source, viewGroup) <= getMaxPageHeight(source));
        }
        return result;
    }

    /**
     * Returns the negated product of the x span and a desired label width (18 dp halved), divided
     * by one column's usable width. The column width is the content width less the gaps, split
     * into n columns, less 2.6 widths of a measured space.
     */
    public static final double computeZoomRatio(ChartDataSource source, double x1, double x2) {
        int n;
        int startDesiredLabelWidth = (int) 18;
        int contentWidth = getContentWidth(source);
        int labelWidth = (int) 28;
        float textWidth = TextMeasurer.measure(" ", labelWidth, 0, 0, false, 14).width;
        String countryCode = Locale.getDefault().getLanguage();
        // The language is mapped to a code: "ja" gives "JP", "ko" gives "KR", and any other
        // language gives "WHO". Only "JP" equals Locale.JAPAN's country, so Japanese gets 5
        // columns and every other language gets 4.
        if (Objects.equals(countryCode, "ja")) {
            countryCode = "JP";
        } else if (Objects.equals(countryCode, "ko")) {
            countryCode = "KR";
        } else {
            countryCode = "WHO";
        }
        if (Objects.equals(countryCode, Locale.JAPAN.getCountry())) {
            n = 5;
        } else {
            n = 4;
        }
        int mediumSpacing = getMediumSpacing(source);
        int availableWidth = contentWidth - (n - 1) * mediumSpacing;
        // availableWidth / n is integer division and truncates first. Example: 2817 − 3 × 24 =
        // 2745, and 2745 / 4 = 686, before the space widths are subtracted.
        float columnWidth = availableWidth / n - textWidth * 2.6F;
        float desiredLabelWidth = startDesiredLabelWidth * DisplayMetricsUtils.getDisplayMetrics(MiscUtilsKt.getCurrentApplication(), "resources").density / 2.0F;
        double zoomFactor = (x2 - x1) * desiredLabelWidth / columnWidth;
        return -zoomFactor;
    }

    public static final void zoomToView(ChartDataSource source, ZoomLayout zoomLayout, View view) {
        Rect drawingRect = new Rect();
        view.getDrawingRect(drawingRect);
        zoomLayout.offsetDescendantRectToMyCoords(view, drawingRect);
        ZoomEngine engine = zoomLayout.getEngine();
        float rectWidth = drawingRect.width();
        // targetZoom scales the current zoom so that the view's width fills the layout's width.
        // For example, a layout 1000 wide and a view 500 wide give a ratio of 2; with zoom 1 and
        // real zoom 0.5 the target is 4.
        float widthRatio = zoomLayout.getWidth() / rectWidth;
        float targetZoom = engine.getZoom() * widthRatio / engine.getRealZoom();
        try {
            // If setting the minimum throws, the minimum falls back to 0 so the maximum can still
            // be set.
            zoomLayout.setMinZoom(targetZoom, 0);
        } catch (Exception e) {
            zoomLayout.setMinZoom(0.0F, 0);
        }
        zoomLayout.setMaxZoom(3.0F * targetZoom, 0);
        // The minimum is set again after the maximum is raised to three times the target, so the
        // allowed range ends as target to 3 × target where the call succeeds.
        try {
            zoomLayout.setMinZoom(targetZoom, 0);
        } catch (Exception e) {
            // Ignore exception and continue with the current zoom level.
        }
        // The zoom is relative to the base zoom, so the engine applies target times base as its
        // real zoom.
        engine.zoomTo(targetZoom, false);
    }
}
