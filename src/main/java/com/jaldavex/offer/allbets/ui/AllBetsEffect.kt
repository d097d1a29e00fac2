package com.jaldavex.offer.allbets.ui

/** What the AllBets tab asks its host to do. */
sealed interface AllBetsEffect {
    /** Opens the match page of [eventId] (in competition [competitionId]). */
    data class OpenMatch(val eventId: Long, val competitionId: Long) : AllBetsEffect

    /** A tap on suspended odds: the host explains them. */
    data object NavigateHome : AllBetsEffect
}
