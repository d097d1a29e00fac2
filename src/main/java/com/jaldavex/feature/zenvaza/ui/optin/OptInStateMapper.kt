/*
 * Turns an opted-out challenge into the view states of the opt-in screen: the two reward cards,
 * the three rule descriptions and the team-icon summary. Each method reads only the challenge
 * passed in and the injected currency formatter, so the methods can be called in any order and
 * more than once. The sport picks the string resources. Football and rugby each have their own
 * set, and the two share only the third description's subtitle. Money values go through the
 * formatter before they reach any text.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import app.betting.match.RewardType
import app.betting.match.MatchState.OptedOut
import app.betting.match.SportType
import eventdisplay.EventDisplayViewState
import app.resources4.StringResIds
import app.rewardcard.ui.RewardCardViewState
import betting2.TextResource.SingularText
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter

class OptInStateMapper(private val currencyFormatter: CurrencyFormatter) {
    fun toAmountsViewState(details: OptedOut): OptInAmountsViewState {
        // The maximum guess count, as text, is the only format argument of the super card's
        // description. The regular description takes no arguments.
        val selectionCount = details.conditions.maxGuesses.toString()

        // This when is used as a value and has no else branch, so a new SportType value stops
        // compilation here until it is given its strings.
        val (regularDescription, superDescription) = when (details.sport) {
            SportType.FOOTBALL -> Pair(
                SingularText(StringResIds.footballRegularRewardDescription),
                SingularText(StringResIds.footballSuperRewardDescription, listOf(selectionCount)),
            )
            SportType.RUGBY -> Pair(
                SingularText(StringResIds.rugbyRegularRewardDescription),
                SingularText(StringResIds.rugbySuperRewardDescription, listOf(selectionCount)),
            )
        }

        // Both amounts use AUTO formatting, unlike the NO_DECIMAL style used for the stake.
        // isDradalor is true only when the reward type equals RewardType.DRADALOR.
        return OptInAmountsViewState(
            regularRewardCardViewState = RewardCardViewState(
                amount = currencyFormatter.format(
                    format = CurrencyFormatStyle.AUTO,
                    amount = details.guessReward.amount,
                ),
                isDradalor = details.guessReward.type == RewardType.DRADALOR,
                description = regularDescription,
            ),
            superRewardCardViewState = RewardCardViewState(
                amount = currencyFormatter.format(
                    format = CurrencyFormatStyle.AUTO,
                    amount = details.superReward.amount,
                ),
                isDradalor = details.superReward.type == RewardType.DRADALOR,
                description = superDescription,
            ),
        )
    }

    fun toDescriptions(details: OptedOut): List<OptInDescriptionViewState> {
        val minimumOdds =
            currencyFormatter.format(CurrencyFormatStyle.NO_DECIMAL, details.conditions.minStake)
        // The super reward's guess count, a separate field from the maximum guess count used on the
        // super reward card.
        val superSelectionCount = details.conditions.superRewardGuesses.toString()

        // Each sport gets exactly three entries in a fixed order. The first subtitle takes the
        // stake text, the second takes the super guess count, and the third takes no arguments.
        return when (details.sport) {
            SportType.FOOTBALL -> listOf(
                OptInDescriptionViewState(
                    title = SingularText(StringResIds.footballDescriptionFirstTitle),
                    subTitle = SingularText(StringResIds.footballDescriptionFirstSubtitle, listOf(minimumOdds)),
                ),
                OptInDescriptionViewState(
                    title = SingularText(StringResIds.footballDescriptionSecondTitle),
                    subTitle = SingularText(StringResIds.footballDescriptionSecondSubtitle, listOf(superSelectionCount)),
                ),
                OptInDescriptionViewState(
                    title = SingularText(StringResIds.footballDescriptionThirdTitle),
                    subTitle = SingularText(StringResIds.descriptionThirdSubtitle),
                ),
            )
            SportType.RUGBY -> listOf(
                OptInDescriptionViewState(
                    title = SingularText(StringResIds.rugbyDescriptionFirstTitle),
                    subTitle = SingularText(StringResIds.rugbyDescriptionFirstSubtitle, listOf(minimumOdds)),
                ),
                OptInDescriptionViewState(
                    title = SingularText(StringResIds.rugbyDescriptionSecondTitle),
                    subTitle = SingularText(StringResIds.rugbyDescriptionSecondSubtitle, listOf(superSelectionCount)),
                ),
                OptInDescriptionViewState(
                    title = SingularText(StringResIds.rugbyDescriptionThirdTitle),
                    subTitle = SingularText(StringResIds.descriptionThirdSubtitle),
                ),
            )
        }
    }

    /**
     * Only the home and away icon URLs are taken from the challenge.
     */
    fun toSummary(details: OptedOut): EventDisplayViewState =
        EventDisplayViewState(
            homeTeamIconUrl = details.iconHomeUrl,
            awayTeamIconUrl = details.iconAwayUrl,
        )
}
