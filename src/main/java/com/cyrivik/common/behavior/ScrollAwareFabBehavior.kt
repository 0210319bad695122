/*
 * Coordinator behavior that slides its view away when nested content scrolls one way and brings it
 * back when it scrolls the other. onStartNestedScroll accepts vertical nested scrolls.
 * onNestedScroll then reads the consumed vertical distance and starts the hide or show animation
 * from the extension functions. It passes a shared listener that keeps isAnimating set while an
 * animation runs. Callers can pause all reactions through setEnabled.
 */
package com.cyrivik.common.behavior

import android.animation.Animator
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class ScrollAwareFabBehavior :
    CoordinatorLayout.Behavior<View>() {

    /**
     * Only the animation listener sets this; while it is true, further scroll events start no new
     * animation.
     */
    private var isAnimating = false
    private var isEnabled = true

    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            isAnimating = true
        }

        override fun onAnimationEnd(animation: Animator?) {
            isAnimating = false
        }

        override fun onAnimationCancel(animation: Animator?) {
            isAnimating = false
        }

        override fun onAnimationRepeat(animation: Animator?) { }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type))
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type
        )
        if (!isEnabled) return
        when {
            // A positive dyConsumed means content scrolled forward, so the view is hidden; a
            // negative one reveals it; zero does nothing.
            dyConsumed > 0 && !isAnimating -> child.hideByCoordinatedTranslateY(animationListener)
            dyConsumed < 0 && !isAnimating -> child.showByCoordinatedTranslateY(animationListener)
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View) = false

    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }
}
