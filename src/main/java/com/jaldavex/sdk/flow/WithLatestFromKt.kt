package com.jaldavex.sdk.flow

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Combines the latest values of two flows when the first emits.
 * Elements emitted before [other] has emitted anything are dropped.
 *
 * @param other a secondary flow to combine with [this] flow
 * @param transform a suspend function which blends an element of this flow with the latest element of [other]
 */
fun <T, U : Any, R> Flow<T>.withLatestFrom(
    other: Flow<U>,
    transform: suspend (T, U) -> R
): Flow<R> = flow {
    coroutineScope {
        // The FlowSingleton sentinel means the other flow has not emitted yet, so elements that
        // arrive before its first value are skipped.
        val latestB = AtomicReference<Any?>(FlowSingleton.INSTANCE)
        val outerScope = this
        val sourceDone = AtomicBoolean(false)
        val otherJob = launch {
            // The other flow is collected alongside this one and each value overwrites the last,
            // so only the latest is kept.
            try {
                other.collect { latestB.set(it) }
            } catch (e: CancellationException) {
                if (!sourceDone.get()) {
                    outerScope.cancel(e) // cancel outer scope on cancellation exception, too
                }
            }
        }
        collect { a ->
            val b = latestB.get()
            if (b != FlowSingleton.INSTANCE) {
                // The cast holds because, apart from the sentinel, only values of the other flow
                // are ever stored.
                emit(transform(a, b as U))
            }
        }
        sourceDone.set(true)
        otherJob.cancel()
    }
}
