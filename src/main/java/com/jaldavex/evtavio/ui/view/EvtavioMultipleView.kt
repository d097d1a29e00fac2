/*
 * Draws one multiple bet as a rounded card with a header, a collapsible list of its selections and
 * a footer, all read from one BetItemViewState.Multiple. The caller's callbacks pass straight down
 * to the header and footer. The single cash-out callback is wrapped in a new lambda at each use.
 * Every callback defaults to a no-op, so callers supply only the events they handle.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import betting3.BetStatus
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import scoreboard.EvtaVioScoreboardComponent
import evtavio.ui.EvtaVioSelectionSuperSubComponent
import app.text.style.Radius
import theme.neutral125
import app.evtavio.viewstate.BetItemViewState

@Composable
fun EvtavioMultipleView(
    state: BetItemViewState.Multiple,
    modifier: Modifier = Modifier,
    onClickOnReBet: () -> Unit = { },
    onClickOnStake: (BetStatus.Valid) -> Unit = { },
    onStakeSelected: (String) -> Unit = { },
    onDismissErrorMessage: () -> Unit = { },
    onTelmeVelSelected: (String) -> Unit = { },
    onClickOnOpenBet: () -> Unit = { },
    onClickOnSingleCashOut: () -> Unit = { },
    onOpenCashout: (String) -> Unit = { },
    onRegisteredOnSignalR: (Long?) -> Unit = { }
) {

    // The same Radius.Large value is given for all four corners, so the neutral125 background is
    // rounded evenly. fillMaxWidth makes the card span its parent.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.neutral125,
                shape = RoundedCornerShape(Radius.Large.value, Radius.Large.value, Radius.Large.value, Radius.Large.value)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // Arguments are positional, so their order must match the header's parameter order.
        EvtaVioHeaderView(
            state.headerViewState,
            onClickOnReBet,
            onClickOnOpenBet,
            { onClickOnSingleCashOut() }
        )

        // The selection list is shown only while headerViewState.isExpanded is true, and it animates
        // in and out. The header above and the footer below stay outside this block, so they are
        // drawn either way.
        AnimatedVisibility(visible = state.headerViewState.isExpanded) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // Each selection gets its own row. An empty list leaves the expanded area blank.
                state.selectionsItemsViewState.forEach { selection ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.clickable {
                            // Tapping anywhere in the row sends that selection's matchId, which is
                            // a Long? and is passed on unchanged, even when it is null.
                            onRegisteredOnSignalR(selection.matchId)
                        }
                    ) {
                        // The separator sits above every row, including the first, which divides
                        // the list from the header.
                        Separator(type = SeparatorType.SOFT)
                        EvtaVioMarketView(selection.marketViewState)
                        EvtaVioSelectionSuperSubComponent(selection.superSubMessageViewState)
                        EvtaVioScoreboardComponent(selection.evtaVioScoreboardViewState)
                    }

                }
            }
        }

        // Also positional. onClickOnReBet is handed to both the header and the footer, so a re-bet
        // from either place reaches the same handler.
        EvtavioMultipleFooterView(
            state.footerViewState,
            onClickOnStake,
            onStakeSelected,
            onClickOnReBet,
            onTelmeVelSelected,
            onDismissErrorMessage,
            { onClickOnSingleCashOut() },
            onOpenCashout
        )
    }

}
