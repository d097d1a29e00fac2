/*
 * Wraps every outgoing gRPC call so that, when the call closes, its status code is counted under a
 * lock. The fourth FAILED_PRECONDITION since the count was last zeroed trips the breaker. A trip
 * pushes Unit to the relay, zeroes the count and restarts a one-minute repeating timer that keeps
 * clearing the count, so subscribers of failureObservable hear only about bursts.
 */
package app.network.breaker

import com.jakewharton.rxrelay2.PublishRelay
import io.grpc.Metadata
import io.grpc.Status
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.ForwardingClientCallListener
import io.grpc.MethodDescriptor
import java.util.concurrent.TimeUnit

/**
 * Counts FAILED_PRECONDITION call results and emits on [failureObservable] once more than
 * [FAILURE_THRESHOLD] of them have been seen. After a trip the count is cleared every minute.
 */
class GrpcCircuitBreaker : ClientInterceptor {

    /**
     * Guarded by this breaker's monitor, because it is written both from call-close callbacks and
     * from the reset timer's thread.
     */
    private var failureCount = 0
    private val failureRelay: PublishRelay<Unit> = PublishRelay.create()
    private var resetDisposable: Disposable? = null

    val failureObservable: Observable<Unit> = failureRelay

    companion object {
        private const val FAILURE_THRESHOLD = 3
    }

    override fun <ReqT : Any?, RespT : Any?> interceptCall(
        method: MethodDescriptor<ReqT, RespT>, callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {

        val call = next.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {

            override fun start(responseListener: ClientCall.Listener<RespT>, headers: Metadata) {
                super.start(
                    object : ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(responseListener) {
                        // Counting happens after the wrapped listener has been notified, so the
                        // caller sees the call's result before the breaker reacts.
                        override fun onClose(status: Status, trailers: Metadata) {
                            super.onClose(status, trailers)
                            recordFailure(status.code)
                        }
                    },
                    headers
                )
            }
        }
    }

    private fun recordFailure(status: Status.Code) = synchronized(this) {
        if (status === Status.Code.FAILED_PRECONDITION) {
            failureCount++
        }

        // With a threshold of 3, counts 1 to 3 pass silently and the fourth failure trips. This
        // check runs on every close, not only on failures.
        if (failureCount > FAILURE_THRESHOLD) {
            failureRelay.accept(Unit)
            failureCount = 0
            scheduleReset()
        }
    }

    private fun scheduleReset() {
        // Disposing the previous timer keeps a single reset interval alive per breaker.
        resetDisposable?.dispose()
        // Inside this lambda `this` is the breaker itself, so the reset takes the same lock as
        // recordFailure.
        resetDisposable = Observable.interval(1, TimeUnit.MINUTES).subscribe {
            synchronized(this) {
                failureCount = 0
            }
        }
    }
}
