/*
 * Runs a loop inside a composition effect that formats the time left until the target and hands
 * each result to the caller's callback.
 */
package com.jaldavex.core.sport.ui.virtual

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun VirtualTimerProvider(
    targetDateInMillis: Long,
    onElapsingTimerUpdated: (VirtualTimerOutput) -> Unit,
) {
    // Keyed on the target, so a new target cancels the running loop and starts a fresh one; the
    // first update is sent at once, before any delay.
    LaunchedEffect(targetDateInMillis) {
        val virtualTimerFormatter = VirtualTimerFormatter(
            onGetCurrentTimeInMillis = { System.currentTimeMillis() },
        )
        // Pushes a refreshed timer value every second until the effect is cancelled.
        while (true) {
            val virtualTimerOutput = virtualTimerFormatter.format(targetDateInMillis)
            onElapsingTimerUpdated(virtualTimerOutput)
            delay(1.seconds)
        }
    }
}
