package com.jaldavex.compose.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.timer.Timer
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.tactics.timer.TimerViewState
import kotlin.time.Duration

/**
 * A composable that displays a timer.
 *
 * @param duration The total time duration for the timer.
 * @param timerType The type of the timer.
 * @param onTimerFinished A callback to be executed when the timer expires.
 * @param modifier The modifier to be applied to the composable.
 * @param isRemainingTime If true, [duration] is treated as the remaining time. If false, it's treated as an end time.
 */
@Composable
fun LegacyTimerComponent(
    duration: Duration,
    timerType: TimerType,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
    isRemainingTime: Boolean = false
) {
    // The provider writes this state during composition.
    val timerText = remember { mutableStateOf("") }

    // It is called before Timer so that Timer reads the text written in the same pass.
    LegacyCountDownProvider(
        duration = duration,
        onTimerUpdate = timerText::updateTimerText,
        onTimerFinished = onTimerFinished,
        isRemainingTime = isRemainingTime
    )

    Timer(
        modifier = modifier.withTestTag("TimerComponent"),
        viewState = TimerViewState(
            type = timerType,
            text = timerText.getTimerText()
        )
    )
}

private fun MutableState<String>.getTimerText(): String = value

private fun MutableState<String>.setTimerText(value: String) {
    this.value = value
}

/**
 * Duration is ignored. The parameter only exists so the reference matches onTimerUpdate's
 * signature.
 */
private fun MutableState<String>.updateTimerText(text: String, @Suppress("UNUSED_PARAMETER") duration: Duration) {
    setTimerText(text)
}
