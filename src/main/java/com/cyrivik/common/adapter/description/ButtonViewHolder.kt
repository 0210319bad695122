/*
 * Shows a button row as a colored card with a label, and opens the item's url with an ACTION_VIEW
 * intent when the card is tapped. bind assumes the item is an AttachmentItem and uses the
 * navy_blue color resource when the item has no color. When no app can handle the url, the user
 * sees a toast and the error is logged.
 */
package com.cyrivik.common.adapter.description

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.cyrivik.R
import com.cyrivik.common.utils.hexToColor
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

import timber.log.Timber

class ButtonViewHolder(
    view: View
) :
    AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    private val button: CardView = itemView.findViewById(R.id.description_button)
    private val buttonText: TextView = itemView.findViewById(R.id.description_button_text)

    override fun bind(attachment: AdvancedDescriptionViewType) {
        val item = (attachment as AttachmentItem)
        buttonText.text = item.text
        button.setCardBackgroundColor(
            if (item.color == null) {
                ContextCompat.getColor(itemView.context, R.color.navy_blue)
            } else {
                item.color.hexToColor()
            }
        )

        // Setting the listener on every bind replaces the listener from the previous item, so a
        // recycled card opens the url of the item it now shows.
        button.setOnClickListener {
            try {
                ContextCompat.startActivity(
                    itemView.context,
                    Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)),
                    null
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    itemView.context,
                    "No application can handle this request.",
                    Toast.LENGTH_LONG
                ).show()
                Timber.e(e, "No app to process a url link action!")
            }
        }
    }

}
