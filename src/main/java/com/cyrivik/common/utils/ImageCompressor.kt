/*
 * Reads a content URI into a bitmap, turns it upright using the image's EXIF orientation and
 * encodes the result as JPEG bytes. compress decodes the full image, then calls
 * matrixRotateBitmap, which reads the rotation angle through rotateBitmapByExif and applies it
 * with a Matrix. The EXIF helpers only report an angle and hand back the bitmap they were given.
 * All suspend functions move their work onto Dispatchers.IO.
 */
package com.cyrivik.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object ImageCompressor {
    /**
     * Pairs the unchanged input bitmap with the clockwise angle that EXIF says it still needs,
     * which is one of 0, 90, 180 or 270.
     */
    data class RotateBitmapResult(val bitmap: Bitmap, val degrees: Int)

    internal suspend fun rotateBitmapByExif(
        context: Context,
        bitmap: Bitmap,
        uri: Uri
    ): RotateBitmapResult =
        withContext(Dispatchers.IO) {
            /**
             * Any failure to open or parse the stream is logged and then treated as needing no
             * rotation. A null stream skips the use block and is treated the same way.
             */
            try {
                context.contentResolver.openInputStream(
                    uri,
                )?.use { inputStream ->
                    val exif = ExifInterface(inputStream)
                    return@withContext rotateBitmapByExif(bitmap, exif)
                }
            } catch (ex: Exception) {
                Timber.e(
                    "Error opening input stream for uri: $uri. Error: ${ex.message} - stackTrace: ${ex.stackTrace}"
                )
            }
            return@withContext RotateBitmapResult(bitmap, 0)
        }

    internal fun rotateBitmapByExif(
        bitmap: Bitmap,
        exif: ExifInterface,
    ): RotateBitmapResult {

        // A missing orientation tag reads as ORIENTATION_NORMAL. Flipped and transposed
        // orientations fall to the else branch, so they get 0 and are not mirrored.
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> RotateBitmapResult(bitmap, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> RotateBitmapResult(bitmap, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> RotateBitmapResult(bitmap, 270)
            else -> RotateBitmapResult(bitmap, 0)
        }
    }

    internal suspend fun matrixRotateBitmap(context: Context, bitmap: Bitmap, uri: Uri): Bitmap =
        withContext(Dispatchers.IO) {
            val rotateResponse = rotateBitmapByExif(context, bitmap, uri)
            matrixRotateBitmap(bitmap, rotateResponse.degrees.toFloat())
        }

    internal suspend fun matrixRotateBitmap(
        bitmap: Bitmap,
        rotationInDegrees: Float,
    ): Bitmap =
        withContext(Dispatchers.IO) {
            val matrix = Matrix()
            // The rotation is about the origin, and createBitmap shifts the result back into
            // positive bounds. At 90 degrees a 4000x3000 source comes out 3000x4000. The true flag
            // turns on filtering for smooth resampling.
            matrix.postRotate(rotationInDegrees)
            val rotatedBitmap =
                Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true,
                )
            rotatedBitmap
        }

    suspend fun compress(context: Context, uri: Uri): ByteArray =
        withContext(Dispatchers.IO) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val tempBitmap =
                MediaStore.Images.Media.getBitmap(
                    context.contentResolver,
                    uri,
                )
            var rotatedBitmap: Bitmap? = null
            try {
                rotatedBitmap = matrixRotateBitmap(context, tempBitmap, uri)
                // Quality 90 is applied to the upright bitmap, so the stored bytes carry the
                // corrected orientation.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
            } finally {
                // Runs even if rotation or encoding throws, so native pixel memory is released on
                // every path.
                rotatedBitmap?.recycle()
                tempBitmap.recycle()
            }
            // The JPEG bytes were already written into the stream, so recycling the bitmaps first
            // does not affect this result.
            return@withContext byteArrayOutputStream.toByteArray()
        }
}
