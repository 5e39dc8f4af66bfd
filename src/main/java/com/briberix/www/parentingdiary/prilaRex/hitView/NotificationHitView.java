/*
 * Algolia search-hit view that sets its alarm icon once in the constructor. After that,
 * onUpdateView, called each time a hit is bound, only shows or hides the icon by matching the
 * current Firebase user's uid against the hit's notificationUsers array.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows a bell when the signed-in user gets notifications of the story, that is when the user's
 * id is among the hit's notification users.
 */
public final class NotificationHitView extends AppCompatImageView implements AlgoliaHitView {
    public NotificationHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setImageResource(R.drawable.ic_alarm_on_24);
    }

    @Override
    public void onUpdateView(JSONObject result) {
        // The user is read again on every update, so a sign-out takes effect the next time a hit
        // is bound. With no signed-in user, notified stays false and the icon is hidden.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        boolean notified = false;
        if (user != null) {
            JSONArray users = result.optJSONArray("notificationUsers");
            // A missing attribute gives a null array and skips the loop. The loop does not stop at
            // a match, and |= can only turn notified on.
            for (int i = 0; users != null && i < users.length(); i++) {
                notified |= user.getUid().equals(users.optString(i));
            }
        }
        // GONE rather than INVISIBLE, so a hidden icon takes no room in the hit row.
        setVisibility(notified ? View.VISIBLE : View.GONE);
    }
}
