/*
 * Builds the app's networking layer once and publishes it through top-level properties. initApis
 * creates one OkHttpClient with a disk cache and an auth interceptor. It then builds four Retrofit
 * instances on different base URLs that all share that client, and creates the API service proxies
 * from them. Every property is a notNull delegate, so initApis must run before any of them is
 * read.
 */
package com.cyrivik.common.dependencies

import com.cyrivik.activity.api.NotificationApiService
import com.cyrivik.auth.AuthInterceptor
import com.cyrivik.calendar.api.CalendarApiService
import com.cyrivik.calendar.people.data.MemberApiService
import com.cyrivik.chat.api.ChatApiService
import com.cyrivik.chat.api.ChatNotificationsApiService
import com.cyrivik.common.BaseApp
import com.cyrivik.common.data.livedata.LiveDataCallAdapterFactory
import com.cyrivik.common.pusher.PusherDelegate
import com.cyrivik.common.utils.CoroutineCallAdapterFactory
import com.cyrivik.common.utils.NullGsonConverterFactory
import com.cyrivik.common.utils.log.LimitedHttpLoggingInterceptor
import com.cyrivik.events.api.EventsApiService
import com.cyrivik.events.api.S3ApiService
import com.cyrivik.events.rsvp.RsvpApiService
import com.cyrivik.events.tickets.data.TicketsApiService
import com.cyrivik.user.api.UserApiService
import kotlin.properties.Delegates
import kotlin.reflect.KClass
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reading any of these before initApis assigns it throws IllegalStateException. They are vars, so
 * a second initApis call replaces them.
 */
var pusherDelegate by Delegates.notNull<PusherDelegate>()

var calendarApi by Delegates.notNull<CalendarApiService>()
var memberApi by Delegates.notNull<MemberApiService>()
var userApi by Delegates.notNull<UserApiService>()
var eventsApi by Delegates.notNull<EventsApiService>()
var ticketsApi by Delegates.notNull<TicketsApiService>()
var rsvpApi by Delegates.notNull<RsvpApiService>()
var notificationsApi by Delegates.notNull<NotificationApiService>()
var chatNotificationsApi by Delegates.notNull<ChatNotificationsApiService>()
var chatApi by Delegates.notNull<ChatApiService>()
var client by Delegates.notNull<OkHttpClient>()

var s3Api by Delegates.notNull<S3ApiService>()

fun initApis(app: BaseApp) {
    val logInterceptor = LimitedHttpLoggingInterceptor().apply {
        setLevel(LimitedHttpLoggingInterceptor.Level.BODY)
    }

    val clientBuilder = OkHttpClient.Builder().apply {
        // The cache limit is 300 × 1024 × 1024 = 314,572,800 bytes, kept in the app's cache
        // directory.
        cache(Cache(app.cacheDir, 300L * 1024 * 1024))
        // The interceptor is added to the shared client, so it runs for requests made through all
        // four Retrofit instances below.
        addInterceptor(AuthInterceptor(app))
    }

    client = clientBuilder.build()
    pusherDelegate = PusherDelegate()
    // Only this instance uses NullGsonConverterFactory and a main-thread callback executor; the
    // others keep GsonConverterFactory and Retrofit's default executor. Call adapter factories are
    // tried in the order they were added, so LiveData return types are matched before the
    // coroutine adapter is tried.
    val retrofit = Retrofit.Builder()
        .baseUrl(serverUrl("https://api.appserver.example"))
        .client(client)
        // Callbacks on the main thread, as Retrofit chooses on Android only.
        .callbackExecutor(app.executors.mainThread())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(NullGsonConverterFactory.create())
        .build()
    calendarApi = retrofit.create(CalendarApiService::class)
    memberApi = retrofit.create(MemberApiService::class)
    userApi = retrofit.create(UserApiService::class)
    eventsApi = retrofit.create(EventsApiService::class)
    rsvpApi = retrofit.create(RsvpApiService::class)
    notificationsApi = retrofit.create(NotificationApiService::class)

    // The tickets service gets its own base URL but the same client, so it shares the cache and
    // the auth handling.
    val ticketsRetrofit = Retrofit.Builder()
        .baseUrl(serverUrl("https://api.tickets.eventhub.example"))
        .client(client)
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    ticketsApi = ticketsRetrofit.create(TicketsApiService::class)

    // The chat notifications and chat instances register only the coroutine adapter, so no
    // LiveData adapter is available to their service methods.
    val chatNotificationsRetrofit = Retrofit.Builder().baseUrl(serverUrl("https://api.notifications.eventhub.example")).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .build()
    chatNotificationsApi = chatNotificationsRetrofit.create(ChatNotificationsApiService::class)

    val chatRetrofit = Retrofit.Builder().baseUrl(serverUrl("https://api.messenger.eventhub.example")).client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .build()
    chatApi = chatRetrofit.create(ChatApiService::class)

    // S3 calls go through the main Retrofit and its base URL, using Retrofit's own create with the
    // Java class.
    s3Api = retrofit.create(S3ApiService::class.java)
}

// Creates a Retrofit service implementation for the given Kotlin class
private fun <T : Any> Retrofit.create(klass: KClass<T>): T = create(klass.java)
