/*
 * Asks the file repository to make a thumbnail File for the video at the given URI string and
 * returns it.
 */
package com.cyrivik.events.edit.usecases.media

import com.cyrivik.common.FileRepository
import com.cyrivik.common.usecases.UseCase
import java.io.File

class CreateVideoThumbnailUseCase(private val fileRepository: FileRepository) : UseCase<String, File> {
    override suspend fun onExecute(uri: String): File = fileRepository.createVideoThumbnail(uri)
}
