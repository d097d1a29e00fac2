package com.jaldavex.feature.myteam.domain.usecase

import betting4.Event
import com.jaldavex.feature.myteam.ui.PlayerUi
import jalvedor.model.MarketSelection

/**
 * A loaded "my team": the players to pick from (the screen's header grid) and the team-goals
 * markets, whose selections each name the trio of players they belong to (MarketSelection.playerIds),
 * all of one match.
 */
data class MyTeamDataModel(
    val header: List<PlayerUi>,
    val markets: List<MyTeamMarket>,
    val event: Event,
)

data class MyTeamMarket(
    val id: Long,
    val name: String,
    val selections: List<MarketSelection>,
)
