package com.jaldavex.compose.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.jaldavex.compose.ComposeStyleRes
import com.jaldavex.compose.extensions.TimeComponentFormatter
import com.jaldavex.compose.extensions.formatDuration
import compose.text.pluralResourceWithPreview
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Provides the countdown logic for a timer.
 * This composable calculates the remaining time based on the provided [duration] and reports it every second.
 *
 * @param duration The total duration of the timer or the end time of the timer.
 * @param onTimerUpdate A callback function invoked with the formatted time string and the current remaining duration.
 * @param onTimerFinished A callback function invoked when the timer has finished.
 * @param isRemainingTime If true, [duration] is treated as the remaining time. If false, it's treated as an end time.
 */
@Composable
@Suppress("LongMethod")
fun LegacyCountDownProvider(
    duration: Duration,
    onTimerUpdate: (String, Duration) -> Unit,
    onTimerFinished: () -> Unit,
    isRemainingTime: Boolean = false
) {
    // This is keyed on duration only. A new duration restarts the countdown, but changing only
    // isRemainingTime keeps the old value.
    val chronoRemainingTime = remember(duration) {
        mutableStateOf(
            when {
                isRemainingTime -> duration
                else -> {
                    val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    // Here duration is an end time in epoch milliseconds. An end 90s after now
                    // gives 90s. A past end is clamped to zero.
                    val remainingDuration = duration - currentDate.timeInMillis.toDuration(DurationUnit.MILLISECONDS)
                    if (remainingDuration <= Duration.ZERO) Duration.ZERO else remainingDuration
                }
            }
        )
    }

    // Each tick subtracts a fixed second rather than re-reading the clock. A start of 2.5s goes
    // 2.5 → 1.5 → 0.5 → -0.5 before the loop ends. At zero or below, onTimerFinished runs without
    // any tick.
    LaunchedEffect(duration) {
        while (getRemainingTime(chronoRemainingTime).isPositive()) {
            delay(1.seconds)
            val oldRemainingTime = getRemainingTime(chronoRemainingTime)
            val newRemainingTime = oldRemainingTime - 1.seconds
            setRemainingTime(chronoRemainingTime, newRemainingTime)
        }
        onTimerFinished()
    }

    val remaining = getRemainingTime(chronoRemainingTime)
    // Days choose the plural form and also fill its argument.
    val timeStr = remaining.toComponents { days, hours, minutes, seconds, _ ->
        formatDuration(
            remaining,
            pluralResourceWithPreview(
                id = ComposeStyleRes.resId,
                quantity = days.toInt(),
                days,
                preview = "${days}D remaining"
            ),
            TimeComponentFormatter.format(hours),
            TimeComponentFormatter.format(minutes),
            TimeComponentFormatter.format(seconds)
        )
    }
    // This runs on every recomposition, including the one each per-second state write triggers.
    onTimerUpdate(timeStr, remaining)
}

private fun getRemainingTime(chronoRemainingTime: MutableState<Duration>) =
    chronoRemainingTime.value

private fun setRemainingTime(chronoRemainingTime: MutableState<Duration>, newDuration: Duration) {
    chronoRemainingTime.value = newDuration
}
