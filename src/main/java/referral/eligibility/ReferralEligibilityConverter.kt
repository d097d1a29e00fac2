/*
 * Builds the view state of one referral requirement row from its type, status and optional
 * condition. The type picks the title and the status picks the first subtitle. A BetCondition adds
 * label-value lines after that subtitle. A DepositCondition only puts the amount into the deposit
 * title.
 */
package referral.eligibility

import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import betting2.TextResource
import app.format.formatOdds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import referral3.ReferralEligibilityRuleViewState
import referral3.ReferralEligibilityRuleViewState.Content
import referraldomain.RequirementCondition
import referraldomain.RequirementStatus
import referraldomain.RequirementType
import reg.jaldavex.sport.R

/**
 * One row of the "not ready to refer" screen: the requirement's status icon, its title (with the
 * minimum deposit when there is one), its status and, for the bet requirement, its conditions.
 * Only the bet requirement has a tooltip (the first-bet modal).
 */
class ReferralEligibilityConverter(private val currencyFormatter: CurrencyFormatter) {

    fun convert(
        type: RequirementType,
        status: RequirementStatus,
        condition: RequirementCondition?,
    ): ReferralEligibilityRuleViewState? {
        val title = when (type) {
            RequirementType.IDENTITY -> TextResource.SingularText(R.string.referralRuleIdentity)
            RequirementType.ADDRESS -> TextResource.SingularText(R.string.referralRuleAddress)
            RequirementType.BANK -> TextResource.SingularText(R.string.referralRuleBank)
            // The amount appears only when the condition is a DepositCondition; any other
            // condition, or null, gives the plain deposit title.
            RequirementType.DEPOSIT -> (condition as? RequirementCondition.DepositCondition)
                ?.let {
                    TextResource.SingularText(
                        R.string.referralRuleDepositAmount,
                        currencyFormatter.format(CurrencyFormatStyle.AUTO, it.amount),
                    )
                }
                ?: TextResource.SingularText(R.string.referralRuleDeposit)
            RequirementType.BET_SETTLED -> TextResource.SingularText(R.string.referralRuleBetSettled)
        }
        // Pending has two texts: an awaited activation code gets its own wording.
        val statusText = when (status) {
            RequirementStatus.Todo -> R.string.referralRuleStatusTodo
            is RequirementStatus.Pending ->
                if (status.isActivationCodePending) R.string.referralRuleStatusActivationCode else R.string.referralRuleStatusPending
            RequirementStatus.Validated -> R.string.referralRuleStatusValidated
        }
        // Only a BetCondition adds lines. The count line appears only when count is non-null, then
        // come the minimum stake without decimals and the minimum odds; a null count gives two
        // lines.
        val conditions = (condition as? RequirementCondition.BetCondition)?.let { bet ->
            listOfNotNull(
                bet.count?.let {
                    Content.Dual(TextResource.SingularText(R.string.referralRuleBetCount), TextResource.RawText(it.toString()))
                },
                Content.Dual(
                    TextResource.SingularText(R.string.referralRuleMinStake),
                    TextResource.RawText(currencyFormatter.formatInteger(CurrencyFormatStyle.NO_DECIMAL, bet.amount)),
                ),
                Content.Dual(TextResource.SingularText(R.string.referralRuleMinOdds), TextResource.RawText(bet.odds.formatOdds())),
            )
        }.orEmpty()
        return ReferralEligibilityRuleViewState(
            statusIcon = if (status == RequirementStatus.Validated) R.drawable.ic_docs_status_valid else R.drawable.ic_docs_status_pending,
            isStatusIconPositive = status == RequirementStatus.Validated,
            titleViewState = title,
            subtitles = (persistentListOf<Content>(Content.Single(TextResource.SingularText(statusText))) + conditions).toImmutableList(),
            hasTooltip = type == RequirementType.BET_SETTLED,
        )
    }
}
