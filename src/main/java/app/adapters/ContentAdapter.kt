/*
 * Wraps one fixed view as the only item of a RecyclerView, so a form can scroll. layoutManager is
 * created here but never attached by this class, so the caller sets it on the list.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of one item, the given view, so that a form scrolls in a RecyclerView; vertical picks the
 * direction of its layout manager.
 */
class ContentAdapter(private val content: View, vertical: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Not reversed; its orientation also decides the content's layout params below.
     */
    val layoutManager = LinearLayoutManager(
        content.context,
        if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
        false
    )

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The content fills the list across its direction.
        content.layoutParams = if (layoutManager.orientation == RecyclerView.VERTICAL)
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        else
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The holder wraps the same content view every time, since the list holds exactly one
        // item.
        return object : RecyclerView.ViewHolder(content) {}
    }

    /**
     * Nothing to bind: the content is shown as given.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
