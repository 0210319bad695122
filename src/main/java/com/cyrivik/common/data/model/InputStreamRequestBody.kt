/*
 * Streams a file as an OkHttp request body with a fixed media type. The file is opened once at
 * construction to report its length, and again on each write to send its bytes.
 */
package com.cyrivik.common.data.model

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.Util
import okio.BufferedSink
import okio.Okio
import okio.Source

class InputStreamRequestBody(
    val file: File,
    private val contentType: MediaType
) : RequestBody() {
    /**
     * Opened in init, so construction throws if the file cannot be opened; only contentLength
     * reads it.
     */
    private val inputStream: FileInputStream

    override fun contentType(): MediaType? {
        return contentType
    }

    init {
        inputStream = FileInputStream(file)
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        var source: Source? = null
        try {
            source = Okio.source(file)
            // Each writeTo call opens its own source, so a repeated write sends the whole file.
            sink.writeAll(source!!)
        } finally {
            Util.closeQuietly(source)
        }
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        // Returning -1 tells OkHttp the length is unknown, so a zero result from available() is
        // also reported as unknown.
        return if (inputStream.available() == 0) -1 else inputStream.available().toLong()
    }
}
