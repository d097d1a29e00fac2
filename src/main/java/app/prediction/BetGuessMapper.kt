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
import betting2.ImageSource
import betting2.TextResource
import betting2.Visibility

/**
 * Maps a guess to the Prediction variant for its status. The reward amount and dradalor flag come
 * from the match, except Won, which uses the guess's own reward details.
 */
class BetGuessMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val timeRangeConverter: SelectionLabelMapper
) {

    fun map(details: MatchState, betGuess: BetGuess): Prediction {
        val sport = details.sport
        val reward = details.guessReward.amount
        // Enum constants are singletons, so identity comparison gives the same result as ==. The
        // flag becomes isRewardDradalor on Validated and Won.
        val dradalor = details.guessReward.type === RewardType.DRADALOR

        // This when is an expression over the status enum with no else branch, so a new status
        // will not compile until it is mapped here.
        return when (betGuess.status) {
            BetGuessStatus.PENDING -> {
                Prediction.Edit(
                    identifier = betGuess.betId,
                    goalScorer = betGuess.playerName,
                    logoUrl = logoOf(betGuess.logoUrl)
                )
            }

            BetGuessStatus.VALIDATED -> {
                val timeRange = betGuess.timeRange
                // With no time range, periodIdentifier is null and mapSelection receives null bounds.
                Prediction.Validated(
                    identifier = betGuess.betId,
                    periodIdentifier = timeRange?.id,
                    goalScorer = betGuess.playerName,
                    logoUrl = logoOf(betGuess.logoUrl),
                    guessPeriodStartLabel = timeRangeConverter.mapSelection(timeRange?.from),
                    guessPeriodEndLabel = timeRangeConverter.mapSelection(timeRange?.to),
                    reward = currencyFormatter.format(
                        CurrencyFormatStyle.NO_DECIMAL,
                        reward.orZero()
                    ),
                    isRewardDradalor = dradalor
                )
            }

            BetGuessStatus.MAX_REACHED -> {
                Prediction.MaxCase(
                    identifier = betGuess.betId,
                    goalScorer = betGuess.playerName,
                    logoUrl = logoOf(betGuess.logoUrl)
                )
            }

            BetGuessStatus.LOST_GUESS, BetGuessStatus.LOST -> {
                val timeRange = betGuess.timeRange
                val startMinute = timeRangeConverter.mapSelection(timeRange?.from)
                val endMinute = timeRangeConverter.mapSelection(timeRange?.to)

                val winningTimeRange = betGuess.winningTimeRange
                // Falls back to a generic text when no winning range is known or it can't be converted
                val scoreDuration = winningTimeRange?.let {
                    // There is no else branch, so a new SportType will not compile until it has
                    // its own label list here.
                    val textIds = when (sport) {
                        SportType.FOOTBALL -> footballIds
                        SportType.RUGBY -> rugbyIds
                    }

                    timeRangeConverter.mapSelectionPair(
                        it.from,
                        it.to,
                        textIds
                    )
                } ?: TextResource.SingularText(StringResIds.noScoreDuration)

                Prediction.Lost(
                    identifier = betGuess.betId,
                    goalScorer = betGuess.playerName,
                    logoUrl = logoOf(betGuess.logoUrl),
                    guessPeriodStartLabel = startMinute,
                    guessPeriodEndLabel = endMinute,
                    scorePeriodLabel = scoreDuration
                )
            }

            BetGuessStatus.WON -> {
                val timeRange = betGuess.timeRange
                val startMinute = timeRangeConverter.mapSelection(timeRange?.from)
                val endMinute = timeRangeConverter.mapSelection(timeRange?.to)

                val rewardDetails = betGuess.rewardDetails
                // A missing amount counts as zero, so missing reward details still produce a
                // formatted string.
                val formattedReward = currencyFormatter.formatInteger(
                    CurrencyFormatStyle.NO_DECIMAL,
                    rewardDetails?.winnings ?: 0
                )

                Prediction.Won(
                    identifier = betGuess.betId,
                    goalScorer = betGuess.playerName,
                    logoUrl = logoOf(betGuess.logoUrl),
                    guessPeriodStartLabel = startMinute,
                    guessPeriodEndLabel = endMinute,
                    reward = formattedReward,
                    isRewardDradalor = dradalor
                )
            }
        }
    }

    /** A guess without a logo shows none; a logo is loaded from its url. */
    private fun logoOf(url: String?): Visibility = Visibility.visibilityOf(url?.let { ImageSource.UrlImage(it) })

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
