/*
 * Feeds a RecyclerView from a list of image Uris. onCreateViewHolder builds each row in code as a
 * full-size FrameLayout holding one centre-cropped ImageView. onBindViewHolder finds that
 * ImageView as child 0 and loads the Uri for the position into it through Glide, with a
 * placeholder drawable. Callers fill the public items list, and getItemCount reports its size.
 * Nothing here notifies the adapter, so a caller that changes items must do that itself.
 */
package app.story.photos

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.p_2
import androidx.recyclerview.widget.RecyclerView
import app.dalnenor.createFrameLayout
import app.dalnenor.createIdentifiedView
import app.glide.glideWithContext
import com.briberix.www.parentingdiary.R
import androidx.core.content.ContextCompat

class StoryImagesAdapter :  RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * getItemCount and onBindViewHolder read and index this list directly. It is a plain JvmField
     * so that callers can replace or mutate it.
     */
    @JvmField var items: ArrayList<Uri> = ArrayList()

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts depend on the exact tree built in onCreateViewHolder: a FrameLayout whose
        // first child is the ImageView. If another child is added before the ImageView, the second
        // cast throws ClassCastException.
        val v = holder.itemView as FrameLayout
        val imageView = v.getChildAt(0) as ImageView
        val uri: Uri = items[position]


        try {
            // Glide shows bg_placeholder while the Uri loads. Loading into a recycled ImageView
            // replaces the earlier request for that view, so a row that was scrolled away does not
            // later receive the old image.
            glideWithContext(holder.itemView.context)
                .load(uri)
                .placeholder(ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_placeholder))
                .into(imageView)
        } catch (ex: Exception) {

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val frameLayout = createFrameLayout(
            p_2.C(parent.context, 0),
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // Replaces the parameters given to createFrameLayout so that each row fills the
            // RecyclerView in both directions.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Resolves the theme's selectableItemBackground attribute to a drawable and sets it as
            // the foreground, so the touch feedback draws over the image instead of being hidden
            // behind it.
            foreground = context.getDrawable(p_2.b(context, android.R.attr.selectableItemBackground).resourceId)
            addView((createIdentifiedView(context, 0, p_2.y(context), ImageView::class.java, -1) as ImageView).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = -1
            })
        }
        return ImageViewHolder(
            frameLayout
        )
    }
}
