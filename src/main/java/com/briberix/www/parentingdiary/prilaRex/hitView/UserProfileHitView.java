/*
 * An oval image view for a search result that loads the hit's userProfile image through Glide. It
 * shows the baby drawable while loading and also when loading fails. A missing key gives an empty
 * path.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;

import images.OvalImageView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;

import app.glide.ParcelHelper;

import logging.Loggable;

import org.json.JSONObject;

public final class UserProfileHitView extends OvalImageView implements AlgoliaHitView, Loggable {
    public UserProfileHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public String getLoggerTag() {
        // The logging tag comes from the Loggable interface's default implementation.
        return Loggable.DefaultImpls.getLoggerTag(this);
    }

    @Override
    public void onUpdateView(JSONObject result) {
        String profileUrl = result.optString("userProfile", "");
        // Any exception thrown while building the request is ignored, so the view keeps whatever
        // image it already had.
        try {
            ParcelHelper.glideWith(this)
                    .loadPath(profileUrl)
                    .placeholder(getContext().getDrawable(R.drawable.ic_colored_baby_90))
                    .error(getContext().getDrawable(R.drawable.ic_colored_baby_90))
                    .into(this);
        } catch (Exception ignored) {
        }
    }
}
