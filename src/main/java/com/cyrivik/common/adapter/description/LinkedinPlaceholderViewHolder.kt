/*
 * Holds a fixed layout with no per-item data, so binding does nothing.
 */
package com.cyrivik.common.adapter.description

import android.view.View

import com.cyrivik.events.adapter.AdvancedDescriptionViewType

internal class LinkedinPlaceholderViewHolder(view: View) : AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    override fun bind(attachment: AdvancedDescriptionViewType) = Unit

}
