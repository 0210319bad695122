/*
 * View extensions that animate vertical translation with an accelerate-decelerate curve. Hiding
 * moves the view down by its height plus its bottom margin, and showing returns it to zero; each
 * forwards an optional animator listener.
 */
@file:JvmName("ScrollAwareFabBehaviorKt")

package com.cyrivik.common.behavior

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The view's layout params must be CoordinatorLayout ones, or the cast throws. For example, a
 * height of 56 with a margin of 16 slides the view 72 pixels down.
 */
fun View.hideByCoordinatedTranslateY(listener: Animator.AnimatorListener? = null) {
    // Slide the view fully out below its position, bottom margin included
    val hideDistance = (height + (layoutParams as CoordinatorLayout.LayoutParams).bottomMargin).toFloat()
    animate()
        .translationY(hideDistance)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setListener(listener)
        .start()
}

fun View.showByCoordinatedTranslateY(listener: Animator.AnimatorListener? = null) {
    animate()
        .translationY(0f)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setListener(listener)
        .start()
}
