/*
 * Inflates a layout holding an AdvancedWebView and a frame, then wires a VideoChromeClient to
 * both. It turns on JavaScript and forwards navigation, loading, hostname and lifecycle calls
 * straight to the inner web view. Nearly every forwarding member dereferences webView with !!, so
 * they throw NullPointerException if the layout lacked content_webview.
 */
package com.cyrivik.common.ui.webview

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.cyrivik.R

class VideoAdvancedWebview : FrameLayout {

    /**
     * Starts as the layout's video_view_frame and is replaced by setFullScreenView.
     */
    private var frameLayout: FrameLayout? = null

    /**
     * Stays null when init returns early, so setFullScreenView then throws.
     */
    private var chromeClient: VideoChromeClient? = null

    var webView: AdvancedWebView? = null
        private set

    val settings: WebSettings
        get() = webView!!.settings

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.webview_video, this)
        frameLayout = findViewById(R.id.video_view_frame)

        // An early return leaves webView and chromeClient null.
        val webView = findViewById<AdvancedWebView>(R.id.content_webview) ?: return

        this.webView = webView
        // The chrome client gets the same frame and web view before being installed.
        chromeClient = VideoChromeClient(frameLayout, webView)
        webView.webChromeClient = chromeClient
        // setWebViewClient below can replace this plain client later.
        webView.webViewClient = WebViewClient()

        val settings = webView.settings
        settings.javaScriptEnabled = true
    }

    /**
     * Updates both this field and the chrome client so they point at the same frame.
     */
    fun setFullScreenView(frameLayout: FrameLayout) {
        this.frameLayout = frameLayout
        chromeClient!!.setFullScreenView(frameLayout)
    }

    /**
     * The host must call onResume, onPause and onDestroy from its own lifecycle, since nothing
     * here observes it.
     */
    fun onResume() {
        webView!!.onResume()
    }

    fun onPause() {
        webView!!.onPause()
    }

    fun onDestroy () {
        webView!!.onDestroy()
    }

    /**
     * The host must pass results here so the web view sees the request code given to setListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        webView!!.onActivityResult(requestCode, resultCode, intent)
    }

    @JvmOverloads
    fun setListener(activity: Activity?, listener: AdvancedWebView.Listener, requestCodeFilePicker: Int = AdvancedWebView.REQUEST_CODE_FILE_PICKER) {
        webView!!.setListener(activity, listener, requestCodeFilePicker)
    }

    @JvmOverloads
    fun setListener(fragment: Fragment?, listener: AdvancedWebView.Listener, requestCodeFilePicker: Int = AdvancedWebView.REQUEST_CODE_FILE_PICKER) {
        webView!!.setListener(fragment, listener, requestCodeFilePicker)
    }

    /**
     * May be null before any page has loaded.
     */
    fun getUrl(): String? {
        return webView!!.url
    }

    fun getOriginalUrl(): String? {
        return webView!!.originalUrl
    }

    fun loadUrl(url: String) {
        webView!!.loadUrl(url)
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?) {
        webView!!.loadUrl(url, additionalHttpHeaders)
    }

    fun loadData(data: String, mimeType: String, encoding: String) {
        webView!!.loadData(data, mimeType, encoding)
    }

    fun loadDataWithBaseURL(baseUrl: String, data: String, mimeType: String, encoding: String, historyUrl: String) {
        webView!!.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    fun canGoBack(): Boolean {
        return webView!!.canGoBack()
    }

    fun canGoForward(): Boolean {
        return webView!!.canGoForward()
    }

    /**
     * Negative steps count backward through history, positive steps forward.
     */
    fun canGoBackOrForward(steps: Int): Boolean {
        return webView!!.canGoBackOrForward(steps)
    }

    fun clearHistory() {
        webView!!.clearHistory()
    }

    fun goBack() {
        webView!!.goBack()
    }

    fun goForward() {
        webView!!.goForward()
    }

    fun goBackOrForward(steps: Int) {
        webView!!.goBackOrForward(steps)
    }

    /**
     * Replaces the plain WebViewClient installed in init.
     */
    fun setWebViewClient(client: WebViewClient) {
        webView!!.webViewClient = client
    }

    fun reload() {
        webView!!.reload()
    }

    fun addPermittedHostname(hostname: String) {
        webView!!.addPermittedHostname(hostname)
    }

    fun addPermittedHostnames(collection: Collection<String>) {
        webView!!.addPermittedHostnames(collection)
    }

    fun removePermittedHostname(hostname: String) {
        webView!!.removePermittedHostname(hostname)
    }

    fun clearPermittedHostnames() {
        webView!!.clearPermittedHostnames()
    }
}
