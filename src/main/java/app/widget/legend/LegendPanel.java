/*
 * Wraps a LegendView in a BaseDialog, trimming the root's top padding, hiding the header and
 * making the view's close button dismiss the dialog.
 */
package app.widget.legend;

import android.content.Context;
import android.view.View;

import java.util.Objects;

import ui.datetime.BaseDialog;
import ui3.Screen;

// Dialog that shows the immunization color legend
public final class LegendPanel extends BaseDialog {

    public LegendPanel(Context context) {
        super(context, new LegendView(context), 0, 4);
        View root = getBinding().root;
        root.setPadding(root.getPaddingLeft(), 0, root.getPaddingRight(), root.getPaddingBottom());
        setHeaderVisible(false);
        Screen ui = this.ui;
        // requireNonNull throws NullPointerException if ui is null, and the cast fails unless ui
        // is a LegendView; getUi relies on the same.
        Objects.requireNonNull(ui);
        ((LegendView) ui).closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LegendPanel.this.dismiss();
            }
        });
    }

    @Override
    public Screen getUi() {
        Screen ui = this.ui;
        Objects.requireNonNull(ui);
        return (LegendView) ui;
    }

}
