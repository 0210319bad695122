package com.cyrivik.common.ui.view.drawable

import androidx.annotation.DrawableRes

/**
 * A view whose compound drawables are set from vector resources by side, optionally drawn at a
 * requested size.
 */
interface CompoundVectorView {
    /**
     * Width the drawables are scaled to; UNDEFINED (or below 1) keeps their own size.
     */
    var compoundDrawableWidth: Int

    /**
     * Height the drawables are scaled to; UNDEFINED (or below 1) keeps their own size.
     */
    var compoundDrawableHeight: Int

    /**
     * An id of UNDEFINED, like an absent resource, leaves that side without a drawable; the
     * requested width and height apply to every side.
     */
    fun setDrawableStartVectorId(@DrawableRes id: Int)

    fun setDrawableEndVectorId(@DrawableRes id: Int)

    fun setDrawableTopVectorId(@DrawableRes id: Int)

    fun setDrawableBottomVectorId(@DrawableRes id: Int)

    companion object {
        /**
         * No size or no drawable; the same value as an absent resource id.
         */
        const val UNDEFINED = 0
    }
}
