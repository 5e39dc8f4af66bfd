/*
 * Chart marker inflated from a layout whose single text view shows a header string on a
 * chat-bubble background. The text, bubble shape and horizontal anchor depend on whether the
 * device language is Korean and, in that case, on variant. getOffset repeats the constructor's
 * language test, so the anchor always matches the bubble chosen when the marker was built.
 */
package app.chart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;
import com.briberix.www.parentingdiary.R;

import java.util.Locale;

import app.util.Utils2;
import kotlin.jvm.internal.Intrinsics;

public final class GrowthMarkerView extends MarkerView {
    public final int variant;
    public GrowthMarkerView(Context context, int variant) {
        super(context, R.layout.standard_growth_chart_marker_view);
        Intrinsics.checkNotNullParameter(context, "context");
        this.variant = variant;
        View view = findViewById(R.id.textView);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.textView)");
        TextView mMarkerText = (TextView) view;
        // Growth standard picked from the device language
        String language = Locale.getDefault().getLanguage();
        // "ja" maps to "JP", "ko" to "KR" and anything else to "WHO"; only "KR" equals
        // Locale.KOREA's country code, so Japanese and every other language take the else branch.
        String country = Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO";
        if (Intrinsics.areEqual(country, Locale.KOREA.getCountry())) {
            // In Korean, variant 0 gets the stature header on a right bubble; any other variant
            // gets the BMI header on a long left bubble.
            if (variant == 0) {
                mMarkerText.setText(R.string.msg_stature_header_under_36);
                mMarkerText.setBackgroundResource(R.drawable.img_chat_bubble_right);
            } else {
                mMarkerText.setText(R.string.msg_bmi_header);
                mMarkerText.setBackgroundResource(R.drawable.img_chat_bubble_left_long);
            }
        } else {
            mMarkerText.setText(R.string.msg_stature_header_under_36);
            mMarkerText.setBackgroundResource(R.drawable.img_chat_bubble_center);
        }
        if (Utils2.isNightMode(context)) {
            // -1 as a color int is opaque white, tinting the bubble for night mode.
            mMarkerText.setBackgroundTintList(ColorStateList.valueOf(-1));
        }
    }
    @Override // com.github.mikephil.charting.components.MarkerView
    public MPPointF getOffset() {
        String language = Locale.getDefault().getLanguage();
        String country = Intrinsics.areEqual(language, "ja") ? "JP" : Intrinsics.areEqual(language, "ko") ? "KR" : "WHO";
        // With width 120: Korean variant 0 gives -120 so the marker ends at the point, another
        // Korean variant gives 0 so it starts there, and other languages give -60 to center it.
        // The y offset of -height puts the marker above the point.
        float f = Intrinsics.areEqual(country, Locale.KOREA.getCountry()) ? this.variant == 0 ? -getWidth() : 0.0f : (-getWidth()) / 2.0f;
        return new MPPointF(f, -getHeight());
    }
}
