/*
 * Receives each OkHttp logging line and sends it to Timber at debug level. Lines that look like a
 * JSON object or array are pretty-printed first.
 */
package com.cyrivik.common.utils.log

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

import okhttp3.logging.HttpLoggingInterceptor

import timber.log.Timber

class RetrofitLogInterceptor : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Only a leading brace or bracket triggers parsing.
        if (message.startsWith("{") || message.startsWith("[")) {
            try {
                val prettyPrintJson = GsonBuilder()
                    .setPrettyPrinting()
                    .create()
                    .toJson(JsonParser().parse(message))
                Timber.d(prettyPrintJson)
            } catch (e: JsonSyntaxException) {
                // A line that starts like JSON but fails to parse is logged unchanged.
                Timber.d(message)
            }
        } else {
            Timber.d(message)
        }
    }
}
