/*
 * Gives each RecyclerView item spacing on its leading sides, and adds trailing spacing only at the
 * end of a row or list. This keeps gaps between neighbours from doubling. The layout kind is
 * chosen from the layout manager on the first call and kept in displayMode, unless one other than
 * -1 was passed. Optional per-position predicates can then zero any single side.
 */
package com.cyrivik.common.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val pxVerticalSpacing: Int,
    private val pxHorizontalSpacing: Int = 0,
    private var displayMode: Int = -1,
    private var disableTop: ((Int)->Boolean)? = null,
    private var disableBottom: ((Int)->Boolean)? = null,
    private var disableLeft: ((Int)->Boolean)? = null,
    private var disableRight: ((Int)->Boolean)? = null
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val vh = parent.getChildViewHolder(view)
        val position = vh.layoutPosition
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager ?: return
        setupDecoration(outRect, layoutManager, position, itemCount)
    }

    private fun setupDecoration(outRect: Rect, layoutManager: RecyclerView.LayoutManager, position: Int, itemCount: Int) {
        // -1 means detect. After the first call the result is cached, so a later change of layout
        // manager keeps the old mode.
        if (displayMode == -1) {
            displayMode = getDisplayMode(layoutManager)
        }
        outRect.left = pxHorizontalSpacing
        outRect.top = pxVerticalSpacing
        if (displayMode == HORIZONTAL) {
            // With 3 items and 8 px horizontal spacing, each item gets left 8, and only position 2
            // also gets right 8.
            outRect.right = if (position == itemCount - 1) pxHorizontalSpacing else 0
            outRect.bottom = pxVerticalSpacing
        } else if (displayMode == VERTICAL) {
            outRect.right = pxHorizontalSpacing
            outRect.bottom = if (position == itemCount - 1) pxVerticalSpacing else 0
        } else if (displayMode == GRID && layoutManager is GridLayoutManager) {
            val manager = layoutManager
            val numColumns = manager.spanCount
            // A partly filled last row still counts as a row
            val numRows = (itemCount + numColumns - 1) / numColumns
            outRect.right = if (position % numColumns == numColumns - 1) pxHorizontalSpacing else 0
            // With 7 items and 3 columns, numRows is 3. Positions 2 and 5 get right spacing, and
            // only position 6 gets bottom spacing.
            outRect.bottom = if (position / numColumns == numRows - 1) pxVerticalSpacing else 0
        }
        // The predicates run last, so they override any computed side. A null predicate leaves its
        // side as computed.
        outRect.top = if(disableTop?.invoke(position) == true) 0 else outRect.top
        outRect.bottom = if(disableBottom?.invoke(position) == true) 0 else outRect.bottom
        outRect.left = if(disableLeft?.invoke(position) == true) 0 else outRect.left
        outRect.right = if(disableRight?.invoke(position) == true) 0 else outRect.right
    }

    private fun getDisplayMode(layoutManager: RecyclerView.LayoutManager): Int {
        // Grid is tested first, so a horizontally scrolling grid still counts as GRID.
        return if (layoutManager is GridLayoutManager) GRID else if (layoutManager.canScrollHorizontally()) HORIZONTAL else VERTICAL
    }

    private companion object {
        /**
         * Any displayMode other than these values leaves only left and top set.
         */
        val HORIZONTAL = 0
        var VERTICAL = 1
        var GRID = 2
    }
}
