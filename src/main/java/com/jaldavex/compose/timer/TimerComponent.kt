/*
 * Counts down to a deadline given in epoch milliseconds and shows it in a Timer view.
 * TimerComponent builds a per-deadline flow that recomputes the time left on each one-second tick.
 * TickingCountDown collects that flow with lifecycle awareness, formats each value and reports it
 * back. TimerComponent keeps the latest string in state for TimerViewState, and reaching zero
 * triggers the finished callback.
 */
package com.jaldavex.compose.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.jaldavex.compose.ComposeStyleRes
import com.jaldavex.compose.extensions.formatDuration
import com.jaldavex.compose.extensions.TwoDigitFormatter
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.sdk.polling.tickerFlow
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.tactics.timer.TimerViewState
import compose.text.pluralResourceWithPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlin.ranges.coerceAtLeast
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@Composable
fun TickingCountDown(
    initialDuration: Duration,
    durationFlow: Flow<Duration>,
    onTimerUpdate: (String, Duration) -> Unit,
    onTimerFinished: () -> Unit
) {
    // Until the flow emits, the state holds initialDuration, so the first frame already shows the
    // computed time left instead of an empty string.
    val remainingTime = durationFlow.collectAsStateWithLifecycle(
        initialDuration
    )
    val formattedCountdown = formatDuration(remainingTime.value)
    // Keyed on the remaining duration, so the effect only restarts when the value changes; once
    // values stay at zero, further zero emissions do not restart it.
    LaunchedEffect(
        remainingTime.value
    ) {
        onTimerUpdate(formattedCountdown, remainingTime.value)
        if (
            remainingTime.value <= Duration.ZERO
        ) {
            onTimerFinished()
        }
    }
}

val oneSecond = 1.seconds

@Composable
fun TimerComponent(
    deadline: Long,
    type: TimerType,
    modifier: Modifier = Modifier,
    onTimerFinished: () -> Unit = { },
) {
    val text = remember { mutableStateOf("") }

    // Example: a deadline 5,000 ms in the past gives -5 s, clamped to zero, so onTimerFinished
    // runs on the first composition.
    val initialDuration = remember(deadline) {
        mutableStateOf((deadline - System.currentTimeMillis()).milliseconds.coerceAtLeast(0.milliseconds))
    }
    // Remembering per deadline keeps the same flow instance across recompositions, so collection
    // does not restart each time the text changes.
    val deadlineFlow = remember(deadline) {
        mutableStateOf(tickingFlow(deadline))
    }
    TickingCountDown(
        initialDuration.value,
        deadlineFlow.value,
        { countdown, _ ->
            text.value = countdown
        },
        onTimerFinished
    )

    Timer(
        modifier = modifier.withTestTag("TimerComponent"),
        viewState = TimerViewState(
            type = type,
            text = text.value
        )
    )
}

@Composable
private fun formatDuration(duration: Duration): String {
    return duration.toComponents { days, hours, minutes, seconds, _ ->
        val textForDays = pluralResourceWithPreview(id = ComposeStyleRes.resId, quantity = days.toInt(), formatArgs = arrayOf(days), "${days}D remaining")
        // Example: 90,061 s splits into 1 day, 1 h, 1 min and 1 s; days go through the plural
        // resource, the rest become two-digit strings.
        formatDuration(duration, textForDays, TwoDigitFormatter.format(hours), TwoDigitFormatter.format(minutes), TwoDigitFormatter.format(seconds))
    }
}

// Emits the time left until the deadline on every tick, held at zero once the deadline has passed.
private fun tickingFlow(deadline: Long): Flow<Duration> {
    val ticker = tickerFlow(intervalDuration = oneSecond)
    val deadlineFlow = object : Flow<Duration> {
        override suspend fun collect(collector: FlowCollector<Duration>) {
            ticker.collect {
                // The time left is taken from the wall clock on every tick rather than counted
                // down, so late or skipped ticks do not make the display drift.
                collector.emit((deadline - System.currentTimeMillis()).milliseconds.coerceAtLeast(Duration.ZERO))
            }
        }
    }
    return deadlineFlow.filter {
        // Every tick passes, including zero once the deadline is reached, so the finished check
        // can fire.
        it >= Duration.ZERO
    }
}
