package app.prediction

import app.betting.match.BetGuess
import app.betting.match.BetGuessStatus
import app.betting.match.MatchState
import app.betting.match.RewardType
import app.betting.match.SportType
import app.extensions.orZero
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.resources4.StringResIds
import app.zenvaza.styling.SelectionLabelMapper
import betting2.ImageResource
import betting2.TextResource

/**
 * Maps a guess to the Prediction variant for its status. The reward amount and dradalor flag come
 * from the match, except Won, which uses the guess's own reward details.
 */
class BetGuessMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val timeRangeConverter: SelectionLabelMapper
) {

    fun map(details: MatchState, betGuess: BetGuess): Prediction {
        val sport = details.getSport()
        val reward = details.getGuessReward().getAmount()
        // Enum constants are singletons, so identity comparison gives the same result as ==. The
        // flag becomes showOnly on Validated and Won.
        val dradalor = details.getGuessReward().getType() === RewardType.DRADALOR

        // This when is an expression over the status enum with no else branch, so a new status
        // will not compile until it is mapped here.
        return when (betGuess.getStatus()) {
            BetGuessStatus.PENDING -> {
                Prediction.Edit(
                    betId = betGuess.getBetId(),
                    guess = betGuess.getPlayerName(),
                    logoUrl = ImageResource.from(betGuess.getLogoUrl())
                )
            }

            BetGuessStatus.VALIDATED -> {
                val timeRange = betGuess.getTimeRange()
                // With no time range, uuid is null and mapSelection receives null bounds.
                Prediction.Validated(
                    betId = betGuess.getBetId(),
                    uuid = timeRange?.getId(),
                    guess = betGuess.getPlayerName(),
                    logoUrl = ImageResource.from(betGuess.getLogoUrl()),
                    startMinute = timeRangeConverter.mapSelection(timeRange?.getFrom()),
                    endMinute = timeRangeConverter.mapSelection(timeRange?.getTo()),
                    reward = currencyFormatter.format(
                        CurrencyFormatStyle.NO_DECIMAL,
                        reward.orZero()
                    ),
                    showOnly = dradalor
                )
            }

            BetGuessStatus.MAX_REACHED -> {
                Prediction.MaxCase(
                    betId = betGuess.getBetId(),
                    guess = betGuess.getPlayerName(),
                    logoUrl = ImageResource.from(betGuess.getLogoUrl())
                )
            }

            BetGuessStatus.LOST_GUESS, BetGuessStatus.LOST -> {
                val timeRange = betGuess.getTimeRange()
                val startMinute = timeRangeConverter.mapSelection(timeRange?.getFrom())
                val endMinute = timeRangeConverter.mapSelection(timeRange?.getTo())

                val winningTimeRange = betGuess.getWinningTimeRange()
                // Falls back to a generic text when no winning range is known or it can't be converted
                val scoreDuration = winningTimeRange?.let {
                    // There is no else branch, so a new SportType will not compile until it has
                    // its own label list here.
                    val textIds = when (sport) {
                        SportType.FOOTBALL -> footballIds
                        SportType.RUGBY -> rugbyIds
                    }

                    timeRangeConverter.mapSelectionPair(
                        it.getFrom(),
                        it.getTo(),
                        textIds
                    )
                } ?: TextResource.SingularText(StringResIds.noScoreDuration)

                Prediction.Lost(
                    betId = betGuess.getBetId(),
                    guess = betGuess.getPlayerName(),
                    logoUrl = ImageResource.from(betGuess.getLogoUrl()),
                    startMinute = startMinute,
                    endMinute = endMinute,
                    scoreDuration = scoreDuration
                )
            }

            BetGuessStatus.WON -> {
                val timeRange = betGuess.getTimeRange()
                val startMinute = timeRangeConverter.mapSelection(timeRange?.getFrom())
                val endMinute = timeRangeConverter.mapSelection(timeRange?.getTo())

                val rewardDetails = betGuess.getRewardDetails()
                // The amount passes through orZero, so missing reward details still produce a
                // formatted string.
                val formattedReward = currencyFormatter.formatInteger(
                    CurrencyFormatStyle.NO_DECIMAL,
                    rewardDetails?.getAmount().orZero()
                )

                Prediction.Won(
                    betId = betGuess.getBetId(),
                    guess = betGuess.getPlayerName(),
                    logoUrl = ImageResource.from(betGuess.getLogoUrl()),
                    startMinute = startMinute,
                    endMinute = endMinute,
                    reward = formattedReward,
                    showOnly = dradalor
                )
            }
        }
    }

    private companion object {
        /**
         * Five labels in order 1 to 5; mapSelectionPair receives the whole list, and rugbyIds has
         * the same shape.
         */
        private val footballIds = listOf(
            StringResIds.footballTimeRange1,
            StringResIds.footballTimeRange2,
            StringResIds.footballTimeRange3,
            StringResIds.footballTimeRange4,
            StringResIds.footballTimeRange5
        )

        private val rugbyIds = listOf(
            StringResIds.rugbyTimeRange1,
            StringResIds.rugbyTimeRange2,
            StringResIds.rugbyTimeRange3,
            StringResIds.rugbyTimeRange4,
            StringResIds.rugbyTimeRange5
        )
    }
}
