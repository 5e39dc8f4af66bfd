/*
 * Adds nothing to LinearLayout and has only the context constructor, so it cannot be inflated from
 * XML.
 */
package layouts;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The linear layout of a card's or settings row's content, built in code.
 */
public class CardLayout extends LinearLayout {
    public CardLayout(Context context) {
        super(context);
    }
}
