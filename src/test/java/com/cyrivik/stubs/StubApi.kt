package com.cyrivik.stubs

import com.cyrivik.common.data.livedata.LiveDataCallAdapterFactory
import com.cyrivik.common.utils.CoroutineCallAdapterFactory
import com.cyrivik.common.utils.NullGsonConverterFactory
import com.cyrivik.user.api.UserApiService
import com.cyrivik.user.auth.model.api.Login
import com.cyrivik.user.auth.model.api.Register
import com.cyrivik.user.model.User
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * The stub servers started in-process (or a running one, e.g. a Phone's), and the app's Retrofit
 * services built against them the way initApis builds them; [token] goes out as the login-token header. The tests using it run under
 * Robolectric: on the plain JVM, kotlinx.coroutines probes android.os.Build, whose failed
 * initialisation then breaks every later Robolectric test of the run.
 */
class StubApi(val server: StubServer = StubServer().apply { start(0) }) {
    val url: String = server.url()
    var token: String? = null

    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val signed = token?.takeIf { request.header("login-token") == null }
        chain.proceed(signed?.let { request.newBuilder().header("login-token", it).build() } ?: request)
    }.build()

    /** A service of the main host (NullGson), or of the tickets, chat and places hosts (plain Gson). */
    fun <T> create(service: Class<T>, main: Boolean = true): T = Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(if (main) NullGsonConverterFactory.create() else GsonConverterFactory.create())
        .build()
        .create(service)

    /** Registers and signs in; later calls go out as this user. */
    suspend fun signUp(email: String): User {
        val users = create(UserApiService::class.java)
        users.postRegister(Register(email, "secret1", email.substringBefore('@'), true))
        return users.login(Login(email, "secret1")).body()!!.also { token = it.loginToken }
    }

    /** A plain HTTP request to the stub, for what no service of the app's sends ([body] of [type]); the status and the body. */
    fun call(method: String, path: String, body: String? = null, token: String? = null, type: String = "application/json"): Pair<Int, String> {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("login-token", it) }
        body?.let {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", type)
            connection.outputStream.use { out -> out.write(it.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.bufferedReader().readText()
    }
}
