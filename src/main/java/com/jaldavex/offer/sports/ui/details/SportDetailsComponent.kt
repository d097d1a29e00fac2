/*
 * Renders a sport details screen with a search bar that collapses as the user scrolls, an optional
 * mission banner, a pull-to-refresh list of sport cards and search results. The entry composable
 * gets an activity-scoped banner view model, collects the detail, search and banner states, and
 * hands them to the content composable with callbacks into the view models. In the content, the
 * search bar's measured height seeds a nested scroll connection whose animated offset both moves
 * the bar and sets the list's top padding. Each card picks its rows from the subtype of its
 * `SportDetailsUi`, and every click goes back to the details view model as a `SportDetailsEvent`.
 */
package com.jaldavex.offer.sports.ui.details

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.extensions.MissingRequiredActivityViewModelException
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.onTap
import com.jaldavex.compose.requireActivity
import com.jaldavex.compose.scroll.rememberCollapsingContentNestedScrollConnection
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.offer.sports.ui.OfferItemState
import com.jaldavex.search.ui.SearchBarComponent
import com.jaldavex.search.ui.SearchInputViewState
import mission.banner.MissionBannerState
import com.jaldavex.search.ui.SearchAction
import com.jaldavex.search.ui.SearchEvent
import com.jaldavex.search.ui.SearchViewModel
import com.jaldavex.search.ui.SearchViewState
import com.jaldavex.search.ui.searchResultsItem
import com.jaldavex.tactics.inputfields.InputFieldType
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.ToolbarDimens
import betting2.TextResource
import mission.banner.MissionBannerComponent
import items.CompetitionItem
import items.CountryItem
import items.HeaderItem
import items.SportItem
import app.text.style.Radius
import app.text.style.Spacing
import theme.cardBackground
import theme.searchBarBackground

@Composable
internal fun SportDetailsComponent(
    viewModel: SportDetailsViewModel,
    searchViewModel: SearchViewModel,
) {
    val current = requireActivity()
    val bannerViewModel: AlriTorViewModel =
        try {
            // `ViewModelProvider` scoped to the activity returns the instance already stored for
            // that activity, or creates one, so any screen in the same activity that asks for it
            // gets that instance.
            ViewModelProvider(current)[AlriTorViewModel::class.java]
        } catch (e: Exception) {
            // Any failure while getting the view model is rethrown with the view model class, the
            // activity class and the original exception as the cause.
            throw MissingRequiredActivityViewModelException(AlriTorViewModel::class.java, current.javaClass, e)
        }
    val viewState: SportDetailsViewState by viewModel.viewStatesAsState()
    val searchScreenState: SearchViewState by searchViewModel.viewStatesAsState()
    // The collected value of `uiState` is used directly as the banner visibility flag.
    val isBannerVisible by bannerViewModel.uiState.collectAsState()
    SportDetailsContent(
        modifier = Modifier.fillMaxSize(),
        viewState = viewState,
        searchScreenState = searchScreenState,
        isBannerVisible = isBannerVisible,
        isSearchEnabled = true,
        action = viewModel::onAction,
        searchBarAction = searchViewModel::onUiAction,
        searchResultAction = searchViewModel::onSearchResultAction,
    )
}

@Composable
private fun SportDetailsContent(
    viewState: SportDetailsViewState,
    searchScreenState: SearchViewState,
    isBannerVisible: Boolean,
    isSearchEnabled: Boolean,
    action: (SportDetailsEvent) -> Unit,
    searchBarAction: (SearchAction) -> Unit,
    searchResultAction: (SearchEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val topPadding = dimensionResource(ToolbarDimens.iconSizeSmall)
    // Holds the search bar height in pixels, and stays 0 until the bar is first measured.
    var scrollValue by remember { mutableIntStateOf(0) }
    // The connection gets the bar height; its `offset` is read below to move the bar and the list.
    val collapsingState = rememberCollapsingContentNestedScrollConnection(scrollValue)
    // Animating the offset makes the bar and the list glide to a new position instead of jumping
    // on each offset change.
    val scrollOffsetPx by
        animateIntOffsetAsState(
            IntOffset(x = 0, y = collapsingState.offset),
        )
    // The list starts below the search bar, which moves with the collapsing offset.
    val offsetLength by remember {
        // If the bar measures 120 px and the offset is -40, the list is padded by 80 px. A derived
        // state is used so that readers recompose only when the sum changes, not on every change
        // to either input.
        derivedStateOf {
            scrollValue + scrollOffsetPx.y
        }
    }
    // The toolbar-sized top padding keeps everything below the toolbar icons. `nestedScroll` lets
    // the connection see the list's scroll deltas so it can update its offset.
    Box(
        modifier =
            modifier
                .padding(top = topPadding)
                .nestedScroll(collapsingState)
    ) {
        // The pixel padding is turned into dp with the current screen density, because `padding`
        // takes dp.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(top = with(LocalDensity.current) { offsetLength.toDp() })
        ) {
            // The banner sits above the list inside the padded column. Its close and rules buttons
            // send their events to the details view model.
            viewState.missionBannerViewState.onVisible<MissionBannerState> { missionBannerViewState ->
                MissionBannerComponent(
                    viewState = missionBannerViewState,
                    onCloseClicked = { action(SportDetailsEvent.CloseBanner) },
                    onRulesClicked = { action(SportDetailsEvent.ShowMissionRules) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // A refresh resets the collapsing state so the search bar is fully shown again. Tapping
            // the list clears focus, which takes focus away from the search field.
            RefreshableLazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f).onTap { focusManager.clearFocus() },
                contentPadding = PaddingValues(vertical = Spacing.Small.size),
                refreshing = viewState.loadingVisible,
                onRefresh = {
                    collapsingState.reset()
                    action(SportDetailsEvent.Refresh)
                },
            ) {
                // The search results item gets the search result callback, and the sport cards are
                // built inside its trailing lambda.
                searchResultsItem(searchScreenState.searchResultsViewState, searchResultAction) {
                    // One card is built for each entry in `viewState.items`.
                    items(items = viewState.items) { item ->
                        SportDetailCard(
                            viewState = item,
                            onAction = action,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Small.size),
                        )
                    }
                }
            }
        }
        // The bar is declared after the column in the `Box`, so it is drawn on top of the list.
        // Its background stops list content from showing through while the two overlap.
        searchScreenState.searchInputViewState.onVisible<SearchInputViewState> {
            SearchBarComponent(
                viewState = it,
                inputFieldType = InputFieldType.DEF,
                onAction = searchBarAction,
                modifier =
                    Modifier
                        .offset { scrollOffsetPx }
                        .background(MaterialTheme.colors.searchBarBackground)
                        // The search bar height is only measured once
                        .onSizeChanged { size ->
                            if (scrollValue == 0) {
                                // Only the first non-zero height is kept; later size changes are
                                // ignored once `scrollValue` is set. A measured height of 0 leaves
                                // it at 0, so a later measurement can still set it.
                                scrollValue = size.height
                            }
                        },
            )
        }
    }
}

/**
 * Shows an optional header above a rounded card whose rows depend on the `SportDetailsUi` subtype.
 */
@Composable
private fun SportDetailCard(
    viewState: SportDetailsUi,
    onAction: (SportDetailsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.size),
    ) {
        // The header is shown only when the title state is visible, with large top spacing to
        // separate it from the card above.
        viewState.titleViewState.onVisible<TextResource> { title ->
            HeaderItem(title, Modifier.fillMaxWidth().padding(top = Spacing.Large.value))
        }
        // Rows are drawn on the card background with large rounded corners. The header stays
        // outside this column, so it is not on the card.
        Column(
            modifier =
                Modifier.background(
                    MaterialTheme.colors.cardBackground,
                    RoundedCornerShape(Radius.Large.size),
                )
        ) {
            // `AllOffer` shows a single row; `Competition` and `Country` show one row for each
            // item of the matching `OfferItemState` type.
            when (viewState) {
                is SportDetailsUi.AllOffer ->
                    SportItem(
                        viewState.itemViewState,
                        Modifier
                            .fillMaxWidth()
                            .clickable { onAction(SportDetailsEvent.ClickOnAllOffer) }
                            .padding(horizontal = Spacing.Small.size, vertical = Spacing.Medium.size),
                    )
                is SportDetailsUi.Competition ->
                    viewState.itemViewStates.filterIsInstance<OfferItemState.EventItemState>().forEachIndexed { index, item ->
                        CompetitionItem(
                            item,
                            Modifier
                                .fillMaxWidth()
                                .clickable { onAction(SportDetailsEvent.ClickOnItem(item)) }
                                .padding(horizontal = Spacing.Small.size, vertical = Spacing.Medium.size),
                        )

                        // The index comes from the filtered list but is compared with the last
                        // index of `itemViewStates`. When all three items are event items,
                        // separators follow indices 0 and 1 only.
                        if (index != viewState.itemViewStates.lastIndex) {
                            Separator(Modifier.fillMaxWidth())
                        }
                    }
                is SportDetailsUi.Country ->
                    viewState.itemViewStates.filterIsInstance<OfferItemState.Country>().forEachIndexed { index, item ->
                        CountryItem(
                            item,
                            Modifier
                                .fillMaxWidth()
                                .clickable { onAction(SportDetailsEvent.ClickOnItem(item)) }
                                .padding(horizontal = Spacing.Small.size, vertical = Spacing.Medium.size),
                        )
                        // A country's competitions appear or disappear with an animation,
                        // following the `isExpanded` value in its state.
                        AnimatedVisibility(visible = item.isExpanded) {
                            // Only event items from the country's competition list are shown;
                            // other kinds are dropped.
                            SubCompetitionItems(
                                items = item.competitionItemViewState.filterIsInstance<OfferItemState.EventItemState>(),
                                onAction = onAction,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }

                        // Like the competition branch, this compares the filtered index with the
                        // last index of `itemViewStates`.
                        if (index != viewState.itemViewStates.lastIndex) {
                            Separator(Modifier.fillMaxWidth())
                        }
                    }
            }
        }
    }
}

@Composable
private fun SubCompetitionItems(
    items: List<OfferItemState.EventItemState>,
    onAction: (SportDetailsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        // A separator comes before every sub-item, so the first one is divided from the country
        // row above it.
        items.forEach { item ->
            Separator(Modifier.fillMaxWidth())

            // Clicking a sub-competition sends `ClickOnItem` with that competition's state, not
            // the country's.
            CompetitionItem(
                item,
                Modifier
                    .fillMaxWidth()
                    .clickable { onAction(SportDetailsEvent.ClickOnItem(item)) }
                    .padding(horizontal = Spacing.Small.size, vertical = Spacing.Medium.size),
            )
        }
    }
}
