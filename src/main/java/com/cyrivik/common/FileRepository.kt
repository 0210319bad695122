package com.cyrivik.common

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.content.FileProvider
import com.cyrivik.allcal.BuildConfig
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Files the app makes in its cache: photos the camera writes through a FileProvider Uri and video
 * thumbnails. The FileProvider must share the cache folder "images/".
 */
class FileRepository(private val context: Context) {

    /**
     * A new empty JPEG file under cache/images, as a content Uri of the app's FileProvider that a
     * camera app may write to.
     */
    suspend fun createPhotoUri(): Uri = withContext(Dispatchers.IO) {
        // createTempFile gives each photo a unique name, so an earlier photo is never overwritten.
        val file = File.createTempFile("photo_", ".jpg", cacheFolder("images"))
        // The authority must match the app's declared FileProvider, or getUriForFile throws
        // IllegalArgumentException.
        FileProvider.getUriForFile(context, BuildConfig.FILE_PROVIDER_AUTHORITY, file)
    }

    /**
     * Writes the first frame of the video at [uri] as a JPEG under cache/thumbnails. Throws
     * IOException when the video has no frame to read.
     */
    fun createVideoThumbnail(uri: String): File {
        val retriever = MediaMetadataRetriever()
        // The retriever is released whether reading succeeds or throws; a null frame is checked
        // afterwards.
        val frame = try {
            retriever.setDataSource(context, Uri.parse(uri))
            retriever.getFrameAtTime(0)
        } finally {
            retriever.release()
        } ?: throw IOException("No frame in video $uri")
        val file = File.createTempFile("thumbnail_", ".jpg", cacheFolder("thumbnails"))
        // use closes the stream even if compress throws.
        file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * mkdirs on every call brings the folder back after the cache has been cleared.
     */
    private fun cacheFolder(name: String) = File(context.cacheDir, name).apply { mkdirs() }
}
