// Stand-in for FishBun's picker builder (io.github.sangcomz:fishbun), not served here: opens AlbumActivity for a result.
package com.sangcomz.fishbun

import android.content.Intent
import com.sangcomz.fishbun.ui.album.ui.AlbumActivity

class FishbunBuilder(private val host: FishbunHost, private val config: FishbunConfig) {

    fun setMaxCount(count: Int): FishbunBuilder {
        config.maxCount = count
        return this
    }

    fun setMinCount(count: Int): FishbunBuilder {
        config.minCount = count
        return this
    }

    /** Opens the album; the picked images come back under request code 27. */
    fun start() {
        val activity = host.activity
        val fragment = host.fragment
        if (activity != null) {
            activity.startActivityForResult(intent(activity), REQUEST_CODE)
        } else if (fragment != null) {
            fragment.startActivityForResult(intent(fragment.requireContext()), REQUEST_CODE)
        }
    }

    /**
     * Only maxCount reaches the album; minCount is stored but never checked, unlike FishBun, which
     * will not return a pick smaller than the minimum.
     */
    private fun intent(context: android.content.Context) =
        Intent(context, AlbumActivity::class.java).putExtra(AlbumActivity.MAX_COUNT, config.maxCount)

    companion object {
        const val REQUEST_CODE = 27
    }
}
