/*
 * Declares a multipart form upload of one file with its signing fields, and a PUT that returns an
 * AwsS3Object or null.
 */
package com.cyrivik.events.api

import com.cyrivik.common.dependencies.serverUrl
import com.cyrivik.user.model.api.AwsS3Object
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

interface S3ApiService {
    @Multipart
    @POST
    suspend fun uploadFileToS3(@Url url: String =
                                         serverUrl("https://s3.amazonaws.com/media.example"),
                               @Part("Content-Type") contentType: RequestBody,
                               @Part("acl") acl: RequestBody =
                                       RequestBody.create(MultipartBody.FORM, "public-read"),
                               @Part("key") key: RequestBody,
                               @Part("AWSAccessKeyId") accessKeyId: RequestBody,
                               @Part("policy") policy: RequestBody,
                               @Part("signature") signature: RequestBody,
                               @Part file: MultipartBody.Part): Response<ResponseBody>?

    @PUT("/imageprocessor/authorise")
    suspend fun authoriseS3(): AwsS3Object?
}
