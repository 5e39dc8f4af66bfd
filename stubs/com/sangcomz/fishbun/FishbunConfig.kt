// Stand-in for FishBun's shared picker settings (io.github.sangcomz:fishbun), not served here.
package com.sangcomz.fishbun

import android.graphics.drawable.Drawable
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter

/**
 * Apart from maxCount, which FishbunBuilder passes on, nothing here reaches the system picker that
 * AlbumActivity opens, unlike FishBun, whose own album screens apply these colours, icons and
 * counting options.
 */
object FishbunConfig {
    var imageAdapter: GlideAdapter? = null
    var countable = true
    var maxCount = 10
    var minCount = 1
    var actionBarColor = 0
    var statusBarColor = 0
    var lightStatusBar = false
    var themeTint = 0
    var backIcon: Drawable? = null
    var pickMode = 0
    var spanMode = 0
    var showCountState = true
    var showTitle = true
    var isAnimated = false
    var doneIcon: Drawable? = null
    var doneAllIcon: Drawable? = null

    /** Back to the defaults. */
    fun reset() {
        imageAdapter = null
        countable = true
        maxCount = 10
        minCount = 1
        actionBarColor = 0
        statusBarColor = 0
        lightStatusBar = false
        themeTint = 0
        backIcon = null
        pickMode = 0
        spanMode = 0
        showCountState = true
        showTitle = true
        isAnimated = false
        doneIcon = null
        doneAllIcon = null
    }
}
