/*
 * Builds a screen from the view states of three view models. The PellaDexViewModel state drives a
 * collapsing-header screen, which is passed as the content of GalsaVexBottomSheetComponent; that
 * component gets the GalsaVex and AlriTor states. A full-screen animation and GalsaVexPlaceBetLock
 * are composed after it. PellaDexView holds no state of its own: it renders whatever
 * PellaDexEventViewState it is given and passes user actions up through callbacks, which
 * PellaDexComponent binds to PellaDexViewModel methods. One LazyListState is shared between the
 * scroll-to-top effect and the market list.
 */
package com.jaldavex.pelladex.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import scoreboard.ui.component.ScoreboardActionComponent as BadgeComponent
import pelladex.PellaDexEventViewState
import com.jaldavex.pelladex.ui.PellaDexViewModel
import com.jaldavex.compose.common.FullScreenAnimationComponent
import app.layout.toPacked
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.constraintIf
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexBottomSheetComponent
import com.jaldavex.feature.galsavex.ui.GalsaVexFactories
import com.jaldavex.feature.galsavex.ui.GalsaVexPlaceBetLock
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.toolbar.MainHeaderComponent
import emptystate.EmptyStateComponent
import emptystateview.EmptyStateViewState
import scoreboard3.StyledText as BadgeViewState
import scoreboard3.ScoreboardViewState
import pelladex.market.view.PellaDexMarketListView
import belmevel.MarketExpandedData
import resources.R
import androidx.compose.ui.unit.IntOffset
import app.scaffold.HeaderCollapseScaffold
import app.match2.CoinLocation
import text.TextValue
import app.text.style.Spacing
import theme.backgroundPrimary
import theme.backgroundSecondary
import title.TitleComponent
import title.TitleViewState
import dimens.R as DimensR
import icons.R as IconsR

@Composable
fun PellaDexComponent(
    viewModel: PellaDexViewModel,
    galsaVexViewModel: GalsaVexViewModel,
    alriTorViewModel: AlriTorViewModel,
    galsaVexFactories: GalsaVexFactories,
) {
    // Each view model's states are collected as Compose state, so a new state from any of the
    // three recomposes this function.
    val eventState by viewModel.viewStatesAsState()
    val slipState by galsaVexViewModel.viewStatesAsState()
    val bannerState by alriTorViewModel.viewStatesAsState()

    // The list state is created here and passed down so the scroll-to-top effect below and the
    // market list act on the same list. PellaDexView's default would create a separate state.
    val listState = rememberLazyListState()
    if (eventState.scrollToTopRequest) {
        // A fresh key restarts the scroll on every recomposition while the flag is set
        LaunchedEffect(Any()) {
            // scrollToItem jumps straight to the first item with no animation. The request flag is
            // not cleared here.
            listState.scrollToItem(0)
        }
    }

    // The arguments are positional, so their order must match the component's parameter list. The
    // event screen is the trailing content lambda.
    GalsaVexBottomSheetComponent(
        slipState,
        bannerState,
        64.dp,
        {},
        galsaVexFactories,
        galsaVexViewModel::onAction,
        Modifier.navigationBarsPadding(),
        {},
    ) {
        PellaDexView(
            viewState = eventState,
            state = listState,
            onSelectionClick = { selectionId, marketId, offset -> viewModel.toggleSelection(selectionId, marketId, CoinLocation(offset.x, offset.y).toPacked()) },
            onExpandClick = viewModel::toggleExpandedData,
            onTooltipsClick = viewModel::trackSelectionClick,
            onTooltipClick = viewModel::closePellaDex,
            onEmptyDismissed = viewModel::closeSlip,
        )
    }

    // The click handler reads eventState when the click happens, so setTaxMode gets the type of
    // the animation state current at that moment.
    FullScreenAnimationComponent(
        modifier = Modifier.fillMaxSize().navigationBarsPadding(),
        state = eventState.fullScreenAnimationViewState,
        onClick = {
            viewModel.setTaxMode(eventState.fullScreenAnimationViewState.type)
        }
    )

    // Gets only the slip state, so its output follows the GalsaVex view model alone.
    GalsaVexPlaceBetLock(galsaVexViewState = slipState)
}

/**
 * Every callback defaults to a no-op and the list state defaults to a fresh one, so the view can
 * be composed without a view model. PellaDexComponent passes its own list state so that scrolling
 * stays in sync.
 */
@Composable
private fun PellaDexView(
    viewState: PellaDexEventViewState,
    state: LazyListState = rememberLazyListState(),
    onSelectionClick: (Long, Long, IntOffset) -> Unit = { _, _, _ -> },
    onExpandClick: (MarketExpandedData) -> Unit = {},
    onTooltipsClick: (Long) -> Unit = {},
    onTooltipClick: () -> Unit = {},
    onEmptyDismissed: () -> Unit = {},
) {
    // The header lambda ignores both of its arguments. The market list is the scaffold's body
    // below it.
    HeaderCollapseScaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundPrimary),
        header = { _, _ ->
            ConstraintLayout(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundPrimary)
            ) {
                // createRefs lets a child link to a sibling that is declared later. The title
                // links to headerRef before MainHeaderComponent is declared.
                val (titleRef, headerRef, scoreboardRef, badgeRef) = createRefs()
                val titleWidth = dimensionResource(R.dimen.title_width)
                val badgeWidth = dimensionResource(DimensR.dimen.badge_width)
                // Visibility comes from the None variants of the view states. Any other variant
                // shows the part, even one with empty content.
                val showScoreboard = viewState.scoreboardViewState !is ScoreboardViewState.None
                val showBadge = viewState.actionViewState !is BadgeViewState.None

                TitleComponent(
                    TitleViewState(
                        TextValue.Resource(R.string.title),
                        IconsR.drawable.ic_info,
                        viewState.isLive
                    ),
                    onTooltipClick,
                    Modifier
                        .background(
                            if (viewState.isLive) {
                                MaterialTheme.colors.backgroundSecondary
                            } else {
                                MaterialTheme.colors.backgroundPrimary
                            }
                        )
                        .constrainAs(titleRef) {
                            // The vertical chain is header, then title, then scoreboard, then
                            // badge. Each part is linked below the one before it, so a part that
                            // collapses to no size pulls the parts below it up.
                            top.linkTo(headerRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // A fixed width with both start and end linked to the parent centres
                            // the title horizontally.
                            width = Dimension.value(titleWidth)
                            height = Dimension.wrapContent
                        },
                )

                // Hidden parts collapse to no size instead of leaving the layout
                PellaDexScoreboardComponent(
                    Modifier
                        .background(
                            if (viewState.isLive) {
                                MaterialTheme.colors.backgroundSecondary
                            } else {
                                MaterialTheme.colors.backgroundPrimary
                            }
                        )
                        .padding(horizontal = Spacing.Small.size)
                        .constrainAs(scoreboardRef) {
                            top.linkTo(titleRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // fillToConstraints stretches the scoreboard between the parent's
                            // edges. The horizontal padding is applied before constrainAs, so it
                            // sits inside that width.
                            width = visibleIf(Dimension.fillToConstraints, showScoreboard)
                            height = visibleIf(Dimension.wrapContent, showScoreboard)
                        },
                    viewState.scoreboardViewState,
                    viewState.timerViewState,
                )

                BadgeComponent(
                    viewState.actionViewState,
                    Modifier.constrainAs(badgeRef) {
                        top.linkTo(scoreboardRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Like the title, the badge has a fixed width from a resource and is
                        // centred between the parent's edges.
                        width = visibleIf(Dimension.value(badgeWidth), showBadge)
                        height = visibleIf(Dimension.wrapContent, showBadge)
                    },
                )

                // Declared last but placed first: its top is linked to the parent's top, and the
                // title is linked under it.
                MainHeaderComponent(
                    Modifier.constrainAs(headerRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.wrapContent
                    }
                )
            }
        },
    ) {
        // The Box lets the empty state sit on top of the list instead of below it.
        Box(modifier = Modifier.fillMaxSize()) {
            PellaDexMarketListView(
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.Space300.size),
                state,
                viewState.items,
                viewState.isRefreshing,
                { marketId, selectionId, offset -> onSelectionClick(marketId, selectionId, offset) },
                onExpandClick,
                onTooltipsClick,
            )
            // The list stays composed under the empty state, so the list state and its items are
            // kept while the empty state shows.
            if (viewState.emptyViewVisible) {
                EmptyStateComponent(
                    EmptyStateViewState.Default,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                ) {
                    // In PellaDexComponent this callback is bound to closeSlip.
                    onEmptyDismissed()
                }
            }
        }
    }
}

/** A constraint dimension kept while [visible], and none otherwise. */
private fun visibleIf(dimension: Dimension, visible: Boolean): Dimension = dimension.constraintIf(visible)
