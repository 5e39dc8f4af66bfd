/*
 * Shows a titled list of integer choices in a BaseDialog with its button row hidden. setItems
 * fills the list adapter, sets the title and shows the dialog. Selecting an entry goes through
 * ValueChangedListener, which reports Done with that integer and then dismisses.
 */
package ui.datetime;

import android.content.Context;
import android.view.View;

import java.util.List;

import ui3.Screen;

public final class IntegerPickerDialog extends BaseDialog<Integer, IntegerPickerLayout> {

    public static void setItems(final IntegerPickerDialog dialog, String str, List list, Integer num, int gravity, int mask) {
        // Mask bit 4 drops the preselected value; bit 8 forces gravity 17, which is
        // Gravity.CENTER.
        Integer selected = (mask & 4) != 0 ? null : num;
        final int itemGravity = (mask & 8) != 0 ? 17 : gravity;
        dialog.getUi().list.setAdapter(new IconListAdapter(list, selected, itemGravity, new ValueChangedListener(dialog)));
        dialog.getUi().titleView.setText(str);
        dialog.show();
    }

    @Override
    public IntegerPickerLayout getUi() {
        Screen screen = this.ui;
        return (IntegerPickerLayout) screen;
    }

    public IntegerPickerDialog(final Context context) {
        // Mask 4 makes BaseDialog use R.style.Dialog, so the 0 style has no effect.
        super(context, new IntegerPickerLayout(context), 0, 4);
        View view = getBinding().root;
        // Removes only the top padding of the binding root.
        view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        setHeaderVisible(false);
        // This ok button closes the dialog without reporting any result.
        getUi().okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                IntegerPickerDialog.this.dismiss();
            }
        });
    }
}
