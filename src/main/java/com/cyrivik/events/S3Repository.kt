package com.cyrivik.events

import com.cyrivik.common.data.model.InputStreamRequestBody
import com.cyrivik.events.api.S3ApiService
import java.io.File
import java.io.IOException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Uploads media to S3: the backend signs each upload (PUT /imageprocessor/authorise), then the
 * file goes to the bucket as a form POST under the given key. Returns the uploaded file's URL, the
 * bucket URL the POST went to plus the key; a failed step throws.
 */
class S3Repository(private val s3Api: S3ApiService) : IS3Repository {

	override suspend fun uploadFile(fileName: String, mimeType: String, bytes: ByteArray): String =
		upload(fileName, mimeType, RequestBody.create(MediaType.parse(mimeType), bytes))

	/**
	 * Streams the file from disk rather than reading it into memory.
	 */
	override suspend fun uploadFile(fileName: String, mimeType: String, filePath: String): String =
		upload(fileName, mimeType, InputStreamRequestBody(File(filePath), MediaType.get(mimeType)))

	private suspend fun upload(key: String, mimeType: String, file: RequestBody): String {
		// A null signing answer aborts before any bytes are sent.
		val signing = s3Api.authoriseS3() ?: throw IOException("S3 upload was not authorised")
		// Every field except the file goes as a plain text form part. The file part's name is the
		// key's last segment, so "a/b/photo.jpg" is sent as "photo.jpg".
		val response = s3Api.uploadFileToS3(
			contentType = field(mimeType),
			key = field(key),
			accessKeyId = field(signing.accessKeyId),
			policy = field(signing.policy),
			signature = field(signing.signature),
			file = MultipartBody.Part.createFormData("file", key.substringAfterLast('/'), file)
		) ?: throw IOException("No response to the S3 upload")
		// A non-2xx answer throws with the response attached, rather than returning a URL for a
		// file that was not stored.
		if (!response.isSuccessful) throw HttpException(response)
		// The URL of the request actually sent, with any trailing slash trimmed, so exactly one
		// slash joins it to the key.
		return response.raw().request().url().toString().trimEnd('/') + "/" + key
	}

	private fun field(value: String) = RequestBody.create(MultipartBody.FORM, value)
}
