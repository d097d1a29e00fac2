/*
 * Bundles a competition's header info, its market-type filters and events, and an optional
 * top-players carousel; each field defaults to empty or null.
 */
package app.competition

import app.competition2.CompetitionInfo
import app.competition2.MarketTypeFilter
import app.event.EventDomain
import app.topplayer.TopPlayersCarousel

data class CompetitionDomain(
    val header: CompetitionInfo.Info = CompetitionInfo.Info(),
    val filters: List<MarketTypeFilter> = emptyList(),
    val matches: List<EventDomain> = emptyList(),
    val topPlayersCarousel: TopPlayersCarousel? = null,
)
