/*
 * Places vector drawables, given by resource id, in the text view's compound drawable slots, then
 * sizes and optionally tints them. Ids, the requested size and the tint come from XML attributes
 * in init and later from the setters. Every change to an id or to the requested width or height
 * runs apply. apply inflates the set vectors into the current compound drawables array, scales and
 * tints every drawable in it, and sets them back. Start and end ids map to the left or right slot
 * depending on layout direction.
 */
package com.cyrivik.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.cyrivik.allcal.R
import com.cyrivik.common.ui.view.drawable.CompoundVectorView

/**
 * A text view whose compound drawables can be vector drawables,
 * optionally scaled to a requested size and tinted.
 */
class RichTextView : AppCompatTextView, CompoundVectorView {
    /**
     * Slot indexes into the array from compoundDrawables, which is ordered left, top, right,
     * bottom.
     */
    private val TOP_DRAWABLE_INDEX = 1

    private val RIGHT_DRAWABLE_INDEX = 2
    private var LEFT_DRAWABLE_INDEX = 0
    private val BOTTOM_DRAWABLE_INDEX = 3

    /**
     * When set, this tint is applied to every compound drawable on each apply; null leaves them
     * untinted.
     */
    private var drawableTint: ColorStateList? = null

    /**
     * Requested drawable width in pixels; setting it re-runs apply so the drawables are rescaled.
     * A value of 0 or below leaves the width unconstrained.
     */
    @IntRange(from = 0)
    override var compoundDrawableWidth: Int = 0
        set(value) {
            field = value
            apply()
        }

    /**
     * Requested height, handled the same way as compoundDrawableWidth.
     */
    @IntRange(from = 0)
    override var compoundDrawableHeight: Int = 0
        set(value) {
            field = value
            apply()
        }

    /**
     * Vector resource ids per side; apply does anything only when at least one of them is
     * positive.
     */
    @DrawableRes
    private var drawableStartVectorId = 0

    @DrawableRes
    private var drawableEndVectorId = 0

    @DrawableRes
    private var drawableTopVectorId = 0

    @DrawableRes
    private var drawableBottomVectorId = 0

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }


    /**
     * The width and height assignments go through their setters and call apply while the vector
     * ids still hold 0, so nothing is inflated at that point. The final apply, after the
     * attributes are recycled, shows the vectors read from them.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.RichTextView, defStyleAttr, defStyleRes)
        try {
            compoundDrawableWidth = attributes.getDimensionPixelSize(
                R.styleable.RichTextView_drawableCompatWidth,
                CompoundVectorView.UNDEFINED
            )
            compoundDrawableHeight = attributes.getDimensionPixelSize(
                R.styleable.RichTextView_drawableCompatHeight,
                CompoundVectorView.UNDEFINED
            )
            drawableStartVectorId = attributes.getResourceId(
                R.styleable.RichTextView_drawableCompatStart,
                CompoundVectorView.UNDEFINED
            )
            drawableTopVectorId = attributes.getResourceId(
                R.styleable.RichTextView_drawableCompatTop,
                CompoundVectorView.UNDEFINED
            )
            drawableEndVectorId = attributes.getResourceId(
                R.styleable.RichTextView_drawableCompatEnd,
                CompoundVectorView.UNDEFINED
            )
            drawableBottomVectorId = attributes.getResourceId(
                R.styleable.RichTextView_drawableCompatBottom,
                CompoundVectorView.UNDEFINED
            )
            drawableTint = attributes.getColorStateList(R.styleable.RichTextView_drawableCompatTint)
        } finally {
            attributes.recycle()
        }
        apply()
    }

    fun apply() {
        // Without any positive id this does nothing, so compound drawables set by other means keep
        // their bounds and tint.
        if (drawableStartVectorId > 0 || drawableTopVectorId > 0 || drawableEndVectorId > 0 || drawableBottomVectorId > 0) {
            initCompoundDrawables(
                drawableStartVectorId,
                drawableTopVectorId,
                drawableEndVectorId,
                drawableBottomVectorId
            )
        }
    }

    private fun initCompoundDrawables(
        @DrawableRes drawableStartVectorId: Int,
        @DrawableRes drawableTopVectorId: Int,
        @DrawableRes drawableEndVectorId: Int, @DrawableRes drawableBottomVectorId: Int
    ) {
        // Starts from the drawables already in place, so sides without a vector id keep their
        // current drawable, which is also rescaled and tinted.
        val drawables = compoundDrawables
        inflateVectors(
            drawableStartVectorId,
            drawableTopVectorId,
            drawableEndVectorId,
            drawableBottomVectorId,
            drawables
        )
        // Bounds must be set here because setCompoundDrawables uses each drawable's existing
        // bounds.
        scale(drawables)
        tint(drawables)

        //position of drawables which can have values null or not null.
        //those positions that have the value null will remain null in the array as well
        setCompoundDrawables(
            drawables[0],
            drawables[1],
            drawables[2],
            drawables[3]
        )
    }

    private fun inflateVectors(
        @DrawableRes drawableStartVectorId: Int,
        @DrawableRes drawableTopVectorId: Int,
        @DrawableRes drawableEndVectorId: Int, @DrawableRes drawableBottomVectorId: Int,
        drawables: Array<Drawable?>
    ) {
        //check the LTR / RTL layout so we can inflate the before and after icons
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        // In right-to-left layouts the start vector goes to the right slot and the end vector to
        // the left.
        if (drawableStartVectorId != CompoundVectorView.UNDEFINED) {
            drawables[if (isRtl) RIGHT_DRAWABLE_INDEX else LEFT_DRAWABLE_INDEX] =
                getVectorDrawable(drawableStartVectorId)
        }
        if (drawableTopVectorId != CompoundVectorView.UNDEFINED) {
            drawables[TOP_DRAWABLE_INDEX] = getVectorDrawable(drawableTopVectorId)
        }
        if (drawableEndVectorId != CompoundVectorView.UNDEFINED) {
            drawables[if (isRtl) LEFT_DRAWABLE_INDEX else RIGHT_DRAWABLE_INDEX] =
                getVectorDrawable(drawableEndVectorId)
        }
        if (drawableBottomVectorId != CompoundVectorView.UNDEFINED) {
            drawables[BOTTOM_DRAWABLE_INDEX] = getVectorDrawable(drawableBottomVectorId)
        }
    }

    private fun scale(drawables: Array<Drawable?>) {
        //scale up/down the drawables according to the width and height requested
        if (compoundDrawableHeight > 0 || compoundDrawableWidth > 0) {
            // Each drawable is scaled by one factor for both axes, so it keeps its aspect ratio.
            for (drawable in drawables) {
                if (drawable == null) continue
                val mDrawableBounds = Rect(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                var scale = 0f
                val intrinsicWidth = mDrawableBounds.width()
                val intrinsicHeight = mDrawableBounds.height()

                val aspectRatio = intrinsicHeight / intrinsicWidth.toFloat()

                // With both sizes set, the smaller scale wins so the drawable fits inside the box.
                // For a 24x24 vector and a 48x32 request, desiredAspect 0.67 is below aspectRatio
                // 1, so the scale is 32 / 24 and the bounds become 32x32.
                if (compoundDrawableHeight > 0 && compoundDrawableWidth > 0) {

                    val desiredAspect = compoundDrawableHeight.toFloat() / compoundDrawableWidth.toFloat()
                    if (desiredAspect > aspectRatio) {
                        // Scale based on width
                        scale = compoundDrawableWidth.toFloat() / intrinsicWidth
                    } else {
                        // Scale based on height
                        scale = compoundDrawableHeight.toFloat() / intrinsicHeight
                    }
                } else if (compoundDrawableHeight > 0) {
                    // Scale based on height
                    scale = compoundDrawableHeight.toFloat() / intrinsicHeight

                } else if (compoundDrawableWidth > 0) {
                    // Only a width is set: a 24-pixel-wide drawable with width 48 gets scale 2.
                    scale = compoundDrawableWidth.toFloat() / intrinsicWidth
                }

                val newWidth = scale * intrinsicWidth
                val newHeight = scale * intrinsicHeight

                // Sizes are rounded to whole pixels, measured from the origin.
                mDrawableBounds.right = mDrawableBounds.left + Math.round(newWidth)
                mDrawableBounds.bottom = mDrawableBounds.top + Math.round(newHeight)

                drawable.bounds = mDrawableBounds
            }
        } else {
            // With no requested size, drawables use their intrinsic size.
            for (drawable in drawables) {
                if (drawable != null) {
                    drawable.setBounds(
                        0, 0, drawable.intrinsicWidth,
                        drawable.intrinsicHeight
                    )
                }
            }
        }
    }

    private fun tint(drawables: Array<Drawable?>) {
        //check if tint is defined and if so, create a new drawable for the corresponding drawables
        if (drawableTint != null) {
            // Each drawable is wrapped and mutated before tinting, so the tint stays on this
            // instance instead of other users of the same resource. The wrapped drawable then
            // replaces the original in the array.
            val length = drawables.size
            for (i in 0 until length) {
                if (drawables[i] != null) {
                    var compatDrawable = drawables[i]
                    compatDrawable = DrawableCompat.wrap(compatDrawable!!)
                    DrawableCompat.setTintList(compatDrawable.mutate(), drawableTint)
                    drawables[i] = compatDrawable
                }
            }
        }
    }

    //applies a single tint color to the current compound drawables
    fun applyCompoundDrawableTint(@ColorInt color: Int) {
        // Stores a single-color tint, which later apply calls also use for every compound
        // drawable.
        drawableTint = ColorStateList.valueOf(color)
        val drawables = compoundDrawables
        tint(drawables)
    }

    private fun getVectorDrawable(@DrawableRes resId: Int): VectorDrawableCompat? {
        // A null result puts null in that slot, so setCompoundDrawables leaves it empty.
        return VectorDrawableCompat.create(resources, resId, context.theme)
    }

    override fun setDrawableStartVectorId(@DrawableRes id: Int) {
        // Each id setter re-runs apply so the new vector is shown at the current size and tint.
        drawableStartVectorId = id
        apply()
    }

    override fun setDrawableEndVectorId(@DrawableRes id: Int) {
        drawableEndVectorId = id
        apply()
    }

    override fun setDrawableTopVectorId(@DrawableRes id: Int) {
        drawableTopVectorId = id
        apply()
    }

    override fun setDrawableBottomVectorId(@DrawableRes id: Int) {
        drawableBottomVectorId = id
        apply()
    }
}
