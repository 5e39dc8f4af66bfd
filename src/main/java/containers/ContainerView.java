/*
 * Subclass that adds only a constructor with no attribute set, so it is built in code rather than
 * inflated from XML.
 */
package containers;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The constraint layout that holds the rows of the cards and list items built in code.
 */
public class ContainerView extends ConstraintLayout {
    public ContainerView(Context context) {
        super(context);
    }
}
