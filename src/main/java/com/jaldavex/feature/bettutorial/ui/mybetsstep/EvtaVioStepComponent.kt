/*
 * Draws the EvtaVioStep tutorial screen from a view model. EvtaVioStepComponent collects the view
 * state and passes it to EvtaVioStep, along with the view model's handleAction as the event sink.
 * EvtaVioStep stacks the header, the step screen and, when its conditions hold, a description
 * overlay placed from scoreboard coordinates that the screen reports back. The two private click
 * helpers turn the overlay's buttons into events.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.toolbar.MainHeaderComponent

@Composable
private fun EvtaVioStep(state: EvtaVioStepViewState, onEvent: (EvtaVioStepEvent) -> Unit) {
    // Box layers its children in the order they are written, so the description, which comes last,
    // sits above the header and the screen.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Filled once the step content reports where the scoreboard is placed
        val scoreboardLayout = remember { mutableStateOf<LayoutCoordinates?>(null) }

        MainHeaderComponent(
            modifier = Modifier.fillMaxWidth()
        )

        // The second argument stores each LayoutCoordinates the screen reports; because that value
        // is remembered state, a new report recomposes the Box and can make the overlay appear.
        EvtaVioStepScreen(
            state,
            { scoreboardLayout.value = it },
            onEvent
        )

        (state.stepViewState as? BettingTutorialStep.EvtaVioStep)?.let {
            // The description is drawn only on the EvtaVioStep step and only once the scoreboard
            // coordinates are known; before the first report, nothing is drawn over the screen.
            scoreboardLayout.value?.let { layout ->
                evtaVioDescription(
                    step = it,
                    scoreboardLayout = layout,
                    onContinueClick = { onContinueClick(onEvent) },
                    onViewBetsClick = { onViewBetsClick(onEvent) }
                )
            }
        }
    }
}

/**
 * The overlay's view-bets button sends DescriptionClicked.
 */
private fun onViewBetsClick(onEvent: (EvtaVioStepEvent) -> Unit) {
    onEvent(EvtaVioStepEvent.DescriptionClicked.INSTANCE)
}

/**
 * The overlay's continue button sends CloseClicked.
 */
private fun onContinueClick(onEvent: (EvtaVioStepEvent) -> Unit) {
    onEvent(EvtaVioStepEvent.CloseClicked.INSTANCE)
}

@Composable
fun EvtaVioStepComponent(viewModel: EvtaVioStepViewModel) {
    // Delegating with by makes every new view state from the view model recompose this component.
    val viewState by viewModel.viewStatesAsState()

    EvtaVioStep(viewState, viewModel::handleAction)
}
