/*
 * Search-hit text view that shows the hit's timestamp attribute as relative text. The static
 * relativeTime helper does all the parsing and formatting. It is package-visible and takes the
 * attribute name, so it works for any date attribute of a hit.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows how long ago the story was written.
 */
public final class TimestampHitView extends AppCompatTextView implements AlgoliaHitView {
    public TimestampHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * The hit's date attribute as a relative time ("5 minutes ago"), or "" when it is missing or
     * not in the index's date format.
     */
    static CharSequence relativeTime(Context context, JSONObject result, String attribute) {
        // The index keeps dates formatted in UTC, as Story.getJson writes them.
        SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.date_format_yyyyMMddTHHmmssSSSZ), Locale.getDefault());
        // Without this, parse would read the stored time in the device's zone and shift the result
        // by that zone's offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // A missing attribute gives a value the pattern cannot parse, so parse throws and the
            // catch returns empty text.
            Date date = format.parse(result.optString(attribute, ""));
            // MINUTE_IN_MILLIS is the minimum resolution, so a date under a minute old reads in
            // minutes, not seconds. A date 90 minutes back reads as 1 hour ago.
            return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onUpdateView(JSONObject result) {
        setText(relativeTime(getContext(), result, "timestamp"));
    }
}
