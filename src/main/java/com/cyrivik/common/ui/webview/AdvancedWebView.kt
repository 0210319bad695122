package com.cyrivik.common.ui.webview

import android.app.Activity
import android.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * A WebView that reports page events to a Listener, keeps navigation on permitted hosts (other
 * pages go to onExternalPageRequest) and lets pages pick files through the host's
 * onActivityResult. A client set with setWebViewClient still gets the page callbacks.
 */
open class AdvancedWebView : WebView {

    interface Listener {
        fun onPageStarted(url: String, favicon: Bitmap?)
        fun onPageFinished(url: String)
        fun onPageError(errorCode: Int, description: String, failingUrl: String)
        fun onDownloadRequested(
            url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long
        )

        /**
         * A link to a host that is not permitted; the page is not loaded here.
         */
        fun onExternalPageRequest(url: String)

        /**
         * Each resource the page requests. Called on a background thread.
         */
        fun onRequestIntercept(url: String)

        /**
         * The page's history changed, also by script navigation that loads no new page.
         */
        fun onUpdatedHistory(url: String)
    }

    private var listener: Listener? = null
    private var activity: WeakReference<Activity>? = null
    private var fragment: WeakReference<Fragment>? = null
    /**
     * Used until setListener supplies a code; onActivityResult ignores every other code.
     */
    private var requestCodeFilePicker = REQUEST_CODE_FILE_PICKER
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var customWebViewClient: WebViewClient? = null

    /**
     * Hosts, optionally with a leading path, that pages may navigate to; empty permits every page.
     */
    private val permittedHostnames = mutableListOf<String>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // super is required here: the override only stores the client, so calling it would never
        // install ListeningClient and no page events would reach the listener.
        super.setWebViewClient(ListeningClient())
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            listener?.onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    /**
     * Activity and fragment are exclusive; each call clears the other. Both are held weakly so
     * this view does not keep a finished screen alive.
     */
    fun setListener(activity: Activity?, listener: Listener, requestCodeFilePicker: Int) {
        this.activity = activity?.let { WeakReference(it) }
        this.fragment = null
        setListener(listener, requestCodeFilePicker)
    }

    fun setListener(fragment: Fragment?, listener: Listener, requestCodeFilePicker: Int) {
        this.fragment = fragment?.let { WeakReference(it) }
        this.activity = null
        setListener(listener, requestCodeFilePicker)
    }

    private fun setListener(listener: Listener, requestCodeFilePicker: Int) {
        this.listener = listener
        this.requestCodeFilePicker = requestCodeFilePicker
    }

    /**
     * Kept beside the internal client, which passes every page callback on to it.
     */
    override fun setWebViewClient(client: WebViewClient) {
        customWebViewClient = client
    }

    fun addPermittedHostname(hostname: String) {
        permittedHostnames.add(hostname)
    }

    fun addPermittedHostnames(collection: Collection<String>) {
        permittedHostnames.addAll(collection)
    }

    fun removePermittedHostname(hostname: String) {
        permittedHostnames.remove(hostname)
    }

    fun clearPermittedHostnames() {
        permittedHostnames.clear()
    }

    /**
     * Opens the picker through the fragment or activity given to setListener. Returns false, and
     * leaves the callback uncalled, when neither can open it.
     */
    fun openFileChooser(
        callback: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams
    ): Boolean {
        // A pick still pending is answered with null, as if cancelled, before its callback is
        // replaced, so that page is not left waiting.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        val intent = params.createIntent()
        try {
            val fragment = fragment?.get()
            val activity = activity?.get()
            when {
                // The fragment comes first when both are set, but setListener always clears one of
                // them.
                fragment != null -> fragment.startActivityForResult(intent, requestCodeFilePicker)
                activity != null -> activity.startActivityForResult(intent, requestCodeFilePicker)
                else -> {
                    // Cleared so a later result with the same request code cannot reach this
                    // callback; false tells the WebView no picker was shown.
                    filePathCallback = null
                    return false
                }
            }
        } catch (e: ActivityNotFoundException) {
            filePathCallback = null
            return false
        }
        return true
    }

    /**
     * Hands the picked files to the page; a cancelled pick hands it nothing. The hosting screen
     * forwards its results here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results for other request codes belong to the hosting screen.
        if (requestCode != requestCodeFilePicker) return
        // parseResult gives null for a cancelled pick; the callback is then dropped, so it is
        // answered at most once.
        filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
        filePathCallback = null
    }

    /**
     * Detached and emptied before destroy; the view must not be used after this call.
     */
    fun onDestroy() {
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }

    /**
     * For example "example.com/chat/" permits "https://example.com/chat/1", and "example.com"
     * permits "https://example.com/any" and "https://www.example.com".
     */
    private fun isPermittedUrl(url: String): Boolean {
        if (permittedHostnames.isEmpty()) return true
        val uri = Uri.parse(url)
        // A URL with no host, such as "about:blank", is refused and reported as external.
        val host = uri.host?.toLowerCase(Locale.ROOT) ?: return false
        val address = host + (uri.path ?: "")
        return permittedHostnames.any {
            // With the slash trimmed, "example.com/chat/" and "example.com/chat" permit the same
            // pages. The "/" and "." in the checks stop "example.com/chat" from permitting
            // "/chatroom" and "example.com" from permitting "badexample.com". An entry with a path
            // never matches a subdomain, because a host holds no "/".
            val permitted = it.toLowerCase(Locale.ROOT).trimEnd('/')
            address == permitted || address.startsWith("$permitted/") || host.endsWith(".$permitted")
        }
    }

    private inner class ListeningClient : WebViewClient() {

        @Suppress("DEPRECATION", "OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true keeps a refused page out of this view; the custom client is asked
            // only about permitted pages.
            if (!isPermittedUrl(url)) {
                listener?.onExternalPageRequest(url)
                return true
            }
            // False lets the WebView load the page itself.
            return customWebViewClient?.shouldOverrideUrlLoading(view, url) ?: false
        }

        /**
         * Newer platform versions call this overload instead, so it keeps the same host rule.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (!isPermittedUrl(url)) {
                listener?.onExternalPageRequest(url)
                return true
            }
            return customWebViewClient?.shouldOverrideUrlLoading(view, request) ?: false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            listener?.onPageStarted(url, favicon)
            customWebViewClient?.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            listener?.onPageFinished(url)
            customWebViewClient?.onPageFinished(view, url)
        }

        @Suppress("DEPRECATION", "OverridingDeprecatedMember")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            listener?.onPageError(errorCode, description, failingUrl)
            customWebViewClient?.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // Runs on a background thread, so the listener must not touch views here.
            listener?.onRequestIntercept(request.url.toString())
            // Null lets the WebView fetch the resource as usual.
            return customWebViewClient?.shouldInterceptRequest(view, request)
        }

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
            listener?.onUpdatedHistory(url)
            customWebViewClient?.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    companion object {
        const val REQUEST_CODE_FILE_PICKER = 4671
    }
}
