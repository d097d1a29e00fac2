/*
 * Turns one RulesDetails into the six text sections of the rules screen. The sport, and whether
 * both rewards are of type DRADALOR, pick five text ids. The two reward amounts are formatted once
 * without decimals. Each private builder then pairs a title id with a description id and its
 * argument list. Section order is fixed: time range, minimum stake, super reward, summary, info,
 * reward.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import app.betting.match.RewardType
import app.betting.match.SportType
import app.format.CurrencyFormatStyle.NO_DECIMAL
import app.format.CurrencyFormatter
import app.resources4.StringResIds
import betting2.TextResource.SingularText

class RulesStateMapper(private val currencyFormatter: CurrencyFormatter) {

    /**
     * Always returns six sections. For example, football with a DRADALOR guess reward but a super
     * reward of another type gives isDradalor false, so the plain football ids are used. The first
     * id then feeds the time-range section, the second the minimum-stake section, and so on by
     * index.
     */
    fun toSections(details: RulesDetails): List<RulesSectionViewState> {

        // True only when both rewards are freebets; a mixed pair uses the plain (non-dradalor)
        // texts.
        val isDradalor = details.guessReward.type == RewardType.DRADALOR &&
            details.superReward.type == RewardType.DRADALOR

        // Text ids in order: time range, min stake, super reward, summary title, summary description
        val sportDependentRowTextIds: List<Int> = when (details.sport) {
            // Each branch lists exactly five ids, so indexes 0 to 4 below are always in range.
            // Only the super reward and summary description ids differ between the DRADALOR and
            // plain lists.
            SportType.RUGBY -> {
                if (isDradalor) {
                    listOf(
                        StringResIds.rules_time_range_description_rugby,
                        StringResIds.rules_min_stake_description_rugby,
                        StringResIds.rules_super_reward_description_rugby_dradalor,
                        StringResIds.rules_summary_title_rugby,
                        StringResIds.rules_summary_description_rugby_dradalor
                    )
                } else {
                    listOf(
                        StringResIds.rules_time_range_description_rugby,
                        StringResIds.rules_min_stake_description_rugby,
                        StringResIds.rules_super_reward_description_rugby,
                        StringResIds.rules_summary_title_rugby,
                        StringResIds.rules_summary_description_rugby
                    )
                }
            }
            SportType.FOOTBALL -> {
                if (isDradalor) {
                    listOf(
                        StringResIds.rules_time_range_description_football,
                        StringResIds.rules_min_stake_description_football,
                        StringResIds.rules_super_reward_description_football_dradalor,
                        StringResIds.rules_summary_title_football,
                        StringResIds.rules_summary_description_football_dradalor
                    )
                } else {
                    listOf(
                        StringResIds.rules_time_range_description_football,
                        StringResIds.rules_min_stake_description_football,
                        StringResIds.rules_super_reward_description_football,
                        StringResIds.rules_summary_title_football,
                        StringResIds.rules_summary_description_football
                    )
                }
            }
        }

        // Formatted once and shared by the super reward, summary and reward sections, so all three
        // show the same text for each amount.
        val formattedGuessRewardAmount =
            currencyFormatter.format(NO_DECIMAL, details.guessReward.amount)
        val formattedSuperRewardAmount =
            currencyFormatter.format(NO_DECIMAL, details.superReward.amount)

        val sectionViewStates = listOf(
            buildMaxGuessesRow(details, sportDependentRowTextIds[0]),
            buildMinStakeRow(details, sportDependentRowTextIds[1]),
            buildSuperRewardRow(
                details,
                sportDependentRowTextIds[2],
                formattedGuessRewardAmount,
                formattedSuperRewardAmount
            ),
            buildSummaryRow(
                details,
                sportDependentRowTextIds[3],
                sportDependentRowTextIds[4],
                formattedGuessRewardAmount,
                formattedSuperRewardAmount
            ),
            buildInfoRow(),
            buildDradalorRow(formattedGuessRewardAmount, formattedSuperRewardAmount, isDradalor)
        )

        return sectionViewStates
    }

    /**
     * Builds the closing reward section. It chooses the DRADALOR description only when both
     * rewards are DRADALOR, and its argument list carries the guess amount three times and the
     * super amount twice, in the order shown.
     */
    private fun buildDradalorRow(
        formattedGuessRewardAmount: String,
        formattedSuperRewardAmount: String,
        isDradalor: Boolean
    ): RulesSectionViewState {
        return RulesSectionViewState(
            titleViewState = SingularText(StringResIds.rules_reward_title),
            descriptionViewState = SingularText(
                if (isDradalor) {
                    StringResIds.rules_reward_description_dradalor
                } else {
                    StringResIds.rules_reward_description
                },
                listOf(
                    formattedGuessRewardAmount,
                    formattedSuperRewardAmount,
                    formattedGuessRewardAmount,
                    formattedGuessRewardAmount,
                    formattedSuperRewardAmount
                )
            )
        )
    }

    /**
     * A fixed section with no arguments, identical for every sport and reward type.
     */
    private fun buildInfoRow(): RulesSectionViewState {
        return RulesSectionViewState(
            titleViewState = SingularText(StringResIds.rules_info_title),
            descriptionViewState = SingularText(StringResIds.rules_info_description)
        )
    }

    /**
     * The description arguments interleave the two amounts with superRewardGuesses. The count sits
     * third, between the first super amount and the repeated guess amounts, and is passed as a
     * number rather than as formatted text.
     */
    private fun buildSuperRewardRow(
        details: RulesDetails,
        descriptionTextId: Int,
        formattedGuessRewardAmount: String,
        formattedSuperRewardAmount: String
    ): RulesSectionViewState {
        return RulesSectionViewState(
            titleViewState = SingularText(StringResIds.rules_super_reward_title),
            descriptionViewState = SingularText(
                descriptionTextId,
                listOf(
                    formattedGuessRewardAmount,
                    formattedSuperRewardAmount,
                    details.superRewardGuesses,
                    formattedGuessRewardAmount,
                    formattedGuessRewardAmount,
                    formattedSuperRewardAmount
                )
            )
        )
    }

    /**
     * Unlike the other sections, both title and description come from the sport-dependent list.
     * The arguments mix raw numbers (duration, max guesses, super reward guesses) with the
     * preformatted amounts.
     */
    private fun buildSummaryRow(
        details: RulesDetails,
        titleTextId: Int,
        descriptionTextId: Int,
        formattedGuessRewardAmount: String,
        formattedSuperRewardAmount: String
    ): RulesSectionViewState {
        return RulesSectionViewState(
            titleViewState = SingularText(titleTextId),
            descriptionViewState = SingularText(
                descriptionTextId,
                listOf(
                    details.timeRangeDuration,
                    formattedGuessRewardAmount,
                    details.maxGuesses,
                    formattedSuperRewardAmount,
                    details.superRewardGuesses
                )
            )
        )
    }

    /**
     * minStake is formatted here rather than up front because only this section uses it;
     * maxGuesses follows as the second argument.
     */
    private fun buildMinStakeRow(
        details: RulesDetails,
        descriptionTextId: Int
    ): RulesSectionViewState {
        return RulesSectionViewState(
            titleViewState = SingularText(StringResIds.rules_min_stake_title),
            descriptionViewState = SingularText(
                descriptionTextId,
                listOf(currencyFormatter.format(NO_DECIMAL, details.minStake), details.maxGuesses)
            )
        )
    }

    /**
     * Builds the first section, the time-range one: the time-range title plus the sport's
     * description, with timeRangeDuration as its only argument.
     */
    private fun buildMaxGuessesRow(
        details: RulesDetails,
        descriptionTextId: Int
    ): RulesSectionViewState {
        return RulesSectionViewState(
            titleViewState = SingularText(StringResIds.rules_time_range_title),
            descriptionViewState = SingularText(
                descriptionTextId,
                listOf(details.timeRangeDuration)
            )
        )
    }
}
