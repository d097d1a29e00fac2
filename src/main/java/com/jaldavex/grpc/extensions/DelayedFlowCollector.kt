/*
 * Forwards each value to the wrapped collector, then suspends the emitter for delayMillis, so
 * values arrive spaced out.
 */
package com.jaldavex.grpc.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class DelayedFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val delayMillis: Long,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value)
        delay(delayMillis)
    }
}
