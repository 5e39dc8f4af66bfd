/*
 * Gives a SegmentedButtonGroup single-choice behaviour: on a click, the button equal to the
 * clicked view is marked selected and every other button is deselected. The group's
 * selectionListener, when set, then receives the clicked button's position.
 */
package app.calendar;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;

import java.util.Iterator;

public final class ButtonGroupClickListener implements View.OnClickListener {

    public final SegmentedButtonGroup buttonGroup;

    public ButtonGroupClickListener(SegmentedButtonGroup buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    @Override
    public final void onClick(View view) {
        SegmentedButtonGroup buttonGroup = this.buttonGroup;
        Iterator<MaterialButton> iterator = buttonGroup.getButtons().iterator();
        int index = 0;

        // Stays -1 when the clicked view is not in the group; then all buttons end up deselected
        // and no callback fires. For three buttons with the second one clicked, i ends as 1.
        int i = -1;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            Button button = (MaterialButton) next;
            boolean isEqual = button.equals(view);
            if (isEqual) {
                i = index;
            }
            button.setSelected(isEqual);
            index = nextIndex;
        }
        if (i != -1) {
            if (buttonGroup.selectionListener != null) {
                buttonGroup.selectionListener.invoke(i);
            }
        }
    }
}
