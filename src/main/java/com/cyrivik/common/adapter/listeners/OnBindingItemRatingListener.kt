/*
 * Callback that passes a rating bar's new rating along with a data binding.
 */
package com.cyrivik.common.adapter.listeners

import android.widget.RatingBar
import androidx.databinding.ViewDataBinding

interface OnBindingItemRatingListener {
    fun onRatingChanged(rb: RatingBar, rating: Float, binding: ViewDataBinding)
}
