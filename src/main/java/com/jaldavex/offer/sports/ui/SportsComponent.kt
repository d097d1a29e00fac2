package com.jaldavex.offer.sports.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset

import rendering.trackScreenRendered

import com.jaldavex.compose.clickWithClearFocus
import com.jaldavex.compose.conditional
import com.jaldavex.compose.sharedViewModelOrThrow
import com.jaldavex.compose.state
import com.jaldavex.compose.extensions.IfNotNull
import com.jaldavex.compose.extensions.isNotNull
import com.jaldavex.compose.scroll.rememberCollapsingContentNestedScrollConnection
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.compose.widget.list.SnapScrollConnection
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.search.ui.SearchBarViewAction
import com.jaldavex.search.ui.SearchInputComposableElement
import com.jaldavex.search.ui.SearchResultsAction
import com.jaldavex.search.ui.SearchViewModel
import com.jaldavex.search.ui.SearchViewState
import com.jaldavex.search.ui.searchResultsItem
import com.jaldavex.tactics.inputfields.SearchType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.R
import com.jaldavex.toolbar.getOffset
import com.jaldavex.toolbar.rememberHeaderScrollListeningConnection

import sportcomponents.CompetitionRow
import sportcomponents.HighlightCard
import sportcomponents.MoreSportsButton
import sportcomponents.SportCardHeader
import sportcomponents.SportRow

import app.text.style.Radius
import app.text.style.Spacing
import theme.cardBackground
import theme.searchBarBackground

import kotlin.math.absoluteValue

@Composable
fun SportsComponent(
    viewModel: SportsListViewModel,
    searchViewModel: SearchViewModel
) {
    val context = LocalContext.current
    val mainHeaderViewModel = sharedViewModelOrThrow<MainHeaderViewModel>()
    val alriTorViewModel = sharedViewModelOrThrow<AlriTorViewModel>()
    val sportsState by viewModel.state()
    val searchState by searchViewModel.state()
    val isAlriTorDisplayed by alriTorViewModel.isAlriTorDisplayed.collectAsState()
    val lazyListState = rememberLazyListState()

    // The header alpha is turned into an offset. That offset drives both the header position and
    // the search bar background opacity.
    val offsetConnection = rememberHeaderScrollListeningConnection { alpha ->
        val offset = getOffset(context, alpha)
        mainHeaderViewModel.onHeaderOffsetChanged(offset)
        searchViewModel.onSearchBarAction(SearchBarViewAction.SetBackgroundOpacity(offset))
        mainHeaderViewModel.onHeaderOffsetChanged(getOffset(context, alpha))
    }

    SportsContent(
        modifier = Modifier
            .fillMaxSize()
            .trackScreenRendered(
                onScreenRendered = {
                    viewModel.onAction(
                        SportsViewAction.ScreenRendered(
                            remoteInstant = it,
                            renderInstant = System.currentTimeMillis()
                        )
                    )
                },
                isContentReady = {
                    sportsState.eventItems.isNotEmpty()
                }
            ),
        alriTorState = isAlriTorDisplayed,
        sportsViewState = sportsState,
        searchViewState = searchState,
        lazyListState = lazyListState,
        shouldDisplaySharedShimmerEffect = true,
        offsetConnection = offsetConnection,
        onSportsOfferViewAction = viewModel::onAction,
        onSearchBarViewAction = searchViewModel::onSearchBarAction,
        onSearchResultsAction = searchViewModel::onSearchResultAction
    )
}

@Composable
private fun SportsContent(
    sportsViewState: SportsViewState,
    searchViewState: SearchViewState,
    lazyListState: LazyListState,
    alriTorState: Boolean,
    shouldDisplaySharedShimmerEffect: Boolean,
    offsetConnection: SnapScrollConnection,
    onSportsOfferViewAction: (SportsViewAction) -> Unit,
    onSearchBarViewAction: (SearchBarViewAction) -> Unit,
    onSearchResultsAction: (SearchResultsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current

    val topPadding = dimensionResource(R.dimen.main_content_top_spacing)
    // This holds the measured search bar height in px. It stays 0 until onSizeChanged reports a
    // size, and it is the full range the bar can collapse by.
    var searchViewOffsetMax by remember { mutableIntStateOf(0) }
    // The connection is recreated with the new limit whenever the measured height changes.
    val scrollConnection = rememberCollapsingContentNestedScrollConnection(searchViewOffsetMax)
    // The bar is animated toward the target offset instead of jumping.
    val searchBarOffset by animateIntOffsetAsState(IntOffset(0, scrollConnection.offset))
    // Bottom edge of the search bar, following its animated offset
    val searchBarBottom by remember { derivedStateOf { searchViewOffsetMax + searchBarOffset.y } }

    Box(
        modifier = modifier
            .padding(top = topPadding)
            .conditional(searchViewState.searchInputViewState.isNotNull()) {
                // The collapsing scroll is only hooked in when a search input is shown. Without
                // one, scrolling does not move anything.
                nestedScroll(scrollConnection)
            }
    ) {
        RefreshableLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .clickWithClearFocus {
                    // Tapping the list takes focus away from any focused field.
                    focusManager.clearFocus()
                },
            snapScrollConnection = offsetConnection,
            lazyListState = lazyListState,
            isRefreshing = sportsViewState.isRefreshing,
            refreshIndicatorPadding = PaddingValues(top = topPadding),
            contentPadding = PaddingValues(
                bottom = Spacing.Small.dp,
                top = with(LocalDensity.current) { searchBarBottom.toDp() }
            ),
            topItemsCount = 0,
            alriTorState = alriTorState,
            shouldDisplaySharedShimmerEffect = shouldDisplaySharedShimmerEffect,
            onRefresh = {
                onSportsOfferViewAction(SportsViewAction.ClickOnTurf)
            },
            onResetScroll = {
                scrollConnection.reset()
            }
        ) {
            // The sport cards are passed as content to searchResultsItem along with the search
            // results state.
            searchResultsItem(searchViewState.searchResultsViewState, onSearchResultsAction) {
                items(sportsViewState.eventItems) { item ->
                    SportCard(
                        sportState = item,
                        onSportsOfferViewAction = onSportsOfferViewAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.Small.dp)
                    )
                }
            }
        }

        searchViewState.searchInputViewState.IfNotNull { state ->
            // The search bar fades out while it is scrolled away
            val alpha by remember(scrollConnection.offset) {
                derivedStateOf {
                    // Zero means the bar has not been measured yet, so it stays opaque rather than
                    // dividing by zero. When state.alpha is 1f, the bar never fades. Otherwise,
                    // with a 120 px bar and an offset of -60, alpha is 1 - 60/120 = 0.5.
                    if (searchViewOffsetMax == 0 || state.alpha == 1f) {
                        1f
                    } else {
                        1 - scrollConnection.offset.absoluteValue.toFloat() / searchViewOffsetMax
                    }
                }
            }
            // Alpha changes are animated so the fade stays smooth.
            val animatedAlpha by animateFloatAsState(alpha)
            state.SearchInputComposableElement(
                searchType = SearchType.ALT,
                onAction = onSearchBarViewAction,
                modifier = Modifier
                    .offset { searchBarOffset }
                    .alpha(animatedAlpha)
                    .background(
                        color = MaterialTheme.colors.searchBarBackground.copy(alpha = state.alpha)
                    )
                    .onSizeChanged { data ->
                        searchViewOffsetMax = data.height
                    }
            )
        }
    }
}

@Composable
private fun SportCard(
    sportState: SportSectionViewState,
    onSportsOfferViewAction: (SportsViewAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp)
    ) {
        SportCardHeader(
            sportState.title,
            Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Large.dp),
            sportState.subtitle
        )
        Column(
            modifier = Modifier.background(
                MaterialTheme.colors.cardBackground,
                RoundedCornerShape(Radius.Large.dp)
            )
        ) {
            when (sportState) {
                is SportSectionViewState.SportList -> {
                    sportState.items.forEachIndexed { index, item ->
                        SportRow(
                            item,
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onSportsOfferViewAction(SportsViewAction.ItemClicked(item))
                                }
                                .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp)
                        )
                        // Separators are only drawn between rows. A single item draws none, and an
                        // empty list draws nothing.
                        if (index != sportState.items.lastIndex) {
                            Separator(Modifier.fillMaxWidth())
                        }
                    }
                }

                is SportSectionViewState.CompetitionList -> {
                    sportState.items.forEachIndexed { index, item ->
                        CompetitionRow(
                            item,
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onSportsOfferViewAction(SportsViewAction.ItemClicked(item))
                                }
                                .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp)
                        )
                        // As with sport rows, there is no separator after the last competition.
                        if (index != sportState.items.lastIndex) {
                            Separator(Modifier.fillMaxWidth())
                        }
                    }
                }

                is SportSectionViewState.Highlight -> {
                    HighlightCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onSportsOfferViewAction(SportsViewAction.HighlightClicked)
                            }
                            .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp),
                        highlight = sportState.highlight,
                        onClick = {
                            onSportsOfferViewAction(SportsViewAction.HighlightClicked)
                        }
                    )
                }

                is SportSectionViewState.MoreSports -> {
                    MoreSportsButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onSportsOfferViewAction(SportsViewAction.MoreSportsClicked)
                            }
                            .padding(horizontal = Spacing.Space300.dp, vertical = Spacing.Space400.dp),
                        onClick = {
                            onSportsOfferViewAction(SportsViewAction.MoreSportsClicked)
                        }
                    )
                }
            }
        }
    }
}
