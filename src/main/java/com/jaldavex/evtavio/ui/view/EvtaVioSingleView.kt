/*
 * Builds one bet card and passes the caller's callbacks straight through to the child views, so
 * several child events can end in the same callback. The header and the scoreboard both read from
 * the same singleHeaderViewState. The background goes before clickable, so a tap anywhere on the
 * rounded card counts.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evtavio.viewstate.BetItemViewState
import betting3.BetStatus
import com.jaldavex.tactics.separators.Separator
import evtavio.ui.EvtaVioSelectionSuperSubComponent
import app.text.style.Radius
import designsystem.cardBackground
import scoreboard.EvtaVioScoreboardComponent

/**
 * Renders one bet as a rounded card: header, report, market, super-sub message, scoreboard and an
 * optional footer, in that fixed top-to-bottom order.
 */
@Composable
fun EvtaVioSingleView(
    state: BetItemViewState.Single,
    modifier: Modifier = Modifier,
    onEmpty: () -> Unit = { },
    onItemClick: (BetStatus.Valid) -> Unit = { },
    onTextClick: (String) -> Unit = { },
    onRetry: () -> Unit = { },
    onTelmeVel: (String) -> Unit = { },
    onCancelEmpty: () -> Unit = { },
    onStringClick: (String) -> Unit = { },
    onLongClick: (Long?) -> Unit = { _ -> }
) {
    // All four corners use Radius.Large. A tap anywhere on the card passes state.matchId to
    // onLongClick, whose parameter also accepts null.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.cardBackground,
                shape = RoundedCornerShape(
                    Radius.Large.value,
                    Radius.Large.value,
                    Radius.Large.value,
                    Radius.Large.value
                )
            )
            .clickable { onLongClick(state.matchId) }
    ) {
        // onEmpty is the header's share action and is also the report's share listener, so both
        // share taps reach the same callback.
        EvtaVioHeaderView(state = state.singleHeaderViewState.headerViewState, onShareClick = onEmpty)
        // Callbacks are remapped here: the report's cashout BetStatus.Valid goes to onItemClick,
        // its cancel string goes to onTelmeVel, and its info tap goes to onRetry.
        EvtavioReportView(
            state = state.reportViewState,
            onCashoutClickListener = onItemClick,
            onPelmeVoClickListener = onTextClick,
            onShareClickListener = onEmpty,
            onCancelClickListener = onTelmeVel,
            onInfoClick = onRetry,
            onLorviLiaClick = { onCancelEmpty() })
        // The same separatorType is used again before the footer, so both dividers look the same.
        Separator(type = state.separatorType)
        EvtaVioMarketView(state = state.marketViewState)
        EvtaVioSelectionSuperSubComponent(state.superSubMessageViewState)
        // The scoreboard state comes from singleHeaderViewState, the same object that feeds the
        // header above.
        EvtaVioScoreboardComponent(state.singleHeaderViewState.evtaVioScoreboardViewState)
        // The footer is only shown once it has a reference line
        if (state.footerViewState.betFooterViewState.description.isNotEmpty()) {
            Separator(type = state.separatorType)
            EvtavioFooter(
                state = state.footerViewState.betFooterViewState,
                valnofenEligibility = state.footerViewState.valnofenEligibilityViewState,
                onTextClick = onStringClick
            )
        }
    }
}
