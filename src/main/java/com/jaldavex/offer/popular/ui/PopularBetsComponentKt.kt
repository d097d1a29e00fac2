/*
 * Builds the popular bets screen and hands it to PopularBetsList. It reads state from the page
 * view model and from the header and banner view models, which are scoped to the activity. Layout
 * changes of the list go to ListItemsCollector, and nested scroll offsets set the header toolbar
 * alpha. The dropdown modifier reports coin locations, which are sent to the view model with a
 * timestamp.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.jaldavex.architecture.extensions.requireActivityViewModel
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.normalizedOffsetFraction
import com.jaldavex.toolbar.rememberHeaderScrollListeningConnection
import dropdown.dropdownModifier

@Composable
fun PopularBetsComponent(viewModel: PopularViewModel) {
    val context = LocalContext.current
    val headerViewModel = requireActivityViewModel<MainHeaderViewModel>()
    val bannerViewModel = requireActivityViewModel<AlriTorViewModel>()
    val state = viewModel.viewStatesAsState()
    val streamingInfo by viewModel.streamingInfo.collectAsState()
    val bannerState by bannerViewModel.uiState.collectAsState()
    val lazyListState = rememberLazyListState()
    // Keyed on the remembered list state, so collection starts once for that state. snapshotFlow
    // emits again whenever the layoutInfo read inside it changes.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.layoutInfo }
            .collect(ListItemsCollector(viewModel))
    }
    // Remembered per view model so the modifier gets the same lambda across recompositions. The
    // timestamp is taken when a location arrives, not at composition.
    val coinLocationCollector: (Long) -> Unit = remember(viewModel) {
        { coinLocation ->
            viewModel.onAction(
                PopularAction.CoinLocationCollected(coinLocation, System.currentTimeMillis())
            )
        }
    }
    // Reads state.value when called, so the dropdown checks the current item list, not the one
    // present when the lambda was created.
    val dropdownEnabled: () -> Boolean = remember(state) {
        { state.value.itemData.isNotEmpty() }
    }

    val dropdownModifier = Modifier.dropdownModifier(
        onCoinLocationCollected = coinLocationCollector,
        dropdownEnabled = dropdownEnabled
    )
    val scrollListener: (Float) -> Unit = remember(headerViewModel, context) {
        { offset ->
            headerViewModel.setToolbarAlpha(
                context.normalizedOffsetFraction(offset)
            )
        }
    }
    val onScrollChangedListener = rememberHeaderScrollListeningConnection(
        onOffsetYChanged = scrollListener
    )
    PopularBetsList(
        viewState = state.value,
        listState = lazyListState,
        isBackToTopVisible = bannerState,
        isRefreshing = state.value.isRefreshVisible,
        streamingInfo = streamingInfo,
        snapScrollConnection = onScrollChangedListener,
        onAction = viewModel::onAction,
        modifier = dropdownModifier
    )
}
