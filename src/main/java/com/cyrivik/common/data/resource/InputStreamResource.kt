/*
 * Pairs a file's name, MIME type and path with its stream, and reads the whole stream into memory
 * on the IO dispatcher when data() is called.
 */
package com.cyrivik.common.data.resource

import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InputStreamResource constructor(
    val fileName: String,
    val fileMimeType: String,
    val filePath: String,
    private val inputStream: InputStream
) {
    suspend fun data(): ByteArray {
        val inputData = withContext(Dispatchers.IO) {
            // use closes the stream after reading, whether or not readBytes throws.
            inputStream.use { inputStream ->
                inputStream.readBytes()
            }
        }
        return inputData
    }
}
