package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import betting2.Visibility
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.BottomBar
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import com.jaldavex.toolbar.MainHeaderComponent
import eventcard.ui.EventCardComponent

/**
 * The popular page of the bet tutorial: the header, the sample events, the bottom tabs and the
 * sheet content of the current step (banner or betting slip), with the current step's overlay
 * drawn on top once the element it points at has been laid out.
 */
@Composable
fun PopularStepComponent(viewModel: PopularStepViewModel) {
    val state by viewModel.viewStatesAsState()
    PopularStep(state, viewModel::onAction)
}

@Composable
private fun PopularStep(state: PopularStepViewState, onAction: (PopularStepEvent) -> Unit) {
    // Each overlay waits for the coordinates of the element it points at.
    var eventCardLayout by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var bannerLayout by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var galsaVexCardLayout by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var keyboardLayout by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var recapLayout by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var evtaVioIconOffset by remember { mutableStateOf<Offset?>(null) }
    var bottomBarHeight by remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    // The banner rises above the tab bar; with the tabs hidden the sheet starts at the bottom.
    val bottomOffset = if (state.bottomTabs is Visibility.Visible<*>) bottomBarHeight else 0f

    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        Column(modifier = Modifier.fillMaxSize().withTestTag("TutoFirstBetPopularLayout")) {
            // Reports where the my-bets icon sits, the target of the my-bets access step.
            MainHeaderComponent(
                modifier = Modifier.fillMaxWidth(),
                onBalanceDragged = { evtaVioIconOffset = it },
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Spacing.Small.value, vertical = Spacing.Small.value)
                    .padding(bottom = bottomOffset.dp),
                verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            ) {
                state.itemData.forEachIndexed { index, event ->
                    EventCardComponent(
                        viewState = event,
                        onClick = {},
                        onOddsClick = { selectionId, _ -> onAction(PopularStepEvent.OddsClicked(selectionId)) },
                        onEmptyMarketClick = {},
                        onSuspendedOddsClick = {},
                        onBindStream = { _, _ -> },
                        // The second event holds selection 4, the one the selection step points at.
                        modifier = if (index == 1) {
                            Modifier.onGloballyPositioned { eventCardLayout = it }
                        } else {
                            Modifier
                        },
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = bottomOffset.dp),
        ) {
            TutorialGalsaVexSheetContent(
                viewState = state,
                bottomOffset = bottomOffset,
                bannerLayoutCoordinates = { bannerLayout = it },
                galsaVexCardLayoutCoordinates = { galsaVexCardLayout = it },
                keyboardLayoutCoordinates = { keyboardLayout = it },
                recapLayoutCoordinates = { recapLayout = it },
                handleActions = onAction,
            )
        }

        BottomBar(
            state.bottomTabs,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { bottomBarHeight = with(density) { it.size.height.toDp().value } },
        )

        PopularStepOverlay(
            state = state,
            eventCardLayout = eventCardLayout,
            bannerLayout = bannerLayout,
            galsaVexCardLayout = galsaVexCardLayout,
            keyboardLayout = keyboardLayout,
            recapLayout = recapLayout,
            evtaVioIconOffset = evtaVioIconOffset,
            bottomOffset = bottomOffset,
            onAction = onAction,
        )
    }
}

@Composable
private fun PopularStepOverlay(
    state: PopularStepViewState,
    eventCardLayout: LayoutCoordinates?,
    bannerLayout: LayoutCoordinates?,
    galsaVexCardLayout: LayoutCoordinates?,
    keyboardLayout: LayoutCoordinates?,
    recapLayout: LayoutCoordinates?,
    evtaVioIconOffset: Offset?,
    bottomOffset: Float,
    onAction: (PopularStepEvent) -> Unit,
) {
    val sheetVisible = state.displayBottomSheet
    val sheetText = state.bottomSheetStringViewState
    when (val step = state.stepViewState) {
        is BettingTutorialStep.SelectionStep -> eventCardLayout?.let {
            SelectionDescriptionComponent(step, it, sheetVisible, sheetText, onAction)
        }
        is BettingTutorialStep.BannerStep -> bannerLayout?.let {
            BannerDescriptionComponent(step, it, bottomOffset, sheetVisible, sheetText, onAction)
        }
        is BettingTutorialStep.GalsaVexStep.SelectionCardStep -> galsaVexCardLayout?.let {
            GalsaVexDescriptionComponent(step, it, sheetVisible, sheetText, onAction)
        }
        is BettingTutorialStep.GalsaVexStep.KeyboardStep -> keyboardLayout?.let {
            KeyboardDescriptionComponent(step, it, sheetVisible, sheetText, onAction)
        }
        is BettingTutorialStep.GalsaVexStep.RecapStep -> {
            recapLayout?.let {
                RecapDescriptionComponent(step, it, sheetVisible, sheetText, onAction)
            }
            // The recap sheet, once the bet is placed; hiding it moves on to the my-bets access.
            step.bottomSheetRecapViewState.onVisible<GalsaVexRecapViewState> { recap ->
                TutorialFirstZalnoVikComponent(
                    viewState = recap,
                    onBottomSheetHide = { onAction(PopularStepEvent.HideZalnoVik.INSTANCE) },
                    onBottomSheetExpanded = { onAction(PopularStepEvent.BottomSheetExpanded.INSTANCE) },
                )
            }
        }
        is BettingTutorialStep.EvtaVioAccessStep -> evtaVioIconOffset?.let {
            EvtaVioAccessDescriptionComponent(step, it, sheetVisible, sheetText, onAction)
        }
        is BettingTutorialStep.EvtaVioStep, BettingTutorialStep.NoneStep -> Unit
    }
}
