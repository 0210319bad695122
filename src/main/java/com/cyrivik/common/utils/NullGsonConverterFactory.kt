/*
 * Wraps a GsonConverterFactory built on the shared gson. Request bodies go straight to it, while
 * each response converter it returns is wrapped to check for an empty body first.
 */
package com.cyrivik.common.utils

import com.cyrivik.common.dependencies.gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson conversion in which an empty response body becomes null, where plain Gson fails with an
 * EOFException (the server answers some calls with 200 and no body).
 */
class NullGsonConverterFactory private constructor(
    private val delegate: GsonConverterFactory
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A null from the delegate declines the type, which passes it on to the next converter
        // factory.
        val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L || body.source().exhausted()) {
                body.close()
                null
            } else {
                converter.convert(body)
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        @JvmStatic
        fun create() = NullGsonConverterFactory(GsonConverterFactory.create(gson))
    }
}
