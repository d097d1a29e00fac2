/*
 * Shows winnings as a horizontal pager in which each page is either a boom summary or a bet
 * detail, with tap navigation and per-page transitions while scrolling. One pager state drives the
 * whole screen. Its current page starts an effect that reports page changes through onAction, and
 * its scroll position feeds a graphics layer that moves and fades the content of each page. A tap
 * on the left fifth of the screen goes to the previous page, and a tap anywhere else goes to the
 * next page, or sends a close event on the last page.
 */
package com.jaldavex.feature.winnings.ui.pager

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import com.jaldavex.compose.keyedPointerInputIf
import com.jaldavex.feature.winnings.ui.WinningsDimens
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.WinningsUiEvent
import com.jaldavex.feature.winnings.ui.WinningsViewState
import kotlin.math.abs
import kotlinx.coroutines.launch
import dalroria.DalroRia
import app.player.WinningsBoom
import winnings3.MarketViewStateConverter

@Composable
internal fun WinningsPager(
    viewState: WinningsViewState,
    onAction: (WinningsUiEvent) -> Unit,
    formatAmount: (Double) -> MarketViewStateConverter,
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState(
        pageCount = { viewState.pageCount },
    ),
) {
    val scope = rememberCoroutineScope()
    // derivedStateOf recomposes readers only when the scroll-in-progress flag flips. The flag is
    // also a key of the tap detector, so the detector restarts whenever scrolling starts or stops.
    val isScrolling by remember { derivedStateOf { state.isScrollInProgress } }
    // This starts true so the boom page animates its total. Once the effect clears it, nothing
    // here sets it back to true.
    var launchAmountAnimation by remember { mutableStateOf(true) }
    val iconSize = dimensionResource(id = WinningsDimens.shareContentTopOffset)

    // The effect reruns on each current-page change, including the first composition at page 0,
    // where only OnPageChanged is sent.
    LaunchedEffect(state.currentPage) {
        // For example, moving to page 2 with the crack screen hidden clears the animation flag and
        // sends OnBoomPageChanged, then OnPageChanged.
        if (state.currentPage > 0 && (viewState.isBoomFullScreenAnimationVisible || !viewState.isCrackScreenVisible)) {
            if (launchAmountAnimation) {
                launchAmountAnimation = false
            }
            onAction(WinningsUiEvent.OnBoomPageChanged)
        }

        // getOrNull sends null for a page index that has no view state, instead of throwing.
        onAction(
            WinningsUiEvent.OnPageChanged(
                viewState.pageViewStates.getOrNull(state.currentPage),
            ),
        )
    }

    HorizontalPager(
        state = state,
        modifier = modifier,
        userScrollEnabled = true,
    ) { index ->
        val item = viewState.pageViewStates.getOrNull(index) ?: return@HorizontalPager
        val pagerModifier = Modifier.fillMaxWidth()

        val graphicLayerModifier = pagerModifier.graphicsLayer {
            // The value is 0 for the settled page and its sign shows which side a page is on. With
            // current page 1, fraction 0.3 and index 2, it is -1 + 0.3 = -0.7.
            val pageOffset =
                (state.currentPage - index) + state.currentPageOffsetFraction

            when (item) {
                is WinningsItem.BoomItem -> {
                    // A boom page one step away is moved a full page height up or down.
                    translationY = size.height * pageOffset
                }

                is WinningsItem.BetItem -> {
                    // A bet page tilts 10 degrees for each page of offset, and its camera distance
                    // grows with the size of the offset.
                    rotationZ = -pageOffset * 10f
                    cameraDistance = abs(pageOffset) * 100f
                }
            }

            // An offset of 0 gives full opacity and an offset of 1 gives 0.1. Beyond about 1.11
            // pages, coerceIn clamps the value to 0.
            alpha = (1f - abs(pageOffset) * 0.9f)
                .coerceIn(0f, 1f)
        }

        Box(
            Modifier
                .fillMaxWidth()
                .keyedPointerInputIf(
                    key1 = isScrolling,
                    key2 = viewState.isCrackScreenVisible,
                    enabled = !isScrolling && !viewState.isCrackScreenVisible,
                ) {
                    // A tap on the left fifth goes back, anywhere else goes forward or closes on the last page.
                    detectTapGestures(
                        onTap = { offset ->
                            if (offset.x < size.width / 5) {
                                // Taps on the first page do nothing.
                                if (state.canScrollBackward) {
                                    scope.launch {
                                        state.animateScrollToPage(
                                            state.currentPage - 1,
                                            animationSpec = tween(durationMillis = 400),
                                        )
                                    }
                                }
                            } else {
                                // Each forward tap moves one page over 400 ms in its own
                                // coroutine.
                                if (state.canScrollForward) {
                                    scope.launch {
                                        state.animateScrollToPage(
                                            state.currentPage + 1,
                                            animationSpec = tween(durationMillis = 400),
                                        )
                                    }
                                } else {
                                    // A forward tap on the last page closes the screen instead of
                                    // scrolling.
                                    onAction(WinningsUiEvent.OnCloseClicked)
                                }
                            }
                        },
                    )
                },
        ) {
            // The graphics layer is applied to the page content and not to the tap Box, so the tap
            // area stays in place while the content moves. Bet pages also get status-bar padding,
            // a top offset and their own vertical scroll.
            when (item) {
                is WinningsItem.BoomItem -> WinningsBoom(
                    item,
                    formatAmount,
                    modifier = graphicLayerModifier,
                    shouldAnimateTotal = launchAmountAnimation,
                )

                is WinningsItem.BetItem -> DalroRia(
                    item,
                    onAction,
                    modifier = graphicLayerModifier.statusBarsPadding()
                        .padding(top = iconSize)
                        .verticalScroll(rememberScrollState()),
                )
            }
        }
    }
}
