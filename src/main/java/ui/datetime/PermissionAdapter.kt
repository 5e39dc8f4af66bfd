/*
 * Lists the signed-in FirebaseUser in the first row and the owner of each given Permission in the
 * rows after it, each with a circular profile image and a name. onCreateViewHolder builds an
 * OptionItemView with the subtitle hidden and the title left-aligned, and onBindViewHolder chooses
 * the row's data by position. Taps report the raw adapter position, so 0 stands for the user's own
 * account and n for permissions[n - 1].
 */
package ui.datetime

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.glide.glideWithView
import theme.ColorTheme
import com.google.firebase.auth.FirebaseUser
import com.briberix.www.parentingdiary.R
import com.briberix.www.parentingdiary.data.firestore.Permission
import android.widget.LinearLayout

internal class PermissionAdapter(
        private val permissions: List<Permission>,
        private val user: FirebaseUser,
        private val onItemClick: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One extra row for the user's own account, so an empty permission list still yields a single
     * row.
     */
    override fun getItemCount(): Int = permissions.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run {
            // Reassigned on each bind because a recycled holder may now sit at a different
            // position.
            itemView.setOnClickListener { onItemClick(position) }

            item.run {
                if (position == 0) {
                    // Exceptions while building or starting the Glide request are ignored so the
                    // title below is still set.
                    try {
                        // The tinted ic_colored_baby_28 drawable shows while loading and again if
                        // loading fails; circleCrop clips the photo to a circle.
                        glideWithView(icon)
                                .load(user.photoUrl)
                                .placeholder(ColorTheme.getTintedDrawable(
                                        context,
                                        R.drawable.ic_colored_baby_28))
                                .error(
                                        ColorTheme.getTintedDrawable(
                                                context,
                                                R.drawable.ic_colored_baby_28))
                                .circleCrop().into(icon)
                    } catch (e: Exception) {
                        // Do nothing
                    }
                    title.setText(R.string.my_account)
                } else {
                    // Shift by one because row 0 belongs to the user: position 3 shows
                    // permissions[2].
                    val permission = permissions[position - 1]
                    try {
                        glideWithView(icon)
                                .load(permission.ownerProfile)
                                .placeholder(ColorTheme.getTintedDrawable(
                                        context,
                                        R.drawable.ic_colored_baby_28))
                                .error(
                                        ColorTheme.getTintedDrawable(
                                                context,
                                                R.drawable.ic_colored_baby_28))
                                .circleCrop().into(icon)
                    } catch (e: Exception) {
                        // Do nothing
                    }
                    title.text = permission.ownerName
                }
            }
        }
    }

    /**
     * Every row has the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return OptionItemView(context).apply {
            // Hidden once at creation because onBindViewHolder never touches the subtitle.
            subtitle.visibility = View.GONE

            // The title's parent LinearLayout is set to vertical centre and left alignment,
            // replacing whatever gravity it had.
            title.run {
                (this.parent as LinearLayout).gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            }
        }.let { view -> ItemViewHolder(view) }
    }
}
