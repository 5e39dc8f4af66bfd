/*
 * Looks up the four child views of a drawer row once, when the holder is created, so binding code
 * can use the fields without searching the views again. findViewById returns null for any id the
 * row's layout lacks, so any of these fields may be null. getDrawerImageView gives the icon view
 * to code that only knows the base class.
 */
package ui.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberix.www.parentingdiary.R;

/** The view holder of a drawer row: its container, icon, name and description. */
public class ProfileUpdateListener extends IProfileUpdateListener {
    public final View container;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView descriptionView;

    public ProfileUpdateListener(View view) {
        super(view);
        container = view.findViewById(R.id.material_drawer_item_container);
        iconView = view.findViewById(R.id.material_drawer_icon);
        nameView = view.findViewById(R.id.material_drawer_name);
        descriptionView = view.findViewById(R.id.material_drawer_description);
    }

    @Override
    public ImageView getDrawerImageView() {
        return iconView;
    }
}
