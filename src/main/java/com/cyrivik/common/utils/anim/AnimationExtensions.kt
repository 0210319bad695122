/*
 * Two view animations. One makes each child of a group appear with a staggered fade, where the
 * timing and motion depend on the child's type. The other shrinks a view's height to zero and then
 * hides it.
 */
package com.cyrivik.common.utils.anim

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.Transformation
import android.widget.Button
import android.widget.ImageView

import androidx.core.view.ViewCompat

fun ViewGroup.animateElementsDropDown() {

    val childList: MutableList<View?> = ArrayList()

    for (i in 0 until this.childCount) {
        childList.add(this.getChildAt(i))
    }

    for (j in 0..childList.size - 1) {

        // Buttons grow in from zero scale with an overshoot. The delay grows by 300 ms per child
        // index, so child 0 starts at 400 ms and child 2 at 1000 ms.
        if (childList[j] is Button) {

            (childList[j] as Button).alpha = 0f
            (childList[j] as Button).scaleX = 0f
            (childList[j] as Button).scaleY = 0f

            ViewCompat.animate(childList[j]!!)
                .alpha(1f)
                .scaleY(1f)
                .scaleX(1f)
                .setStartDelay(400 + j.toLong() * 300)
                .setDuration(500)
                .setInterpolator(OvershootInterpolator(2f))
                .start()


        } else if (childList[j] is ImageView) {

            (childList[j] as ImageView).alpha = 0f
            (childList[j] as ImageView).scaleX = 0f
            (childList[j] as ImageView).scaleY = 0f

            // Every ImageView starts at the same fixed 300 ms delay, whatever its position in the
            // group.
            ViewCompat.animate(childList[j]!!)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(300)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator(1.2f))
                .start()

        } else {
            // Other views are only made transparent first, so they keep their current scale.
            childList[j]!!.alpha = 0f

            // translationY(50f) is a target value, so these views move to 50 px below their
            // laid-out position while they fade in.
            ViewCompat.animate(childList[j]!!)
                .translationY(50f)
                .alpha(1f)
                .setStartDelay(400 + 300 * j.toLong())
                .setDuration(500)
                .setInterpolator(OvershootInterpolator(3.5f))
                .start()
        }
    }
}

fun View.slideUpHide() {
    // The height is read once, before the animation starts, so each frame scales from this
    // starting value. An unmeasured view gives 0.
    val initialHeight = this.measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the final frame the view is removed from layout by setting it GONE, not by
            // setting its height.
            if (interpolatedTime == 1f) {
                this@slideUpHide.visibility = View.GONE
            } else {
                // For example, with initialHeight 200 and interpolatedTime 0.25 this gives 200 -
                // 50 = 150.
                this@slideUpHide.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                this@slideUpHide.requestLayout()
            }
        }

        // Returning true tells the animation framework that the view's bounds change on every
        // frame.
        override fun willChangeBounds(): Boolean {
            return true
        }

    }
    animation.duration = 200
    animation.interpolator = DecelerateInterpolator()
    this.startAnimation(animation)
}
