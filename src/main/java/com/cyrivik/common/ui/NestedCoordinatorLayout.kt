/*
 * Receives nested-scroll callbacks as a CoordinatorLayout parent and passes them upward as a
 * NestedScrollingChild3, whose methods all delegate to one NestedScrollingChildHelper. A scroll
 * follows the order the child uses: onStartNestedScroll opens the chain here and on the outer
 * layout, each step then goes through onNestedPreScroll and onNestedScroll, and onStopNestedScroll
 * closes both ends. Flings take their own path through the pre-fling and fling callbacks. Within a
 * step, the consumed arrays carry the totals, and each method adds both its own share and the
 * outer layout's share into them.
 */
package com.cyrivik.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper

/**
 * A CoordinatorLayout that can sit inside another one: the nested scrolls of its children reach
 * its own behaviors and are passed on to the outer layout, which gets the first share of each
 * scroll before it and the rest after it (so an outer app bar collapses with an inner list).
 */
class NestedCoordinatorLayout : CoordinatorLayout, NestedScrollingChild3 {

    /**
     * Created in init, which runs after the superclass constructor; lateinit lets
     * setNestedScrollingEnabled tell whether that has happened yet.
     */
    private lateinit var childHelper: NestedScrollingChildHelper

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        childHelper = NestedScrollingChildHelper(this)
        // When nested scrolling is disabled, the helper does not start a scroll with any outer
        // parent, so scrolls stay inside this layout.
        isNestedScrollingEnabled = true
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val startedHere = super.onStartNestedScroll(child, target, axes, type)
        // Called even when the own behaviors accepted the scroll, so both ends are started; a
        // short-circuiting || would skip the outer layout. Returning true when either side accepts
        // keeps the child sending the rest of the scroll.
        val startedOuter = startNestedScroll(axes, type)
        return startedHere || startedOuter
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // The outer layout is asked first, and the own behaviors only get what it left. For
        // example, dy = 30 and the outer layout takes 10, so the behaviors get 20 and take 5;
        // consumed[1] becomes 15 and the child scrolls the other 15.
        val outerConsumed = IntArray(2)
        dispatchNestedPreScroll(dx, dy, outerConsumed, null, type)
        val ownConsumed = IntArray(2)
        super.onNestedPreScroll(target, dx - outerConsumed[0], dy - outerConsumed[1], ownConsumed, type)
        consumed[0] = outerConsumed[0] + ownConsumed[0]
        consumed[1] = outerConsumed[1] + ownConsumed[1]
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int, consumed: IntArray
    ) {
        // super adds the own behaviors' share onto whatever the array already holds, so the
        // difference gives that share alone.
        val consumedBefore = consumed.copyOf()
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        val ownX = consumed[0] - consumedBefore[0]
        val ownY = consumed[1] - consumedBefore[1]
        // The own share moves from unconsumed to consumed. For example, with dyConsumed 20,
        // dyUnconsumed 40 and behaviors taking 15, the outer layout is told 35 and 25, and it adds
        // what it takes to the same array.
        dispatchNestedScroll(
            dxConsumed + ownX, dyConsumed + ownY, dxUnconsumed - ownX, dyUnconsumed - ownY,
            null, type, consumed
        )
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // Ends the scroll here first, then on the outer layout that onStartNestedScroll opened.
        super.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * If the outer layout takes the fling, the own behaviors are not asked.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean =
        dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY)

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val flungHere = super.onNestedFling(target, velocityX, velocityY, consumed)
        // The outer layout is told the fling was consumed when either the child or this layout's
        // behaviors consumed it.
        return dispatchNestedFling(velocityX, velocityY, consumed || flungHere) || flungHere
    }

    // NestedScrollingChild3, through the helper
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // View's constructor calls this for the XML attribute, before the helper exists; init
        // enables nested scrolling afterwards in any case.
        if (::childHelper.isInitialized) childHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = childHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int) = childHelper.startNestedScroll(axes)

    override fun startNestedScroll(axes: Int, type: Int) = childHelper.startNestedScroll(axes, type)

    override fun stopNestedScroll() = childHelper.stopNestedScroll()

    override fun stopNestedScroll(type: Int) = childHelper.stopNestedScroll(type)

    override fun hasNestedScrollingParent() = childHelper.hasNestedScrollingParent()

    override fun hasNestedScrollingParent(type: Int) = childHelper.hasNestedScrollingParent(type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?
    ) = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?,
        type: Int
    ) = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)

    override fun dispatchNestedScroll(
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?,
        type: Int, consumed: IntArray
    ) = childHelper.dispatchNestedScroll(
        dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed
    )

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ) = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)
}
