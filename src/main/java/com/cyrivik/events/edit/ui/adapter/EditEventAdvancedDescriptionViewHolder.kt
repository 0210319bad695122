/*
 * Base holder that runs the subclass's onBind and then wires the rearrange icon so touching it
 * down starts a drag.
 */
package com.cyrivik.events.edit.ui.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.allcal.R

abstract class EditEventAdvancedDescriptionViewHolder(
    view: View,
    private val onStartDrag: (RecyclerView.ViewHolder) -> Unit,
) : RecyclerView.ViewHolder(view) {

    fun bind(item: EditAdvancedDescriptionViewType) {
        onBind(item)
        // Every bound layout needs a view with id icon_rearrange, or this call throws; returning
        // false leaves the touch event unconsumed.
        itemView.findViewById<View>(R.id.icon_rearrange).setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                onStartDrag(this)
            }
            false
        }
    }

    protected abstract fun onBind(item: EditAdvancedDescriptionViewType)
}
