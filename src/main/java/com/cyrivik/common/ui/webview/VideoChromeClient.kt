package com.cyrivik.common.ui.webview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Shows a page's full-screen video in fullScreenView, hiding the web view meanwhile, and lets
 * pages pick files through the web view.
 */
class VideoChromeClient(
    private var fullScreenView: FrameLayout?,
    private val webView: AdvancedWebView
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    /**
     * A video already shown full screen moves to the new frame.
     */
    fun setFullScreenView(frameLayout: FrameLayout) {
        // Nothing needs moving when no video is shown; the new frame is used at the next show.
        val previous = fullScreenView
        fullScreenView = frameLayout
        val view = customView ?: return
        previous?.apply {
            removeView(view)
            visibility = View.GONE
        }
        showInFullScreenView(view)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // Only one video can be full screen; a second request is declined at once.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        showInFullScreenView(view)
        // The web view stays hidden until onHideCustomView, leaving the video as the only content
        // shown.
        webView.visibility = View.GONE
    }

    override fun onHideCustomView() {
        // Does nothing when no video is shown, so a repeated hide calls the callback only once.
        val view = customView ?: return
        fullScreenView?.apply {
            removeView(view)
            visibility = View.GONE
        }
        webView.visibility = View.VISIBLE
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    /**
     * The result comes back through webView.onActivityResult, so the hosting screen must forward
     * its results there.
     */
    override fun onShowFileChooser(
        view: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams
    ): Boolean = webView.openFileChooser(filePathCallback, fileChooserParams)

    private fun showInFullScreenView(view: View) {
        fullScreenView?.apply {
            addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            visibility = View.VISIBLE
        }
    }
}
