/*
 * Shows a document attachment's title, description and file name. A tap on the file name opens the
 * attachment's url in whatever app handles ACTION_VIEW, and shows a toast and logs when no app
 * does.
 */
package com.cyrivik.common.adapter.description

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cyrivik.allcal.R
import com.cyrivik.common.ui.view.RichTextView
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem
import timber.log.Timber

class DocumentViewHolder(view: View) : AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    override fun bind(attachment: AdvancedDescriptionViewType) {
        attachment as AttachmentItem
        itemView.findViewById<TextView>(R.id.document_title).text = attachment.title
        itemView.findViewById<TextView>(R.id.document_description).text = attachment.description
        itemView.findViewById<RichTextView>(R.id.document_filename).text = attachment.fileName

        // Set again on each bind so a recycled row opens the url of its current attachment.
        itemView.findViewById<RichTextView>(R.id.document_filename).setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url))
            try {
                // Throws ActivityNotFoundException when no installed app accepts the intent; the
                // catch below handles it so the tap does not crash.
                ContextCompat.startActivity(itemView.context, intent, null)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(itemView.context, "No application can handle this request.", Toast.LENGTH_LONG).show()
                Timber.e(e, "No app to process a url link action!")
            }
        }
    }
}
