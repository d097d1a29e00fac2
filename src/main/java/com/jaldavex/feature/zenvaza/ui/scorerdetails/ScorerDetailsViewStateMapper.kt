/*
 * Turns a started match into the separate parts of the scorer details screen state: event icons,
 * selection cards, timer, info text, bottom call to action and super reward card. Each method is
 * stateless and stands alone. It takes the match and, where needed, the caller's live flag, and
 * the results are put together into ScorerDetailsViewState. Two rules drive visibility. A live
 * match shows the match-started info and hides the bottom CTA. When the validated guesses exactly
 * equal maxGuesses, the what-if info shows and the CTA hides.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import app.dimens.BottomCtaViewState
import betting2.TextResource.SingularText
import betting2.Visibility
import app.prediction.Prediction
import eventdisplay.EventDisplayViewState
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.betting.match.BetGuessStatus
import app.betting.match.MatchState
import app.betting.match.RewardType
import app.betting.match.SportType
import app.prediction.BetGuessMapper
import app.resources4.StringResIds
import app.rewardcard.ui.RewardCardViewState
import timer.GoalboosterTimerSpecs
import timer.MatchPhase

class ScorerDetailsViewStateMapper(
    private val selectionCardConverter: BetGuessMapper,
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * The home icon goes first and the away icon second, by position.
     */
    fun toEventDisplayViewState(details: MatchState.Started): EventDisplayViewState =
        EventDisplayViewState(
            details.iconHomeUrl,
            details.iconAwayUrl,
        )

    /**
     * This builds one card per bet guess, in the match's order, and BetGuessMapper gets the whole
     * match for each card.
     */
    fun toSelectionCardViewStates(details: MatchState.Started): List<Prediction> =
        details.betGuesses.map { selectionCardConverter.map(details, it) }

    fun toTimerViewState(
        details: MatchState.Started,
        isLive: Boolean
    ): ScorerDetailsTimerViewState {
        // The phase comes from the caller's isLive flag, not from the match dates.
        val timerState = if (isLive) MatchPhase.LIVE else MatchPhase.PREMATCH
        // Both dates are read as millisecond counts and become Durations. For example, 90000
        // becomes 90 seconds.
        return ScorerDetailsTimerViewState(
            isLive,
            details.startDate.toDuration(DurationUnit.MILLISECONDS),
            details.matchDate.toDuration(DurationUnit.MILLISECONDS),
            GoalboosterTimerSpecs(timerState)
        )
    }

    fun toAdditionalInformation(details: MatchState.Started, isLive: Boolean): Visibility {
        // The live check comes first. A live match with every selection validated still shows the
        // match-started text, not the what-if text.
        return when {
            isLive -> Visibility.Visible(
                SingularText(StringResIds.scorer_details_selection_info_match_started)
            )

            hasAllValidatedSelections(details) -> Visibility.Visible(
                SingularText(StringResIds.scorer_details_selection_info_what_if)
            )

            else -> Visibility.Gone
        }
    }

    fun toBottomCtaViewState(
        details: MatchState.Started,
        isLive: Boolean
    ): ScorerDetailsBottomCtaViewState {
        // For example, prematch with 2 of 3 validated shows the CTA, while prematch with 3 of 3 or
        // any live match hides it.
        val isVisible = !isLive && !hasAllValidatedSelections(details)
        // This when is an expression with no else, so a new SportType value stops compilation here
        // until it gets a title.
        val stringId: Int = when (details.sport) {
            SportType.FOOTBALL -> StringResIds.scorer_details_bottom_cta_title_football
            SportType.RUGBY -> StringResIds.scorer_details_bottom_cta_title_rugby
        }

        return ScorerDetailsBottomCtaViewState(
            isVisible,
            BottomCtaViewState(
                SingularText(stringId)
            )
        )
    }

    fun toSuperRewardCardViewState(details: MatchState.Started): Visibility {
        // The reward card is only shown once enough selections are validated
        val cardViewState = details.betGuesses
            .filter { it.status == BetGuessStatus.VALIDATED }
            .takeIf { it.size >= details.conditions.superRewardGuesses }
            ?.let {
                // The card is built only past the threshold. For example, 2 validated guesses with
                // superRewardGuesses 3 give null here. A threshold of 0 builds the card with no
                // validated guesses.
                val formattedValue = currencyFormatter.format(
                    CurrencyFormatStyle.AUTO,
                    details.superReward.amount,
                )
                // Only the DRADALOR reward type sets this flag, and every other type gives false.
                val isDradaLor = details.superReward.type == RewardType.DRADALOR
                val stringResource: Int = when (details.sport) {
                    SportType.FOOTBALL -> StringResIds.scorer_details_reward_description_football
                    SportType.RUGBY -> StringResIds.scorer_details_reward_description_rugby
                }
                // The description string takes superRewardGuesses as its one format argument.
                RewardCardViewState(
                    formattedValue,
                    isDradaLor,
                    SingularText(
                        stringResource,
                        listOf(details.conditions.superRewardGuesses)
                    )
                )
            }
        return Visibility.visibilityOf(cardViewState)
    }

    /**
     * The info text and the bottom CTA both use this check, so they stay consistent with each
     * other.
     */
    private fun hasAllValidatedSelections(details: MatchState.Started): Boolean {
        val validatedCount = details.betGuesses.count { it.status == BetGuessStatus.VALIDATED }
        // This needs exact equality, so more validated guesses than maxGuesses does not
        // count. With maxGuesses 0 and no validated guesses, it is true.
        return validatedCount == details.conditions.maxGuesses
    }
}
