/*
 * Badge-style hit view whose text and visibility come from locally stored badge counts, not from
 * the hit's content. onUpdateView takes only the objectID from the hit and asks BadgePrefsKt for
 * the count stored under it.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;

import org.json.JSONObject;

import app.locale.InstanceHolderC;
import app.prefs.BadgePrefsKt;

/**
 * Shows, as a badge, how many replies of the story the user has not read; no unread reply hides
 * it. The count is the story's badge count, looked up by the hit's object id.
 */
public final class UnreadPrilaRexCountHitView extends AppCompatTextView implements AlgoliaHitView {
    public UnreadPrilaRexCountHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundResource(R.drawable.bg_badge_10_radius);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        // 6dp in pixels on the start and end sides only, for example 18 px at density 3. No
        // vertical padding is added.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onUpdateView(JSONObject result) {
        // The count is read again at every bind, so a changed badge shows once the hit is rebound.
        int count = BadgePrefsKt.getBadgeCount(InstanceHolderC.INSTANCE, result.optString("objectID", null));
        // Counts of 99 and above are capped, as on the tab badge.
        setText(count >= 99 ? "99+" : String.valueOf(count));
        // Zero or a negative count hides the badge. Exactly 5 shows "5", while 99 and 150 both
        // show "99+".
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
