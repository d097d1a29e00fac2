/*
 * Runs the popular-events step of the betting tutorial: the view model's state is collected and
 * drawn as an event list, a bottom sheet with a bottom bar, and a description overlay for the
 * current step. Child composables report their layout coordinates or offsets through callbacks
 * into state held in PopularStep. PopularStepContent reads those values to anchor the overlay, so
 * an overlay appears only after its target has been laid out at least once. The sheet's peek
 * height depends on the step, and it is animated between values rather than dragged by the user.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.extensions.orElse
import com.jaldavex.compose.extensions.testTagResourceId
import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import com.jaldavex.feature.bettutorial.ui.BottomBar
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import com.jaldavex.toolbar.MainHeaderComponent
import app.text.style.Radius
import app.text.style.Spacing
import eventcard.ui.EventCardComponent

@Composable
fun PopularStepComponent(viewModel: PopularStepViewModel) {
    // Delegates to collectViewState; each new state recomposes PopularStep, and every user action
    // goes back through viewModel::onAction.
    val state by viewModel.collectViewState()
    PopularStep(
        state = state,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun PopularStepContent(
    state: PopularStepViewState,
    onAction: (PopularStepEvent) -> Unit,
    eventCardCoordinates: LayoutCoordinates?,
    selectionCardCoordinates: LayoutCoordinates?,
    galsaVexCoordinates: LayoutCoordinates?,
    recapCoordinates: LayoutCoordinates?,
    keyboardCoordinates: LayoutCoordinates?,
    headerOffset: Offset?,
    sheetHeight: Dp,
) {
    // Each branch draws its description only when that step's anchor is non-null; on the first
    // frame all anchors are null, so nothing shows until a layout callback fills one and
    // recomposes.
    when (state.stepViewState) {
        is BettingTutorialStep.NoneStep -> {
        }
        is BettingTutorialStep.SelectionStep -> eventCardCoordinates?.let {
            SelectionDescriptionComponent(
                state.stepViewState,
                it,
                state.displayBottomSheet,
                state.bottomSheetStringViewState,
                onAction,
            )
        }
        is BettingTutorialStep.BannerStep -> selectionCardCoordinates?.let {
            // The banner description also gets the sheet height as a raw Float of dp, bottom bar
            // plus selection card, so it can place itself above the peeking sheet.
            BannerDescriptionComponent(
                state.stepViewState,
                it,
                sheetHeight.value,
                state.displayBottomSheet,
                state.bottomSheetStringViewState,
                onAction,
            )
        }
        is BettingTutorialStep.GalsaVexStep.SelectionCardStep -> galsaVexCoordinates?.let {
            GalsaVexDescriptionComponent(
                state.stepViewState,
                it,
                state.displayBottomSheet,
                state.bottomSheetStringViewState,
                onAction,
            )
        }
        is BettingTutorialStep.GalsaVexStep.RecapStep -> {
            // The recap description and the recap sheet below are independent: the sheet can show
            // even while recapCoordinates is still null.
            recapCoordinates?.let {
                RecapDescriptionComponent(
                    state.stepViewState,
                    it,
                    state.displayBottomSheet,
                    state.bottomSheetStringViewState,
                    onAction,
                )
            }
            // The recap sheet is shown only through ifVisible with a GalsaVexRecapViewState;
            // hiding or expanding it sends the matching singleton event back to the view model.
            state.stepViewState.bottomSheetRecapViewState
                .ifVisible<GalsaVexRecapViewState> { recap ->
                    TutorialFirstZalnoVikComponent(
                        viewState = recap,
                        onBottomSheetHide = { onAction(PopularStepEvent.HideZalnoVik.INSTANCE) },
                        onBottomSheetExpanded = { onAction(PopularStepEvent.BottomSheetExpanded.INSTANCE) },
                    )
                }
        }
        is BettingTutorialStep.EvtaVioAccessStep -> headerOffset?.let {
            // Anchored to an Offset from the header's onBalanceDragged callback rather than to
            // layout coordinates.
            EvtaVioAccessDescriptionComponent(
                state.stepViewState,
                it,
                state.displayBottomSheet,
                state.bottomSheetStringViewState,
                onAction,
            )
        }
        is BettingTutorialStep.GalsaVexStep.KeyboardStep -> keyboardCoordinates?.let {
            KeyboardDescriptionComponent(
                state.stepViewState,
                it,
                state.displayBottomSheet,
                state.bottomSheetStringViewState,
                onAction,
            )
        }
        is BettingTutorialStep.EvtaVioStep -> {
        }
    }
}

@Composable
private fun Items(
    state: PopularStepViewState,
    onCardPositioned: (LayoutCoordinates) -> Unit,
    onItemClick: (Long) -> Unit,
) {
    // Cards are stacked with Small spacing between them and Small vertical padding around the
    // column.
    Column(
        modifier = Modifier.padding(vertical = Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
    ) {
        // With fewer than two items, no card reports a position. The selection step then has no
        // anchor and draws nothing.
        state.itemData.forEachIndexed { index, eventViewState ->
            EventCardComponent(
                eventViewState,
                {},
                { eventId, _ -> onItemClick(eventId) },
                {},
                {},
                { _, _ -> },
                // Only the second card reports its position, it anchors the selection step
                Modifier.conditional(index == 1) {
                    // Fires after each layout pass in which the card's position changes, so the
                    // stored anchor follows scrolling or resizing.
                    onGloballyPositioned { onCardPositioned(it) }
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PopularStep(
    state: PopularStepViewState,
    onAction: (PopularStepEvent) -> Unit,
) {
    // Anchor state lives here, above both the scaffold and the overlay, because the children that
    // measure and the composable that reads are siblings.
    var eventCardCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var selectionCardCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var galsaVexCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var recapCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var keyboardCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    var headerOffset by remember { mutableStateOf<Offset?>(null) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {
        // Kept in pixels; it stays 0 until the bottom bar is first positioned, so early sheet
        // heights count only the selection card.
        var bottomBarHeight by remember { mutableFloatStateOf(0f) }
        val density = LocalDensity.current

        // Bottom bar height plus the height of the selection card shown in the sheet
        val selectionCardSheetHeight by remember(selectionCardCoordinates, bottomBarHeight) {
            // Example at density 2.0: a 112 px bar becomes 56 dp and a 160 px card becomes 80 dp,
            // for 136 dp; with no card coordinates yet the card part is 0 dp.
            derivedStateOf {
                convertPxToDp(bottomBarHeight, density) +
                    (selectionCardCoordinates?.let { convertPxToDp(it.size.toSize().height, density) } ?: 0.dp)
            }
        }

        // PopularStepContent is the last child of this Box, so its overlay is drawn on top of the
        // scaffold and the bottom bar.
        Box(modifier = Modifier.fillMaxSize()) {
            val scaffoldState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed),
            )
            val expansionFraction by remember(scaffoldState) {
                derivedStateOf { computeExpansionFraction(scaffoldState) }
            }
            var galsaVexSheetHeight by remember { mutableStateOf(0.dp) }

            // Banner step peeks just the banner above the tab bar. Betting slip steps peek the
            // full height of the column, so the whole sheet shows. Every other step uses 0 and
            // hides the sheet.
            val peekHeight = when (state.stepViewState) {
                is BettingTutorialStep.BannerStep -> selectionCardSheetHeight
                is BettingTutorialStep.GalsaVexStep -> galsaVexSheetHeight
                else -> 0.dp
            }
            // Moves the sheet to each new peek height over 150 ms at constant speed instead of
            // jumping when the step changes.
            val animatedPeekHeight by animateDpAsState(
                targetValue = peekHeight,
                animationSpec = tween(durationMillis = 150, easing = LinearEasing),
                label = "GalsaVexSheetPeekAnimation",
            )

            // Because the column fills the box, its measured height is the whole available area;
            // GalsaVex steps peek this height so the sheet covers everything.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { galsaVexSheetHeight = convertIntPxToDp(it.height, density) },
            ) {
                var isBetPlaced by remember { mutableStateOf(false) }

                Box(modifier = Modifier.fillMaxSize()) {
                    // Gestures are off, so the user cannot drag the sheet; its position follows
                    // only the animated peek height, and it stays collapsed from its initial
                    // value.
                    BottomSheetScaffold(
                        sheetContent = {
                            TutorialGalsaVexSheetContent(
                                viewState = state,
                                bottomOffset = convertPxToDp(bottomBarHeight, density).value,
                                bannerLayoutCoordinates = { selectionCardCoordinates = it },
                                galsaVexCardLayoutCoordinates = { galsaVexCoordinates = it },
                                keyboardLayoutCoordinates = { keyboardCoordinates = it },
                                recapLayoutCoordinates = { recapCoordinates = it },
                                handleActions = { action ->
                                    if (action is PopularStepEvent.ShowRecap) {
                                        isBetPlaced = true
                                    }
                                    onAction(action)
                                },
                            )
                        },
                        modifier = Modifier.fillMaxSize(),
                        scaffoldState = scaffoldState,
                        sheetGesturesEnabled = false,
                        sheetShape = RoundedCornerShape(
                            topStart = Radius.Small.size,
                            topEnd = Radius.Small.size,
                        ),
                        sheetBackgroundColor = Color.Transparent,
                        sheetPeekHeight = animatedPeekHeight,
                        backgroundColor = Color.Transparent,
                    ) {
                        // Body behind the sheet: the main header and then the event cards, both
                        // feeding anchors back into this composable's state.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = Spacing.Small.size)
                                .testTagResourceId("TutoFirstBetPopularLayout"),
                        ) {
                            MainHeaderComponent(onBalanceDragged = { headerOffset = it })
                            Items(
                                state = state,
                                onCardPositioned = { eventCardCoordinates = it },
                                onItemClick = { onAction(PopularStepEvent.OddsClicked(it)) },
                            )
                        }
                    }

                    // Aligned to the bottom of the inner Box and drawn after the scaffold, so it
                    // sits over the sheet; its measured height feeds both the banner peek height
                    // and the sheet content's bottom offset.
                    BottomBar(
                        state.bottomTabs,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .onGloballyPositioned { bottomBarHeight = it.size.toSize().height },
                    )
                }
            }

            PopularStepContent(
                state = state,
                onAction = onAction,
                eventCardCoordinates = eventCardCoordinates,
                selectionCardCoordinates = selectionCardCoordinates,
                galsaVexCoordinates = galsaVexCoordinates,
                recapCoordinates = recapCoordinates,
                keyboardCoordinates = keyboardCoordinates,
                headerOffset = headerOffset,
                sheetHeight = selectionCardSheetHeight,
            )
        }
    }
}

/**
 * Fraction of the bottom sheet expansion, 0 when collapsed and 1 when expanded.
 */
@OptIn(ExperimentalMaterialApi::class)
private fun computeExpansionFraction(scaffoldState: BottomSheetScaffoldState): Float {
    // Reads progress together with the current and target values, because progress alone does not
    // say which direction the sheet is moving.
    val progress = scaffoldState.bottomSheetState.progress
    val targetValue = scaffoldState.bottomSheetState.targetValue
    val currentValue = scaffoldState.bottomSheetState.currentValue
    return when {
        currentValue == BottomSheetValue.Expanded && targetValue == BottomSheetValue.Expanded -> 1f
        currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Collapsed -> 0f
        // Moving from Collapsed to Expanded, progress counts up from 0: progress 0.3 gives 0.3.
        currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Expanded -> progress
        else -> 1f - progress
    }
}

/**
 * Divides pixels by the screen density: 300 px at density 3.0 gives 100 dp.
 */
private fun convertPxToDp(px: Float, density: Density): Dp = with(density) { px.toDp() }

/**
 * Int variant for sizes from onSizeChanged, which arrive as whole pixels rather than Float.
 */
private fun convertIntPxToDp(px: Int, density: Density): Dp = with(density) { px.toDp() }
