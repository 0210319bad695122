/*
 * Uploads a document's bytes to S3 under a key made from the current time and the file name, and
 * returns the string the repository's upload yields.
 */
package com.cyrivik.events.edit.usecases.media

import com.cyrivik.common.data.resource.InputStreamResource
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.S3Repository

class UploadDocumentToS3UseCase(private val s3Repository: S3Repository) : UseCase<InputStreamResource, String> {
    override suspend fun onExecute(parameter: InputStreamResource): String {

        // The millisecond prefix keeps uploads of the same file name apart, unless two happen in
        // the same millisecond.
        val s3Key = "docs/live/" + System.currentTimeMillis() + "_" + parameter.fileName
        val documentBytes = parameter.data()

        return s3Repository.uploadFile(s3Key, parameter.fileMimeType, documentBytes)
    }
}
