package com.cyrivik.common.pusher

import com.cyrivik.common.dependencies.serverUrl
import com.cyrivik.common.pusher.bind.PusherDomainListener
import com.cyrivik.common.utils.log.returnLogWarn
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import timber.log.Timber

/**
 * Delegate class to pusher lifecycle and contains all channel subscriptions
 */
class PusherDelegate {

    private val PUSHER_API_KEY = "YOUR_PUSHER_API_KEY"
    private val PUSHER_CLUSTER = "mt1"

    private var pusher: Pusher? = null
    private var userChannel: PrivateChannel? = null

    private val channelSubscriptionListener = object : PrivateChannelEventListener {
        override fun onSubscriptionSucceeded(channelName: String?) {
            Timber.i("channelSubscriptionListener -> onChannel SubscribtionSucceeded : $channelName")
        }

        override fun onEvent(event: PusherEvent?) {
            Timber.i("channelSubscriptionListener -> onChannelEvent: ${event?.channelName}")
        }

        override fun onAuthenticationFailure(error: String?, exception: Exception?) {
            Timber.i("channelSubscriptionListener -> onChannelAuthFailure: $error")
        }
    }

    /**
     * Only the first call creates the client; later calls return early even with a different token
     * or user, so call clean() first to switch users.
     */
    fun connectPusher(authToken: String, userId: String) {

        // do not attempt to connect if it is already initialised
        if (pusher != null)
            return

        val confFactory = JsonEncodedConnectionFactory()
        val authorizer = HttpAuthorizer(serverUrl("https://api.app.example/authoriser/pusher"), confFactory)
        authorizer.setHeaders(mapOf(Pair("login-token", authToken)))

        val pusherOptions = PusherOptions().setAuthorizer(authorizer).setCluster(PUSHER_CLUSTER)
        java.net.URI(serverUrl("wss://ws-$PUSHER_CLUSTER.pusher.com")).takeIf { it.scheme == "http" }
            ?.let { pusherOptions.setHost(it.host).setWsPort(it.port).setUseTLS(false) }
        pusher = Pusher(PUSHER_API_KEY, pusherOptions)

        // Try to connect
        pusher?.connect(connectionListener)
        // The user channel is subscribed before permanent listeners are rebound, because
        // addUserSubscription does nothing while userChannel is null.
        userChannel = pusher?.subscribePrivate("private-$userId", channelSubscriptionListener)

        // rebind all listeners
        for (listener in permanentUserSubscriptions) {
            addUserSubscription(listener)
        }
        // Runs on every real initialization, after the listeners are rebound, but not on the early
        // return above.
        initListener?.invoke()
    }

    private var initListener: (() -> Unit)? = null

    /**
     * Set a callback to be invoked when the pusher lifecycle object is initialized with everything including the proper tokens.
     * The callback will be invoked **after** [connectPusher] has been called.
     */
    fun setInitListener(callback: () -> Unit){
        initListener = callback
    }

    fun reconnect() {
        // Has no effect before connectPusher or after clean(), while pusher is null.
        pusher?.connect()
    }

    private val connectionListener = object : ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange) {
            Timber.i("ConnectionState -> " + change.currentState.toString())
        }

        override fun onError(error: String?, code: String?, exception: Exception?) {
            Timber.e(exception, "ConnectionState -> onError: %s; %s; %s", error, code, exception?.message)
        }
    }

    /**
     * Maps each full channel name (with "private-") to the listeners bound on it, so that
     * unsubscribing can unbind them.
     */
    private val subscriptions = HashMap<String, ArrayList<PusherDomainListener>>()

    private fun addUserSubscription(
        domainListener: PusherDomainListener,
        vararg domainListeners: PusherDomainListener
    ) {
        userChannel?.let {
            bindListeners(it, domainListener, *domainListeners)
        }
    }

    /**
     * Add all bindings to the same channel with the channelId, the domainListener with all the subsequent domainListeners.
     * @param channelId The desired channel id (the "private-" prefix will be automatically added)
     * @param domainListener first domainListener
     * @param domainListeners further domainListeners
     */
    fun addSubscription(
        channelId: String,
        domainListener: PusherDomainListener,
        vararg domainListeners: PusherDomainListener
    ) {

        val channelName = "private-$channelId"
        // Reuses a channel that is already subscribed, so the same name is never subscribed twice.
        val channel = pusher?.getPrivateChannel(channelName)
            ?: pusher?.subscribePrivate(channelName, channelSubscriptionListener)

        if (channel == null) {
            this.returnLogWarn("Pusher not initialized, maybe not logged in")
            return
        }

        bindListeners(channel, domainListener, *domainListeners)
    }

    /**
     * Kept across clean(), so these listeners are bound again to the new user channel on the next
     * connect.
     */
    private val permanentUserSubscriptions = HashSet<PusherDomainListener>()

    /**
     * Add permanent user subscriptions that are kept and bound to the user channel again on every connect
     */
    fun addPermanentUserSubscription(
        domainListener: PusherDomainListener,
        vararg domainListeners: PusherDomainListener
    ) {
        permanentUserSubscriptions.add(domainListener)
        permanentUserSubscriptions.addAll(domainListeners)
        // Before connecting, the listeners are only stored and get bound when connectPusher runs.
        if (pusher != null)
            addUserSubscription(domainListener, *domainListeners)
    }

    /**
     * Does nothing before connecting because userChannel is null; unsubscribing from the user
     * channel throws unless includeUser is true.
     */
    fun unsubscribeChannelName(channelId: String, includeUser: Boolean = false) {

        val channelName = "private-$channelId"
        userChannel?.let { userChannel ->
            if (!includeUser && channelName == userChannel.name) {
                throw RuntimeException("Cannot unsubscribe from the user main channel! Other bindings are dependent!")
            }

            subscriptions[channelName]?.forEach {
                // If the channel is no longer known to the client, the whole method returns, and
                // the map entry and the unsubscribe below are skipped.
                val channelEntry: PrivateChannel = pusher?.getPrivateChannel(channelName) ?: return
                channelEntry.unbind(
                    it.domainName,
                    it
                )
            }
            subscriptions.remove(channelName)
            pusher?.unsubscribe(channelName)
        }
    }

    /**
     * Iterates over a copy because unsubscribeChannelName removes entries from the map.
     */
    private fun unsubscribeAll() {
        for (entry in subscriptions.entries.toList()) {
            unsubscribeChannelName(entry.key, includeUser = true)
        }
        subscriptions.clear()
    }


    /**
     * Bind all listeners to a channel and add it to subscriptions to clear it in the future with the [unsubscribeChannelName] method
     */
    private fun bindListeners(
        channel: PrivateChannel,
        vararg domainListeners: PusherDomainListener
    ) {
        val alreadyBoundListeners = subscriptions.getOrPut(channel.name) { ArrayList() }

        // Skips the call only when every listener is already bound; if just some are, all are
        // added and bound again, so duplicates are possible.
        if (alreadyBoundListeners.containsAll(domainListeners.toList())) {
            this.returnLogWarn("Trying to bind listeners again!")
            return
        }
        alreadyBoundListeners.addAll(domainListeners)
        for (domainListener in domainListeners) {
            channel.bind(
                domainListener.domainName,
                domainListener
            )
        }
    }

    /**
     * Undoes connectPusher so it can run again; the permanent subscriptions and the init listener
     * are kept.
     */
    fun clean() {
        unsubscribeAll()
        userChannel?.let { pusher?.unsubscribe(it.name) }
        pusher?.disconnect()
        pusher = null
        userChannel = null
    }
}
