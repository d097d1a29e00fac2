/*
 * Publishes a formatted timer string once per second while the scoreboard timer is in its ongoing
 * elapsing state. A remembered wall-clock snapshot, reset whenever the timer data changes, is
 * passed to the formatter as the expected time, and a null format result is sent as an empty
 * string.
 */
package com.jaldavex.core.scoreboard.ui.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember

import kotlinx.coroutines.delay

import scoreboard.viewstate.PeriodNameConverter
import scoreboard.viewstate.TimerFormatter

import scoreboard3.ScoreboardTimerViewState

import kotlin.time.Duration.Companion.seconds

@Composable
internal fun ElapsingTimeProvider(
    scoreboardTimerViewState: ScoreboardTimerViewState,
    onElapsingTimeUpdated: (String) -> Unit
) {
    val timeSnapshot = remember {
        mutableLongStateOf(System.currentTimeMillis())
    }
    if (scoreboardTimerViewState is ScoreboardTimerViewState.OngoingElapsingTimer) {
        // Keyed on timerData, so new timer data cancels this loop and restarts it with a fresh
        // snapshot. Leaving the ongoing state cancels the loop entirely.
        LaunchedEffect(scoreboardTimerViewState.timerData) {
            timeSnapshot.longValue = System.currentTimeMillis()
            val formatter = TimerFormatter(
                onGetCurrentTimeInMillis = {
                    System.currentTimeMillis()
                },
                periodNameConverter = PeriodNameConverter()
            )
            // Publishes the formatted elapsed time once per second
            while (true) {
                onElapsingTimeUpdated(
                    formatter.formatTimer(
                        timer = scoreboardTimerViewState.timerData,
                        expectedTimeInMillis = timeSnapshot.longValue,
                        timerType = scoreboardTimerViewState.timerType
                    ) ?: ""
                )
                // This is a cancellable suspension point, so the endless loop ends when the effect
                // is cancelled.
                delay(1.seconds)
            }
        }
    }
}
