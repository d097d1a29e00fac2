/*
 * Renders the sports offer screen: a pull-to-refresh list of sport sections with a search bar laid
 * over its top edge, which slides and fades away as the list is scrolled. SportsComponent collects
 * state from the sports, search, header and AlriTor view models. It also builds a scroll listener
 * that turns the list offset into a fraction used by the header and search bar, then passes
 * everything to SportsContent. SportsContent measures the search bar, moves it through a
 * collapsing nested scroll connection, and pads the list's top by the bar's current bottom edge so
 * the first card starts just below it. SportCard picks a layout for each SectionState subtype, and
 * OfferItem picks a row composable for each OfferItemState subtype.
 */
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
import com.jaldavex.compose.scroll.rememberCollapsingContentNestedScrollConnection
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.compose.widget.list.SnapScrollConnection
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.search.ui.SearchAction
import com.jaldavex.search.ui.SearchBarComponent
import com.jaldavex.search.ui.SearchEvent
import com.jaldavex.search.ui.SearchInputViewState
import com.jaldavex.search.ui.SearchViewModel
import com.jaldavex.search.ui.SearchViewState
import com.jaldavex.search.ui.searchResultsItem
import com.jaldavex.tactics.inputfields.InputFieldType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.R
import com.jaldavex.toolbar.normalizedOffsetFraction
import com.jaldavex.toolbar.rememberHeaderScrollListeningConnection

import items.CompetitionItem
import items.CountryItem
import items.HeaderItem
import items.SportItem
import sportcomponents.HighlightCard
import sportcomponents.MoreSportsButton

import app.text.style.Radius
import app.text.style.Spacing
import betting2.Visibility
import compose.text.stringResource
import theme.cardBackground
import theme.searchBarBackground

import kotlin.math.absoluteValue

/**
 * Connects the view models to the stateless SportsContent. The lazy list state is remembered here
 * and passed down. The trackScreenRendered callback sends ScreenRendered with the start time from
 * the tracker and the end time read when the callback runs. isContentReady is true only when the
 * sports item list is non-empty.
 */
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
    val isAlriTorDisplayed by alriTorViewModel.uiState.collectAsState()
    val lazyListState = rememberLazyListState()

    // The list's scroll offset is turned into a 0..1 fraction of the header height. That fraction
    // drives both the header alpha and the search bar background opacity.
    val offsetConnection = rememberHeaderScrollListeningConnection { offset ->
        val fraction = context.normalizedOffsetFraction(offset)
        mainHeaderViewModel.setToolbarAlpha(fraction)
        searchViewModel.onUiAction(SearchAction.SetBackgroundOpacity(fraction))
    }

    SportsContent(
        modifier = Modifier
            .fillMaxSize()
            .trackScreenRendered(
                onScreenRendered = {
                    viewModel.dispatch(
                        SportsOfferAction.ScreenRendered(
                            startRenderingTimestamp = it,
                            endRenderingTimestamp = System.currentTimeMillis()
                        )
                    )
                },
                isContentReady = {
                    sportsState.items.isNotEmpty()
                }
            ),
        alriTorState = isAlriTorDisplayed,
        sportsViewState = sportsState,
        searchViewState = searchState,
        lazyListState = lazyListState,
        shouldDisplaySharedShimmerEffect = true,
        offsetConnection = offsetConnection,
        onSportsOfferViewAction = viewModel::dispatch,
        onSearchBarViewAction = searchViewModel::onUiAction,
        onSearchResultsAction = searchViewModel::onSearchResultAction
    )
}

/**
 * Stacks two layers in one Box: the refreshable list first, then the search bar on top of it. Taps
 * on the list clear focus. Scrolling is passed to the collapsing connection only while the search
 * input is visible.
 */
@Composable
private fun SportsContent(
    sportsViewState: SportsViewState,
    searchViewState: SearchViewState,
    lazyListState: LazyListState,
    alriTorState: Boolean,
    shouldDisplaySharedShimmerEffect: Boolean,
    offsetConnection: SnapScrollConnection,
    onSportsOfferViewAction: (SportsOfferAction) -> Unit,
    onSearchBarViewAction: (SearchAction) -> Unit,
    onSearchResultsAction: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current

    // The same top spacing pads the Box and offsets the refresh indicator, so the indicator
    // appears below the header area.
    val topPadding = dimensionResource(R.dimen.main_content_top_spacing)
    // Starts at 0 and is set to the search bar's measured height in pixels from onSizeChanged. It
    // is the collapse limit for the scroll connection and the base of the list's top padding.
    var searchViewOffsetMax by remember { mutableIntStateOf(0) }
    // Built with the measured bar height; its offset is read as the search bar's vertical shift
    // and its reset is called on refresh.
    val scrollConnection = rememberCollapsingContentNestedScrollConnection(searchViewOffsetMax)
    // The raw connection offset is animated so the bar glides instead of jumping with each scroll
    // delta. For example, with a 120px bar, offset 0 gives a list top padding of 120px and offset
    // -120 gives 0px.
    val searchBarOffset by animateIntOffsetAsState(IntOffset(0, scrollConnection.offset))
    // Bottom edge of the search bar, following its animated offset
    val searchBarBottom by remember { derivedStateOf { searchViewOffsetMax + searchBarOffset.y } }

    // Only while searchInputViewState is Visible does the Box feed scroll events to the collapsing
    // connection; otherwise scrolling leaves the bar offset where it is.
    Box(
        modifier = modifier
            .padding(top = topPadding)
            .conditional(searchViewState.searchInputViewState is Visibility.Visible<*>) {
                nestedScroll(scrollConnection)
            }
    ) {
        // Fills the Box behind the search bar. It is refreshing while loadingVisible is true, and
        // its top content padding follows searchBarBottom, converted from pixels to dp.
        RefreshableLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .clickWithClearFocus {
                    focusManager.clearFocus()
                },
            scrollListeningConnection = offsetConnection,
            listState = lazyListState,
            refreshing = sportsViewState.loadingVisible,
            indicatorPadding = PaddingValues(top = topPadding),
            contentPadding = PaddingValues(
                bottom = Spacing.Small.dp,
                top = with(LocalDensity.current) { searchBarBottom.toDp() }
            ),
            onRefresh = {
                // A pull also brings the collapsed search bar back.
                scrollConnection.reset()
                onSportsOfferViewAction(SportsOfferAction.Refresh)
            },
        ) {
            // Sports cards are emitted inside the content lambda of searchResultsItem, which also
            // receives the search results state and the search event callback.
            searchResultsItem(searchViewState.searchResultsViewState, onSearchResultsAction) {
                // Null sections are dropped here. A list holding only nulls draws no cards, yet
                // isContentReady still counts it as non-empty.
                items(sportsViewState.items.filterNotNull()) { item ->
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

        // The bar is drawn only when the input state is Visible and its data is a
        // SearchInputViewState. In any other case no bar is shown, and searchViewOffsetMax keeps
        // its last measured height.
        IfNotNull((searchViewState.searchInputViewState as? Visibility.Visible<*>)?.data as? SearchInputViewState) { state ->
            // The search bar fades out while it is scrolled away
            val alpha by remember(scrollConnection.offset) {
                derivedStateOf {
                    // Full alpha when the bar has not been measured yet, which also avoids
                    // dividing by zero, or when its background is fully opaque. Otherwise alpha
                    // falls in line with the collapse: height 120 and offset -60 give 0.5, and
                    // offset -120 gives 0.
                    if (searchViewOffsetMax == 0 || state.backgroundOpacity == 1f) {
                        1f
                    } else {
                        1 - scrollConnection.offset.absoluteValue.toFloat() / searchViewOffsetMax
                    }
                }
            }
            // Smooths the alpha changes so they follow the animated offset instead of stepping.
            val animatedAlpha by animateFloatAsState(alpha)
            // The offset and alpha modifiers move and fade the bar without changing its size.
            // onSizeChanged therefore reports the full bar height, which sets both the collapse
            // limit and the list padding.
            SearchBarComponent(
                viewState = state,
                inputFieldType = InputFieldType.ALT,
                onAction = onSearchBarViewAction,
                modifier = Modifier
                    .offset { searchBarOffset }
                    .alpha(animatedAlpha)
                    .background(
                        color = MaterialTheme.colors.searchBarBackground.copy(alpha = state.backgroundOpacity)
                    )
                    .onSizeChanged { data ->
                        searchViewOffsetMax = data.height
                    }
            )
        }
    }
}

/**
 * Draws one section: a header with the title and the isNew flag, then a rounded card whose
 * contents depend on the section subtype. Every click is reported as a SportsOfferAction.
 */
@Composable
private fun SportCard(
    sportState: SectionState,
    onSportsOfferViewAction: (SportsOfferAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp)
    ) {
        HeaderItem(
            sportState.titleViewState,
            Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Large.dp),
            sportState.isNew
        )
        Column(
            modifier = Modifier.background(
                MaterialTheme.colors.cardBackground,
                RoundedCornerShape(Radius.Large.dp)
            )
        ) {
            when (sportState) {
                is SectionState.Sport -> {
                    // Each row sends ClickOnItem with its own state. Separators go only between
                    // rows, so three rows get two separators and a single row gets none.
                    sportState.itemViewStates.forEachIndexed { index, item ->
                        OfferItem(
                            item,
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onSportsOfferViewAction(SportsOfferAction.ClickOnItem(item))
                                }
                                .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp)
                        )
                        if (index != sportState.itemViewStates.lastIndex) {
                            Separator(Modifier.fillMaxWidth())
                        }
                    }
                }

                is SectionState.TopAndMultiCompetition -> {
                    // Rendered the same way as the Sport branch: clickable rows with separators
                    // between them, none after the last.
                    sportState.itemViewStates.forEachIndexed { index, item ->
                        OfferItem(
                            item,
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onSportsOfferViewAction(SportsOfferAction.ClickOnItem(item))
                                }
                                .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp)
                        )
                        if (index != sportState.itemViewStates.lastIndex) {
                            Separator(Modifier.fillMaxWidth())
                        }
                    }
                }

                is SectionState.Turf -> {
                    // A single highlight card built from buttonViewState. Both the clickable
                    // modifier and the card's onClick send ClickOnTurf.
                    HighlightCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onSportsOfferViewAction(SportsOfferAction.ClickOnTurf)
                            }
                            .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp),
                        highlight = sportState.buttonViewState,
                        onClick = {
                            onSportsOfferViewAction(SportsOfferAction.ClickOnTurf)
                        }
                    )
                }

                is SectionState.EvleZa -> {
                    // A single button with wider padding tokens than the item rows. Both the
                    // clickable modifier and its onClick send ClickOnEvleZa.
                    MoreSportsButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onSportsOfferViewAction(SportsOfferAction.ClickOnEvleZa)
                            }
                            .padding(horizontal = Spacing.Space300.dp, vertical = Spacing.Space400.dp),
                        onClick = {
                            onSportsOfferViewAction(SportsOfferAction.ClickOnEvleZa)
                        }
                    )
                }
            }
        }
    }
}

/** A row of the list: a sport, a country (with its arrow) or a competition. */
@Composable
private fun OfferItem(item: OfferItemState, modifier: Modifier = Modifier) {
    // The caller's modifier is passed through unchanged, so the click handler and padding set in
    // SportCard apply to whichever row composable is chosen.
    when (item) {
        is OfferItemState.Sport -> SportItem(item, modifier)
        is OfferItemState.Country -> CountryItem(item, modifier)
        is OfferItemState.EventItemState -> CompetitionItem(item, modifier)
    }
}
