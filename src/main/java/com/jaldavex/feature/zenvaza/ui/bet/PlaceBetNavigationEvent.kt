/*
 * Lists navigation targets from bet placement; period selection carries bet, selection and match
 * ids and a live flag.
 */
package com.jaldavex.feature.zenvaza.ui.bet

sealed interface PlaceBetNavigationEvent {
    data object GoToRules : PlaceBetNavigationEvent
    data class GoToScorerDetails(val isLive: Boolean) : PlaceBetNavigationEvent

    data class GoToPeriodSelection(
        val betId: String,
        val selectionId: Long,
        val matchId: Long,
        val isLive: Boolean,
    ) : PlaceBetNavigationEvent
}
