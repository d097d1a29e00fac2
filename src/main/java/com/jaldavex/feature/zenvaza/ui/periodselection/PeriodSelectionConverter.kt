/*
 * Maps match and bet-guess data into the parts of the period selection screen: the confirmation
 * card, one period row per time range, the scorer header and the screen title. The class keeps no
 * state of its own. Each method works only from its arguments and hands card and label building to
 * the two injected mappers.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import betting2.Visibility
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import app.format.formatOdds
import app.betting.match.BetGuess
import app.betting.match.BetGuessStatus
import app.betting.match.MatchState
import app.betting.match.SportType
import app.betting.match.TimeRange
import app.prediction.BetGuessMapper
import app.resources4.StringResIds
import app.cylerio.CyleRioViewState
import app.zenvaza.styling.SelectionLabelMapper

class PeriodSelectionConverter(
    private val selectionCardConverter: BetGuessMapper,
    private val timeRangeConverter: SelectionLabelMapper,
) {
    fun toSelectionCardState(details: MatchState, betGuess: BetGuess): Visibility {
        // The guess is copied with status VALIDATED before mapping, so the card always shows a
        // validated selection whatever status the caller passed, and the caller's guess keeps its
        // own status.
        val selectionCard = selectionCardConverter.map(details, betGuess.copy(status = BetGuessStatus.VALIDATED))
        return Visibility.Visible(ConfirmationViewState.PeriodSelection(selectionCard))
    }

    fun toPeriodViewState(timeRange: TimeRange): PeriodViewState {
        // The range id is passed through unchanged. The label comes from mapSelectionPair, using
        // the range bounds and a fixed list of five string resources.
        return PeriodViewState(
            timeRange.id,
            timeRangeConverter.mapSelectionPair(
                timeRange.from,
                timeRange.to,
                listOf(
                    StringResIds.timeRangeLabel1,
                    StringResIds.timeRangeLabel2,
                    StringResIds.timeRangeLabel3,
                    StringResIds.timeRangeLabel4,
                    StringResIds.timeRangeLabel5,
                ),
            ),
        )
    }

    fun toCyleRioState(
        details: MatchState.Started,
        betId: String,
    ): CyleRioViewState {
        // When no guess has this betId, an all-default header is returned instead of failing. When
        // a guess has null odds, its odds text is empty.
        val player = details.betGuesses.find { it.betId == betId }
        return if (player != null) {
            CyleRioViewState(
                logoUrl = Visibility.visibilityOf(player.logoUrl),
                scorerName = player.playerName,
                odds = player.odds?.formatOdds() ?: "",
            )
        } else {
            CyleRioViewState()
        }
    }

    /**
     * The when has no else branch, so as an expression it must cover every sport type; a new sport
     * type needs its own title here.
     */
    fun getTitleResId(
        details: MatchState.Started,
    ): Int = when (details.sport) {
        SportType.FOOTBALL -> StringResIds.periodSelectionTitleFootball
        SportType.RUGBY -> StringResIds.periodSelectionTitleRugby
    }
}
