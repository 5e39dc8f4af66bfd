/*
 * Click listener with two roles, chosen by the constructor through kind. For a
 * SegmentedButtonGroup it selects the clicked button and sets its typeface to bold, clearing
 * selection and setting normal weight on the rest. It then reports the clicked position to the
 * group's selectionListener when one is set. For an AlbumActivity it calls g() on the result of
 * Z0().
 */
package app.calendar;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.briberix.www.parentingdiary.customViews.SegmentedButtonGroup;
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity;

import java.util.Iterator;

public final class ClickDispatchListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatchListener(SegmentedButtonGroup segmentedButtonGroup) {
        kind = 0;
        target = segmentedButtonGroup;
    }

    public ClickDispatchListener(AlbumActivity albumActivity) {
        kind = 1;
        target = albumActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SegmentedButtonGroup segmentedButtonGroup = (SegmentedButtonGroup) target;

                Iterator<MaterialButton> iterator = segmentedButtonGroup.getButtons().iterator();
                int index = 0;

                // Remains -1 if the clicked view matches no button in the group, leaving every
                // button deselected and normal weight with no callback; if a button appears twice,
                // the later position wins.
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
                    if (isEqual) {
                        button.setTypeface(null, Typeface.BOLD);
                    } else {button.setTypeface(null, Typeface.NORMAL);

                    }
                    index = nextIndex;
                }
                if (i != -1) {
                    if (segmentedButtonGroup.selectionListener != null) {
                        segmentedButtonGroup.selectionListener.invoke(i);
                    }
                }
                return;

            default:
                AlbumActivity albumActivity = (AlbumActivity) target;
                albumActivity.Z0().g();
                return;
        }
    }
}
