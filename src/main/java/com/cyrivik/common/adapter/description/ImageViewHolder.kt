/*
 * Loads an attachment's image url into the row's ImageView with Glide, showing white until the
 * image arrives, and clears the request when the adapter unbinds the row.
 */
package com.cyrivik.common.adapter.description

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyrivik.R
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

internal class ImageViewHolder(view: View) : AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    private val imageView: ImageView = itemView.findViewById(R.id.description_image)

    init {
        // Clears any tag the inflated layout put on the row view.
        itemView.tag = null
    }

    override fun bind(attachment: AdvancedDescriptionViewType) {
        attachment as AttachmentItem
        Glide.with(itemView.context)
            .load(attachment.url)
            .apply(RequestOptions()
                .placeholder(ColorDrawable(Color.WHITE))
                .centerCrop()
                .dontTransform()
            )
            .into(imageView)
    }

    override fun unbind() {
        // Clearing cancels a load still in flight, so a recycled row cannot later receive the
        // previous attachment's image.
        Glide.with(itemView.context.applicationContext).clear(imageView)
    }
}
