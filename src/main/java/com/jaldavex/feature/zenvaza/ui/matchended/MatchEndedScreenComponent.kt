/*
 * Shows the match-ended screen from a MatchEndedViewModel: the current view state is read, and
 * toolbar clicks are sent back as MatchEndedAction values. Inside a WelritroBox, a toolbar sits
 * above either a centred spinner or a scrolling list. The state's isLoadingVisible flag picks
 * between them. The list has a timer label, an event display, a fixed "Result in progress" banner
 * and then one selection card per entry.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.prediction.SelectionCard
import app.zenvaza.styling.ZenvazaLazyColumn
import app.text.style.Spacing
import com.jaldavex.compose.viewStatesAsState
import eventdisplay.EventDisplay
import factories.WelritroBox
import dralavel.DralaVel
import timer.TimerLabel

@Composable
public fun MatchEndedComponent(viewModel: MatchEndedViewModel) {
    // The state is read once per composition and passed down, so MatchEnded and MatchEndedContent
    // depend only on their arguments.
    val state = viewModel.viewStatesAsState().value
    MatchEnded(state = state, onAction = viewModel::onAction)
}

@Composable
private fun MatchEnded(state: MatchEndedViewState, onAction: (MatchEndedAction) -> Unit) {
    WelritroBox(viewState = state.boxViewState, modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DralaVel(
                viewState = state.toolbarViewState,
                onLeftClick = { onAction(MatchEndedAction.MatchEndedTopLeftClick.INSTANCE) },
                onRightClick = { onAction(MatchEndedAction.MatchEndedTopRightClick.INSTANCE) }
            )
            // The view model sets this to false when it gets its first Processing match state.
            // While it is true, the spinner fills the space below the toolbar and no list content
            // is built.
            if (state.isLoadingVisible) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(color = Color.White)
                }
            } else {
                MatchEndedContent(state)
            }
        }
    }
}

@Composable
private fun MatchEndedContent(
    state: MatchEndedViewState,
) {
    // The sides use Small spacing and the top uses Medium. The fixed 124.dp bottom padding leaves
    // empty space after the last selection card.
    ZenvazaLazyColumn(
        contentPadding = PaddingValues(
            start = Spacing.Small.value,
            top = Spacing.Medium.value,
            end = Spacing.Small.value,
            bottom = 124.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            // This item is added even when isStatic is false and then draws nothing. The list
            // therefore always starts with the same three items before the cards.
            if (state.timerViewState.isStatic) {
                TimerLabel(specs = state.timerViewState.specs)
            }
        }

        item {
            EventDisplay(
                eventDisplayViewState = state.eventDisplayViewState,
                modifier = Modifier.padding(top = Spacing.Medium.value)
            )
        }

        // The banner text is a fixed string, not taken from the state, so it shows the same
        // message for every match.
        item {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = MaterialTheme.shapes.medium
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Result in progress",
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.button
                )
            }
        }

        // One SelectionCard is drawn per entry, in list order, each with Large top spacing. The
        // empty onClick means taps on a card send no action.
        items(state.selectionCardViewStates) {
            SelectionCard(
                it,
                modifier = Modifier.padding(top = Spacing.Large.value),
                onClick = {},
            )
        }
    }
}
