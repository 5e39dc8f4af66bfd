/*
 * Builds a floating action menu from a layout resource and wraps it in a clickable frame that
 * serves as the screen's root view. The menu is inflated without a parent, padded equally on every
 * side, shifted vertically by the given offset and pinned to the end edge of the frame.
 */
package app.accountmenu

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.activity.p_2
import com.github.clans.fab.FloatingActionMenu
import com.briberix.www.parentingdiary.R
import ui3.Screen

class FloatingMenuHolder(ctx: Context, translationY: Float) : Screen {

    override val context: Context
    override val root: View
    @JvmField val menu: FloatingActionMenu

    init {
        context = ctx
        menu = (p_2.C(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.__floating_action_menu, null, false) as FloatingActionMenu
        menu.apply {
            // Eight density-independent pixels converted to pixels and truncated; on a 2.0-density
            // screen this gives 16 px of padding.
            val density = (8 * context.resources.displayMetrics.density).toInt()
            setPadding(density, density, density, density)
            this.translationY = translationY
        }

        val frame = FrameLayout(p_2.C(ctx, 0)).apply {
            id = View.NO_ID
            // A clickable frame consumes touches that miss the menu, so they do not reach views
            // beneath it.
            isClickable = true
            addView(
                menu,
                FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    gravity = Gravity.END
                }
            )
        }

        root = frame
    }
}
