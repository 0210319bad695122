/*
 * Finds the hosting Activity once, at construction, by unwrapping the context. Each measure pass
 * measures normally, then reads the top of the window's visible display frame. When that top is
 * positive and the height spec is unspecified, it measures again at an exact height.
 */
package com.cyrivik.common.ui.view.collapsing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * When measured with an unspecified height, shrinks itself by the window's top inset.
 */
class FitsSystemWindowsCollapsingToolbarLayout : CollapsingToolbarLayout {

    /**
     * Reused by every measure pass; getWindowVisibleDisplayFrame overwrites it each time.
     */
    val rect = Rect()
    var activity: Activity? = null

    constructor(context: Context) : super(context) {
        activity = getActivity(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        activity = getActivity(this.context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        activity = getActivity(this.context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // getActivity throws rather than returning null, so this is null only if the public field
        // is later cleared.
        val activity = this.activity ?: return
        val contentView =  activity.window.decorView
        contentView.getWindowVisibleDisplayFrame(rect)
        val topInset = rect.top

        if (topInset > 0 && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            // Example: a natural height of 300 with a top inset of 60 is measured again at exactly
            // 240.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(measuredHeight - topInset, View.MeasureSpec.EXACTLY))
        }
    }

    /**
     * Follows baseContext through nested ContextWrappers until it reaches an Activity. Any chain
     * that ends without one throws RuntimeException, so a constructor given a non-Activity context
     * fails.
     */
    private fun getActivity(context: Context): Activity {
        if (context is Activity) {
            return context
        }

        if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
        throw RuntimeException()
    }
}
