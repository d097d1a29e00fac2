/*
 * Draws the virtual sports screen from EvleZaViewModel's view state and passes user actions to
 * dispatch. One-off effects from effectFlow go to the three navigation callbacks instead. While
 * loading, a shimmer replaces the whole list. Otherwise a LazyColumn stacks the header, the stream
 * or Live button, the market chips, a header plus rows for each event card, and the empty view.
 * The web bottom sheet sits outside that branch, so it is drawn over either one, and its events go
 * to onBottomSheetAction rather than dispatch.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.TextStyles
import betting2.Visibility
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.chips.Chip
import compose.text.stringResourceWithPreview
import designsystem.textPrimary
import evleza.CategoryEmptyReason
import evleza.CompetitionEmptyReason
import evleza.EmptyViewState
import evleza.EvleZaEffect
import evleza.EvleZaEventCardViewState
import evleza.EvleZaStreamingViewState
import evleza.MatchEmptyReason
import evleza.VirtualChipsViewState
import reg.jaldavex.sport.R
import talbetix.bottomsheet.WebViewBottomSheetComponent
import talbetix.bottomsheet.WebViewBottomSheetViewState
import ui.UiEvent

/**
 * The virtual sports screen: the sport and competition header, the stream (or the button that brings
 * it back), the market filters and the event cards grouped by round, or an empty view; a widget page
 * opens in a bottom sheet. Its effects go to the destination's navigation callbacks.
 */
@Composable
internal fun EvleZaComponent(
    viewModel: EvleZaViewModel,
    onEventClick: (Any?) -> Unit,
    onDisplaySuspendedOddsInfo: () -> Unit,
    onSeeAllBetsClick: () -> Unit,
) {
    val viewState by viewModel.viewStatesAsState()
    // A method reference to dispatch, so every child below sends its actions through this one
    // function.
    val onAction: (EvleZaAction) -> Unit = viewModel::dispatch

    // Keyed on the view model, the collector starts once per instance. It restarts only if a
    // different view model is passed and is cancelled when this composable leaves.
    LaunchedEffect(viewModel) {
        // SubmitBirthdate passes its eventId to onEventClick. BirthdateChanged calls
        // onDisplaySuspendedOddsInfo, and LoadBirthdate calls onSeeAllBetsClick.
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                is EvleZaEffect.SubmitBirthdate -> onEventClick(effect.eventId)
                EvleZaEffect.BirthdateChanged -> onDisplaySuspendedOddsInfo()
                EvleZaEffect.LoadBirthdate -> onSeeAllBetsClick()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Loading replaces the whole list, so no partly filled list is drawn under the shimmer.
        if (viewState.isLoadingVisible) {
            EvleZaShimmer(Modifier.fillMaxSize())
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(Spacing.Space300.value),
            ) {
                item { EvleZaHeader(viewState.header, onAction, Modifier.fillMaxWidth()) }
                item {
                    // The stream is drawn only when its state is visible, and it keeps a 16:9
                    // frame at full width.
                    viewState.streamingViewState.onVisible<EvleZaStreamingViewState> { streaming ->
                        EvleZaStreamingComponent(
                            viewState = streaming,
                            onCloseStream = { onAction(EvleZaAction.CloseStreaming) },
                            onMuteStream = { onAction(EvleZaAction.MuteStreaming(it)) },
                            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                        )
                    }
                    // This check is independent of the streaming state, so the view model decides
                    // whether the stream and the Live button can show together.
                    if (viewState.showLiveButton) {
                        ButtonFromState(
                            onClick = { onAction(EvleZaAction.ShowStreaming) },
                            modifier = Modifier.padding(horizontal = Spacing.Space300.value),
                            viewState = ButtonViewState(
                                text = stringResourceWithPreview(R.string.live, "Live"),
                                specs = ButtonSpecs(type = ButtonType.SECONDARY),
                            ),
                        )
                    }
                }
                item {
                    viewState.marketFilters.onVisible<VirtualChipsViewState> { filters ->
                        Row(
                            modifier = Modifier.padding(horizontal = Spacing.Space300.value),
                            horizontalArrangement = Arrangement.spacedBy(Spacing.Space100.value),
                        ) {
                            // Toggling a chip sends that chip's own view state back in
                            // SelectEventFilter.
                            filters.chipViewStates.forEach { chip ->
                                Chip(viewState = chip, onToggle = { onAction(EvleZaAction.SelectEventFilter(chip)) })
                            }
                        }
                    }
                }
                // Only EvleZaEventCardViewState entries are drawn, and other items in events are
                // skipped. Each card adds one header item and one row per event. For three events,
                // the row at index 2 gets isLast = true. A card with no events shows only its
                // header, since lastIndex is then -1.
                viewState.events.filterIsInstance<EvleZaEventCardViewState>().forEach { card ->
                    item { EventHeader(card, Modifier.padding(horizontal = Spacing.Space300.value)) }
                    itemsIndexed(card.eventViewStates) { index, event ->
                        EventItem(
                            viewState = card,
                            itemViewState = event,
                            isLast = index == card.eventViewStates.lastIndex,
                            onAction = onAction,
                            modifier = Modifier.padding(horizontal = Spacing.Space300.value),
                        )
                    }
                }
                item {
                    // Placed as the last item, after any cards, and drawn only when its state is
                    // visible.
                    viewState.emptyViewViewState.onVisible<EmptyViewState> { reason ->
                        EvleZaEmptyView(reason, onButtonClick = { onAction(EvleZaAction.ClickOnEmptyViewButton) })
                    }
                }
            }
        }

        // Read into a local so the is-check below can smart-cast it.
        val bottomSheet = viewState.bottomSheetViewState
        if (bottomSheet is Visibility.Visible<*>) {
            // data must be a WebViewBottomSheetViewState, or the cast throws ClassCastException.
            // maxHeight is 90% of the screen height, so an 800 dp screen gives 720 dp.
            WebViewBottomSheetComponent(
                viewState = bottomSheet.data as WebViewBottomSheetViewState,
                maxHeight = (LocalConfiguration.current.screenHeightDp * 0.9f).dp,
                onLoaded = { viewModel.onBottomSheetAction(UiEvent.DisplayContent.INSTANCE) },
                onError = { viewModel.onBottomSheetAction(UiEvent.DisplayError.INSTANCE) },
                dismiss = { viewModel.onBottomSheetAction(UiEvent.Close.INSTANCE) },
            )
        }
    }
}

/** What the list shows when it has nothing to show, and a way out to all bets. */
@Composable
private fun EvleZaEmptyView(reason: EmptyViewState, onButtonClick: () -> Unit) {
    // Each empty reason picks its own message. Default falls back to the virtual sport error text.
    val text = when (reason) {
        CategoryEmptyReason.NO_CATEGORIES -> stringResourceWithPreview(R.string.evleza_empty_no_categories)
        CompetitionEmptyReason.NO_COMPETITIONS -> stringResourceWithPreview(R.string.evleza_empty_no_competitions)
        MatchEmptyReason.NO_MATCHES -> stringResourceWithPreview(R.string.evleza_empty_no_matches)
        EmptyViewState.Default -> stringResourceWithPreview(R.string.VIRTUAL_SPORT_ERROR)
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(Spacing.Space300.value),
        verticalArrangement = Arrangement.spacedBy(Spacing.Space300.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.textStyle14Ebnormal(),
        )
        // The button label is the same for every reason. The click goes to ClickOnEmptyViewButton
        // in the caller.
        ButtonFromState(
            onClick = onButtonClick,
            viewState = ButtonViewState(
                text = stringResourceWithPreview(R.string.evleza_see_all_bets),
                specs = ButtonSpecs(type = ButtonType.SECONDARY),
            ),
        )
    }
}
