/*
 * Turns a finished match into the outcome section and the team-icon section of the result screen.
 * mapAdditionalInformation picks one of three cases, and only the winning case uses the
 * CurrencyFormatter passed to the constructor. mapEventDisplay copies the two icon URLs.
 */
package com.jaldavex.feature.zenvaza.ui.result

import betting2.TextResource
import eventdisplay.EventDisplayViewState
import extensions.orZero
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.betting.match.FinalScore
import app.betting.match.MatchState
import app.betting.match.RewardType
import app.betting.match.SportType
import app.resources4.StringResIds

class ResultViewStateMapper(private val currencyFormatter: CurrencyFormatter) {
    // True when neither side of the score has any points.
    private fun isZeroAmount(score: FinalScore) =
        score.away == 0 && score.home == 0

    fun mapAdditionalInformation(details: MatchState.Finished): ResultAdditionalInformationViewState {
        // The zero-score loss branch must stay above the plain loss branch, because when takes the
        // first true condition; otherwise a 0:0 loss would get the generic loss texts.
        return when {
            details.isLost && isZeroAmount(details.score) -> {
                ResultAdditionalInformationViewState.Lost(
                    title = when (details.sport) {
                        // This when is used as a value and has no else, so a new SportType value
                        // stops compilation here until a title is chosen for it.
                        SportType.FOOTBALL -> TextResource.SingularText(StringResIds.resultLostZeroScoreFootballTitle)
                        SportType.RUGBY -> TextResource.SingularText(StringResIds.resultLostZeroScoreRugbyTitle)
                    },
                    subTitle = TextResource.SingularText(StringResIds.resultLostZeroScoreSubtitle)
                )
            }

            details.isLost ->
                ResultAdditionalInformationViewState.Lost(
                    title = TextResource.SingularText(StringResIds.resultLostTitle),
                    subTitle = TextResource.SingularText(StringResIds.resultLostSubtitle)
                )

            else -> {
                // For example, winnings of 150 and 50 sum to 200, which is then formatted with
                // NO_DECIMAL. A guess whose rewardDetails is null passes null to orZero rather
                // than failing.
                val reward = details.betGuesses.sumOf {
                    it.rewardDetails?.winnings.orZero()
                }
                val moneyValue = currencyFormatter.formatInteger(
                    format = CurrencyFormatStyle.NO_DECIMAL,
                    amount = reward
                )
                // The dradalor flag comes from guessReward, not from the individual guesses summed
                // above.
                ResultAdditionalInformationViewState.Won(moneyValue, details.guessReward.type == RewardType.DRADALOR)
            }
        }
    }

    /**
     * Only the home and away icon URLs are used; the outcome and score play no part in this
     * section.
     */
    fun mapEventDisplay(details: MatchState.Finished): EventDisplayViewState {
        return EventDisplayViewState(details.iconHomeUrl, details.iconAwayUrl)
    }
}
