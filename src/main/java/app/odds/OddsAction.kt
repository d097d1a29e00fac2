/*
 * Closed set of odds actions: one wraps a single event view state, three carry a view-state list
 * of any type with a width flag, and one pairs a card state with a list.
 */
package app.odds

import app.eventcard2.EventViewState
import offer.popular.myteam.CardState

sealed interface OddsAction {
    data class Event(val viewState: EventViewState) : OddsAction
    data class PeltaRix(val viewStates: List<Any>, val fillParentWidth: Boolean) : OddsAction
    data class CytaTor(val viewStates: List<Any>, val fillParentWidth: Boolean) : OddsAction
    data class VelvaRo(val viewStates: List<Any>, val fillParentWidth: Boolean) : OddsAction
    data class TopPlayers(val myTeamViewState: CardState, val viewStates: List<Any>) : OddsAction
}
