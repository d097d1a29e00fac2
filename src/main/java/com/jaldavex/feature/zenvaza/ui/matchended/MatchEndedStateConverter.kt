/*
 * Turns a processing match state into the pieces the match-ended screen shows: the team icons, the
 * prediction cards and a fixed timer state.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import app.betting.match.MatchState
import app.prediction.BetGuessMapper
import app.prediction.Prediction
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsTimerViewState
import eventdisplay.EventDisplayViewState
import javax.inject.Inject
import timer.GoalboosterTimerSpecs
import timer.MatchPhase as TimerMatchState

class MatchEndedStateConverter @Inject constructor(
    private val selectionCardConverter: BetGuessMapper,
) {
    fun toEventDisplayViewState(details: MatchState.Processing) =
        EventDisplayViewState(
            details.iconHomeUrl,
            details.iconAwayUrl,
        )

    /**
     * Keeps the order of betGuesses and passes the whole match state with each guess, so an empty
     * betGuesses gives an empty list.
     */
    fun toSelectionCards(details: MatchState.Processing): List<Prediction> =
        details.betGuesses.map { info ->
            selectionCardConverter.map(details, info)
        }

    /**
     * Takes no input, so each call gives an equal timer state fixed to the ENDED phase.
     */
    fun createLoadingTimerViewState() = ScorerDetailsTimerViewState(
        true,
        specs = GoalboosterTimerSpecs(TimerMatchState.ENDED),
    )
}
