/*
 * Builds the All Bets screen. A public entry point gets the header and AlriTor view models from
 * the activity, collects state and passes it to a stateless layout, which stacks a filters bar
 * over a refreshable, paged list of event cards. The header scroll offset sets both the toolbar
 * alpha and the filters' opacity. A one-shot action stream scrolls the list to the top, and a
 * layout observer reports which stream cards are visible and how much. All user input goes back to
 * the view model as AllBetsUiEvent values through dispatch.
 */
package com.jaldavex.offer.allbets.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.disposableUiEffects
import com.jaldavex.compose.extensions.visibleFraction
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.scroll.PagingEffect
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.compose.widget.list.SnapScrollConnection
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.normalizedOffsetFraction
import com.jaldavex.toolbar.rememberHeaderScrollListeningConnection
import com.jaldavex.toolbar.R as ToolbarR
import designsystem.R as DesignSystemR
import eventcard.ui.EventCardComponent
import eventcard.ui.EventCardShimmer
import eventcard.ui.SmallCardHeight
import app.eventcard2.EventViewState
import kotlinx.coroutines.launch
import rendering.trackScreenRendered
import streaming.StreamingInfo
import com.jaldavex.offer.popular.ui.StreamingItem
import app.text.style.Radius
import app.text.style.Spacing
import theme.headerBackground

/**
 * Stateful entry point that owns the list state, the scroll connection and the side effects, then
 * hands everything to the private overload for layout.
 */
@Composable
fun AllBetsComponent(
    viewModel: AllBetsViewModel,
) {
    val context: Context = LocalContext.current

    val mainHeaderActivity = requireActivity()
    // Any exception while obtaining the activity-scoped view model is wrapped in
    // MissingRequiredActivityViewModelException, carrying the view model class, the activity class
    // and the original cause.
    val mainHeaderViewModel = try {
        ViewModelProvider(mainHeaderActivity)[MainHeaderViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(MainHeaderViewModel::class.java, mainHeaderActivity.javaClass, e)
    }
    val alriTorActivity = requireActivity()
    val alriTorViewModel = try {
        ViewModelProvider(alriTorActivity)[AlriTorViewModel::class.java]
    } catch (e: Exception) {
        throw MissingRequiredActivityViewModelException(AlriTorViewModel::class.java, alriTorActivity.javaClass, e)
    }

    val state by viewModel.collectViewState()
    val streamingInfo by viewModel.state.collectAsState()
    val isAlriTorVisible by alriTorViewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val scrollScope = rememberCoroutineScope()

    // A single normalized fraction from normalizedOffsetFraction goes to both the toolbar and the
    // filters, so their backgrounds change together on every header offset change.
    val scrollConnection =
        rememberHeaderScrollListeningConnection(
            onOffsetYChanged = { offsetY ->
                val normalizedOffset = context.normalizedOffsetFraction(offsetY)
                mainHeaderViewModel.setToolbarAlpha(normalizedOffset)
                viewModel.dispatch(AllBetsUiEvent.UpdateFilterOpacity(normalizedOffset))
            }
        )

    // ScrollToTop jumps to index 0 without animation, then calls onSnap with Offset.Zero so the
    // header connection is told about the reset as well as the list.
    viewModel.actions.disposableUiEffects { allBetsScrollAction: AllBetsScrollAction ->
        when (allBetsScrollAction) {
            is AllBetsScrollAction.ScrollToTop -> {
                // The work runs in the remembered scope because scrollToItem suspends and the
                // effect callback is not a coroutine.
                scrollScope.launch {
                    listState.scrollToItem(0)
                    scrollConnection.onSnap.invoke(Offset.Zero)
                }
            }
        }
    }

    // Reports the streamed events that are currently visible in the list
    LaunchedEffect(listState) {
        // snapshotFlow emits again whenever layoutInfo changes, including on each scroll frame.
        // Non-stream items are dropped by mapNotNull, and an empty list is still dispatched when
        // no stream is on screen.
        snapshotFlow { listState.layoutInfo }.collect { layoutInfo ->
            val visibleStreams = layoutInfo.visibleItemsInfo.mapNotNull { item ->
                (item.contentType as? EventViewState.ActionEventViewState.Stream)?.let {
                    // Pairs the stream's event id with its list index and the share of the item
                    // inside the viewport, as returned by visibleFraction.
                    StreamingItem(it.eventId, item.index, visibleFraction(layoutInfo, item))
                }
            }
            viewModel.dispatch(AllBetsUiEvent.UpdateStreamVisibility(visibleStreams))
        }
    }

    // The render reporter stamps System.currentTimeMillis, and the readiness predicate holds only
    // when at least one event card view state exists.
    AllBetsComponent(
        state = state,
        streamingInfo = streamingInfo,
        listState = listState,
        isAlriTorVisible = isAlriTorVisible,
        scrollConnection = scrollConnection,
        onAction = viewModel::dispatch,
        modifier = Modifier.trackScreenRendered(
            { viewModel.dispatch(AllBetsUiEvent.ScreenRendered(it, System.currentTimeMillis())) },
            { state.eventCardViewStates.isNotEmpty() },
        ),
    )
}

/**
 * Stateless layout. The top padding of header_height places the content below the toolbar, and the
 * filters bar takes zIndex 1 so it draws above the list that scrolls beneath it.
 */
@Composable
private fun AllBetsComponent(
    state: AllBetsViewState,
    streamingInfo: StreamingInfo?,
    listState: LazyListState,
    isAlriTorVisible: Boolean,
    scrollConnection: SnapScrollConnection,
    onAction: (AllBetsUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(top = dimensionResource(ToolbarR.dimen.header_height))
    ) {
        // Clicking the live filter dispatches RefreshAllBets rather than a filter event, while a
        // sport click sends FilterSport with the chosen value.
        AllBetsFilters(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(DesignSystemR.dimen.filters_height))
                .zIndex(1f)
                .background(MaterialTheme.colors.headerBackground.copy(alpha = state.filtersViewStates.backgroundOpacity)),
            viewState = state.filtersViewStates,
            onLiveFilterClicked = {
                onAction(RefreshAllBets)
            },
            onSportFilterClicked = {
                onAction(FilterSport(it))
            },
        )
        // The list fills the same box at default zIndex, so it stays under the filters bar.
        AllBetsList(
            state = state,
            streamingInfo = streamingInfo,
            lazyListState = listState,
            isAlriTorVisible = isAlriTorVisible,
            scrollConnection = scrollConnection,
            onAction = onAction,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
private fun AllBetsList(
    state: AllBetsViewState,
    streamingInfo: StreamingInfo?,
    lazyListState: LazyListState,
    isAlriTorVisible: Boolean,
    scrollConnection: SnapScrollConnection,
    onAction: (AllBetsUiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val headerHeight = dimensionResource(ToolbarR.dimen.header_height)
    // Scroll positions reach the view model as Scroll events, which is the only paging signal this
    // list sends.
    PagingEffect(lazyListState, { onAction(AllBetsUiEvent.Scroll(it)) })

    // The top content padding is the small spacing plus headerHeight, for example 8dp plus 56dp
    // gives 64dp if those are the values. A second PaddingValues of headerHeight alone is also
    // passed.
    RefreshableLazyColumn(
        modifier.withTestTag("AllBetsList"),
        scrollConnection,
        lazyListState,
        PaddingValues(top = Spacing.Small.value + headerHeight, bottom = Spacing.Small.value),
        PaddingValues(top = headerHeight),
        state.refreshLoadingVisible,
        onRefresh = { onAction(AllBetsUiEvent.Refresh) },
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
    ) {
        // Shared by shimmers and cards so both take the full width with the same small horizontal
        // padding.
        val itemModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.value)

        // While the shimmer flag is set, six fixed-height rounded placeholders replace the cards
        // and no real items are emitted. Otherwise each odds click packs the tap position into one
        // Long: x is truncated into the high 32 bits and y is masked into the low 32 bits. For
        // example, x 10.7 and y 20.2 give 10 shl 32 or 20 = 42949672980. A null streamingInfo is
        // replaced by a default StreamingInfo().
        if (state.shimmerLoadingVisible) {
            items(count = 6) {
                EventCardShimmer(
                    false,
                    itemModifier
                        .height(SmallCardHeight)
                        .clip(RoundedCornerShape(Radius.Large.value))
                )
            }
        } else {
            // The whole view state is the content type, so the stream-visibility effect can cast
            // contentType back to EventViewState.ActionEventViewState.Stream. Any other contentType would make
            // that effect never report a stream.
            items(
                items = state.eventCardViewStates,
                contentType = { it }
            ) { item ->
                EventCardComponent(
                    viewState = item,
                    onClick = { eventId ->
                        onAction(ClickOnCard(eventId))
                    },
                    onOddsClick = { selectionId, position ->
                        onAction(PlaceBet(item.eventId, selectionId, (position.x.toLong() shl 32) or (position.y.toLong() and 0xFFFFFFFFL)))
                    },
                    onEmptyMarketClick = { eventId ->
                        onAction(ClickOnEmptyMarket(eventId))
                    },
                    onSuspendedOddsClick = {
                        onAction(ClickOnSuspendedOdds.instance)
                    },
                    onBindStream = { eventId, surfaceView ->
                        onAction(AllBetsUiEvent.FocusOnStream(eventId, surfaceView))
                    },
                    modifier = itemModifier,
                    streamingInfo = streamingInfo ?: StreamingInfo()
                )
            }
        }
    }
}
