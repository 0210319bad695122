/*
 * Uploads raw photo bytes to S3 as image/jpeg under a key stamped with the current millisecond
 * time, and returns the repository's result string.
 */
package com.cyrivik.events.edit.usecases.media

import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.S3Repository

class UploadPhotoToS3UseCase(private val s3Repository: S3Repository) : UseCase<ByteArray, String> {
    override suspend fun onExecute(data: ByteArray): String {
        val s3Key = "photos/live/img-" + System.currentTimeMillis() + "-size=original"
        return s3Repository.uploadFile(s3Key, "image/jpeg", data)

    }

}
