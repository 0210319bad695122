/*
 * Hides the second child whenever, after layout, it lands on or left of the first child's right
 * edge. The limit of two children is enforced once at inflation, and each layout pass then
 * compares the screen positions of the first two children.
 */
package com.cyrivik.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A layout that does not support RTL correctly, sad but true.
 */

class ViewDroppingFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = this.childCount
        // Throws IllegalStateException from inflation when the layout XML declares three or more
        // children.
        check(childCount <= 2) { javaClass.simpleName + " supports only 2 children, " +
                "currently there are " + this.childCount }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val childCount = this.childCount
        // With zero or one child there is no pair to compare.
        if (childCount <= 1) {
            return
        }
        val firstChild = this.getChildAt(0)
        val secondChild = this.getChildAt(1)
        if (isViewOverlapping(firstChild, secondChild)) {
            // Nothing here sets the child back to VISIBLE, so it stays gone after later layouts.
            secondChild.visibility = View.GONE
        }
    }

    private fun isViewOverlapping(firstView: View, secondView: View): Boolean {
        val firstPosition = IntArray(2)
        val secondPosition = IntArray(2)
        // Measuring unspecified gives the first view's natural width, not its width as laid out.
        firstView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        firstView.getLocationOnScreen(firstPosition)
        secondView.getLocationOnScreen(secondPosition)

        val r = firstPosition[0] + firstView.measuredWidth
        val l = secondPosition[0]
        // Example: first at x=10, width 100 gives r=110; second at x=120 is not overlapping, at
        // x=100 it is. If r or l is 0, the result is false.
        return !(r < l || r == 0 || l == 0)
    }
}
