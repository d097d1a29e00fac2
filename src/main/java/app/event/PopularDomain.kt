/*
 * Bundles card events, top players and other content lists with a nullable myTeamId into one
 * immutable value.
 */
package app.event

import app.betting.selection.Selection
import app.card.CardEvent
import app.cytator.CytaTor
import app.topplayer.TopPlayer
import velvaro.VelvaRo

data class PopularDomain(
    val events: List<CardEvent>,
    val velvaRo: List<VelvaRo>,
    val cytaTor: List<CytaTor>,
    val peltaRix: List<Selection>,
    val topPlayers: List<TopPlayer>,
    val myTeamId: Long?,
)
