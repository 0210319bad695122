/*
 * Draws its drawable as a circular image with an optional border ring and drop shadow. The current
 * drawable becomes a bitmap, which is center-cropped to a square and wrapped in a BitmapShader
 * scaled to canvasSize. onDraw then paints a circle with that shader on top of an optional larger
 * circle in the border paint. canvasSize, the smaller of width and height, is shared by measuring,
 * shader scaling and drawing, so onSizeChanged rebuilds the shader when it changes. The shadow is
 * a shadow layer on the border paint, and its radius also shrinks both circles to leave room for
 * it.
 */
package com.cyrivik.common.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

import com.cyrivik.allcal.R

import timber.log.Timber

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Fill paint for the image circle; its shader is replaced by updateShader whenever the bitmap
     * or size changes.
     */
    private var paint: Paint = Paint()
    /**
     * Paint for the border circle; it also carries the shadow layer, so a shadow shows only when
     * the border circle is drawn.
     */
    private var paintBorder: Paint = Paint()

    /**
     * Square, center-cropped bitmap behind the shader, or null when the drawable could not be
     * turned into a bitmap; onDraw draws nothing while it is null.
     */
    private var image: Bitmap? = null
    /**
     * Drawable the current bitmap was made from; loadBitmap compares it with drawable so the
     * bitmap is rebuilt only after the drawable changes.
     */
    private var src: Drawable? = null

    /**
     * Side of the square drawing area in pixels, the smaller of width and height.
     */
    private var canvasSize = 0
    private var borderWidth = 0f
    private var shadowColor = Color.BLACK
    private var shadowRadius = 0f
    private var borderEnabled = false
    private var shadowEnabled = false

    init {
        paint.isAntiAlias = true
        paintBorder.isAntiAlias = true
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        // The border is on unless the attribute turns it off, with a default width of 4 dp
        // converted to pixels and a white color.
        borderEnabled = array.getBoolean(R.styleable.CircleImageView_border, true)
        if (borderEnabled) {
            setBorderWidth(
                array.getDimension(
                    R.styleable.CircleImageView_border_width,
                    resources.displayMetrics.density * DEFAULT_BORDER_WIDTH
                )
            )
            setBorderColor(array.getColor(R.styleable.CircleImageView_border_color, Color.WHITE))
        }
        // The shadow is off by default; its radius attribute is read as a plain float, not a
        // dimension, so it is not scaled by screen density.
        shadowEnabled = array.getBoolean(R.styleable.CircleImageView_shadow, false)
        if (shadowEnabled) {
            shadowRadius = DEFAULT_SHADOW_RADIUS
            drawShadow(
                array.getFloat(R.styleable.CircleImageView_shadow_radius, shadowRadius),
                array.getColor(R.styleable.CircleImageView_shadow_color, shadowColor)
            )
        }
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each side is measured on its own, so a non-square view keeps its size and the circle
        // uses the smaller side.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Picks up a drawable set since the last draw before checking for a bitmap.
        loadBitmap()
        if (image == null) {
            return
        }
        // In edit mode canvasSize comes only from onSizeChanged.
        if (!isInEditMode) {
            canvasSize = width
            if (height < canvasSize) {
                canvasSize = height
            }
        }
        // Radius of the image circle before the shadow inset. With canvasSize 100, borderWidth 4
        // and shadowRadius 8, circleSize is 46 and both circles are centered at 50. The border
        // circle has radius 46 + 4 - 12 = 38 and the image circle 46 - 12 = 34, which leaves a
        // 4-pixel ring.
        val circleSize =
            (canvasSize - borderWidth * 2).toInt() / 2
        if (borderEnabled) {
            canvas.drawCircle(
                circleSize.toFloat() + borderWidth,
                circleSize.toFloat() + borderWidth,
                circleSize.toFloat() + borderWidth - (shadowRadius + shadowRadius / 2),
                paintBorder
            )
        }
        // Drawn after the border circle so the image covers its center.
        canvas.drawCircle(
            circleSize.toFloat() + borderWidth,
            circleSize.toFloat() + borderWidth,
            circleSize.toFloat() - (shadowRadius + shadowRadius / 2),
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shader scale depends on canvasSize, so the shader is rebuilt on every size change
        // once a bitmap exists.
        canvasSize = w
        if (h < canvasSize) {
            canvasSize = h
        }
        if (image != null) {
            updateShader()
        }
    }

    /**
     * @return the scale type of image, always [ScaleType.CENTER_CROP].
     */
    override fun getScaleType(): ScaleType {
        return SCALE_TYPE
    }

    /**
     * Controls how the image should be resized or moved to match the size of
     * the ImageView. If not set to [ScaleType.CENTER_CROP], an exception
     * is thrown.
     */
    override fun setScaleType(scaleType: ScaleType?) {
        // Only CENTER_CROP is accepted; any other value, null included, throws.
        if (scaleType == SCALE_TYPE) {
            return
        }
        throw IllegalArgumentException(
            String.format(
                "Cannot change ScaleType. ScaleType.CENTER_CROP is the only supported ScaleType and used by default.",
                scaleType
            )
        )
    }

    /**
     * @param borderWidth the width of border ring in pixels.
     */
    fun setBorderWidth(@FloatRange(from = 0.0) borderWidth: Float) {
        this.borderWidth = borderWidth
        // Border width changes the circle geometry, so a layout pass is requested as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    /**
     * @param borderColor the color of border ring.
     */
    fun setBorderColor(@ColorInt borderColor: Int) {
        paintBorder.color = borderColor
        invalidate()
    }

    /**
     * Enables the shadow, falling back to the default radius if none is set.
     */
    fun setShadow() {
        // A zero radius means none has been set yet, so the default of 8 is used.
        if (shadowRadius == 0f) {
            shadowRadius =
                DEFAULT_SHADOW_RADIUS
        }
        drawShadow(shadowRadius, shadowColor)
        invalidate()
    }

    /**
     * @param shadowRadius the radius of circle shadow in pixels.
     */
    fun setShadowRadius(@FloatRange(from = 0.0) shadowRadius: Float) {
        // Only a redraw is needed, because onDraw reads the stored radius to inset the circles.
        drawShadow(shadowRadius, shadowColor)
        invalidate()
    }

    /**
     * @param shadowColor the color of circle shadow.
     */
    fun setShadowColor(@ColorInt shadowColor: Int) {
        drawShadow(shadowRadius, shadowColor)
        invalidate()
    }

    /**
     * @param px the radius of circle shadow in pixels.
     * @param color the color of circle shadow.
     */
    private fun drawShadow(
        @FloatRange(from = 0.0) px: Float,
        @ColorInt color: Int
    ) {
        // Stored so onDraw can inset both circles by one and a half times the radius.
        shadowRadius = px
        shadowColor = color
        if (paintBorder != null) {
            // The shadow falls straight down by half the radius, with no horizontal offset.
            paintBorder.setShadowLayer(
                shadowRadius,
                0.0f,
                shadowRadius / 2,
                shadowColor
            )
        }
    }

    private fun loadBitmap() {
        // If it is the same drawable as last time, the existing bitmap and shader are kept.
        if (src == drawable) {
            return
        }
        src = drawable
        image = drawableToBitmap(src)
        updateShader()
    }

    private fun updateShader() {
        // Nothing to build without a bitmap.
        image ?: return
        image = cropBitmap(image!!)
        val bitmapShader =
            BitmapShader(image!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        // Scales the square bitmap to fill canvasSize; for a 300-pixel square and canvasSize 150,
        // both factors are 0.5. CLAMP repeats edge pixels beyond the bitmap.
        matrix
            .setScale(
                canvasSize.toFloat() / image!!.width,
                canvasSize.toFloat() / image!!.height
            )
        bitmapShader.setLocalMatrix(matrix)
        paint.shader = bitmapShader
    }

    private fun cropBitmap(bitmap: Bitmap): Bitmap {
        // Takes the centered square whose side is the shorter edge. For a 400x300 bitmap the
        // square starts at x = 200 - 150 = 50; for 300x400 it starts at y = 50.
        @SuppressLint("DrawAllocation") val croppedBitmap =
            if (bitmap.width >= bitmap.height) {
                Bitmap.createBitmap(
                    bitmap,
                    bitmap.width / 2 - bitmap.height / 2,
                    0,
                    bitmap.height,
                    bitmap.height
                )
            } else Bitmap.createBitmap(
                bitmap, 0, bitmap.height / 2 - bitmap.width / 2,
                bitmap.width, bitmap.width
            )
        return croppedBitmap
    }

    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        // A null drawable yields null, and a BitmapDrawable's own bitmap is used without redrawing
        // it.
        if (drawable == null) {
            return null
        } else if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        // Other drawables are rendered at their intrinsic size into a new ARGB_8888 bitmap; those
        // without a positive intrinsic width and height give null, so nothing is drawn.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            try {
                val bitmap: Bitmap = Bitmap.createBitmap(
                    intrinsicWidth,
                    intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            } catch (e: OutOfMemoryError) {
                Timber.e("Encountered OutOfMemoryError while generating bitmap!")
            }
        }
        return null
    }

    private fun measureWidth(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // EXACTLY and AT_MOST take the offered size, while UNSPECIFIED falls back to canvasSize,
        // which is 0 until a size has been set.
        result =
            if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) specSize else canvasSize
        return result
    }

    private fun measureHeight(measureSpecHeight: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpecHeight)
        val result: Int =
            if (specMode != MeasureSpec.EXACTLY && specMode != MeasureSpec.AT_MOST) {
                canvasSize
            } else {
                MeasureSpec.getSize(measureSpecHeight)
            }
        return result
    }

    companion object {
        /**
         * The only scale type that getScaleType reports and setScaleType accepts.
         */
        private val SCALE_TYPE =
            ScaleType.CENTER_CROP

        private const val DEFAULT_BORDER_WIDTH = 4.0f
        private const val DEFAULT_SHADOW_RADIUS = 8.0f
    }
}
