/*
 * A base view holder that makes every subclass expose one ImageView, so shared code can reach a
 * row's image without knowing that row's layout.
 */
package ui.drawer;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A drawer row's view holder that shows an image. */
public abstract class IProfileUpdateListener extends RecyclerView.ViewHolder {

    public IProfileUpdateListener(View view) {
        super(view);
    }

    public abstract ImageView getDrawerImageView();
}
