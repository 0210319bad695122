/*
 * Sets up ItemTouchHelper for the description list: items drag up or down to reorder and swipe
 * left to delete. Both gestures reach ItemTouchHelperListener as adapter positions. getSwipeDirs
 * blocks swiping for the event-details holder and for file holders still uploading. During a
 * swipe, onChildDraw paints a red strip with a white delete icon in the space the item leaves
 * behind, then lets the base class move the item.
 */
package com.cyrivik.events.edit.ui.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyrivik.R
import com.cyrivik.common.utils.dpToPx
import com.cyrivik.events.edit.ui.adapter.eventdetails.EventDetailsViewHolder

class ItemTouchHelperCallback(
    private val listener: ItemTouchHelperListener,
    context: Context,
) :
    ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        ItemTouchHelper.LEFT
    ) {

    /**
     * Throws at construction if the drawable cannot be loaded.
     */
    private val icon: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_delete)!!

    private val backgroundPaint = Paint()

    init {
        backgroundPaint.color = ContextCompat.getColor(context, R.color.red_800)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returning 0 disables swiping for this holder only; dragging still follows the drag
        // directions passed to the constructor.
        if (viewHolder is EventDetailsViewHolder || (viewHolder is FileViewHolder && viewHolder.isUploading())) {
            return 0
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            val position = viewHolder.adapterPosition
            listener.onDeleteItem(position)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Returning true tells ItemTouchHelper the move took place, so it keeps tracking the drag
        // toward the next target.
        listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            // Negative dX means a leftward swipe, the only swipe direction enabled.
            if (dX < 0) {
                with(c) {
                    // Example: right = 1080 and dX = -300 give a strip from 780 to 1080, so the
                    // red fill and icon stay inside the revealed area.
                    clipRect(
                        itemView.right + dX,
                        itemView.top.toFloat(),
                        itemView.right.toFloat(),
                        itemView.bottom.toFloat()
                    )
                    drawRect(
                        itemView.right + dX,
                        itemView.top.toFloat(),
                        itemView.right.toFloat(),
                        itemView.bottom.toFloat(),
                        backgroundPaint
                    )
                    val iconWidth = 30.dpToPx(recyclerView.resources.displayMetrics)
                    val iconHeight = 30.dpToPx(recyclerView.resources.displayMetrics)
                    // If dpToPx gives 3 pixels per dp, the icon is 90 px square with its left edge
                    // at 1080 - 48 - 90 = 942; for a 300 px tall item at top 0, iconTop = (300 -
                    // 60) / 2 = 120.
                    val iconLeft = itemView.right - 16.dpToPx(recyclerView.resources.displayMetrics) - iconWidth
                    val iconTop =
                        itemView.top + (itemView.bottom - itemView.top - 20.dpToPx(recyclerView.resources.displayMetrics)) / 2
                    icon.setBounds(
                        iconLeft,
                        iconTop,
                        iconLeft + iconWidth,
                        iconTop + iconHeight
                    )
                    icon.setTint(ContextCompat.getColor(recyclerView.context, R.color.white))
                    icon.draw(c)
                }

            }

        }
        // Called after the custom drawing so the base class still translates the item view by dX.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

}
