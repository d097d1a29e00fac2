/*
 * Holds a title and a persistent, immutable list of top-player view states for display.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import kotlinx.collections.immutable.PersistentList

data class CompetitionTopPlayersViewState(
    val title: String,
    val topPlayers: PersistentList<TopPlayerViewState>
)
