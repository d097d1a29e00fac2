/*
 * Streams event bodies for a named resource from a SyncStub call, but only while a session is
 * active and the app is in the foreground. observeEvents switches between a live stream from
 * buildEventFlow and a silent one as those states change. buildEventFlow drops heartbeats, retries
 * certain gRPC failures, reconnects after normal completion, and logs non-transient errors before
 * rethrowing them.
 */
package com.jaldavex.core.gordon

import com.jaldavex.grpc.extensions.isTransientError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import app.httpmsg.request
import app.httpmsg.SyncStub
import io.grpc.Status
import io.grpc.StatusException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.rx2.asFlow
import error.logging.RemoteLogger

class GordonEventRepository(
    private val stub: SyncStub,
    private val userManager: SessionManager,
    private val appLifecycleObserver: AppForegroundObserver,
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteLogger: RemoteLogger,
) {
    /**
     * combine waits until both sources have emitted at least once, so nothing streams before then.
     */
    fun observeEvents(name: String): Flow<String> {
        return combine(
            userManager.observeSessionChanges().asFlow(),
            appLifecycleObserver.distinctForegroundChanges().asFlow(),
        ) { session, inForeground ->
            session && inForeground
        }.flatMapLatest { isObserving ->
            if (isObserving) {
                buildEventFlow(name)
            } else {
                // This flow never emits or completes, so the output stays open but silent, and
                // flatMapLatest has already cancelled the previous event flow.
                MutableSharedFlow<String>()
            }
        }
    }

    private fun buildEventFlow(name: String): Flow<String> {
        // Each recursive buildEventFlow call gets its own flag.
        var hasReceivedAtLeastOneItem = false
        return stub.sendUnary(request {
            this.name = name
        }).filter {
            it.body != """{"type": "heartbeat"}"""
        }.onEach {
            hasReceivedAtLeastOneItem = true
        }.retryWithBackoff { cause ->
            cause is StatusException &&
                (cause.status.code == Status.DATA_LOSS.code || cause.status.code == Status.UNAVAILABLE.code)
        }.retry { exception ->
            val shouldRetry = hasReceivedAtLeastOneItem && exception is StatusException && exception.status.code == Status.RESOURCE_EXHAUSTED.code

            // The flag is cleared on every retry decision, so RESOURCE_EXHAUSTED is retried only
            // if an item arrived since the last decision. Events followed by a failure retry, but
            // a second failure with no item in between ends the stream.
            hasReceivedAtLeastOneItem = false

            shouldRetry
        }.map {
            it.body
        }.onCompletion { exception ->
            // Reconnect after a random delay when the stream ends without error.
            if (exception == null) {
                // The upper bound is exclusive, so the delay is 0 to 4999 ms. Cancellation arrives
                // here with a non-null exception, so it never reconnects.
                val delayTime = Random.nextLong(0, 5_000L)

                delay(delayTime)
                emitAll(buildEventFlow(name))
            }
        }.catch { exception ->
            if (!exception.isTransientError) {
                remoteLogger.e(
                    tag = "Gordon",
                    message = "Uncaught error",
                    throwable = exception,
                    attributes = mapOf(
                        "gordon.resource" to name,
                        "gordon.event_type" to "uncaught_error",
                    ),
                )
            }

            // Rethrown so the collector still sees the failure.
            throw exception
        }.flowOn(
            context = ioDispatcher,
        )
    }

    companion object
}
