/*
 * Turns a Retrofit Call into a LiveData. Retrofit asks get for an adapter per service method; get
 * accepts only LiveData<Response<Foo>>. The adapter's adapt wraps each call in a LiveData that
 * enqueues it once and posts either the real response or the one built by failureResponse.
 */
package com.cyrivik.common.data.livedata

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit services return LiveData<Response<Foo>>. The call starts when the LiveData first
 * becomes active and emits its response once. A call that fails without a response (no network)
 * emits an unsuccessful Response with code 503 whose message is the failure's message, so
 * observers always get a value.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit to try the next registered factory for any other return
        // type.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        // A raw LiveData with no type argument fails this cast with a ClassCastException, before
        // the check below can give its message.
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == Response::class.java && observableType is ParameterizedType) {
            "LiveData return type must be parameterized as LiveData<Response<Foo>>"
        }
        // The inner type is what the converter parses the body into: for LiveData<Response<User>>
        // it is User.
        return LiveDataCallAdapter<Any?>(getParameterUpperBound(0, observableType))
    }

    private class LiveDataCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<Response<T>>> {

        override fun responseType() = responseType

        override fun adapt(call: Call<T>): LiveData<Response<T>> = object : LiveData<Response<T>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // A later re-activation, after all observers left and one came back, does not
                // enqueue again, since a Call runs only once.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<T> {
                        override fun onResponse(call: Call<T>, response: Response<T>) {
                            postValue(response)
                        }

                        override fun onFailure(call: Call<T>, t: Throwable) {
                            postValue(failureResponse(call, t))
                        }
                    })
                }
            }
        }

        private fun failureResponse(call: Call<T>, t: Throwable): Response<T> {
            // A throwable with no message falls back to its class name, so an IOException without
            // a message gives "IOException".
            val message = t.message ?: t.javaClass.simpleName
            val raw = okhttp3.Response.Builder()
                .request(call.request())
                .protocol(Protocol.HTTP_1_1)
                .code(503)
                .message(message)
                .build()
            return Response.error(ResponseBody.create(MediaType.parse("text/plain"), message), raw)
        }
    }
}
