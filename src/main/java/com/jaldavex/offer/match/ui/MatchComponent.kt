/*
 * Builds a match page: a collapsing header with a column below it that holds a scoreboard banner,
 * a separator, category tabs, sub-category chips and a market list, plus a market selector bottom
 * sheet. MatchComponent collects state from several view models and owns the list state and the
 * collapsing nested-scroll connection. It passes state and callbacks to MatchContent, which does
 * the layout. The header reports its measured heights back up: the full height sets the spacer
 * above the list, and the collapsible height sets the scroll connection's range. Scroll events
 * from the view model move the list, and the visible items then report the current sub-category
 * back to it.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.tabs.TabsViewState
import com.jaldavex.architecture.extensions.requireActivityViewModel
import com.jaldavex.compose.ObserveEffect
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.NullableContent
import com.jaldavex.compose.extensions.testIdentifier
import com.jaldavex.compose.noRippleClickable
import com.jaldavex.compose.scroll.CollapsingContentNestedScrollConnection
import com.jaldavex.compose.scroll.rememberCollapsingContentNestedScrollConnection
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.compose.tab.TabRowDefaults as TabDefaults
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorAction as MarketGroupSelectorAction
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorBottomSheet
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetAction
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModel
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewState
import com.jaldavex.tactics.chips.Chip
import com.jaldavex.tactics.chips.ChipStyle
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.JaldavexToolbarConfiguration
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.R
import separator.ScrollEvent
import app.matchpage.ScoreboardEvent
import app.matchpage.MatchScoreboardBanner
import rendering.trackScreenRendered
import kotlinx.coroutines.launch
import app.market.ui.MarketAction
import app.dalsavo.ItemState
import app.market.ui.MarketListItem
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.rx2.asFlow
import app.orientation.OrientationMode
import app.orientation.OrientationViewModel
import app.orientation.OrientationViewState
import chips.ChipsGroupViewState
import theme.IconSize
import app.text.style.Spacing
import theme.backgroundPrimary
import theme.backgroundSecondary
import theme.indicatorColor
import theme.labelSmallBold
import theme.textSelected
import theme.textUnselected

/**
 * Always sends isFastBetVisible = false, so repeated taps keep the fast bet hidden rather than
 * switching it back on.
 */
private fun sendJalvedorToggle(
    viewModel: FastBetViewModel,
    state: FastBetViewState,
) {
    // A tap on the page outside its controls closes the fast bet.
    viewModel.onAction(
        FastBetAction.UserAction(isFastBetVisible = false),
    )
}

// The scroll time handed over by the modifier is not used, the current time is sent instead.
private fun sendCurrentTime(
    viewModel: MatchViewModel,
) {
    // Reports the moment of rendering to MatchViewModel as wall-clock milliseconds inside a
    // ScreenRendered event.
    viewModel.onAction(MatchEvent.ScreenRendered(System.currentTimeMillis()))
}

/**
 * Connects the view models to MatchContent, owns the local scroll and measurement state, and runs
 * the side effects for toolbar setup, programmatic scrolling and sub-category tracking.
 */
@Composable
fun MatchComponent(
    viewModel: MatchViewModel,
    headerViewModel: MatchPageViewModel,
    orientationViewModel: OrientationViewModel,
) {
    val mainHeaderViewModel: MainHeaderViewModel = requireActivityViewModel()
    val alriTorViewModel: AlriTorViewModel = requireActivityViewModel()
    val bottomSelectorViewModel: FastBetViewModel = requireActivityViewModel()
    val galsaVexState by bottomSelectorViewModel.collectViewState()
    val viewState by viewModel.collectViewState()
    val headerViewState by headerViewModel.collectViewState()
    val orientationState by orientationViewModel.collectViewState()
    // Read from alriTorViewModel.uiState and passed down to the market list as isBannerVisible.
    val isBannerVisible by alriTorViewModel.uiState.collectAsState()

    val listState = rememberLazyListState()
    val outsideScope = rememberCoroutineScope()
    // Gates the visible-items collector below, so that items passing by during a programmatic jump
    // do not report a sub-category.
    var canObserveVisibleItems by remember { mutableStateOf(true) }
    // Pixel height of the whole header, set by its onSizeChanged callback; it stays 0 until the
    // first layout, so the spacer starts at zero height.
    var headerHeight by remember { mutableIntStateOf(0) }
    // Height of the header's collapsible part, reported by MatchHeader; it is the input that
    // rememberCollapsingContentNestedScrollConnection receives.
    var collapsibleHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Its offset drives two things: the header's translation through headerOffset, and the spacer
    // height through headerPadding.
    val scrollState = rememberCollapsingContentNestedScrollConnection(collapsibleHeight)
    // While the list is being scrolled, the offset snaps so the header follows the gesture
    // exactly; at other times, such as after a reset, it springs to the new offset.
    val headerOffset by animateIntOffsetAsState(
        targetValue = IntOffset(0, scrollState.offset),
        animationSpec = if (listState.isScrollInProgress) SnapSpec() else spring(),
        label = "headerCollapsibleOffset animation",
    )
    // The spacer height is the header height plus the scroll offset, converted to dp; for example,
    // 600 px plus an offset of -200 px at density 2 gives 400 px, which is 200.dp. Remember is
    // keyed on the offset, and headerHeight is read inside derivedStateOf, so a change to either
    // one updates the result.
    val headerPadding by remember(scrollState.offset) {
        derivedStateOf {
            with(density) { (headerHeight + scrollState.offset).toDp() }
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts when isLive changes. repeatOnLifecycle re-applies the toolbar configuration each
    // time the screen resumes, so the toolbar gets this page's look back after another screen has
    // changed it.
    LaunchedEffect(headerViewState.isLive) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            mainHeaderViewModel.updateConfiguration(
                JaldavexToolbarConfiguration(
                    level = JaldavexToolbarConfiguration.ToolbarLevel.Level2,
                    style = if (headerViewState.isLive) {
                        // Live matches use the dark toolbar style and all other matches use the
                        // light one.
                        JaldavexToolbarConfiguration.ToolbarStyle.Dark
                    } else {
                        JaldavexToolbarConfiguration.ToolbarStyle.Light
                    },
                    icon = JaldavexToolbarConfiguration.ToolbarIcon.BACK,
                    JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                    JaldavexToolbarConfiguration.ToolbarItemState.ENABLED,
                ),
            )
        }
    }
    // The view model's RxJava 2 event stream is turned into a Flow with asFlow; ScrollTo is the
    // only event type handled here.
    ObserveEffect(viewModel.jalveDorEvents.asFlow()) { effect ->
        when (effect) {
            is ScrollEvent.ScrollTo -> {
                // The scroll runs in the composition's coroutine scope, launched from inside the
                // effect callback.
                outsideScope.launch {
                    // Visible items are ignored while the list jumps to the requested item
                    canObserveVisibleItems = false
                    // The finally block turns tracking back on even when the scroll is cancelled
                    // or fails; without it, sub-category updates would stay off for good.
                    try {
                        listState.scrollToItem(effect.position)
                    } finally {
                        canObserveVisibleItems = true
                    }
                }
            }
        }
    }
    // Keyed on listState, so one collector lives as long as that list state. snapshotFlow emits
    // again each time the set of visible items changes.
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }.collect { visibleItems ->
            if (canObserveVisibleItems) {
                // Maps each visible item index to viewState.items. getOrNull skips an index that
                // is out of range for the current items, and items that are not markets or not
                // SubCategory headers are dropped.
                val subCategories = visibleItems.mapNotNull { (viewState.items.getOrNull(it.index) as? ItemState.MarketItemState)?.viewState }
                    .filterIsInstance<MarketListItem.SubCategory>()
                // While the list can still scroll forward, only a sub-category header sitting
                // exactly at the first visible index is chosen. For example, with the first
                // visible index at 12 and a header at position 12, that header is chosen; if a
                // market row is at the top, nothing is chosen and no update is sent.
                val tab = if (listState.canScrollForward) {
                    subCategories.firstOrNull { it.position == listState.firstVisibleItemIndex }
                } else {
                    // At the end of the list the top item may never reach a header, so the last
                    // visible header wins, and the final short sections can still become current.
                    subCategories.lastOrNull()
                }
                // When no header qualifies, no event is sent, and the view model keeps its current
                // sub-category.
                tab?.let {
                    viewModel.onAction(MatchEvent.UpdateSubCategory(it.subCategoryId))
                }
            }
        }
    }
    // Fills the screen and adds top padding of the toolbar height, but only in portrait. A tap
    // anywhere that no child handles goes to sendJalvedorToggle. Render tracking runs only while
    // marketListVisible is true.
    val newModifier = Modifier
        .fillMaxSize()
        .conditional(orientationState.orientationMode == OrientationMode.PORTRAIT) {
            padding(top = dimensionResource(R.dimen.toolbar_height))
        }
        .noRippleClickable { sendJalvedorToggle(bottomSelectorViewModel, galsaVexState) }
        .trackScreenRendered(
            { _ -> sendCurrentTime(viewModel) },
            { viewState.marketListVisible },
        )
    // The two height callbacks write the local state above; this closes the loop from header
    // measurement back to the spacer and the scroll connection.
    MatchContent(
        viewState = viewState,
        headerViewState = headerViewState,
        orientationViewState = orientationState,
        listState = listState,
        headerOffset = headerOffset,
        headerPadding = headerPadding,
        scrollState = scrollState,
        isBannerVisible = isBannerVisible,
        onListAction = viewModel::onAction,
        onMarketAction = viewModel::onMarketSelectorAction,
        onSelectorAction = viewModel::onSelectorAction,
        onHeaderAction = headerViewModel::handleAction,
        onHeaderButtonsAction = headerViewModel::handleNavigation,
        onHeaderHeightChanged = { headerHeight = it },
        onCollapsibleHeightChanged = { collapsibleHeight = it.height },
        modifier = newModifier,
    )
}

/**
 * Lays out the header behind the content column. The column pushes its content down by
 * headerPadding, so as the header collapses the content rises over it.
 */
@Composable
private fun MatchContent(
    viewState: MatchFragmentViewState,
    headerViewState: MatchHeaderViewState,
    orientationViewState: OrientationViewState,
    listState: LazyListState,
    headerOffset: IntOffset,
    headerPadding: Dp,
    scrollState: CollapsingContentNestedScrollConnection,
    isBannerVisible: Boolean,
    onListAction: (MatchEvent) -> Unit,
    onMarketAction: (MarketAction) -> Unit,
    onSelectorAction: (MarketGroupSelectorAction) -> Unit,
    onHeaderAction: (StreamingAction) -> Unit,
    onHeaderButtonsAction: (ScoreboardEvent) -> Unit,
    onHeaderHeightChanged: (Int) -> Unit,
    onCollapsibleHeightChanged: (IntSize) -> Unit,
    modifier: Modifier = Modifier,
) {
    // nestedScroll puts scrollState in the scroll chain of the list inside, so it can take scroll
    // deltas to collapse or expand the header before the list scrolls.
    Box(modifier = modifier.nestedScroll(scrollState)) {
        // zIndex(-1f) draws the header under the column. The header is moved by headerOffset, and
        // its full measured height goes back up through onHeaderHeightChanged.
        MatchHeader(
            headerViewState,
            orientationViewState,
            headerOffset,
            onHeaderAction,
            onHeaderButtonsAction,
            onCollapsibleHeightChanged,
            Modifier
                .fillMaxWidth()
                .zIndex(-1f)
                .onSizeChanged { onHeaderHeightChanged(it.height) },
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This spacer is what makes the header look collapsed: it shrinks as the offset grows
            // more negative, and the content below moves up with it.
            Spacer(modifier = Modifier.height(headerPadding))
            if (headerViewState.scoreboardBannerVisible) {
                MatchScoreboardBanner(
                    headerViewState.scoreboardBannerViewState,
                    Modifier
                        .fillMaxWidth()
                        .background(headerViewState.backgroundColor),
                )
            }
            Separator(Modifier.fillMaxWidth(), headerViewState.separatorType)
            // The category row appears only when tabsViewState reports tabs; otherwise the chips
            // sit directly under the separator.
            if (viewState.tabsViewState.hasTabs) {
                MatchCategories(viewState.tabsViewState, onListAction, Modifier.fillMaxWidth())
            }
            // The chip row slides in and out instead of jumping, so the list below moves smoothly
            // when chipsGroupViewState.isVisible changes.
            AnimatedVisibility(
                visible = viewState.chipsGroupViewState.isVisible,
                modifier = Modifier.fillMaxWidth(),
            ) {
                MatchSubCategories(
                    viewState.chipsGroupViewState,
                    onListAction,
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.backgroundPrimary),
                )
            }
            // weight(1f) gives the list whatever height is left in the column. The lambda passed
            // in lets the list call scrollState.reset().
            if (viewState.marketListVisible) {
                MatchListComponent(
                    viewState,
                    listState,
                    isBannerVisible,
                    onListAction,
                    onMarketAction,
                    { scrollState.reset() },
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(MaterialTheme.colors.backgroundPrimary),
                )
            }
        }
    }
    // Placed outside the Box and composed only while the selector has tab content; when that
    // content is empty the sheet is not in the composition at all.
    if (viewState.marketSelectorBottomSheetViewState.tabsContent.isNotEmpty()) {
        MarketGroupSelectorBottomSheet(viewState.marketSelectorBottomSheetViewState, onSelectorAction)
    }
}

/**
 * Shows sub-categories as branded chips in a scrollable row with no indicator or divider.
 * Selection is shown by copying each chip with selected set from its index, and a tap sends that
 * chip's id.
 */
@Composable
private fun MatchSubCategories(
    state: ChipsGroupViewState,
    onSelect: (MatchEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScrollableTabRow(
        selectedTabIndex = state.selectedIndex,
        modifier = modifier.testIdentifier("MatchPageScrollableTabRow"),
        backgroundColor = MaterialTheme.colors.backgroundPrimary,
        edgePadding = Spacing.Small.value,
        indicator = {},
        divider = {},
        tabs = {
            state.chips.forEachIndexed { index, chip ->
                Chip(
                    viewState = chip.copy(
                        selected = index == state.selectedIndex,
                    ),
                    onToggle = {
                        onSelect(MatchEvent.SelectSubCategory(chip.id))
                    },
                    modifier = Modifier.padding(
                        horizontal = Spacing.Xxsmall.value,
                        vertical = Spacing.Medium.value,
                    ),
                    style = ChipStyle.BRANDED,
                )
            }
        },
    )
}

/**
 * Shows categories as tabs on the secondary background, with a 2.dp indicator under the selected
 * one. A tap sends SelectCategory with that category.
 */
@Composable
private fun MatchCategories(
    state: TabsViewState,
    onSelect: (MatchEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScrollableTabRow(
        selectedTabIndex = state.selectedIndex,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.backgroundSecondary,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty()) {
                // Keeps the indicator within the laid-out tabs: a selectedIndex of 5 with 3 tabs
                // draws under tab 2. With no tab positions, no indicator is drawn.
                val index = state.selectedIndex.coerceAtMost(tabPositions.size - 1)
                TabRowDefaults.Indicator(
                    modifier = with(TabDefaults) { Modifier.tabIndicatorOffset(tabPositions[index]) },
                    height = 2.dp,
                    color = MaterialTheme.colors.indicatorColor,
                )
            }
        },
        divider = {},
        tabs = {
            state.categoriesViewState.forEachIndexed { index, category ->
                val selected = index == state.selectedIndex
                // The tab's whole content, an optional icon and a label, goes in the icon slot as
                // a Row.
                Tab(
                    selected = selected,
                    onClick = {
                        onSelect(MatchEvent.SelectCategory(category))
                    },
                    modifier = Modifier.testIdentifier("CategoryTab_$index"),
                    icon = {
                        Row(
                            modifier = Modifier.padding(horizontal = Spacing.Small.value),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The same color tints both the icon and the label, so they always
                            // match the tab's selected state.
                            val color = if (selected) {
                                MaterialTheme.colors.textSelected
                            } else {
                                MaterialTheme.colors.textUnselected
                            }
                            // Categories with no iconRes show only their name.
                            category.iconRes?.let { iconRes ->
                                Icon(
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(horizontal = Spacing.Xxsmall.value)
                                        .size(IconSize.Small.value),
                                    tint = color,
                                )
                            }
                            Text(
                                text = category.name,
                                color = color,
                                style = labelSmallBold,
                            )
                        }
                    },
                )
            }
        },
    )
}
