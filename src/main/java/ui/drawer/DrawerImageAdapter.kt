package ui.drawer

import androidx.recyclerview.widget.RecyclerView
import app.ui.icon.LabelSource
import app.ui.recycler.ViewHolderBinder
import com.mikepenz.materialdrawer.util.DrawerImageLoader

/**
 * A drawer-facing abstraction for RecyclerView items that display an image.
 *
 * This base class:
 *  - Extends [BaseDrawerAdapter]
 *  - Implements [ViewHolderBinder] to handle [RecyclerView.ViewHolder] logic
 *  - Expects each view holder to be an [IProfileUpdateListener], which exposes the image view
 *  - Holds a [LabelSource] object.
 */
abstract class DrawerImageAdapter<T, VH : IProfileUpdateListener> : BaseDrawerAdapter<T, VH>(),
    ViewHolderBinder {

    /**
     * The [LabelSource] provided by the caller.
     */
    var binder: LabelSource? = null

    /**
     * Clears any running animation, cancels a pending image load and removes the shown bitmap,
     * so that reused ViewHolders do not display old images.
     *
     * @param holder The view holder to clear.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        // The cast is unchecked, so a holder that is not a VH only fails when its members are
        // first used below.
        val vh = holder as VH
        vh.itemView.clearAnimation()
        val loader = DrawerImageLoader.instance
        // Cancelling before clearing keeps a late load from an earlier binding from filling the
        // reused view after it was cleared.
        loader.cancelImage(vh.drawerImageView)
        vh.drawerImageView.setImageBitmap(null)
    }
}
