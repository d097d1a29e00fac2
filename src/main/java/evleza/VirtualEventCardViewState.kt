/*
 * Bundles, under one event id, the banner, scoreboard and main markets states that make up a
 * single virtual event card.
 */
package evleza

import app.markets.ui.MainMarketsViewState
import scoreboard3.ScoreboardViewState

data class VirtualEventCardViewState(
    val eventId: Long,
    val bannerViewState: VirtualEventCardBannerViewState,
    val scoreboardViewState: ScoreboardViewState,
    val mainMarketsViewState: MainMarketsViewState
)
