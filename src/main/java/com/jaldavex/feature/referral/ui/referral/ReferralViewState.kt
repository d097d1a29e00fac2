/*
 * Defines the states the referral screen can render: loading, progress on eligibility
 * requirements, and an issued code with its copy control. The mapper never builds the loading
 * state. With all its defaults, the eligibility state is empty, keeps its button disabled and
 * shows blank button text.
 */
package com.jaldavex.feature.referral.ui.referral

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import betting2.TextResource
import referral3.ReferralEligibilityRuleViewState
import referral3.ReferralEligibilityTooltipRuleViewState

sealed class ReferralViewState {
    data object LoadingViewState : ReferralViewState()

    data class ReferralEligibilityViewState(
        val rules: ImmutableList<ReferralEligibilityRuleViewState> = persistentListOf(),
        val displayFirstBetTooltip: Boolean = false,
        val tooltipRules: ImmutableList<ReferralEligibilityTooltipRuleViewState> = persistentListOf(),
        val isCtaEnabled: Boolean = false,
        val ctaTextViewState: TextResource = TextResource.RawText(""),
    ) : ReferralViewState()

    /**
     * The reward arrives already formatted as text. copyText and copyIcon are Android string and
     * drawable resource ids, and the annotations let lint check the ids passed in.
     */
    data class ReferralDetailViewState(
        val rewardAmount: String,
        val code: String,
        @param:StringRes val copyText: Int,
        @param:DrawableRes val copyIcon: Int,
        val hasDradalorDisclaimer: Boolean,
    ) : ReferralViewState()
}
