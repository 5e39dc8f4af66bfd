/*
 * Shows a fixed list of OptionItem rows in a RecyclerView, each with an optional icon, a title and
 * an optional subtitle. onCreateViewHolder builds every row and aligns it by the constructor's
 * gravity, IconViewHolder sizes the icon once per holder, and onBindViewHolder fills the row and
 * reports taps by position.
 */
package ui.datetime

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class IconListAdapter(
        private val items: List<OptionItem>,
        private val imageSize: Int?,
        private val gravity: Int,
        @JvmField val onItemClick: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as IconViewHolder).run {
            // The listener is set again on every bind because recycled holders move to new
            // positions.
            itemView.setOnClickListener { onItemClick(position) }

            binding.icon.run {
                setImageDrawable(item.icon)
                // GONE rather than INVISIBLE frees the icon's space; visibility is set on every
                // bind, so a recycled row never keeps a stale state.
                visibility = if (item.icon != null) View.VISIBLE else View.GONE
            }
            binding.title.text = item.title
            binding.subtitle.run {
                text = item.subtitle
                visibility = if (item.subtitle != null) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return OptionItemView(context).apply {
            root.run {
                // The qualified name is needed because a bare gravity inside root.run would refer
                // to the root view's own property.
                this.gravity = this@IconListAdapter.gravity
                (getChildAt(0) as LinearLayout).gravity = this@IconListAdapter.gravity
            }
            subtitle.gravity = gravity
        }.let { view -> IconViewHolder(view, imageSize) }
    }

    internal class IconViewHolder(
            val binding: OptionItemView,
            imageSize: Int?) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A null imageSize keeps the inflated icon size; a value such as 96 sets both width
            // and height to 96 pixels.
            imageSize?.let { size ->
                binding.icon.run {
                    val params = layoutParams
                    params.width = size
                    params.height = size
                    layoutParams = params
                }
            }
        }
    }
}
