/*
 * A floating action button that draws its own icon, read from the cfSrc attribute and tinted
 * white, on top of the normal button drawing. The constructor reads the drawable and icon size
 * once; onDraw recomputes the icon bounds from the current width and height on each draw.
 */
package com.cyrivik.events.edit.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.cyrivik.allcal.R
import com.cyrivik.common.utils.dpToPx
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CustomFab(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
        FloatingActionButton(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    private val iconSize: Int
    private val drawableResource: Drawable

    init {
        val a = context.obtainStyledAttributes(
                attributeSet, R.styleable.CustomFab, defStyleAttr, 0
        )

        // Throws if cfSrc is not set, so every use of this view must supply it.
        drawableResource = a.getDrawable(R.styleable.CustomFab_cfSrc)!!
        // SRC_IN keeps the icon's shape but replaces all its colours with white.
        drawableResource.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, com.cyrivik.R.color.white),
                PorterDuff.Mode.SRC_IN
        )
        // The size is in dp, defaulting to 20, and converted to pixels when drawing.
        iconSize = a.getInteger(R.styleable.CustomFab_iconSize, 20)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Centres the icon: for a 112 px view and a 40 px icon, left is 56 - 20 = 36 and right is
        // 76.
        val xCenter = width / 2 - iconSize.dpToPx(resources.displayMetrics) / 2
        val yCenter = height / 2 - iconSize.dpToPx(resources.displayMetrics) / 2
        drawableResource.setBounds(
                xCenter,
                yCenter,
                xCenter + iconSize.dpToPx(resources.displayMetrics),
                yCenter + iconSize.dpToPx(resources.displayMetrics)
        )
        // Skips drawing the icon when no canvas is given.
        drawableResource.draw(canvas ?: return)
    }
}
