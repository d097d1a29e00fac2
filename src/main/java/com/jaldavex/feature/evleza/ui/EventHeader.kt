/*
 * Draws the header of an event card: a row holding the round name and, when a timer value is
 * present, a live countdown, with a separator underneath. All content is built inside
 * viewState.roundName.onVisible, so the header depends on a round name being handed to that block.
 * The countdown keeps its own remembered state. VirtualTimerProvider writes each new output into
 * that state through its callback, and Timer reads the state, so each update recomposes only the
 * timer.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.core.sport.ui.virtual.VirtualTimerOutput
import com.jaldavex.core.sport.ui.virtual.VirtualTimerProvider
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.timer.TimerViewState
import com.jaldavex.tactics.timer.Timer
import compose.text.stringResource
import betting2.TextResource
import app.text.style.TextStyles
import app.text.style.Spacing
import evleza.EvleZaEventCardViewState

@Composable
internal fun EventHeader(
    viewState: EvleZaEventCardViewState,
    modifier: Modifier = Modifier
) {
    viewState.roundName.onVisible<TextResource> { roundName ->
        Column(modifier = modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Space300.size),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The round name and the timer sit at opposite ends of the row because of
                // SpaceBetween.
                Text(
                    text = roundName.stringResource(),
                    style = TextStyles.textStyle14Ebnormal(),
                    color = viewState.textColor
                )

                viewState.timerViewState.onVisible<Long> { timerViewState ->
                    // Latest output of the virtual timer, reset whenever the timer input changes
                    val stateOutputTimer = remember(viewState.timerViewState) {
                        mutableStateOf(VirtualTimerOutput())
                    }
                    // Timer reads stateOutputTimer.value, so it recomposes whenever the provider
                    // writes a new output. Until the first callback it shows a default
                    // VirtualTimerOutput.
                    Timer(
                        viewState = TimerViewState(stateOutputTimer.value.timerType, stateOutputTimer.value.timerValue),
                    )
                    VirtualTimerProvider(timerViewState, onElapsingTimerUpdated = { stateOutputTimer.value = it })
                }
            }
            Separator(
                modifier = Modifier.fillMaxWidth(),
                type = viewState.separatorType
            )
        }
    }
}
