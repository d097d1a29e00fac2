/*
 * Emits Unit after initialDelay and then after every intervalDuration, until cancelled. Because
 * emit waits for the collector, each interval starts only after the collector's work ends.
 */
package com.jaldavex.sdk.polling

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tickerFlow(
    initialDelay: Duration = 0.milliseconds,
    intervalDuration: Duration,
): Flow<Unit> = flow {
    delay(initialDelay)
    emit(Unit)
    while (true) {
        delay(intervalDuration)
        emit(Unit)
    }
}
