// Stand-in for MaterialDrawer's ImageHolder (com.mikepenz:materialdrawer), not served here.
package com.mikepenz.materialdrawer.holder

import android.widget.ImageView

class ImageHolder(val iconRes: Int) {
    fun applyTo(imageView: ImageView) {
        imageView.setImageResource(iconRes)
    }
}
