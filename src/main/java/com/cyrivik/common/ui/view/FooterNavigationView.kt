/*
 * Navigation drawer view that can take a footer: inflateFooterView inflates the given layout
 * resource and attaches it as a child of this view.
 */
package com.cyrivik.common.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.LayoutRes

import com.google.android.material.navigation.NavigationView

class FooterNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationView(context, attrs, defStyleAttr) {
    fun inflateFooterView(@LayoutRes resId: Int) {
        inflate(context, resId, this)
    }
}
