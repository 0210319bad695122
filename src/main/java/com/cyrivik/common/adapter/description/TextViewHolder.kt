/*
 * Puts an attachment's text into the row's TextView.
 */
package com.cyrivik.common.adapter.description

import android.view.View
import android.widget.TextView

import com.cyrivik.R
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

internal class TextViewHolder(view: View) : AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    private val textView: TextView = itemView.findViewById(R.id.description_text)

    override fun bind(attachment: AdvancedDescriptionViewType) {
        // Any other AdvancedDescriptionViewType throws ClassCastException here, so the adapter
        // must pair this holder only with AttachmentItem.
        attachment as AttachmentItem
        textView.text = attachment.text
    }
}
