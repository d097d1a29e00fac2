/*
 * Renders the leaderboard screen from a view model's state. LeaderboardScreenComponent collects
 * the state and hands it, with the view model's onAction, to LeaderboardScreen, which wraps the
 * content in a bottom sheet that shows either the around-player-position or the gift-information
 * content. The content is a lazy list with a header item, then loading, empty or ranking rows, and
 * a trailing item that asks for the next page. Two derived states read the shared list state to
 * tell whether the current player's row is above the viewport or otherwise off screen. They slide
 * a pinned copy of that row in at the top or at the bottom, and the bottom case adds extra list
 * padding.
 */
package com.jaldavex.feature.leaderboard.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.whenSafe
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.toolbar.MainHeaderComponent
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.highlightedRankBackground
import designsystem.rankBackground
import designsystem.rankDivider
import designsystem.screenBackground
import leaderboard.LeaderboardHeader
import leaderboard2.LeaderboardRankComponent
import leaderboard2.LeaderboardRankViewState as LeaderboardRankingItem
import leaderboard.ui.LeaderboardEmpty
import aroundplayer.AroundPlayerPositionContent
import giftinformation.GiftInformationContent

/**
 * Test tags for the screen root and the ranking list, so UI tests can find those nodes.
 */
private const val TAG_LEADERBOARD_SCREEN = "LeaderboardScreenTag"
private const val TAG_RANKING_LIST = "LeaderboardScreenRankingList"

/**
 * Spacing tokens used below through their .value, which gives the Dp passed to padding.
 */
private val LEADERBOARD_ITEM_BOTTOM_PADDING = Spacing.Xlarge
private val LEADERBOARD_VERTICAL_PADDING = Spacing.Small
private val LEADERBOARD_AROUND_ME_SPACING = Spacing.Small
private val LEADERBOARD_HEADER_TOP_SPACING = Spacing.Medium

/**
 * Entry point bound to a view model: the state is read again on each recomposition, and every user
 * action is sent to viewModel.onAction.
 */
@Composable
fun LeaderboardScreenComponent(
    viewModel: LeaderboardViewModel,
) {
    val viewState = viewModel.viewStatesAsState()
    LeaderboardScreen(
        viewState = viewState.value,
        onAction = viewModel::onAction,
    )
}

/**
 * Depends only on its two arguments, so any state and callback can drive it. The sheet's
 * visibility comes from bottomSheet.show, and hiding the sheet in any way sends
 * LeaderboardAction.Back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun LeaderboardScreen(
    viewState: LeaderboardViewState,
    onAction: (LeaderboardAction) -> Unit,
) {
    val isBottomSheetVisible = viewState.bottomSheet.show
    BottomSheetWithVisibility(
        show = isBottomSheetVisible,
        bottomSheetType = BottomSheetViewState.Empty(
            content = {
                when (val sheet = viewState.bottomSheet) {
                    is BottomSheetState.AroundPlayerPosition -> {
                        // navigationBarsPadding keeps the sheet content above the system
                        // navigation bar.
                        AroundPlayerPositionContent(
                            sheet.viewState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .navigationBarsPadding(),
                        )
                    }
                    is BottomSheetState.GiftInformation -> {
                        GiftInformationContent(
                            sheet.viewState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .navigationBarsPadding(),
                        )
                    }
                }
            },
        ),
        onHidden = { onAction(LeaderboardAction.Back) },
    ) {
        // The leaderboard itself is the content behind the sheet.
        LeaderboardScreenContent(
            viewState = viewState,
            onAction = onAction,
        )
    }
}

@Composable
private fun LeaderboardScreenContent(
    viewState: LeaderboardViewState,
    onAction: (LeaderboardAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box stacks the pinned player bars over the list inside the area below the header.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.screenBackground)
            .navigationBarsPadding()
            .testTag(TAG_LEADERBOARD_SCREEN),
    ) {
        Column(
            modifier = modifier.fillMaxSize(),
        ) {
            // zIndex(1f) draws the header above its sibling, the list area, wherever the two
            // overlap.
            MainHeaderComponent(modifier = Modifier.zIndex(1f))
            // weight(1f) gives the list area all the height left under the header.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // The same list state feeds the LazyColumn and both derived visibility flags.
                val listState = rememberLazyListState()
                // A negative index means the current player has no row in the list, which both
                // flags check.
                val currentPlayerIndex = viewState.currentPlayerIndex
                // The current player's rank has been scrolled past at the top of the list
                val isHeaderVisible by remember(currentPlayerIndex) {
                    // remember is keyed on the index, so a new index rebuilds the derived state.
                    // derivedStateOf recomputes as the list scrolls but only recomposes when the
                    // boolean flips. Example: index 5 with first visible item 7 gives true.
                    derivedStateOf {
                        viewState.currentPlayerIndex >= 0 && currentPlayerIndex < listState.firstVisibleItemIndex
                    }
                }
                // The current player's rank is neither above nor inside the visible items
                val isRankingVisible by remember(currentPlayerIndex) {
                    // Example with index 5: if visible items are 0 to 3 the bottom bar shows; once
                    // item 5 scrolls into view it hides; past it the top bar takes over. With
                    // index -1 the top flag is always false, so the bottom bar always shows.
                    derivedStateOf {
                        !isHeaderVisible &&
                            (
                                viewState.currentPlayerIndex < 0 ||
                                    listState.layoutInfo.visibleItemsInfo.none { it.index == currentPlayerIndex }
                                )
                    }
                }
                // The padding changes whenever the bottom bar toggles, which changes the
                // scrollable range of the list.
                val contentPadding = PaddingValues(
                    bottom = if (isRankingVisible) {
                        // Leaves room for the current player bar at the bottom
                        LEADERBOARD_ITEM_BOTTOM_PADDING.value + 104.dp
                    } else {
                        LEADERBOARD_ITEM_BOTTOM_PADDING.value
                    },
                )

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(TAG_RANKING_LIST),
                    state = listState,
                    contentPadding = contentPadding,
                ) {
                    leaderboardItems(
                        viewState = viewState,
                        onAction = onAction,
                    )
                }

                // The bars are only composed once ranking data is shown; AnimatedVisibility then
                // decides which one is on screen.
                if (!viewState.isLoadingVisible && !viewState.isEmptyVisible) {
                    LeaderboardCurrentPlayerRanking(
                        viewState = viewState,
                        isOnTop = true,
                        onAction = onAction,
                        modifier = Modifier.align(Alignment.TopCenter),
                        isVisible = isHeaderVisible,
                    )

                    LeaderboardCurrentPlayerRanking(
                        viewState = viewState,
                        isOnTop = false,
                        onAction = onAction,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        isVisible = isRankingVisible,
                    )
                }
            }
        }
    }
}

/**
 * The header item always comes first, keyed on its identifier. After it, exactly one branch
 * follows, with loading taking priority over empty and empty over the ranking.
 */
private fun LazyListScope.leaderboardItems(
    viewState: LeaderboardViewState,
    onAction: (LeaderboardAction) -> Unit,
) {
    item(key = viewState.headerViewState.identifier) {
        LeaderboardHeader(
            viewState = viewState.headerViewState,
            onHelpButtonClick = { onAction(LeaderboardAction.GarriRioClick) },
            onTimerFinished = {},
        )
    }

    when {
        viewState.isLoadingVisible -> loadingContent()
        viewState.isEmptyVisible -> emptyContent(onAction)
        else -> defaultContent(viewState, onAction)
    }
}

private fun LazyListScope.loadingContent() {
    item(content = LeaderboardScreenComponentSingletons.loaderItem)
}

/**
 * The empty state's button sends the same GarriRioClick as the header's help button.
 */
private fun LazyListScope.emptyContent(onAction: (LeaderboardAction) -> Unit) {
    item {
        LeaderboardEmpty(
            onButtonClick = { onAction(LeaderboardAction.GarriRioClick) },
        )
    }
}

private fun LazyListScope.defaultContent(
    viewState: LeaderboardViewState,
    onAction: (LeaderboardAction) -> Unit,
) {
    // Rows are keyed by identifier, so identifiers must be unique and differ from the header key.
    // LazyColumn rejects a duplicate key. isLastItem rounds the last row only when no loading
    // placeholder follows. Example: with 20 rows and the placeholder on, row 19 stays square and
    // the placeholder gets the rounded bottom.
    itemsIndexed(
        items = viewState.ranking,
        key = { _, itemViewState -> itemViewState.identifier },
        itemContent = { index: Int, item ->
            val isFirstItem = index == 0
            val isLastItem =
                index == viewState.ranking.lastIndex && !viewState.isLastRankLoadingVisible
            LeaderboardScreenRank(
                rank = item,
                onAction = onAction,
                modifier = Modifier
                    .padding(horizontal = LEADERBOARD_AROUND_ME_SPACING.value)
                    .padding(
                        top = if (isFirstItem) LEADERBOARD_HEADER_TOP_SPACING.value else 0.dp,
                    ),
                isFirstItem = isFirstItem,
                isLastItem = isLastItem,
            )
        },
    )
    // Placeholder row shown while a further page loads; it closes the card with rounded bottom
    // corners.
    if (viewState.isLastRankLoadingVisible) {
        item {
            LeaderboardScreenRank(
                LeaderboardRankingItem(isLoading = true),
                onAction = onAction,
                modifier = Modifier.padding(horizontal = LEADERBOARD_AROUND_ME_SPACING.value),
                isFirstItem = false,
                isLastItem = true,
            )
        }
    }
    // This trailing item is only composed when the list is scrolled to its end, so reaching the
    // end starts loading. The effect is keyed on nextPageNumber: page 3 is requested once, and
    // advancing to 4 while the item is still composed requests 4. If the item leaves composition
    // and comes back before the number changes, the same page is requested again. Only this branch
    // pages; the loading and empty states never do.
    item {
        val nextPageNumber = viewState.nextPageNumber
        LaunchedEffect(nextPageNumber) {
            if (viewState.hasNextPage) {
                onAction(LeaderboardAction.LoadRanking(viewState.nextPageNumber))
            }
        }
    }
}

/**
 * Consecutive rows form one card. Only the first row rounds its top corners, and only the last row
 * rounds its bottom corners.
 */
@Composable
private fun LeaderboardScreenRank(
    rank: LeaderboardRankingItem,
    onAction: (LeaderboardAction) -> Unit,
    modifier: Modifier = Modifier,
    isFirstItem: Boolean = false,
    isLastItem: Boolean = false,
) {
    // Example: a middle row gets 0.dp on all four corners, so it joins its neighbours without gaps
    // in the curve.
    val topCorner = if (isFirstItem) Radius.Large.value else 0.dp
    val bottomCorner = if (isLastItem) Radius.Large.value else 0.dp
    val shape = RoundedCornerShape(
        topStart = topCorner,
        topEnd = topCorner,
        bottomEnd = bottomCorner,
        bottomStart = bottomCorner,
    )
    // clip comes before background so the background is drawn inside the rounded shape.
    Column(
        modifier = modifier
            .clip(shape = shape)
            .background(color = MaterialTheme.colors.rankBackground)
            .padding(horizontal = LEADERBOARD_AROUND_ME_SPACING.value),
    ) {
        // Every row except the first draws a divider at its top, which separates it from the row
        // above.
        if (!isFirstItem) {
            Divider(
                modifier = Modifier.padding(horizontal = LEADERBOARD_AROUND_ME_SPACING.value),
                color = MaterialTheme.colors.rankDivider,
            )
        }
        // A reward tap becomes an Acknowledge action carrying the image URL and the description.
        LeaderboardRankComponent(
            viewState = rank,
            modifier = Modifier.padding(
                top = if (isFirstItem) LEADERBOARD_VERTICAL_PADDING.value else 0.dp,
                bottom = if (isLastItem) LEADERBOARD_VERTICAL_PADDING.value else 0.dp,
            ),
            onRewardClick = { imageUrl, description ->
                onAction(LeaderboardAction.Acknowledge(imageUrl, description))
            },
        )
    }
}

/**
 *  Current player's ranking, sliding in at the top or at the bottom of the list
 */
@Composable
private fun LeaderboardCurrentPlayerRanking(
    viewState: LeaderboardViewState,
    isOnTop: Boolean,
    onAction: (LeaderboardAction) -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
) {
    // The slide lambda receives the bar's full height s. The top bar moves in from and out to -s,
    // above its slot, and the bottom bar from +s, below it. Example: with s = 80 the top bar
    // starts 80 px above its final place.
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = slideInVertically { s -> if (isOnTop) -s else s },
        exit = slideOutVertically { s -> if (isOnTop) -s else s },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.highlightedRankBackground),
        ) {
            // The divider sits on the edge that faces the list: the bottom edge for the top bar
            // and the top edge for the bottom bar.
            Divider(
                modifier = Modifier.align(if (isOnTop) Alignment.BottomCenter else Alignment.TopCenter),
                color = MaterialTheme.colors.screenBackground,
            )

            // clickable is attached through whenSafe, with isCurrentPlayerRankingEnabled as its
            // condition. Reward taps are forwarded either way.
            LeaderboardRankComponent(
                viewState = viewState.currentPlayerRanking,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.Small.value)
                    .whenSafe(viewState.isCurrentPlayerRankingEnabled) {
                        // Tapping the pinned bar sends Dismiss.
                        clickable { onAction(LeaderboardAction.Dismiss) }
                    },
                onRewardClick = { imageUrl, description ->
                    onAction(LeaderboardAction.Acknowledge(imageUrl, description))
                },
            )
        }
    }
}
