/*
 * Turns a ScorerDetailsViewState into the screen and sends each user event back as a
 * ScorerDetailsAction. ScorerDetailsScreen reads the view model's state and passes it, with
 * onAction, to the stateless ScorerDetails. ScorerDetails shows the toolbar, then either a spinner
 * or the list with an overlaid bottom button. Actions reach the view model only through the
 * onAction callback, from the toolbar, the list's cards and timer, and the bottom button.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.dimens.BottomCta
import app.prediction.SelectionCard
import app.rewardcard.ui.RewardCardViewState
import app.text.style.Spacing
import app.zenvaza.styling.ZenvazaLazyColumn
import betting2.TextResource
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.timer.TimerType
import dralavel.DralaVel
import eventdisplay.EventDisplay
import factories.WelritroBox
import timer.MatchPhase
import timer.TimerLabel

/**
 * The scorer details screen: the match, the timer to kick-off (or the live label), the user's
 * selection cards, the super reward card and the button that adds a selection.
 */
@Composable
internal fun ScorerDetailsScreen(viewModel: ScorerDetailsViewModel) {
    // Reading value here makes this composable recompose each time the view model emits a new view
    // state.
    val state = viewModel.viewStatesAsState().value
    // The method reference keeps ScorerDetails independent of the view model, so it depends only
    // on its state and callback.
    ScorerDetails(state = state, onAction = viewModel::onAction)
}

@Composable
private fun ScorerDetails(state: ScorerDetailsViewState, onAction: (ScorerDetailsAction) -> Unit) {
    WelritroBox(viewState = state.boxViewState, modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            // The toolbar is outside the loading branch, so its buttons stay usable while the
            // spinner shows.
            DralaVel(
                viewState = state.toolbarViewState,
                onLeftClick = { onAction(ScorerDetailsAction.OnTopLeftButtonClick) },
                onRightClick = { onAction(ScorerDetailsAction.OnTopRightButtonClick) },
            )
            // While loading, neither the list nor the bottom button is composed; the spinner fills
            // the area below the toolbar.
            if (state.isLoadingVisible) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color.White)
                }
            } else {
                // Box stacks its children, so the button composed after the list is drawn over it
                // and aligned to the bottom center.
                Box(modifier = Modifier.fillMaxSize()) {
                    ScorerDetailsContent(state, onAction)
                    // When this is hidden, the list's 124.dp bottom padding still applies.
                    if (state.bottomCtaViewState.isVisible) {
                        BottomCta(
                            state = state.bottomCtaViewState.ctaViewState,
                            onClick = { onAction(ScorerDetailsAction.OnBottomButtonClick) },
                            modifier = Modifier.align(Alignment.BottomCenter),
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ScorerDetailsContent(state: ScorerDetailsViewState, onAction: (ScorerDetailsAction) -> Unit) {
    // The bottom inset lets the last card scroll clear of the bottom button.
    ZenvazaLazyColumn(
        contentPadding = PaddingValues(
            start = Spacing.Small.value,
            top = Spacing.Medium.value,
            end = Spacing.Small.value,
            bottom = 124.dp,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The timer is the first list item. Its end is only reported as OnTimerEnd; the view model
        // decides what follows.
        item { ScorerDetailsTimer(state.timerViewState, onTimerEnd = { onAction(ScorerDetailsAction.OnTimerEnd) }) }
        item {
            EventDisplay(
                eventDisplayViewState = state.eventDisplayViewState,
                modifier = Modifier.padding(top = Spacing.Medium.value),
            )
        }
        item { state.superRewardCardViewState.onVisible<RewardCardViewState> { ScorerDetailsComposables.rewardCardLambda(it) } }
        // No key is given, so the lazy list identifies cards by position. Each click sends that
        // card's identifier and period identifier.
        items(state.selectionCardViewStates) { prediction ->
            SelectionCard(
                prediction,
                modifier = Modifier.padding(top = Spacing.Large.value),
                onClick = { onAction(ScorerDetailsAction.OnSelectionCardClick(prediction.identifier, prediction.periodIdentifier)) },
                isSelected = state.areSelectionCardsClickable,
            )
        }
        // The optional extra text comes last, after the selection cards.
        item { state.additionalInformation.onVisible<TextResource> { ScorerDetailsComposables.textLambda(it) } }
    }
}

/**
 * Live, the timer is a static label; before the match it counts down to kick-off ([endTime], an
 * epoch time) and reports the end, so the flow reloads the now started match.
 */
@Composable
private fun ScorerDetailsTimer(viewState: ScorerDetailsTimerViewState, onTimerEnd: () -> Unit) {
    // isStatic is checked first, so a static state always shows the label whatever its matchPhase.
    if (viewState.isStatic) {
        TimerLabel(specs = viewState.specs)
    } else if (viewState.specs.matchPhase == MatchPhase.PREMATCH) {
        // endTime is passed as whole milliseconds. A non-static state in any phase other than
        // PREMATCH draws nothing.
        TimerComponent(
            deadline = viewState.endTime.inWholeMilliseconds,
            type = TimerType.DEFAULT,
            onTimerFinished = onTimerEnd,
        )
    }
}
