/*
 * Builds one virtual event card as a column of three parts: the banner, the scoreboard and the
 * main markets, on a background chosen by the banner's isLive flag. Each callback is passed
 * straight down. onWidgetClick goes to the banner. The odds, empty-market and suspended-odds
 * callbacks go to the markets component, where onSuspendedOddsClick becomes its
 * onSuspendedMarketClick.
 */
package com.jaldavex.feature.evleza.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import scoreboard.ui.component.ScoreboardComponent
import app.markets.ui.MainMarketsComponent
import app.text.style.Spacing
import tokens.themeColor003
import tokens.themeColor004
import evleza.VirtualEventCardViewState

@Composable
fun VirtualEventCardComponent(
    viewState: VirtualEventCardViewState,
    onOddsClick: (Long, IntOffset) -> Unit,
    onEmptyMarketClick: (Long) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    onWidgetClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Reads the live flag from the banner state, so the card colour and the banner name colour
    // always agree.
    val backgroundColor =
        if (viewState.bannerViewState.isLive) MaterialTheme.colors.themeColor003 else MaterialTheme.colors.themeColor004
    Column(
        modifier = modifier
            .background(backgroundColor)
            .padding(Spacing.Small.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VirtualEventCardBannerComponent(
            viewState = viewState.bannerViewState,
            onWidgetClick = onWidgetClick,
            modifier = Modifier.fillMaxWidth()
        )

        // weight(1f) gives the scoreboard the height the banner and markets leave over.
        // wrapContentHeight then centres it vertically in that space instead of stretching it.
        ScoreboardComponent(
            viewState.scoreboardViewState,
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .wrapContentHeight(Alignment.CenterVertically)
        )

        MainMarketsComponent(
            viewState = viewState.mainMarketsViewState,
            onOddsClick = onOddsClick,
            onEmptyMarketClick = onEmptyMarketClick,
            onSuspendedMarketClick = onSuspendedOddsClick,
            modifier = Modifier
        )
    }
}
