/*
 * Lists the user intents the screen can send through onAction. Data classes carry the ids or
 * values a handler needs, and objects carry nothing. Because the interface is sealed, a `when`
 * over it can be exhaustive.
 */
package com.jaldavex.feature.evleza.ui

import com.jaldavex.tactics.chips.ChipViewState
import app.markets.OddsClickData

internal sealed interface EvleZaAction {
    data class SelectEventFilter(val filter: ChipViewState) : EvleZaAction
    data object ClickOnCalendar : EvleZaAction
    data object ClickOnRankings : EvleZaAction
    data class SelectTab(val virtualSportCode: String, val virtualSportName: String) : EvleZaAction
    data class SelectCompetition(val competitionId: String) : EvleZaAction
    /**
     * EventItem sends this both for a card tap and for an empty-market tap.
     */
    data class ClickOnCard(val eventId: Long) : EvleZaAction
    data object ClickOnEmptyViewButton : EvleZaAction
    data class ClickOnHeadToHeadIcon(val eventId: Long) : EvleZaAction
    data object ClickOnSuspendedOdds : EvleZaAction

    data class ClickOnOdds(
        val oddsClickData: OddsClickData
    ) : EvleZaAction

    data object ShowStreaming : EvleZaAction
    /**
     * mute holds the requested new state, not a toggle.
     */
    data class MuteStreaming(val mute: Boolean) : EvleZaAction
    data object CloseStreaming : EvleZaAction
}
