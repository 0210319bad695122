/*
 * Retrofit asks get about each service method's return type, and get picks an adapter by
 * unwrapping Deferred and, if present, Response. Each adapter's adapt turns the Call into a
 * Deferred through toDeferred. toDeferred enqueues the call once and completes the Deferred from
 * its callback, so the request starts when the service method is called, not when the Deferred is
 * awaited.
 */
package com.cyrivik.common.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit services return Deferred: Deferred<Foo> completes with the body of a 2xx response
 * and fails with HttpException otherwise; Deferred<Response<Foo>> completes with every response.
 * Both fail with the IOException of a failed call, and cancelling the Deferred cancels the call.
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null declines the type, so Retrofit goes on to the next registered adapter
        // factory.
        if (getRawType(returnType) != Deferred::class.java) {
            return null
        }
        require(returnType is ParameterizedType) {
            "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>"
        }
        // The upper bound unwraps variance, so Deferred<out User> yields User. For
        // Deferred<Response<User>> the inner raw type is Response, and the adapter is built for
        // User; for Deferred<User> it is BodyCallAdapter(User).
        val innerType = getParameterUpperBound(0, returnType)
        if (getRawType(innerType) != Response::class.java) {
            return BodyCallAdapter<Any?>(innerType)
        }
        require(innerType is ParameterizedType) {
            "Response must be parameterized as Response<Foo> or Response<out Foo>"
        }
        return ResponseCallAdapter<Any?>(getParameterUpperBound(0, innerType))
    }

    private class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<T> = call.toDeferred { deferred, response ->
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                deferred.complete(response.body() as T)
            } else {
                // HttpException carries the response, so callers can still read its status code
                // and error body.
                deferred.completeExceptionally(HttpException(response))
            }
        }
    }

    private class ResponseCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<Response<T>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> = call.toDeferred { deferred, response ->
            deferred.complete(response)
        }
    }

    companion object {
        @JvmStatic
        fun create() = CoroutineCallAdapterFactory()
    }
}

private fun <T, R> Call<T>.toDeferred(onResponse: (CompletableDeferred<R>, Response<T>) -> Unit): Deferred<R> {
    val deferred = CompletableDeferred<R>()
    // The handler is registered before enqueue and cancels the HTTP call only when the Deferred
    // ended by cancellation; a normal or failed completion leaves the call alone.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            cancel()
        }
    }
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            deferred.completeExceptionally(t)
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            onResponse(deferred, response)
        }
    })
    return deferred
}
