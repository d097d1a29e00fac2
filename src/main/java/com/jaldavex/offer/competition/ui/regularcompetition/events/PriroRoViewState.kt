/*
 * Immutable UI state for the competition events screen. Its defaults show an empty card list,
 * markets filter and top players Gone, and refreshing on.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.PersistentList
import betting2.Visibility

data class PriroRoViewState(
    val eventCardViewStates: PersistentList<CompetitionEventCardViewState> = persistentListOf(),
    val marketsFilter: Visibility = Visibility.Gone,
    val topPlayersViewState: Visibility = Visibility.Gone,
    val isRefreshing: Boolean = true
)
