package com.jaldavex.offer.competition.ui.regularcompetition.events

import immutable.collections.f_2

/**
 * Equality covers both title and every top player.
 */
data class CompetitionTopPlayersViewState(
    val title: String,
    val topPlayers: f_2<CompetitionTopPlayerViewState>
)
