package bottomsheet.mivevo;

import android.view.View;

/**
 * Clears the field's focus when the picker closes, so focusing the field again reopens it.
 */
public final class ClearFocusOnDismiss extends kl.j_2 implements jl.l_2 {
    public final View anchorView;

    @Override
    public Object invoke(Object it) {
        this.anchorView.clearFocus();
        return al.l_2.a;
    }

    public ClearFocusOnDismiss(View view) {
        super(1);
        this.anchorView = view;
    }
}
