/*
 * intercept reads the level once and logs the request line, the headers and a text body as that
 * level allows. It then passes the request on and logs the response the same way, and every line
 * goes through logger. Request bodies are copied whole into a buffer, but response bodies are only
 * peeked, so the caller still reads an unconsumed response.
 */
package com.cyrivik.common.utils.log

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer

/**
 * Logs HTTP traffic like OkHttp's HttpLoggingInterceptor, but never more than [maxBodyBytes] of a
 * body, only text bodies, and with the login token masked, so large or binary payloads (S3 uploads)
 * and the session stay out of the log.
 */
class LimitedHttpLoggingInterceptor(
    private val logger: HttpLoggingInterceptor.Logger = RetrofitLogInterceptor(),
    private val maxBodyBytes: Long = 4096L
) : Interceptor {

    enum class Level {
        /** No logs. */
        NONE,
        /** Request and response lines. */
        BASIC,
        /** Request and response lines and their headers. */
        HEADERS,
        /** Lines, headers and the first [maxBodyBytes] of text bodies. */
        BODY
    }

    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): LimitedHttpLoggingInterceptor {
        this.level = level
        return this
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once, so a concurrent setLevel cannot change the level partway through one
        // request's log.
        val level = level
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }
        logger.log("--> ${request.method()} ${request.url()}")
        // Levels compare by declaration order, so at HEADERS the headers are logged but the bodies
        // are not.
        if (level >= Level.HEADERS) {
            logHeaders(request.headers())
        }
        val requestBody = request.body()
        if (level == Level.BODY && requestBody != null && isText(requestBody.contentType())) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            logBody(buffer, requestBody.contentType(), buffer.size())
        }

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        logger.log("<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        if (level >= Level.HEADERS) {
            logHeaders(response.headers())
        }
        val responseBody = response.body()
        if (level == Level.BODY && responseBody != null && isText(responseBody.contentType())) {
            // peekBody copies at most maxBodyBytes without consuming the body, so downstream
            // readers still get all of it.
            val peeked = response.peekBody(maxBodyBytes)
            val buffer = Buffer().readFrom(peeked.byteStream())
            logBody(buffer, responseBody.contentType(), responseBody.contentLength())
        }
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size()) {
            // The header name matches in any case, so Login-Token is masked too.
            val value = if (headers.name(i).equals(LOGIN_TOKEN, ignoreCase = true)) "██" else headers.value(i)
            logger.log("${headers.name(i)}: $value")
        }
    }

    /** [totalBytes] is the body's full length, or -1 when unknown. */
    private fun logBody(buffer: Buffer, contentType: MediaType?, totalBytes: Long) {
        val charset = contentType?.charset(UTF8) ?: UTF8
        // With the default 4096 and a 10000-byte response, shown is 4096 and the log ends with
        // "(body cut after 4096 bytes of 10000)".
        val shown = minOf(buffer.size(), maxBodyBytes)
        logger.log(buffer.readString(shown, charset))
        if (totalBytes < 0 || totalBytes > shown) {
            logger.log("(body cut after $shown bytes${if (totalBytes > 0) " of $totalBytes" else ""})")
        }
    }

    /**
     * For example, application/json and application/problem+json count as text, but image/png and
     * multipart/form-data do not, so their bodies are never logged.
     */
    private fun isText(contentType: MediaType?): Boolean =
        contentType != null && (contentType.type() == "text" ||
            contentType.subtype().contains("json") ||
            contentType.subtype().contains("xml") ||
            contentType.subtype() == "x-www-form-urlencoded")

    private companion object {
        const val LOGIN_TOKEN = "login-token"
        val UTF8: Charset = Charsets.UTF_8
    }
}
