package bottomsheet.mivevo;

import android.view.View;

/**
 * Clears the range field's focus when the range picker closes, so the next tap reopens the picker.
 */
public final class ClearFocusOnDismissDateTime extends kl.j_2 implements jl.l_2 {
    public final View anchorView;

    @Override
    public Object invoke(Object it) {
        this.anchorView.clearFocus();
        return al.l_2.a;
    }

    public ClearFocusOnDismissDateTime(View view) {
        super(1);
        this.anchorView = view;
    }
}
