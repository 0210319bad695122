/*
 * Builds the Retrofit service over an OkHttp client whose only interceptor answers every request
 * itself, so each test sets the status, body or failure the adapters see. The Deferred calls check
 * the converter's empty-body and JSON results and the HttpException on an error status. The
 * LiveData call checks that a transport failure arrives as an unsuccessful Response rather than as
 * an exception.
 */
package com.cyrivik.common.utils

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.cyrivik.common.data.livedata.LiveDataCallAdapterFactory
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET

/** The main Retrofit instance as initApis builds it, over a fake network of canned answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitAdaptersTest {

    data class Item(val name: String)

    interface Service {
        @GET("item")
        fun item(): Deferred<Item?>

        @GET("item")
        fun itemLiveData(): LiveData<Response<Item>>
    }

    /**
     * Retrofit asks call adapter factories in the order they were added, so LiveData return types
     * go to the LiveData factory and Deferred ones fall through to the coroutine factory.
     */
    private fun service(network: Interceptor): Service = Retrofit.Builder()
        .baseUrl("https://api.test.example")
        .client(OkHttpClient.Builder().addInterceptor(network).build())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(NullGsonConverterFactory.create())
        .build()
        .create(Service::class.java)

    /**
     * The interceptor never calls chain.proceed, so nothing leaves the test; OkHttp's builder
     * needs the request, protocol, code and message set, or build() throws.
     */
    private fun answer(code: Int, body: String) = Interceptor { chain ->
        okhttp3.Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("status $code")
            .body(ResponseBody.create(MediaType.parse("application/json"), body))
            .build()
    }

    @Test
    fun emptyBodyIsNullAndJsonIsParsed() = runBlocking {
        // A 200 with an empty body gives null instead of a parse failure; a JSON object maps onto
        // Item field by field.
        assertNull(service(answer(200, "")).item().await())
        assertEquals(Item("ann"), service(answer(200, """{"name":"ann"}""")).item().await())
    }

    @Test
    fun deferredBodyFailsWithHttpExceptionOnErrorStatus() = runBlocking<Unit> {
        try {
            // The error body is valid JSON but is not converted: await throws because the status
            // is outside 2xx.
            service(answer(404, """{"error":"none"}""")).item().await()
            fail("expected HttpException")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }

    @Test
    fun liveDataEmitsUnsuccessfulResponseWhenTheCallFails() {
        // Throwing from the interceptor makes the call fail as a network error would.
        val liveData = service(Interceptor { throw IOException("no route to host") }).itemLiveData()
        var emitted: Response<Item>? = null
        liveData.observeForever { emitted = it }
        val deadline = System.currentTimeMillis() + 5000
        // The result may be posted to the main looper from another thread, so each pass idles that
        // looper; after five seconds the loop stops and emitted stays null.
        while (emitted == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(emitted!!.isSuccessful)
        // The failure becomes a 503 whose message is the exception's message.
        assertEquals(503, emitted!!.code())
        assertEquals("no route to host", emitted!!.message())
    }
}
