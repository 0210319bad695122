package com.cyrivik.common.ui.layoutmanager

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that pins the header of the section at the start of the list, for an
 * adapter that implements StickyHeaders. The pinned header is a view of its own, bound to the
 * last header at or before the first visible row and drawn over the rows; the next header pushes
 * it out as it arrives. It is not pinned while the header itself is fully in place.
 */
class StickyHeadersLinearLayoutManager<T>(context: Context) : LinearLayoutManager(context)
        where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    private var adapter: T? = null
    private val headerPositions = ArrayList<Int>()
    private var stickyHeader: View? = null
    /**
     * NO_POSITION whenever no header is pinned.
     */
    private var stickyHeaderPosition = RecyclerView.NO_POSITION

    /**
     * Set when the adapter's data changes. RecyclerView does not update the positions of the
     * pinned view (it is ignored), so the view is then dropped instead of recycled.
     */
    private var stickyHeaderStale = false

    /** Set while the pinned view is detached around a call into the base layout. */
    private var stickyHeaderDetached = false

    /**
     * Every change rescans the whole adapter, calling isStickyHeader once per item.
     */
    private val headerPositionsObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = onDataChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onDataChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onDataChanged()
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        setAdapter(view.adapter)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        setAdapter(newAdapter)
    }

    @Suppress("UNCHECKED_CAST")
    private fun setAdapter(newAdapter: RecyclerView.Adapter<*>?) {
        // Attaching and onAdapterChanged can both pass the same adapter, and the observer must
        // stay registered only once.
        if (newAdapter === adapter) return
        adapter?.unregisterAdapterDataObserver(headerPositionsObserver)
        // For an adapter without StickyHeaders, nothing is pinned and no observer is registered.
        adapter = if (newAdapter is StickyHeaders) newAdapter as T else null
        adapter?.registerAdapterDataObserver(headerPositionsObserver)
        // The pinned view was bound by the previous adapter, so it is removed without recycling.
        discardStickyHeader()
        findHeaderPositions()
    }

    private fun onDataChanged() {
        stickyHeaderStale = true
        findHeaderPositions()
    }

    private fun findHeaderPositions() {
        headerPositions.clear()
        val adapter = adapter ?: return
        // Positions are collected in ascending order, for example [0, 5] for headers at 0 and 5.
        // The lastOrNull and firstOrNull lookups below rely on that order.
        for (position in 0 until adapter.itemCount) {
            if (adapter.isStickyHeader(position)) headerPositions.add(position)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The base layout must not treat the pinned view as a row, or it would lay out, scrap or
        // count it.
        withoutStickyHeader { super.onLayoutChildren(recycler, state) }
        // Pinning is skipped in the pre-layout pass used for item animations. A full layout
        // rebinds because the data may have changed.
        if (!state.isPreLayout) updateStickyHeader(recycler, rebind = true)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = withoutStickyHeader { super.scrollVerticallyBy(dy, recycler, state) }
        // While scrolling, the header is rebound only when the pinned position changes.
        if (scrolled != 0) updateStickyHeader(recycler, rebind = false)
        return scrolled
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = withoutStickyHeader { super.scrollHorizontallyBy(dx, recycler, state) }
        if (scrolled != 0) updateStickyHeader(recycler, rebind = false)
        return scrolled
    }

    // The pinned view is a child too; these look at the rows only.
    override fun findFirstVisibleItemPosition() = withoutStickyHeader { super.findFirstVisibleItemPosition() }

    override fun findFirstCompletelyVisibleItemPosition() =
        withoutStickyHeader { super.findFirstCompletelyVisibleItemPosition() }

    override fun findLastVisibleItemPosition() = withoutStickyHeader { super.findLastVisibleItemPosition() }

    override fun findLastCompletelyVisibleItemPosition() =
        withoutStickyHeader { super.findLastCompletelyVisibleItemPosition() }

    override fun findViewByPosition(position: Int) = withoutStickyHeader { super.findViewByPosition(position) }

    override fun computeVerticalScrollOffset(state: RecyclerView.State) =
        withoutStickyHeader { super.computeVerticalScrollOffset(state) }

    override fun computeVerticalScrollExtent(state: RecyclerView.State) =
        withoutStickyHeader { super.computeVerticalScrollExtent(state) }

    override fun computeVerticalScrollRange(state: RecyclerView.State) =
        withoutStickyHeader { super.computeVerticalScrollRange(state) }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) =
        withoutStickyHeader { super.computeHorizontalScrollOffset(state) }

    override fun computeHorizontalScrollExtent(state: RecyclerView.State) =
        withoutStickyHeader { super.computeHorizontalScrollExtent(state) }

    override fun computeHorizontalScrollRange(state: RecyclerView.State) =
        withoutStickyHeader { super.computeHorizontalScrollRange(state) }

    override fun onFocusSearchFailed(
        focused: View, focusDirection: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ) = withoutStickyHeader { super.onFocusSearchFailed(focused, focusDirection, recycler, state) }

    private inline fun <R> withoutStickyHeader(block: () -> R): R {
        // Calls can nest, such as find calls made from within a scroll. The flag keeps an inner
        // call from detaching the view twice.
        val header = stickyHeader?.takeIf { !stickyHeaderDetached }
        header?.let {
            detachView(it)
            stickyHeaderDetached = true
        }
        // The view is reattached even if the base call throws.
        try {
            return block()
        } finally {
            header?.let {
                attachView(it)
                stickyHeaderDetached = false
            }
        }
    }

    private fun updateStickyHeader(recycler: RecyclerView.Recycler, rebind: Boolean) {
        // A view bound before the data changed is dropped here, not recycled.
        if (stickyHeaderStale) {
            discardStickyHeader()
            stickyHeaderStale = false
        }
        // Created on each call so it follows the current orientation.
        val helper = OrientationHelper.createOrientationHelper(this, orientation)
        val headerPosition = findStickyHeaderPosition(helper)
        if (headerPosition == RecyclerView.NO_POSITION) {
            removeStickyHeader(recycler)
            return
        }
        if (rebind || headerPosition != stickyHeaderPosition) {
            removeStickyHeader(recycler)
            createStickyHeader(recycler, headerPosition)
        }
        layoutStickyHeader(helper, headerPosition)
    }

    /**
     * The last header at or before the first row that reaches into the list, or NO_POSITION when
     * there is none or that row is the header itself, fully in place.
     */
    private fun findStickyHeaderPosition(helper: OrientationHelper): Int {
        // This skips rows scrolled fully past the start. With 0 padding, a row whose end is at 0
        // is not the anchor.
        val anchor = rows().firstOrNull { helper.getDecoratedEnd(it) > helper.startAfterPadding }
            ?: return RecyclerView.NO_POSITION
        val anchorPosition = getPosition(anchor)
        val headerPosition = headerPositions.lastOrNull { it <= anchorPosition } ?: return RecyclerView.NO_POSITION
        // The header's own row is fully visible, so no overlay is needed.
        if (headerPosition == anchorPosition && helper.getDecoratedStart(anchor) >= helper.startAfterPadding) {
            return RecyclerView.NO_POSITION
        }
        return headerPosition
    }

    private fun createStickyHeader(recycler: RecyclerView.Recycler, position: Int) {
        // getViewForPosition binds the view through the adapter.
        val header = recycler.getViewForPosition(position)
        (adapter as? StickyHeaders.ViewSetup)?.setupStickyHeaderView(header)
        // Added last, so it is drawn over the rows.
        addView(header)
        // Measured here so that layoutStickyHeader can read its size.
        measureChildWithMargins(header, 0, 0)
        // RecyclerView leaves ignored views out of recycling and scrap.
        ignoreView(header)
        stickyHeader = header
        stickyHeaderPosition = position
    }

    /**
     * At the start of the list, or just before the next header when that one has come closer.
     */
    private fun layoutStickyHeader(helper: OrientationHelper, headerPosition: Int) {
        val header = stickyHeader ?: return
        val size = helper.getDecoratedMeasurement(header)
        val otherSize = helper.getDecoratedMeasurementInOther(header)
        var start = helper.startAfterPadding
        // This is null past the last header, and then the row lookup below never matches.
        val nextHeaderPosition = headerPositions.firstOrNull { it > headerPosition }
        // The next header pushes the pinned one out. For example, with size 48, start 0 and the
        // next header at 30, start becomes -18.
        rows().firstOrNull { getPosition(it) == nextHeaderPosition }?.let { nextHeader ->
            start = minOf(start, helper.getDecoratedStart(nextHeader) - size)
        }
        if (orientation == VERTICAL) {
            // The header is placed after the left padding, as wide as its measured cross size.
            layoutDecoratedWithMargins(header, paddingLeft, start, paddingLeft + otherSize, start + size)
        } else {
            layoutDecoratedWithMargins(header, start, paddingTop, start + size, paddingTop + otherSize)
        }
    }

    private fun removeStickyHeader(recycler: RecyclerView.Recycler) {
        val header = takeStickyHeader() ?: return
        // The view is still bound to its position, so it can go back to the pool.
        removeAndRecycleView(header, recycler)
    }

    private fun discardStickyHeader() {
        val header = takeStickyHeader() ?: return
        // The view is stale, so it is removed without recycling.
        removeView(header)
    }

    private fun takeStickyHeader(): View? {
        val header = stickyHeader ?: return null
        stickyHeader = null
        stickyHeaderPosition = RecyclerView.NO_POSITION
        (adapter as? StickyHeaders.ViewSetup)?.teardownStickyHeaderView(header)
        // This must come before removal, because recycling an ignored view throws.
        stopIgnoringView(header)
        return header
    }

    private fun rows(): Sequence<View> =
        (0 until childCount).asSequence().mapNotNull { getChildAt(it) }.filter { it !== stickyHeader }
}
