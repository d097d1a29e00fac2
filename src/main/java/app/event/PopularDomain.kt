package app.event

import jalvedor.model.MarketGroup

/**
 * myTeamId is nullable, so consumers must handle there being no team.
 */
data class PopularDomain(
    val events: List<EventDomain>,
    val velvaRo: List<MarketGroup.Single>,
    val cytaTor: List<String>,
    val peltaRix: List<MarketGroup.Single>,
    val topPlayers: List<PlayerDomain>,
    val myTeamId: Long?,
)
