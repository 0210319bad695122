package com.cyrivik.common.pusher.bind;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonParseException;
import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;

import timber.log.Timber;

/**
 * Listens on a private Pusher channel for the events named after one domain ({@link #getDomainName()})
 * and hands each event's JSON data to {@link #onPayloadPush(JsonElement)}.
 */
public abstract class PusherDomainListener implements PrivateChannelEventListener {

    /** The event name the server publishes this domain's changes under. */
    public abstract String getDomainName();

    /** Called on Pusher's thread with the event's data, or null when it carries none. */
    public abstract void onPayloadPush(@Nullable JsonElement payload);

    @Override
    public void onEvent(PusherEvent event) {
        String data = event.getData();
        JsonElement payload = null;
        // Missing or empty data is not parsed and reaches onPayloadPush as null.
        if (data != null && !data.isEmpty()) {
            try {
                payload = JsonParser.parseString(data);
            } catch (JsonParseException e) {
                // Malformed JSON is logged and the event is dropped, so onPayloadPush is not
                // called for it.
                Timber.e(e, "Unreadable %s payload", getDomainName());
                return;
            }
        }
        onPayloadPush(payload);
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Timber.i("%s listener subscribed to %s", getDomainName(), channelName);
    }

    @Override
    public void onAuthenticationFailure(String message, Exception e) {
        Timber.e(e, "%s listener not authorised: %s", getDomainName(), message);
    }
}
