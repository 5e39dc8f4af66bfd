// Stand-in for MaterialDrawer's DrawerImageLoader (com.mikepenz:materialdrawer), not served here: cancels drawer image loads through Glide.
package com.mikepenz.materialdrawer.util

import android.widget.ImageView
import com.bumptech.glide.Glide

class DrawerImageLoader private constructor() {
    /** Stops a load into the image view that has not finished. */
    fun cancelImage(imageView: ImageView) {
        // This stub always clears through Glide, while the library cancels through the loader the
        // app configured, and does nothing without one.
        Glide.with(imageView.context).clear(imageView)
    }

    companion object {
        @JvmStatic
        val instance: DrawerImageLoader by lazy { DrawerImageLoader() }
    }
}
