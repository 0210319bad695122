package com.cyrivik.common.utils

import android.animation.Animator

/**
 * An AnimatorListener that does nothing, to delegate to for the callbacks a listener doesn't need.
 */
class AbstractAnimationListener : Animator.AnimatorListener {
    /**
     * Every callback is empty; the class is final, so it can be delegated to but not subclassed.
     */
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
