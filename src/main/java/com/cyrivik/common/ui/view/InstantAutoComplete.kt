/*
 * Auto-complete field that offers suggestions on every tap and for any text length. enoughToFilter
 * always returns true, and each constructor installs a click listener that calls showDropList.
 */
package com.cyrivik.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView

class InstantAutoComplete : AutoCompleteTextView {
    constructor(context: Context) : super(context) {
        setOnClickListener { showDropList() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnClickListener { showDropList() }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnClickListener { showDropList() }
    }

    fun showDropList() {
        // With an adapter, filtering runs on the whole current text; without one, the popup is
        // shown directly.
        if (adapter != null) performFiltering(
            text,
            0
        ) else showDropDown()
    }

    override fun enoughToFilter(): Boolean {
        return true
    }
}
