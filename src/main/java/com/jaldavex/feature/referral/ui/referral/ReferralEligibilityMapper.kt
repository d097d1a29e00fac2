package com.jaldavex.feature.referral.ui.referral

import domain.ReferralEligibility
import domain.ReferralEligibilityRule
import domain.ReferralEligibilityRuleInfo
import domain.ReferralRewardInfo
import referral.eligibility.ReferralEligibilityConverter
import extensions.insertConditionally
import extensions.orFalse
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import format.formatOdds
import icons.IconResources
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import strings.StringResources
import betting2.TextResource
import referral3.ReferralEligibilityTooltipRuleViewState
import java.util.Locale

internal class ReferralEligibilityMapper(
    private val referralEligibilityViewStateConverter: ReferralEligibilityConverter,
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * Returns null for NotEligible, so callers must handle having no state to show.
     */
    fun toViewState(
        eligibility: ReferralEligibility,
        referralReward: Int,
        shouldDisplayDradalorReward: Boolean,
        rule: ReferralEligibilityRule?,
    ): ReferralViewState? =
        when (eligibility) {
            is ReferralEligibility.InProgress -> {
                getInProgressViewState(eligibility, rule)
            }

            is ReferralEligibility.Completed -> {
                ReferralViewState.ReferralDetailViewState(
                    rewardAmount = currencyFormatter.formatInteger(CurrencyFormatStyle.NO_DECIMAL, referralReward),
                    code = eligibility.referralCode.uppercase(Locale.ROOT),
                    copyText = StringResources.copyCode,
                    copyIcon = IconResources.copy,
                    hasDradalorDisclaimer = shouldDisplayDradalorReward,
                )
            }

            is ReferralEligibility.NotEligible -> {
                null
            }
        }

    private fun getInProgressViewState(
        eligibility: ReferralEligibility.InProgress,
        rule: ReferralEligibilityRule?,
    ): ReferralViewState.ReferralEligibilityViewState {
        // Rows follow each rule's order value, not the order received. The converter may return
        // null, which drops that row, so there can be fewer rows than rules.
        val eligibilityViewState =
            eligibility.referralEligibilityRules
                .sortedBy { it.rule.order }
                .mapNotNull { (ruleType, current, rewardInfo) ->
                    referralEligibilityViewStateConverter.convert(
                        ruleType,
                        current,
                        rewardInfo,
                    )
                }.toImmutableList()
        val settledRules = getSettledRules(eligibility.referralEligibilityRules)
        // Enabled once any single rule is completed, not all of them. A null completion flag
        // counts as not completed.
        val isCtaEnabled =
            eligibility.referralEligibilityRules.any { it.current.isCompleted.orFalse() }
        // The label comes from the rule passed in, not from the eligibility data. A null rule
        // gives the default label.
        val ctaTextViewState =
            when (rule) {
                ReferralEligibilityRule.DEPOSIT -> TextResource.SingularText(StringResources.ctaDeposit)
                ReferralEligibilityRule.BANK -> TextResource.SingularText(StringResources.ctaBank)
                ReferralEligibilityRule.BET_SETTLED -> TextResource.SingularText(StringResources.ctaBetSettled)
                ReferralEligibilityRule.IDENTITY -> TextResource.SingularText(StringResources.ctaIdentity)
                ReferralEligibilityRule.ADDRESS -> TextResource.SingularText(StringResources.ctaAddress)
                null -> TextResource.SingularText(StringResources.ctaDefault)
            }
        return ReferralViewState.ReferralEligibilityViewState(
            rules = eligibilityViewState,
            displayFirstBetTooltip = false,
            tooltipRules = settledRules,
            isCtaEnabled = isCtaEnabled,
            ctaTextViewState = ctaTextViewState,
        )
    }

    // Tooltip rows describing the conditions of the bet-settled rule, if there is one
    private fun getSettledRules(list: List<ReferralEligibilityRuleInfo>): ImmutableList<ReferralEligibilityTooltipRuleViewState> {
        // Only the first bet-settled rule is used. Without one the tooltip has no rows at all, not
        // even the disclaimer.
        val settledRule = list.firstOrNull { it.rule == ReferralEligibilityRule.BET_SETTLED } ?: return persistentListOf()
        val rules = mutableListOf<ReferralEligibilityTooltipRuleViewState>()
        // The disclaimer always comes first. It stays even when the reward info is not a
        // bet-settled reward, which leaves it as the only row.
        rules.addDisclaimerItem()
        (settledRule.rewardInfo as? ReferralRewardInfo.BetSettledReward)?.let { reward ->
            rules.addRewardItems(reward)

            // Without a bet count, no count row is shown.
            val betCount = reward.betCount
            betCount
                ?.let { rules.addCountItem(it.toInt()) }

            // Row order is disclaimer, markets, minimum odds, minimum stake, then count and
            // dradalor when present.
            rules.insertConditionally(
                reward.isDradaLor.orFalse(),
                ReferralEligibilityTooltipRuleViewState(
                    IconResources.dradalor,
                    TextResource.SingularText(StringResources.tooltipDradalorTitle),
                    TextResource.SingularText(StringResources.tooltipDradalorSubtitle),
                ),
            )
        }
        return rules.toImmutableList()
    }

    /**
     * Always adds three rows. Null or empty market IDs show the "all markets" text; otherwise the
     * IDs are joined, e.g. [3, 7] gives "3, 7". The stake has no decimals.
     */
    private fun MutableList<ReferralEligibilityTooltipRuleViewState>.addRewardItems(reward: ReferralRewardInfo.BetSettledReward): Boolean =
        addAll(
            listOf(
                ReferralEligibilityTooltipRuleViewState(
                    icon = IconResources.markets,
                    titleViewState = TextResource.SingularText(StringResources.tooltipMarketsTitle),
                    subtitleViewState =
                        reward.marketIds
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { markets -> TextResource.Raw(markets.joinToString(", ")) }
                            ?: TextResource.SingularText(StringResources.tooltipAllMarkets),
                ),
                ReferralEligibilityTooltipRuleViewState(
                    icon = IconResources.odds,
                    titleViewState = TextResource.SingularText(StringResources.tooltipMinOddsTitle),
                    subtitleViewState = TextResource.Raw(reward.minimumOdds.formatOdds()),
                ),
                ReferralEligibilityTooltipRuleViewState(
                    icon = IconResources.stake,
                    titleViewState = TextResource.SingularText(StringResources.tooltipMinStakeTitle),
                    subtitleViewState = TextResource.Raw(currencyFormatter.formatInteger(CurrencyFormatStyle.NO_DECIMAL, reward.minimumStake)),
                ),
            ),
        )

    private fun MutableList<ReferralEligibilityTooltipRuleViewState>.addDisclaimerItem(): Boolean =
        add(
            ReferralEligibilityTooltipRuleViewState(
                icon = IconResources.info,
                titleViewState = TextResource.SingularText(StringResources.tooltipInfoTitle),
                subtitleViewState = TextResource.SingularText(StringResources.tooltipInfoSubtitle),
            ),
        )

    private fun MutableList<ReferralEligibilityTooltipRuleViewState>.addCountItem(betCount: Int): Boolean =
        add(
            ReferralEligibilityTooltipRuleViewState(
                icon = IconResources.count,
                titleViewState = TextResource.SingularText(StringResources.tooltipBetCountTitle),
                subtitleViewState = TextResource.Raw(betCount.toString()),
            ),
        )
}
