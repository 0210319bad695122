/*
 * Renders an embedded post from an attachment's widgetId in a WebView. bind shows a spinner, loads
 * an HTML snippet that pulls in the widget script, and swaps the spinner for the WebView once the
 * page finishes.
 */
package com.cyrivik.common.adapter.description

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.cyrivik.R
import com.cyrivik.events.adapter.AdvancedDescriptionViewType
import com.cyrivik.events.adapter.AttachmentItem

import timber.log.Timber

internal class TwitterViewHolder(view: View) : AdvancedDescriptionAdapter.BaseADViewHolder(view) {

    val progressBar: ProgressBar = itemView.findViewById(R.id.description_twitter_loading)
    val webView: WebView = itemView.findViewById(R.id.description_twitter)

    override fun bind(attachment: AdvancedDescriptionViewType) {
        attachment as AttachmentItem
        // Reset to the loading state on every bind, since a recycled row may still show the
        // previous post.
        progressBar.visibility = View.VISIBLE
        webView.visibility = View.GONE
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Asks for a new layout pass because the row's height changes once the WebView
                // becomes visible with content.
                itemView.requestLayout()
                webView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            // Links in the embedded widget open in an external app
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                // Returning true below stops the WebView from navigating itself. Each link goes to
                // an outside app, or only a toast shows if no app exists.
                try{
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    ContextCompat.startActivity(itemView.context, intent, null)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(itemView.context, "No application can handle this request.", Toast.LENGTH_LONG).show()
                    Timber.e(e, "No app to process a url link action!")
                }
                return true
            }
        }
        webView.settings.setAppCacheEnabled(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The base URL is the origin that the snippet's script and requests resolve against;
        // widgetId is inserted as raw HTML after the script tag.
        webView.loadDataWithBaseURL(
            "https://twitter.com",
            "<script type=\"text/javascript\" src=\"https://platform.twitter.com/widgets.js\"></script>${attachment.widgetId}",
            "text/html",
            "utf-8",
            ""
        )
    }
}
