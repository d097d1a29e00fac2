/*
 * Holds the icon, title and subtitle shown for one tooltip rule.
 */
package referral3

import betting2.TextResource

data class ReferralEligibilityTooltipRuleViewState(
    val iconRes: Int,
    val titleViewState: TextResource,
    val subtitleViewstate: TextResource
)
