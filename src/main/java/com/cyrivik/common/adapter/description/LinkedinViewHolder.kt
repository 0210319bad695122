/*
 * Shows a profile for an attachment by loading a hosted page in a WebView, passing the
 * attachment's url as that page's publicProfile query value.
 */
package com.cyrivik.common.adapter.description

import android.view.View
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.cyrivik.R
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

internal class LinkedinViewHolder(view: View) : AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    private val webView: WebView = itemView.findViewById(R.id.description_linkedin)

    init {
        // Set once at construction because the WebView is kept across binds; the transparent
        // background lets the row background show behind the page.
        with(webView) {
            settings.javaScriptEnabled = true
            setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        }
    }

    override fun bind(attachment: AdvancedDescriptionViewType) {
        attachment as AttachmentItem
        val url = "https://api.carehub.example/externals/linkedinprofile.html?publicProfile=${attachment.url}"
        webView.loadUrl(url)
    }
}
