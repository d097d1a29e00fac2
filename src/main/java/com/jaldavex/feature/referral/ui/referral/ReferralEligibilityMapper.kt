/*
 * Turns a referral code state into what the referral screen renders. Pending requirements become
 * an eligibility state with converted rule rows, tooltip rows, an enabled flag and a
 * call-to-action text. An issued code becomes a detail state with a formatted reward and an
 * uppercased code, and ineligibility yields no state at all. The injected converter builds each
 * rule row, and private list extensions build the tooltip rows from the bet-settled requirement.
 * The currency formatter is used for both the reward amount and the minimum stake, and nothing is
 * kept between calls.
 */
package com.jaldavex.feature.referral.ui.referral

import referraldomain.ReferralCodeState
import referraldomain.ReferralRequirement
import referraldomain.RequirementCondition
import referraldomain.RequirementStatus
import referraldomain.RequirementType
import referral.eligibility.ReferralEligibilityConverter
import app.extensions.insertConditionally
import app.extensions.orFalse
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.formatOdds
import icons.IconResources
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import strings.StringResources
import betting2.TextResource
import referral3.ReferralEligibilityTooltipRuleViewState
import java.util.Locale

class ReferralEligibilityMapper(
    private val referralEligibilityViewStateConverter: ReferralEligibilityConverter,
    private val currencyFormatter: CurrencyFormatter,
) {
    /**
     * Returns null for NotEligible so the caller shows nothing. The rule argument matters only for
     * pending requirements, while referralReward and shouldDisplayDradalorReward matter only for
     * an issued code.
     */
    fun toViewState(
        eligibility: ReferralCodeState,
        referralReward: Int,
        shouldDisplayDradalorReward: Boolean,
        rule: RequirementType?,
    ): ReferralViewState? =
        when (eligibility) {
            is ReferralCodeState.Requirements -> {
                getInProgressViewState(eligibility, rule)
            }

            is ReferralCodeState.Code -> {
                // Locale.ROOT makes the uppercasing independent of the device locale, so a code
                // shows the same on every phone.
                ReferralViewState.ReferralDetailViewState(
                    rewardAmount = currencyFormatter.formatInteger(CurrencyFormatStyle.NO_DECIMAL, referralReward),
                    code = eligibility.code.uppercase(Locale.ROOT),
                    copyText = StringResources.copyCode,
                    copyIcon = IconResources.copy,
                    hasDradalorDisclaimer = shouldDisplayDradalorReward,
                )
            }

            is ReferralCodeState.NotEligible -> {
                null
            }
        }

    private fun getInProgressViewState(
        eligibility: ReferralCodeState.Requirements,
        rule: RequirementType?,
    ): ReferralViewState.ReferralEligibilityViewState {
        // Rows follow the declaration order of RequirementType, not the order in which
        // requirements arrive, and the converter drops any requirement it maps to null.
        val eligibilityViewState =
            eligibility.requirements
                .sortedBy { it.type.ordinal }
                .mapNotNull { (ruleType, current, rewardInfo) ->
                    referralEligibilityViewStateConverter.convert(
                        ruleType,
                        current,
                        rewardInfo,
                    )
                }.toImmutableList()
        // Reads the unsorted list, so if several bet-settled requirements exist, the first in
        // arrival order supplies the tooltip.
        val settledRules = getSettledRules(eligibility.requirements)
        // One validated requirement is enough to enable the button, and an empty requirement list
        // leaves it disabled.
        val isCtaEnabled =
            eligibility.requirements.any { it.status == RequirementStatus.Validated }
        // The when covers every RequirementType plus null with no else branch, so a new enum value
        // will not compile until it gets a text here.
        val ctaTextViewState =
            when (rule) {
                RequirementType.DEPOSIT -> TextResource.SingularText(StringResources.ctaDeposit)
                RequirementType.BANK -> TextResource.SingularText(StringResources.ctaBank)
                RequirementType.BET_SETTLED -> TextResource.SingularText(StringResources.ctaBetSettled)
                RequirementType.IDENTITY -> TextResource.SingularText(StringResources.ctaIdentity)
                RequirementType.ADDRESS -> TextResource.SingularText(StringResources.ctaAddress)
                null -> TextResource.SingularText(StringResources.ctaDefault)
            }
        // The first-bet tooltip is never shown from this path.
        return ReferralViewState.ReferralEligibilityViewState(
            rules = eligibilityViewState,
            displayFirstBetTooltip = false,
            tooltipRules = settledRules,
            isCtaEnabled = isCtaEnabled,
            ctaTextViewState = ctaTextViewState,
        )
    }

    // Tooltip rows describing the conditions of the bet-settled rule, if there is one
    private fun getSettledRules(list: List<ReferralRequirement>): ImmutableList<ReferralEligibilityTooltipRuleViewState> {
        // With no bet-settled requirement the tooltip is empty, so not even the disclaimer row
        // appears.
        val settledRule = list.firstOrNull { it.type == RequirementType.BET_SETTLED } ?: return persistentListOf()
        val rules = mutableListOf<ReferralEligibilityTooltipRuleViewState>()
        // The disclaimer is added before the condition cast, so a bet-settled rule whose condition
        // is not a BetCondition yields a tooltip of just that row.
        rules.addDisclaimerItem()
        (settledRule.condition as? RequirementCondition.BetCondition)?.let { reward ->
            rules.addRewardItems(reward)

            // A null count adds no count row, and the dradalor row is still considered below.
            val betCount = reward.count
            betCount
                ?.let { rules.addCountItem(it.toInt()) }

            // Row order is disclaimer, markets, minimum odds, minimum stake, then count and
            // dradalor when present.
            rules.insertConditionally(
                reward.live.orFalse(),
                ReferralEligibilityTooltipRuleViewState(
                    IconResources.dradalor,
                    TextResource.SingularText(StringResources.tooltipDradalorTitle),
                    TextResource.SingularText(StringResources.tooltipDradalorSubtitle),
                ),
            )
        }
        // The caller receives an immutable copy, so the mutable builder never leaves this method.
        return rules.toImmutableList()
    }

    /**
     * Adds the markets, minimum odds and minimum stake rows in that order. Null or empty sports
     * fall back to the generic all-markets text, while a list such as Football and Tennis becomes
     * the raw text "Football, Tennis". The returned Boolean is ignored by the caller.
     */
    private fun MutableList<ReferralEligibilityTooltipRuleViewState>.addRewardItems(reward: RequirementCondition.BetCondition): Boolean =
        addAll(
            listOf(
                ReferralEligibilityTooltipRuleViewState(
                    iconRes = IconResources.markets,
                    titleViewState = TextResource.SingularText(StringResources.tooltipMarketsTitle),
                    subtitleViewstate =
                        reward.sports
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { markets -> TextResource.RawText(markets.joinToString(", ")) }
                            ?: TextResource.SingularText(StringResources.tooltipAllMarkets),
                ),
                ReferralEligibilityTooltipRuleViewState(
                    iconRes = IconResources.odds,
                    titleViewState = TextResource.SingularText(StringResources.tooltipMinOddsTitle),
                    subtitleViewstate = TextResource.RawText(reward.odds.formatOdds()),
                ),
                ReferralEligibilityTooltipRuleViewState(
                    iconRes = IconResources.stake,
                    titleViewState = TextResource.SingularText(StringResources.tooltipMinStakeTitle),
                    subtitleViewstate = TextResource.RawText(currencyFormatter.formatInteger(CurrencyFormatStyle.NO_DECIMAL, reward.amount)),
                ),
            ),
        )

    /**
     * Always the first row of a non-empty tooltip, with fixed title and subtitle resources.
     */
    private fun MutableList<ReferralEligibilityTooltipRuleViewState>.addDisclaimerItem(): Boolean =
        add(
            ReferralEligibilityTooltipRuleViewState(
                iconRes = IconResources.info,
                titleViewState = TextResource.SingularText(StringResources.tooltipInfoTitle),
                subtitleViewstate = TextResource.SingularText(StringResources.tooltipInfoSubtitle),
            ),
        )

    /**
     * Shows the count as plain digits, so 3 becomes "3", with no formatting or pluralisation.
     */
    private fun MutableList<ReferralEligibilityTooltipRuleViewState>.addCountItem(betCount: Int): Boolean =
        add(
            ReferralEligibilityTooltipRuleViewState(
                iconRes = IconResources.count,
                titleViewState = TextResource.SingularText(StringResources.tooltipBetCountTitle),
                subtitleViewstate = TextResource.RawText(betCount.toString()),
            ),
        )
}
