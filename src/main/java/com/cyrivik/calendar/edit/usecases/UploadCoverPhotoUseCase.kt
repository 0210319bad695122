/*
 * Uploads a cover photo's original bytes (the first of the pair) and then its cropped bytes (the
 * second), one after the other, through the S3 upload use case. It returns a CoverPhoto whose url
 * and croppedUrl hold the two results.
 */
package com.cyrivik.calendar.edit.usecases

import com.cyrivik.calendar.model.CoverPhoto
import com.cyrivik.common.usecases.UseCase
import com.cyrivik.events.edit.usecases.media.UploadPhotoToS3UseCase

class UploadCoverPhotoUseCase(private val uploadPhotoToS3UseCase: UploadPhotoToS3UseCase) :
    UseCase<Pair<ByteArray, ByteArray>, CoverPhoto> {

    override suspend fun onExecute(parameter: Pair<ByteArray, ByteArray>): CoverPhoto {
        val originalUrl = uploadPhotoToS3UseCase.execute(parameter.first)
        val croppedUrl = uploadPhotoToS3UseCase.execute(parameter.second)
        return CoverPhoto(
            croppedUrl = croppedUrl,
            url = originalUrl
        )
    }
}
