/*
 * A text view whose setHighlightText shows empty text for null and otherwise hands the text to
 * TextFadeHelper.applySpanWithDefaults with fixed arguments.
 */
package ui2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.extensions.TextFadeHelper;

/**
 * Text of a dashboard item that can be shown highlighted, with the accent marker span of
 * TextFadeHelper behind it.
 */
public class ItemTextView extends AppCompatTextView {
    public ItemTextView(Context context) {
        super(context);
    }

    public void setHighlightText(String text) {
        if (text == null) {
            setText("");
        } else {
            TextFadeHelper.applySpanWithDefaults(this, text, 0f, 0, 0f, 14);
        }
    }
}
