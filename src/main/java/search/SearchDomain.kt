/*
 * Holds search results as separate lists of card events and competitions.
 */
package search

import app.card.CardEvent
import competition.EventCompetition

data class SearchDomain(
    val events: List<CardEvent>,
    val competitions: List<EventCompetition>,
)
