/*
 * Gives the Pusher client a connection factory whose request body is JSON, sent with UTF-8 charset
 * and application/json content type. getBody builds a JsonPayload from the inherited channelName
 * and socketId and serializes it with the shared gson instance.
 */
package com.cyrivik.common.pusher

import com.cyrivik.common.dependencies.gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.pusher.client.util.ConnectionFactory

class JsonEncodedConnectionFactory : ConnectionFactory {

    private var mQueryStringParameters = HashMap<String, String>()

    constructor() : super()

    constructor(queryStringParameters: HashMap<String, String>) {
        this.mQueryStringParameters = queryStringParameters
    }

    data class JsonPayload(
        @SerializedName("channel_name")
        @Expose
        val channelName: String,
        @SerializedName("socket_id")
        @Expose
        val socketId: String
    )

    override fun getCharset(): String {
        return "UTF-8"
    }

    override fun getContentType(): String {
        return "application/json"
    }

    /**
     * The fields serialize under the keys channel_name and socket_id, for example
     * {"channel_name":"private-42","socket_id":"123.456"}.
     */
    override fun getBody(): String {
        val stringBody: String
        val socketEvent =
            JsonPayload(channelName, socketId)
        stringBody = gson.toJson(socketEvent)

        return stringBody
    }
}
