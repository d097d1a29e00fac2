/*
 * Shows a pull-to-refresh list of bet cards built from an EvtaVioViewState, and sends every user
 * gesture back as an EvtaVioAction through onAction; the list itself changes no state. The view
 * state drives the whole screen: scrollToIndex moves the list, isRefreshing and isLoadingVisible
 * pick the loading visuals, itemsData fills the cards, and isAlriTorVisible shifts the back-to-top
 * button. The caller owns lazyListState, so scroll position lives outside this function.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evtavio.viewstate.BetItemViewState
import app.evtavio.viewstate.EvtaVioViewState
import app.text.style.Spacing
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.list.BackToTopButton
import com.jaldavex.compose.widget.list.PullRefreshIndicator
import com.jaldavex.compose.widget.list.rememberBackToTopScrollVisibility
import com.jaldavex.evtavio.ui.view.EvtaVioSingleView
import com.jaldavex.evtavio.ui.view.EvtavioMultipleView
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun EvtaVioListComponent(
    viewState: EvtaVioViewState,
    lazyListState: LazyListState,
    onAction: (EvtaVioAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on scrollToIndex, so the effect runs again only when the value changes; setting the
    // same index twice does not scroll again, and null means no scroll.
    LaunchedEffect(viewState.scrollToIndex) {
        viewState.scrollToIndex?.let { index ->
            lazyListState.scrollToItem(index)
        }
    }

    // A pull only sends Refresh; the indicator keeps spinning only while the view state reports
    // isRefreshing, so the handler of that action must set and later clear the flag.
    val pullRefreshState = rememberPullRefreshState(viewState.isRefreshing, { onAction(EvtaVioAction.Refresh) })
    val backToTopVisibility = lazyListState.rememberBackToTopScrollVisibility(0)
    val coroutineScope = rememberCoroutineScope()
    val spacing = Spacing.Small

    Box(
        modifier =
            modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
    ) {
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(all = spacing.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            if (viewState.isLoadingVisible) {
                // The range 0..1 counts to 2, so two spinners are shown, with keys "loading-0" and
                // "loading-1".
                repeat((0..1).count()) {
                    item(key = "loading-$it") {
                        CircularProgressIndicator()
                    }
                }
            } else {
                // The key joins the tab index, the card id and the position. A card with id 7 at
                // position 3 on tab 1 gets "tab-1-evtavio-card-7-index-3". Keys differ across tabs
                // and positions, so moving a card gives it a new key and Compose does not keep its
                // item state.
                itemsIndexed(
                    items = viewState.itemsData,
                    key = { itemIndex, data -> "tab-${viewState.selectedTabViewState.index}-evtavio-card-${data.id}-index-$itemIndex" },
                ) { index, data ->
                    when (val itemViewState = data.viewState) {
                        is BetItemViewState.Single -> EvtaVioSingleView(
                            state = itemViewState,
                            modifier = Modifier.withTestTag("EvtaVioSingleCard"),
                            onLongClick = { onAction(EvtaVioAction.CardClick(data.id)) },
                            onItemClick = { offer -> onAction(EvtaVioAction.CashoutOffer(offer)) },
                            onRetry = { onAction(EvtaVioAction.CardInfo(data.id)) },
                            onCancelEmpty = { onAction(EvtaVioAction.CardDetails(data.id)) },
                            onTelmeVel = { telmeVel -> onAction(EvtaVioAction.TelmeVel(telmeVel)) },
                            onEmpty = { onAction(EvtaVioAction.CardFavorite(data.id)) },
                            onTextClick = { onAction(EvtaVioAction.CardMarket(data.id)) },
                            onStringClick = { date -> onAction(EvtaVioAction.CardDate(date)) },
                        )

                        is BetItemViewState.Multiple -> EvtavioMultipleView(
                            state = itemViewState,
                            modifier = Modifier.withTestTag("EvtaVioMultipleCard"),
                            onClickOnOpenBet = { onAction(EvtaVioAction.CardClick(data.id)) },
                            onClickOnStake = { offer -> onAction(EvtaVioAction.CashoutOffer(offer)) },
                            onDismissErrorMessage = { onAction(EvtaVioAction.CardInfo(data.id)) },
                            onClickOnSingleCashOut = { onAction(EvtaVioAction.CardDetails(data.id)) },
                            onTelmeVelSelected = { telmeVel -> onAction(EvtaVioAction.TelmeVel(telmeVel)) },
                            onStakeSelected = { onAction(EvtaVioAction.CardSecondary(data.id)) },
                            onClickOnReBet = { onAction(EvtaVioAction.CardFavorite(data.id)) },
                            onRegisteredOnSignalR = { onAction(EvtaVioAction.CardMarket(data.id)) },
                            onOpenCashout = { date -> onAction(EvtaVioAction.CardDate(date)) },
                        )
                    }
                }
            }
            // The next-page spinner is added after the cards whenever isLoadingNext is set, even
            // while the first-load spinners show. Its key "loading" does not clash with the
            // "loading-N" keys.
            if (viewState.isLoadingNext) {
                item(key = "loading") {
                    CircularProgressIndicator()
                }
            }
            // This spacer always comes last and adds bottom space beyond the content padding, so
            // the last card is not pressed against the bottom edge.
            item(key = "footer") {
                Spacer(modifier = Modifier.padding(bottom = spacing.dp))
            }
        }

        // Drawn after the LazyColumn inside the Box, so the indicator sits on top of the list at
        // the top centre.
        PullRefreshIndicator(
            refreshing = viewState.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )

        // scrollToItem is a suspend call, so the click launches it in the composition's coroutine
        // scope. It jumps to the first item without animation.
        BackToTopButton(
            modifier =
                Modifier
                    .padding(
                        bottom = if (viewState.isAlriTorVisible) {
                            // Used when isAlriTorVisible is set, to lift the button above whatever
                            // that flag stands for; otherwise the normal spacing applies.
                            72.dp
                        } else {
                            spacing.dp
                        },
                    )
                    .align(Alignment.BottomCenter),
            visible = backToTopVisibility.value,
            onClick = { coroutineScope.launch { lazyListState.scrollToItem(0) } },
        )
    }
}
