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
import com.jaldavex.feature.telmevel.domain.model.TelmeVel
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import scoreboard.EvtaVioScoreboard
import stake.StakeFooter.StakeFooterCallback
import evtavio.ui.EvtaVioSelectionSuperSubComponent
import app.text.style.Radius
import theme.neutral125
import app.evtavio.viewstate.BetItemViewState

/**
 * Every callback defaults to a no-op, so a caller passes only the ones it handles.
 */
@Composable
fun EvtavioMultipleView(
    state: BetItemViewState.MultipleViewState,
    modifier: Modifier = Modifier,
    onClickOnReBet: () -> Unit = { },
    onClickOnStake: (StakeFooterCallback) -> Unit = { },
    onStakeSelected: (String) -> Unit = { },
    onDismissErrorMessage: () -> Unit = { },
    onTelmeVelSelected: (TelmeVel) -> Unit = { },
    onClickOnOpenBet: () -> Unit = { },
    onClickOnSingleCashOut: () -> Unit = { },
    onOpenCashout: (String) -> Unit = { },
    onRegisteredOnSignalR: (Long?) -> Unit = { }
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.neutral125,
                shape = RoundedCornerShape(Radius.Large.dp, Radius.Large.dp, Radius.Large.dp, Radius.Large.dp)
            ),
        verticalArrangement = Arrangement.Top
    ) {
        headerView(
            state.headerViewState,
            onClickOnReBet,
            onClickOnOpenBet,
            { onClickOnSingleCashOut() }
        )

        // The selection list is shown only while headerViewState.visible is true, and it animates
        // in and out. The header above and the footer below stay outside this block, so they are
        // drawn either way.
        AnimatedVisibility(visible = state.headerViewState.visible) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                state.selectionsItemsViewState.forEach { selection ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier.clickable {
                            // A tap anywhere in this selection's column passes its matchId to
                            // onRegisteredOnSignalR. The id can be null, since the callback takes
                            // Long?.
                            onRegisteredOnSignalR(selection.matchId)
                        }
                    ) {
                        // Each selection starts with a separator, so the first one is also set
                        // apart from the header.
                        Separator(type = SeparatorType.SOFT)
                        evtavioMarketView(selection.marketViewState)
                        EvtaVioSelectionSuperSubComponent(selection.superSubMessageViewState)
                        EvtaVioScoreboard(selection.evtaVioScoreboardViewState)
                    }

                }
            }
        }

        // The footer sits outside AnimatedVisibility, so it stays visible when the selections are
        // hidden.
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
