/*
 * Top-level data binding adapters that map custom XML attributes onto view setters: visibility,
 * tints, typefaces, text spans, error and disabled styling, and Glide image loads. Each adapter
 * acts only on the view passed in. The two spanContent overloads share applyClickToTextContent to
 * put link, bold and colour spans over a range. Several adapters read what the view already holds
 * when they run, such as its text, drawable or layout params, so they act on whatever is set at
 * that moment.
 */
package com.cyrivik.common.binding

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.cyrivik.R
import com.cyrivik.common.ui.view.RichTextView
import com.cyrivik.common.utils.getVersionedColor
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout

import timber.log.Timber

@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("pager")
fun bindViewPager(tabLayout: TabLayout, pagerView: ViewPager) {
    // Passing true for autoRefresh makes the tabs rebuild when the pager adapter's data changes.
    tabLayout.setupWithViewPager(pagerView, true)
}

@BindingAdapter("bgTint")
fun bindBackgroundTint(textView: TextView, color: Any?) {
    color?.let {
        // A String is parsed as a colour string such as "#FF0000". Any other non-null value is
        // cast to a colour Int, so another type fails the cast.
        textView.backgroundTintList =
            ColorStateList.valueOf(if (color is String) Color.parseColor(color) else color as Int)
    }
}

@BindingAdapter("isSelected")
fun isSelected(textView: TextView, bool: Boolean) {
    textView.isSelected = bool
}

@BindingAdapter("bgColor")
fun bindBackground(view: View, color: String?) {
    color?.let {
        // A null colour falls through to the themed fallback resource, so the view always gets
        // some background.
        view.background = ColorDrawable(Color.parseColor(color))
    } ?: run {
        val fallbackColor = ContextCompat.getColor(view.context, R.color.itemFallbackColor)
        view.background = ColorDrawable(fallbackColor)
    }
}


/**
 * With requireAll = false either attribute alone triggers the adapter. An unset placeholder
 * arrives as null and is replaced by ic_small_user.
 */
@BindingAdapter(value = arrayOf("bindCircularImage", "imgPlaceholder"), requireAll = false)
fun bindCircularImageWithPlaceholder(
    imageView: ImageView,
    imgUrl: Any?,
    imgPlaceholder: Drawable?
) {
    Glide
        .with(imageView.context)
        .load(imgUrl)
        .apply(
            RequestOptions()
                .placeholder(
                    imgPlaceholder ?: ContextCompat.getDrawable(
                        imageView.context,
                        R.drawable.ic_small_user
                    )
                )
                .circleCrop()
        )
        .into(imageView)

}

@BindingAdapter("override_frame_gravity")
fun setFrameLayoutGravity(view: View, gravity: Int) {
    val lp = view.layoutParams
    if (lp is FrameLayout.LayoutParams) {
        // Only FrameLayout params carry this gravity. Assigning the params back makes the view lay
        // out again with the new value.
        lp.gravity = gravity
        view.layoutParams = lp
    }
}

@BindingAdapter("typeface")
fun setTypeface(v: TextView, style: String) {
    // Passing the current typeface keeps its family and changes only the style. Any unknown string
    // is treated as "normal".
    when (style) {
        "bold" -> v.setTypeface(v.typeface, Typeface.BOLD)
        "normal" -> v.setTypeface(v.typeface, Typeface.NORMAL)
        "italic" -> v.setTypeface(v.typeface, Typeface.ITALIC)
        else -> v.setTypeface(v.typeface, Typeface.NORMAL)
    }
}

@BindingAdapter("setTypeFace")
fun setTypeFace(v: TextView, style: Int) {
    // A null typeface means the default family is used with the given style constant.
    v.setTypeface(null, style)
}

@BindingAdapter("resIdSrcBind")
fun setResIdSrc(imageView: ImageView, @DrawableRes resId: Int) {
    try {
        // A missing resource is logged and the view keeps its previous image instead of crashing.
        imageView.setImageDrawable(imageView.resources.getDrawable(resId, imageView.context.theme))
    } catch (e: Resources.NotFoundException) {
        Timber.w("drawable was not found.")
    }
}

@BindingAdapter("tintBind")
fun setTint(imageView: ImageView, @ColorRes resId: Int) {
    try {
        val color = imageView.context.getVersionedColor(resId)
        // Tints whichever drawable is present when this runs, so it has nothing to act on until a
        // source drawable has been set.
        imageView.drawable?.setTint(color)
    } catch (e: Resources.NotFoundException) {
        Timber.w("tint-color was not found.")
    }
}

@BindingAdapter("srcTint")
fun setSrcTint(imageView: ImageView, color: Any?) {
    // A null colour leaves the existing tint untouched. Otherwise the value is read as in bgTint.
    color ?: return

    imageView.imageTintList =
        ColorStateList.valueOf(
            if (color is String) Color.parseColor(color) else color as Int
        )
}

@BindingAdapter("isRefreshing")
fun setIsRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
    view.isRefreshing = isRefreshing
}

@BindingAdapter("bindImageUrl")
fun bindImageUrl(imageView: ImageView, url: String?) {
    // Results are cached on disk, and the placeholder shows while loading and when the url is
    // null.
    val options: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.ic_image_placeholder)
        .centerCrop()
    Glide.with(imageView)
        .load(url)
        .apply(options)
        .transition(withCrossFade())
        .into(imageView)
}

@BindingAdapter("textWatcher")
fun bindTextWatcher(editText: EditText, textWatcher: TextWatcher) {
    // Adds to any watchers already on the field instead of replacing them.
    editText.addTextChangedListener(textWatcher)
}

@BindingAdapter("editorActions")
fun bindEditTextActionListener(
    editText: EditText,
    actionListener: TextView.OnEditorActionListener
) {
    editText.setOnEditorActionListener(actionListener)
}

@BindingAdapter("imageState")
fun setImageState(imageView: ImageView, state: Int) {
    // A positive attribute in a state set means the state is present, and a negated one means it
    // must be absent. For example, 1 gives [state_checked] and -1 gives [-state_checked]. Passing
    // true merges this with the view's own base states.
    imageView.setImageState(intArrayOf(state * android.R.attr.state_checked), true)
}

// Switches the checked state on and straight back off
@BindingAdapter("popImageState")
fun setLoopImageState(imageView: ImageView, state: String?) {
    setImageState(imageView, 1)
    setImageState(imageView, -1)
}

@BindingAdapter("multipleTypeText")
fun setMultipleTypeText(textView: TextView, item: Any?) {
    // A String is shown as is and an Int is treated as a string resource id. Null or any other
    // type leaves the text unchanged.
    when (item) {
        is String -> {
            textView.text = item
        }
        is Int -> {
            textView.setText(item)
        }
    }
}

@BindingAdapter("spanContent", "spanLinks")
fun spanContent(textView: TextView, content: Array<String>, links: Array<String>) {
    val color =
        ResourcesCompat.getColor(
            textView.resources,
            R.color.defaultColorAccentTertiary,
            textView.context.theme
        )
    // Works on the text already in the view. Converting it to a plain String drops any earlier
    // spans.
    var spannableString = SpannableString(textView.text.toString())

    // links must have an entry for every index of content. Only the first occurrence of each
    // phrase gets a span, for example "terms" in "Read terms and terms" spans 5 to 10.
    for (index in content.indices) {

        val contentStart = spannableString.indexOf(content[index])
        val contentEnd = contentStart + content[index].length
        spannableString = applyClickToTextContent(
            spannableString,
            links[index],
            contentStart,
            contentEnd,
            color
        )
    }
    textView.text = spannableString
    // Without LinkMovementMethod the URLSpans are drawn but taps on them do nothing.
    textView.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("spanContent", "spanLink")
fun spanContent(textView: TextView, content: String, link: String) {
    val color =
        ResourcesCompat.getColor(
            textView.resources,
            R.color.defaultColorAccentTertiary,
            textView.context.theme
        )
    val spannableString = SpannableString(textView.text.toString())

    val contentStart = 0
    // The span covers the whole current text, so the entire label becomes a single link.
    val contentEnd = contentStart + spannableString.length
    textView.text =
            applyClickToTextContent(spannableString, link, contentStart, contentEnd, color)
    textView.movementMethod = LinkMovementMethod.getInstance()
}

@BindingAdapter("errorState")
fun setErrorState(view: TextView, isError: Boolean) {
    val color: Int =
        if (isError) {
            ContextCompat.getColor(view.context, R.color.blood_red)
        } else {
            val typedValue = TypedValue()
            // resolveRefs is true, so a theme attribute that points at a colour resource reports
            // it in resourceId. A raw colour value is left in data instead.
            view.context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
            if (typedValue.resourceId != 0) {
                ContextCompat.getColor(view.context, typedValue.resourceId)
            } else {
                typedValue.data
            }

        }

    view.setTextColor(color)

}

@BindingAdapter("errorState")
fun setErrorState(view: EditText, isError: Boolean) {
    if (isError) {
        // SRC_ATOP paints the red over the background's own pixels only. Clearing the filter
        // restores the original look.
        view.background.setColorFilter(
            view.resources.getColor(R.color.red_500_primary),
            PorterDuff.Mode.SRC_ATOP
        )
    } else {
        view.background.clearColorFilter()
    }
}

@BindingAdapter("disabledState")
fun setDisabledState(view: MaterialButton, isDisabled: Boolean) {
    if (isDisabled) {
        view.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.cool_grey))
        view.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.cool_grey)))
    } else{
        val typedValue = TypedValue()
        // When enabled, stroke and text both take the theme's colorAccent value, matching the grey
        // pair used when disabled.
        view.context.theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true)
        view.strokeColor = ColorStateList.valueOf(typedValue.data)
        view.setTextColor(ColorStateList.valueOf(typedValue.data))
    }
}

@BindingAdapter("compoundDrawableTint")
fun setCompoundDrawableTint(view: RichTextView, color: Int) {
    view.applyCompoundDrawableTint(color)
}

/**
 * Adds link, bold and colour spans over the same range and returns the same object it was given.
 * EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the spans.
 */
private fun applyClickToTextContent(spannableString: SpannableString,
                            link: String,
                            contentStart: Int,
                            contentEnd: Int,
                            color: Int): SpannableString {
    spannableString.setSpan(URLSpan(link), contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(StyleSpan(Typeface.BOLD), contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(ForegroundColorSpan(color), contentStart, contentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

@BindingAdapter("alpha")
fun setCardViewAlpha(view: MaterialCardView, alpha: Float) {
    view.alpha = alpha
}

@BindingAdapter("backgroundDrawable")
fun setResIdSrc(view: View, @DrawableRes resId: Int) {
    try {
        // This is an overload for any View's background. A missing resource is logged and the old
        // background stays.
        view.background = view.resources.getDrawable(resId, view.context.theme)
    } catch (e: Resources.NotFoundException) {
        Timber.w("drawable was not found.")
    }
}

@BindingAdapter("strikethrough")
fun setStrikethrough(textView: TextView, isStrikethrough: Boolean) {
    if (isStrikethrough) {
        // OR sets only the strike flag, and AND with its inverse clears only that flag, so other
        // paint flags are kept.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
