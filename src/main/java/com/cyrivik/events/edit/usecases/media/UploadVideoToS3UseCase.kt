/*
 * Uploads a video to S3 under a timestamped key in a temporary folder. Unlike the document upload,
 * it passes the file path instead of loaded bytes.
 */
package com.cyrivik.events.edit.usecases.media

import com.cyrivik.common.data.resource.InputStreamResource
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.S3Repository

class UploadVideoToS3UseCase(private val s3Repository: S3Repository) : UseCase<InputStreamResource, String> {
    override suspend fun onExecute(parameter: InputStreamResource): String {
        val s3Key = "videos/temporary/" + System.currentTimeMillis() + "-size=original"
        return s3Repository.uploadFile(s3Key, parameter.fileMimeType, parameter.filePath)
    }
}
