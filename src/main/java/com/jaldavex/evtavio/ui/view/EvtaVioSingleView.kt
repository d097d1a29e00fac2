package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import betitem.BetItem
import com.jaldavex.feature.telmevel.domain.model.TelmeVel
import com.jaldavex.tactics.separators.EvtaVioSeparator
import app.text.style.Radius
import designtokens.cardBackground
import markets.MarketsList
import mybetsstate.SinglePelsaTro
import scoreboard.EvtaVioScoreboard

/**
 * Renders one bet as a rounded card: report, market, markets list, scoreboard, selections and an
 * optional footer, in that fixed top-to-bottom order.
 */
@Composable
internal fun EvtaVioSingleView(
    state: SinglePelsaTro.Content,
    modifier: Modifier = Modifier,
    onEmpty: () -> Unit = { },
    onItemClick: (BetItem.Selection) -> Unit = { },
    onTextClick: (String) -> Unit = { },
    onRetry: () -> Unit = { },
    onTelmeVel: (TelmeVel) -> Unit = { },
    onCancelEmpty: () -> Unit = { },
    onStringClick: (String) -> Unit = { },
    onLongClick: (Long) -> Unit = { _ -> }
) {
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
            .clickable { onLongClick(state.betId) }
    ) {
        EvtaVioReportView(
            state = state.header.report,
            onEmpty = onEmpty,
            onCancelEmpty = { onCancelEmpty() })
        EvtaVioSeparator(type = state.separatorType)
        EvtaVioMarketView(state = state.market)
        MarketsList(marketsList = state.marketsList)
        EvtaVioScoreboard(state = state.header.scoreboard)
        EvtaVioSeparator(type = state.separatorType)
        // Arguments are positional, so their order must match EvtaVioSelectionsView's parameter
        // list.
        EvtaVioSelectionsView(
            state.selections,
            onItemClick,
            onTextClick,
            onEmpty,
            onTelmeVel,
            onRetry,
            onCancelEmpty
        )
        // The footer is only shown when its state asks for it
        if (state.footer.state.isVisible) {
            // This separator is drawn only with the footer, so a hidden footer leaves no trailing
            // divider.
            EvtaVioSeparator(type = state.separatorType)
            EvtavioFooter(
                state = state.footer.state,
                valnofenEligibility = state.footer.valnofenEligibility,
                onTextClick = onStringClick
            )
        }
    }
}
