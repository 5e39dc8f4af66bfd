/*
 * Text view for a search hit's message. A hit flagged blindMessage shows a fixed notice; any other
 * hit shows the highlighted form of its message, rendered in the highlight colour by Highlighter.
 */
package com.briberix.www.parentingdiary.prilaRex.hitView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.helpers.Highlighter;
import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.briberix.www.parentingdiary.R;

import org.json.JSONObject;

/**
 * Shows the story's message with the searched words highlighted; a blinded message shows the
 * blind notice instead.
 */
public final class MessageHitView extends AppCompatTextView implements AlgoliaHitView {
    public MessageHitView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onUpdateView(JSONObject result) {
        // The flag is checked first, so no part of a blinded message is ever shown; a missing flag
        // counts as false.
        if (result.optBoolean("blindMessage", false)) {
            setText(R.string.msg_blind_processed_sentence);
            return;
        }
        String message = Highlighter.getHighlightedAttribute(result, "message");
        // Renders the highlighted string in colour, using this view's context.
        setText(Highlighter.getDefault().renderHighlightColor(message, getContext()));
    }
}
