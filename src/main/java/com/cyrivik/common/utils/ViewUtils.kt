package com.cyrivik.common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Traverses the current View hierarchy, starting from this view, until it finds a view
 * of type [T].
 */
private inline fun <reified T : ViewGroup> View?.findParent(): ViewGroup? {
    // The walk starts with the receiver itself, so the view can match its own type.
    var targetView: View? = this

    do {
        if (targetView is T) {
            return targetView
        }

        // Update the targetView to its parent, and do another pass
        targetView = targetView?.parent as? View
    } while (targetView != null)

    return null
}

/**
 * Like [findSuitableParent] but looks for a [FrameLayout] with id [@android:id/content].
 * Falls back to the last [FrameLayout] found in the hierarchy.
 */
fun View.findSuitableDecorParent(): ViewGroup? {
    var targetView: View? = this
    var fallback: ViewGroup? = null
    do {
        // Check if we have a FrameLayout which has an id equal to @android:id/content,
        // otherwise keep it as a fallback.
        val useId = android.R.id.content
        // The outermost FrameLayout overwrites the fallback last, since the walk runs upward.
        if (targetView is FrameLayout) {
            fallback = targetView
            if (targetView.id == useId) {
                // Returns at the first content-id match, before any FrameLayout further up is
                // visited.
                return targetView
            }
        }

        // Update the targetView to its parent, and do another pass
        targetView = targetView?.parent as? View
    } while (targetView != null)

    return fallback
}

/**
 * Traverses the current View hierarchy until it finds a view of type [T] with id [viewId].
 * Falls back to the last view of type [T] found in the hierarchy.
 */
private inline fun <reified T : ViewGroup> View?.findSuitableParent(viewId: Int = android.R.id.content): ViewGroup? {
    var targetView: View? = this
    var fallback: ViewGroup? = null

    do {
        // Check if we have a view of type T which has an id equal to viewId,
        // otherwise keep it as a fallback.
        if (targetView is T) {
            // The fallback ends up as the highest view of type T, not the nearest one.
            fallback = targetView
            if (targetView.id == viewId) {
                return targetView
            }
        }

        // Update the targetView to its parent, and do another pass
        targetView = targetView?.parent as? View
    } while (targetView != null)

    return fallback
}
