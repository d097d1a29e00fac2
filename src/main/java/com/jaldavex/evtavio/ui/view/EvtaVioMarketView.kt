/*
 * Draws one bet's market row from a MarketViewState, which is either a single selection
 * (EvtaVioViewState) or a combined one (PellaDexViewState). Each part of the row reads the same
 * kind of field from whichever subtype it gets, so both cases share one layout. Colors come from
 * the state's getters. In a combined row, each selection's label color comes from a
 * single-selection state built from that selection's bet status.
 */
package com.jaldavex.evtavio.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.evtavio.viewstate.MarketViewState
import app.layout.OddsTag
import app.text.style.Spacing
import app.text.style.TextStyles

/**
 * The market row of a bet in My Bets: sport icon, market and selection labels (or, for a
 * combined selection, one line per combined market) and the odds tag at the end.
 */
@Composable
fun EvtaVioMarketView(state: MarketViewState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(state.getBackgroundColor())
            .padding(Spacing.Small.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This when has no else branch, so it only compiles while it covers every subtype; a new
        // subtype must be handled here, in the label branch and in the odds branch.
        val sportIcon = when (state) {
            is MarketViewState.EvtaVioViewState -> state.sportIcon
            is MarketViewState.PellaDexViewState -> state.sportIcon
        }
        // Resource id 0 is treated as no icon: the Image is skipped and the label column starts
        // right after the row's padding.
        if (sportIcon != 0) {
            Image(painter = painterResource(sportIcon), contentDescription = null, modifier = Modifier.size(16.dp))
        }
        // weight(1f) gives the labels all the width left between the icon and the odds tag, so
        // long labels wrap instead of pushing the tag out of the row.
        Column(modifier = Modifier.weight(1f)) {
            when (state) {
                is MarketViewState.EvtaVioViewState -> {
                    Text(text = state.marketLabel, color = state.getMarketLabelColor(), style = TextStyles.caption)
                    Text(text = state.selectionLabel, color = state.getSelectionLabelColor(), style = TextStyles.body)
                }
                is MarketViewState.PellaDexViewState -> state.comboSelections.forEach { selection ->
                    Text(text = selection.marketLabel, color = state.getMarketLabelColor(), style = TextStyles.caption)
                    // Each leg's color comes from an EvtaVioViewState built with just that leg's
                    // betStatus. Every selection is colored by its own status, while market labels
                    // use the combined state's color.
                    Text(
                        text = selection.selectionLabel,
                        color = MarketViewState.EvtaVioViewState(betStatus = selection.betStatus).getSelectionLabelColor(),
                        style = TextStyles.body,
                    )
                }
            }
        }
        // The tag shows the odds stored on the row's state, not the odds of any single leg.
        OddsTag(
            viewState = when (state) {
                is MarketViewState.EvtaVioViewState -> state.odds
                is MarketViewState.PellaDexViewState -> state.odds
            }
        )
    }
}
