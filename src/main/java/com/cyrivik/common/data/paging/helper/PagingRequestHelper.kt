package com.cyrivik.common.data.paging.helper

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks the paging requests of a boundary callback, one of each [RequestType] at a time, and the
 * last failure of each, so a request isn't started twice and a failed one can be retried on
 * [retryService].
 */
class PagingRequestHelper(private val retryService: Executor) {

    /**
     * Each type has its own queue, so requests of different types can run at the same time.
     */
    enum class RequestType { INITIAL, BEFORE, AFTER }

    /**
     * SUCCESS is also the state of a type that has never run.
     */
    enum class Status { RUNNING, SUCCESS, FAILED }

    /** The status of every request type after a change. */
    class StatusReport(private val statuses: Map<RequestType, Status>, private val errors: Map<RequestType, Throwable?>) {
        /**
         * True while any type waits for a result. createStatusLiveData checks this before errors.
         */
        fun hasRunning() = statuses.containsValue(Status.RUNNING)

        fun hasError() = statuses.containsValue(Status.FAILED)

        /**
         * Null for a type that never failed or whose last run succeeded.
         */
        fun getErrorFor(type: RequestType): Throwable? = errors[type]
    }

    fun interface Listener {
        @AnyThread
        fun onStatusChange(report: StatusReport)
    }

    /** A request's work; it must end by calling recordSuccess or recordFailure on the callback. */
    fun interface Request {
        fun run(callback: Callback)

        class Callback internal constructor(
            private val wrapper: RequestWrapper,
            private val helper: PagingRequestHelper
        ) {
            // Only the first report counts. A second call of either method throws
            // IllegalStateException instead of recording twice.
            private val called = AtomicBoolean()

            fun recordSuccess() {
                check(called.compareAndSet(false, true)) { "already called recordSuccess or recordFailure" }
                helper.recordResult(wrapper, null)
            }

            fun recordFailure(throwable: Throwable?) {
                check(called.compareAndSet(false, true)) { "already called recordSuccess or recordFailure" }
                // A null failure is swapped for a Throwable with the message "request failed". The
                // type still counts as failed and has an error to report.
                helper.recordResult(wrapper, throwable ?: Throwable("request failed"))
            }
        }
    }

    internal class RequestWrapper(val request: Request, val helper: PagingRequestHelper, val type: RequestType) :
        Runnable {
        override fun run() {
            // Each run gets a new callback, so a retried wrapper has a fresh once-only guard.
            request.run(Request.Callback(this, helper))
        }
    }

    private class RequestQueue {
        var failed: RequestWrapper? = null
        /**
         * Non-null exactly while a request of this type awaits its result. It is what blocks a
         * second start.
         */
        var running: Request? = null
        var lastError: Throwable? = null
        var status = Status.SUCCESS
    }

    private val lock = Any()
    /**
     * Built for every RequestType, so getValue never throws.
     */
    private val queues = RequestType.values().associateWith { RequestQueue() }
    /**
     * A copy-on-write list, so listeners can be added while another thread dispatches a report.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    /**
     * Runs [request] on the calling thread unless a request of [type] is already running.
     * @return true if it ran.
     */
    fun runIfNotRunning(type: RequestType, request: Request): Boolean {
        val report: StatusReport
        synchronized(lock) {
            val queue = queues.getValue(type)
            // A request of this type is already running, so the new request is dropped rather than
            // queued.
            if (queue.running != null) {
                return false
            }
            queue.running = request
            queue.status = Status.RUNNING
            // Starting anew drops the failed request, so retryAllFailed won't run it as well.
            queue.failed = null
            queue.lastError = null
            report = prepareStatusReport()
        }
        // Listeners run outside the lock, so a slow listener does not hold up other threads'
        // requests.
        dispatchReport(report)
        // Runs on the caller's thread. A request that records its result before returning makes
        // listeners see RUNNING and then the result, both before this returns.
        RequestWrapper(request, this, type).run()
        return true
    }

    /**
     * Runs the last failed request of each type again, on [retryService].
     * @return true if any was retried.
     */
    fun retryAllFailed(): Boolean {
        val toRetry = synchronized(lock) {
            // Failed requests are taken and cleared under the lock, so two concurrent retries
            // never run the same request twice.
            queues.values.mapNotNull { queue -> queue.failed.also { queue.failed = null } }
        }
        // Each retry goes through runIfNotRunning. If a request of that type started in the
        // meantime, the retry is dropped and the failed one is already gone.
        toRetry.forEach { retryService.execute { runIfNotRunning(it.type, it.request) } }
        return toRetry.isNotEmpty()
    }

    private fun recordResult(wrapper: RequestWrapper, throwable: Throwable?) {
        val report: StatusReport
        synchronized(lock) {
            val queue = queues.getValue(wrapper.type)
            // Cleared on failure too, so a new request of this type can start at once.
            queue.running = null
            queue.lastError = throwable
            if (throwable == null) {
                queue.failed = null
                queue.status = Status.SUCCESS
            } else {
                queue.failed = wrapper
                queue.status = Status.FAILED
            }
            report = prepareStatusReport()
        }
        dispatchReport(report)
    }

    private fun prepareStatusReport() = StatusReport(
        queues.mapValues { it.value.status },
        queues.mapValues { it.value.lastError }
    )

    private fun dispatchReport(report: StatusReport) {
        listeners.forEach { it.onStatusChange(report) }
    }
}

/**
 * The helper's state as a NetworkState: LOADING while any request runs, the first error while any
 * failed, otherwise LOADED.
 */
fun PagingRequestHelper.createStatusLiveData(): LiveData<NetworkState> {
    // postValue, because listeners may be called on any thread.
    val liveData = MutableLiveData<NetworkState>()
    addListener { report ->
        when {
            // A running request wins over a failed one, so LOADING shows while a retry is in
            // flight.
            report.hasRunning() -> liveData.postValue(NetworkState.LOADING)
            report.hasError() -> liveData.postValue(
                NetworkState.error(
                    PagingRequestHelper.RequestType.values().firstNotNullOfOrNull { report.getErrorFor(it) }?.message
                )
            )
            else -> liveData.postValue(NetworkState.LOADED)
        }
    }
    return liveData
}
