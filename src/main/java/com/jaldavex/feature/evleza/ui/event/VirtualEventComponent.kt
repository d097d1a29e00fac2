/*
 * Builds the screen for one virtual event from a single VirtualEventViewState and sends every user
 * action back to the matching handler on VirtualEventViewModel. The screen stacks a header,
 * optional category tabs, sub-category chips, the market list or an empty view, and two bottom
 * sheets. Side effects run alongside the UI: the toolbar is configured from the live flag while
 * the screen is resumed, and view effects are turned into the caller's navigation callbacks.
 * Scroll effects animate the list to a position, and a visible-items collector reports the section
 * in view back to the view model. These last two share the canObserveVisibleItems flag so that a
 * programmatic scroll does not report every section it passes.
 */
package com.jaldavex.feature.evleza.ui.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import talbetix.bottomsheet.WebViewBottomSheetComponent as WidgetBottomSheet
import talbetix.bottomsheet.WebViewBottomSheetViewState
import matchitem.MatchEmptyState
import bottomsheet.widgetBottomSheetHeight
import app.tabs.TabsViewState as CategoriesViewState
import com.jaldavex.architecture.extensions.activityViewModel
import com.jaldavex.compose.SubscribeEffect
import com.jaldavex.compose.collectViewState
import com.jaldavex.compose.extensions.IfVisible
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.onTap
import com.jaldavex.compose.tab.ScrollableTabRow
import com.jaldavex.compose.tab.TabRowDefaults as TabIndicatorDefaults
import app.market.ui.MarketAction
import com.jaldavex.core.market.ui.markets.MarketListItemKey
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorBottomSheet as MarketGroupSelector
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorAction as MarketGroupSelectorAction
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetAction
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModel
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogDestinationArgs as MarketTooltipDialogArgs
import ui.UiEvent as WidgetBottomSheetAction
import app.matchpage.MatchHeaderButtonsComponent as MatchHeaderButtons
import app.matchpage.ScoreboardEvent as MatchHeaderButtonsViewAction
import app.matchpage.MatchScoreboardBanner as MatchHeaderInfo
import com.jaldavex.tactics.chips.Chip
import com.jaldavex.tactics.chips.ChipStyle
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.R
import com.jaldavex.toolbar.JaldavexToolbarConfiguration as ToolbarConfiguration
import designsystem.IconSize
import app.text.style.Spacing
import designsystem.accentPrimary
import designsystem.backgroundPrimary
import designsystem.backgroundSecondary
import designsystem.labelMedium
import designsystem.tabSelectedContent
import designsystem.tabUnselectedContent
import errorview.ErrorView
import kotlinx.coroutines.launch
import scoreboard.ui.component.ScoreboardComponent as EventScoreboard
import separator.ScrollEvent as ScrollEffect
import chips.ChipsGroupViewState as SubCategoriesViewState

/**
 * The five callbacks are only invoked from TooltipAction view effects, and each effect maps to
 * exactly one of them.
 */
@Composable
fun VirtualEventComponent(
    viewModel: VirtualEventViewModel,
    displayMarketInfo: (MarketTooltipDialogArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
    displayMultiplusInfo: () -> Unit,
    displayCashoutInfo: () -> Unit,
    goToAllVirtualEvents: () -> Unit,
) {
    // The toolbar, AlriTor and fast-bet state come from view models obtained with
    // activityViewModel, apart from the screen's own viewModel passed in by the caller.
    val mainHeaderViewModel = activityViewModel<MainHeaderViewModel>()
    val alriTorViewModel = activityViewModel<AlriTorViewModel>()
    val fastBetViewModel = activityViewModel<FastBetViewModel>()
    val fastBetViewState by collectViewState(fastBetViewModel)
    val viewState by collectViewState(viewModel)
    // Only forwarded to the market list, which receives it as a plain Boolean.
    val isAlriTorDisplayed by alriTorViewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Computed once here and handed down to the widget bottom sheet, which does not compute its
    // own height.
    val widgetBottomSheetHeight = widgetBottomSheetHeight()
    // Paused while a programmatic scroll runs so that it does not report intermediate sections
    var canObserveVisibleItems by remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on isLive, so a change of live state cancels the running block and starts a new one
    // that reads the current value. repeatOnLifecycle re-applies the configuration each time the
    // screen reaches RESUMED, not only on first composition.
    LaunchedEffect(viewState.headerViewState.isLive) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Level2 toolbar with a back icon and three enabled items; only the style depends on
            // the event, Dark while live and Light otherwise.
            mainHeaderViewModel.updateConfiguration(
                ToolbarConfiguration(
                    ToolbarConfiguration.ToolbarLevel.Level2,
                    if (viewState.headerViewState.isLive) ToolbarConfiguration.ToolbarStyle.Dark else ToolbarConfiguration.ToolbarStyle.Light,
                    ToolbarConfiguration.ToolbarIcon.BACK,
                    ToolbarConfiguration.ToolbarItemState.ENABLED,
                    ToolbarConfiguration.ToolbarItemState.ENABLED,
                    ToolbarConfiguration.ToolbarItemState.ENABLED,
                )
            )
        }
    }

    // DisplayMarketDescriptionTooltip is the only effect that carries data; its marketId and title
    // become the dialog arguments.
    viewModel.observeViewEffects { viewEffect: TooltipAction ->
        when (viewEffect) {
            is TooltipAction.DisplaySuspendedOddsTooltip -> displaySuspendedOddsInfo()
            is TooltipAction.DisplayCashoutTooltip -> displayCashoutInfo()
            is TooltipAction.DisplayMarketDescriptionTooltip -> displayMarketInfo(
                MarketTooltipDialogArgs(
                    marketId = viewEffect.marketId,
                    title = viewEffect.title,
                )
            )
            is TooltipAction.DisplayMultiplusTooltip -> displayMultiplusInfo()
            is TooltipAction.GoToAllVirtualEvents -> goToAllVirtualEvents()
        }
    }

    // ScrollTo is the only kind of ScrollEffect handled here.
    SubscribeEffect(viewModel.scrollEffect) { effect: ScrollEffect ->
        when (effect) {
            is ScrollEffect.ScrollTo -> {
                // Runs in rememberCoroutineScope, so the scroll continues after this callback
                // returns but is cancelled if the component leaves composition.
                coroutineScope.launch {
                    // Cleared before the animation starts, so every layout frame produced during
                    // the scroll is dropped by the collector below.
                    canObserveVisibleItems = false
                    // This suspends until the animation ends or is cancelled, and the flag is
                    // restored in either case.
                    try {
                        listState.animateScrollToItem(effect.position)
                    } finally {
                        canObserveVisibleItems = true
                    }
                }
            }
        }
    }

    // Only MarketListItemKey items are counted, so headers and other rows never change the
    // reported section. Each change of the visible items sends at most one SubCategoryScrolled.
    LaunchedEffect(listState) {
        // Emits whenever the set of visible items changes. Emissions that arrive while the flag is
        // false are discarded, not queued, so after a programmatic scroll nothing is reported
        // until the visible items change again.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                if (canObserveVisibleItems) {
                    // Keeps the order of visibleItemsInfo, so lastOrNull below gives the lowest
                    // visible market row.
                    val keys = visibleItems
                        .map { it.key }
                        .filterIsInstance<MarketListItemKey>()
                    // At the end of the list the first visible item can no longer reach the top, so the last one counts
                    val visibleKey = if (listState.canScrollForward) {
                        // Compares the key's own index field with the first visible item's index.
                        // If that first item is a header or any other non-market row, nothing
                        // matches, visibleKey is null and no action is sent for this frame.
                        keys.firstOrNull { it.index == listState.firstVisibleItemIndex }
                    } else {
                        // Example: with three market keys visible in sections 2, 2 and 3 and the
                        // list unable to scroll further, section 3 is reported.
                        keys.lastOrNull()
                    }
                    if (visibleKey != null) {
                        // Only the sectionId of the chosen key is sent; the view model decides
                        // whether it changes the selected chip.
                        viewModel.handleAction(VirtualEventAction.SubCategoryScrolled(visibleKey.sectionId))
                    }
                }
            }
    }

    // All view-model handlers are passed as method references, so the content composables hold no
    // state of their own beyond what they receive.
    VirtualEventContent(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = dimensionResource(R.dimen.toolbar_height))
            .onTap {
                // A tap anywhere on the content hides the fast-bet panel by reporting it as not
                // visible.
                fastBetViewModel.onAction(FastBetAction.UserAction(isFastBetVisible = false))
            },
        viewState = viewState,
        listState = listState,
        isAlriTorDisplayed = isAlriTorDisplayed,
        widgetBottomSheetHeight = widgetBottomSheetHeight,
        onAction = viewModel::handleAction,
        onMarketAction = viewModel::handleEvent,
        onWidgetAction = viewModel::handleBottomSheetEvent,
        onMarketGroupSelectorAction = viewModel::handleSelectorAction,
        onHeaderButtonsAction = viewModel::handleTabAction,
    )
}

/**
 * Draws from the view state alone. The two bottom sheets are emitted after the Column rather than
 * inside it, so they are not part of the vertical stacking.
 */
@Composable
private fun VirtualEventContent(
    viewState: VirtualEventViewState,
    listState: LazyListState,
    isAlriTorDisplayed: Boolean,
    widgetBottomSheetHeight: Dp,
    onAction: (VirtualEventAction) -> Unit,
    onMarketAction: (MarketAction) -> Unit,
    onWidgetAction: (WidgetBottomSheetAction) -> Unit,
    onMarketGroupSelectorAction: (MarketGroupSelectorAction) -> Unit,
    onHeaderButtonsAction: (MatchHeaderButtonsViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        VirtualEventHeader(
            viewState = viewState.headerViewState,
            onHeaderButtonsAction = onHeaderButtonsAction,
            modifier = Modifier.fillMaxWidth(),
        )
        // The category row is left out entirely, not just hidden, when there are no tabs.
        if (viewState.tabsViewState.hasTabs) {
            VirtualEventCategories(
                viewState = viewState.tabsViewState,
                onAction = onAction,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Chips animate in and out instead of appearing abruptly, and they are drawn on the
        // primary background.
        AnimatedVisibility(
            visible = viewState.chipsGroupViewState.isVisible,
            modifier = Modifier.fillMaxWidth(),
        ) {
            VirtualEventSubCategories(
                viewState = viewState.chipsGroupViewState,
                onAction = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundPrimary),
            )
        }
        // weight(1f) gives the list all height left after the header, tabs and chips.
        if (viewState.marketListVisible) {
            VirtualEventListComponent(
                viewState,
                listState,
                isAlriTorDisplayed,
                onAction,
                onMarketAction,
                {},
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(MaterialTheme.colors.backgroundPrimary),
            )
        }
        // Also weighted 1f, so if the list and the empty view were both shown they would split the
        // remaining height equally. Its action button sends Refresh to the view model.
        IfVisible(viewState.emptyViewViewState) { errorViewState: MatchEmptyState ->
            ErrorView(
                errorViewState,
                Modifier
                    .padding(top = Spacing.Space1000.value)
                    .fillMaxWidth()
                    .weight(1f)
                    .background(MaterialTheme.colors.backgroundPrimary)
                    .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value),
                { onAction(VirtualEventAction.Refresh) },
            )
        }
    }
    // The market group selector is composed only while showBottomSheet is true, and its actions go
    // to handleSelectorAction.
    if (viewState.marketSelectorBottomSheetViewState.showBottomSheet) {
        MarketGroupSelector(viewState.marketSelectorBottomSheetViewState, onMarketGroupSelectorAction)
    }
    // The three sheet callbacks map, in order, to DisplayContent, DisplayError and Close, each
    // sent as a singleton instance.
    IfVisible(viewState.widgetBottomSheetViewState) { widgetBottomSheetViewState: WebViewBottomSheetViewState ->
        WidgetBottomSheet(
            widgetBottomSheetViewState,
            widgetBottomSheetHeight,
            { onWidgetAction(WidgetBottomSheetAction.DisplayContent.INSTANCE) },
            { onWidgetAction(WidgetBottomSheetAction.DisplayError.INSTANCE) },
            { onWidgetAction(WidgetBottomSheetAction.Close.INSTANCE) },
        )
    }
}

/**
 * Category tabs whose selection comes only from viewState.selectedIndex; a click reports the
 * category and leaves the selection to the view model.
 */
@Composable
private fun VirtualEventCategories(
    viewState: CategoriesViewState,
    onAction: (VirtualEventAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScrollableTabRow(
        selectedTabIndex = viewState.selectedIndex,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.backgroundSecondary,
        edgePadding = 0.dp,
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty()) {
                // Clamps the selected index to the last tab so the indicator never reads past
                // tabPositions; for example selectedIndex 5 with three tabs puts it under tab 2.
                // The isNotEmpty check prevents size minus one from being -1.
                val index = viewState.selectedIndex.coerceAtMost(tabPositions.size - 1)
                TabRowDefaults.Indicator(
                    modifier = with(TabIndicatorDefaults) { Modifier.tabIndicatorOffset(tabPositions[index]) },
                    height = 2.dp,
                    color = MaterialTheme.colors.accentPrimary,
                )
            }
        },
        divider = {},
    ) {
        // The test tag uses the tab's position, while the click sends the category object itself.
        viewState.categoriesViewState.forEachIndexed { index, category ->
            val isSelected = index == viewState.selectedIndex
            Tab(
                selected = isSelected,
                onClick = { onAction(VirtualEventAction.TabClicked(category)) },
                modifier = Modifier.withTestTag("CategoryTab_$index"),
                icon = {
                    Row(
                        modifier = Modifier.padding(horizontal = Spacing.Small.value),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon tint and the label colour share this value, so both switch
                        // together when selection changes.
                        val contentColor = if (isSelected) {
                            MaterialTheme.colors.tabSelectedContent
                        } else {
                            MaterialTheme.colors.tabUnselectedContent
                        }
                        // Tabs without an iconRes show only their label.
                        category.iconRes?.let { iconResId ->
                            Icon(
                                painter = painterResource(iconResId),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(horizontal = Spacing.Xxsmall.value)
                                    .size(IconSize.Small.value),
                                tint = contentColor,
                            )
                        }
                        Text(
                            text = category.name,
                            color = contentColor,
                            style = labelMedium,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Horizontally scrolling chips with no indicator or divider; selection is shown only through each
 * chip's selected flag.
 */
@Composable
private fun VirtualEventSubCategories(
    viewState: SubCategoriesViewState,
    onAction: (VirtualEventAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScrollableTabRow(
        selectedTabIndex = viewState.selectedIndex,
        modifier = modifier.withTestTag("MatchPageScrollableTabRow"),
        backgroundColor = MaterialTheme.colors.backgroundPrimary,
        edgePadding = Spacing.Small.value,
        indicator = {},
        divider = {},
    ) {
        viewState.chips.forEachIndexed { index, chip ->
            val isSelected = index == viewState.selectedIndex
            // The selected flag is recomputed from selectedIndex, overriding whatever the chip
            // carried. The click ignores its lambda argument and reports only the chip id.
            Chip(
                chip.copy(selected = isSelected),
                { _ -> onAction(VirtualEventAction.SubCategoryClicked(chip.id)) },
                Modifier.padding(horizontal = Spacing.Xxsmall.value, vertical = Spacing.Medium.value),
                ChipStyle.BRANDED,
            )
        }
    }
}

/**
 * Header stack: an optional scoreboard banner, the scoreboard, then optional buttons between two
 * separators.
 */
@Composable
private fun VirtualEventHeader(
    viewState: VirtualEventHeaderViewState,
    onHeaderButtonsAction: (MatchHeaderButtonsViewAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Shared by the banner, the scoreboard and the buttons so all three use the same
        // full-width background colour from the view state.
        val backgroundModifier = Modifier
            .fillMaxWidth()
            .background(viewState.backgroundColor)
        val spacing = Spacing.Small
        // The banner gets top and horizontal padding but none at the bottom, so it sits directly
        // above the scoreboard.
        AnimatedVisibility(
            visible = viewState.scoreboardBannerVisible,
            modifier = backgroundModifier
                .padding(top = spacing.value)
                .padding(horizontal = spacing.value),
        ) {
            MatchHeaderInfo(viewState.scoreboardBannerViewState, Modifier.fillMaxWidth())
        }
        // Unlike the banner, the scoreboard is padded on all four sides.
        EventScoreboard(viewState.scoreboardViewState, backgroundModifier.padding(spacing.value))
        // The separators are drawn only together with the buttons, one above and one below, both
        // using the same separator type.
        if (viewState.buttonsVisible) {
            Separator(Modifier.fillMaxWidth(), viewState.separatorType)
            MatchHeaderButtons(viewState.buttonsViewState, onHeaderButtonsAction, backgroundModifier)
            Separator(Modifier.fillMaxWidth(), viewState.separatorType)
        }
    }
}
