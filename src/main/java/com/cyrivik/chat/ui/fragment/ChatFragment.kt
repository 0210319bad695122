/*
 * Shows the chat pages in a WebView and keeps it in step with ChatViewModel. Loads, back presses
 * and history updates are passed to the view model. Its webViewState LiveData is observed to load
 * URLs, go back or open the calendar details screen. Each load, history update, resume, hide and
 * pause announces the current conversation id, or none, to the push service through shared
 * preferences and a local broadcast. A connectivity receiver reloads the view model's last URL
 * when wifi or mobile data returns. The view model is created lazily, so it must first be used
 * after the fragment is attached.
 */
package com.cyrivik.chat.ui.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyrivik.R
import com.cyrivik.allcal.databinding.FragmentChatBinding
import com.cyrivik.calendar.detail.fragment.CommunityFragment
import com.cyrivik.chat.ui.ChatContract
import com.cyrivik.chat.ui.model.ChatViewModel
import com.cyrivik.chat.ui.model.ChatViewModelFactory
import com.cyrivik.chat.ui.model.WebViewState
import com.cyrivik.common.dependencies.calendarRepository
import com.cyrivik.common.dependencies.router
import com.cyrivik.common.dependencies.serverUrl
import com.cyrivik.common.navigation.Navigator
import com.cyrivik.common.navigation.Router
import com.cyrivik.common.ui.webview.AdvancedWebView
import com.cyrivik.common.utils.NetworkUtil
import com.cyrivik.main.service.NotificationFilterReceiver
import kotlin.reflect.KClass

class ChatFragment: Fragment(),
        AdvancedWebView.Listener,
        Navigator,
        ChatContract.View {
    /**
     * Set in onCreateView; every use is null-safe, so calls made before the view exists do
     * nothing.
     */
    private var dataBinding: FragmentChatBinding? = null
    private val viewModel: ChatViewModel by lazy {
        // Scoped to this fragment; requireActivity throws if this is first read while the fragment
        // is detached.
        ViewModelProviders.of(this, ChatViewModelFactory(requireActivity().application, calendarRepository))
                .get(ChatViewModel::class.java)
    }

    // Reloads the last page once a wifi or mobile connection is available again.
    private val networkBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val status = NetworkUtil.getConnectivityStatusString(context!!)
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
                // Only a wifi or mobile status reloads the page; any other status leaves it as it
                // is.
                if (status == NetworkUtil.NETWORK_STATUS_WIFI
                        || status == NetworkUtil.NETWORK_STATUS_MOBILE) {
                    dataBinding?.webViewChat?.loadUrl(viewModel.lastLoadedUrl)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        return dataBinding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding?.webViewChat?.apply {
            // The scheme prefix is stripped from both server URLs, so only the rest of each URL is
            // passed as a permitted hostname.
            val rawHttpsAllCal = serverUrl("https://messenger.chatapp.example/conversations/")
            val httpsAllCal = rawHttpsAllCal
                    .replace("http://", "", false)
                    .replace("https://", "", false)
            val httpsMessenger = serverUrl("https://api.messenger.chatapp.example")
                    .replace("http://", "", false)
                    .replace("https://", "", false)
            addPermittedHostnames(listOf(httpsAllCal, httpsMessenger))
        }

        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION).also {
            // Paired with unregisterReceiver in onDestroy.
            context?.registerReceiver(networkBroadcastReceiver, it)
        }

        // When the launching intent carries a conversation id under either key, the empty-path
        // list load is skipped.
        if (!shouldOpenConversation()) {
            loadUrl("")
        }

        // Observing with the view's lifecycle as owner stops delivering states when the view is
        // destroyed.
        viewModel.webViewState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is WebViewState.NavigateToPeopleScreen -> navigateToPeopleScreen(state.calendarId)
                is WebViewState.NavigateToCalendarDetails -> navigateToCalendarDetailsScreen(state.calendarId)
                is WebViewState.LoadUrl -> webViewLoadUrl(state.url)
                is WebViewState.GoBack -> webViewGoBack()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        dataBinding?.webViewChat?.onResume()
        // A hidden tab announces no conversation, so its pushes are not filtered out.
        announceConversation(if (isHidden) null else viewModel.lastLoadedUrl)
    }

    // MainActivity's tabs are shown and hidden, not paused.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        announceConversation(if (hidden) null else viewModel.lastLoadedUrl)
    }

    override fun onPause() {
        super.onPause()
        dataBinding?.webViewChat?.onPause()
        // While paused, no conversation counts as on screen.
        announceConversation(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        dataBinding?.webViewChat?.onDestroy()
        context?.unregisterReceiver(networkBroadcastReceiver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwarded so the WebView receives the results of requests it started.
        dataBinding?.webViewChat?.onActivityResult(requestCode, resultCode, intent)
    }

    override fun navigateTo(
            path: KClass<out LifecycleOwner>,
            pendingRoute: Router.PendingRoute,
            options: Bundle
    ) {
        super.navigateTo(path, pendingRoute, options)
        // The "conversationId" key wins. If it is missing or blank, CONVERSATION_ID_ARG_KEY is
        // used instead, but that key is checked only for emptiness, so a whitespace-only value
        // there is still loaded.
        val conversationId = options.getString("conversationId")
        if (!conversationId.isNullOrBlank()) {
            loadUrl(conversationId)
        } else {
            if (!options.getString(CONVERSATION_ID_ARG_KEY).isNullOrEmpty()) {
                loadUrl(options.getString(CONVERSATION_ID_ARG_KEY)!!)
            }
        }
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {
        // The WebView stays hidden behind the progress indicator until onPageFinished.
        dataBinding?.webViewChat?.visibility = View.GONE
        dataBinding?.indeterminateProgress?.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String) {
        dataBinding?.webViewChat?.visibility = View.VISIBLE
        // Clearing history after each page empties the WebView's own back list, which is why
        // canGoBack also asks the view model.
        dataBinding?.webViewChat?.clearHistory()
        dataBinding?.indeterminateProgress?.visibility = View.GONE
    }

    override fun onExternalPageRequest(url: String) {
        // startActivity throws ActivityNotFoundException when no app can handle the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onDownloadRequested(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
    ) {
    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
    }

    override fun onRequestIntercept(url: String) {
    }

    override fun onUpdatedHistory(url: String) {
        // In-page history changes reach the view model and also update the announced conversation.
        viewModel.interceptUpdatedHistory(url)
        announceConversation(url)
    }

    override fun navigateToPeopleScreen(calendarId: String) {
    }

    override fun navigateToCalendarDetailsScreen(calendarId: String) {
        // The cast requires the host context to be a LifecycleOwner, otherwise it throws
        // ClassCastException.
        router.push(context as LifecycleOwner, CommunityFragment::class) {
            putString("calendarId", calendarId)
            putBoolean("redirectToCalendarDescription", true)
        }
    }

    /**
     * True when the view model can step back from the WebView's original URL, or when the WebView
     * has its own history; false before the view exists.
     */
    fun canGoBack(): Boolean {
        val webViewChat = dataBinding?.webViewChat ?: return false
        val originalUrl = webViewChat.getOriginalUrl()
        return viewModel.canGoBack(originalUrl) || webViewCanGoBack()
    }

    fun goBack() {
        val webViewChat = dataBinding?.webViewChat ?: return
        val originalUrl = webViewChat.getOriginalUrl()
        // The WebView itself is not moved here; only viewModel.goBack is called, with the same
        // original URL that canGoBack checks.
        viewModel.goBack(originalUrl)
    }

    override fun webViewGoBack() {
        dataBinding?.webViewChat?.goBack()
    }

    override fun webViewCanGoBack(): Boolean {
        return dataBinding?.webViewChat?.canGoBack() ?: false
    }

    override fun webViewLoadUrl(url: String) {
        val webview = dataBinding?.webViewChat
        // The listener is attached before every load so that page callbacks reach this fragment.
        webview?.setListener(activity, this)
        webview?.loadUrl(url)
        // The requested URL is announced at once, before the page has finished loading.
        announceConversation(url)
    }

    /**
     * Tells the push service which conversation is on screen (none for null), in the preferences
     * for a service started later and by a local broadcast to a running one, so that its pushes are
     * not shown.
     */
    private fun announceConversation(url: String?) {
        val context = context ?: return
        // The id from viewModel.conversationId is stored under the preferences key and also sent
        // as the broadcast extra under that same name.
        val conversationId = viewModel.conversationId(url)
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_CURRENT_CONVERSATION_ID, conversationId).apply()
        LocalBroadcastManager.getInstance(context).sendBroadcast(
            Intent(NotificationFilterReceiver.NOTIFICATION_CONDITION_CHANGED)
                .putExtra(KEY_CURRENT_CONVERSATION_ID, conversationId)
        )
    }

    private fun shouldOpenConversation(): Boolean {
        val intent = activity?.intent
        // True only when the activity's intent has a non-blank id under either key; false when
        // there is no activity or no intent.
        return intent != null && (
                !intent.extras?.getString("conversationId").isNullOrBlank() ||
                !intent.extras?.getString(CONVERSATION_ID_ARG_KEY).isNullOrBlank()
        )
    }

    private fun loadUrl(path: String) {
        viewModel.loadConversationList(path)
    }

    companion object {
        /**
         * Used both as the shared preferences key and as the broadcast extra name.
         */
        const val KEY_CURRENT_CONVERSATION_ID = "shared_preferences_key_current_conversation_id"
        /**
         * Alternative argument key to "conversationId", read by navigateTo and
         * shouldOpenConversation.
         */
        const val CONVERSATION_ID_ARG_KEY = "conversation_id"
    }
}
