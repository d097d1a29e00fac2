/*
 * Holds display data for one referral eligibility rule: a status icon with a positive flag, a
 * title, ordered subtitle entries and whether a tooltip applies.
 */
package referral3

import kotlinx.collections.immutable.ImmutableList
import betting2.TextResource

data class ReferralEligibilityRuleViewState(
    val statusIcon: Int,
    val isStatusIconPositive: Boolean,
    val titleViewState: TextResource,
    val subtitles: ImmutableList<Content>,
    val hasTooltip: Boolean,
) {
    /**
     * Each subtitle entry is either a single text or a label paired with a value.
     */
    sealed interface Content {
        data class Single(
            val text: TextResource,
        ) : Content

        data class Dual(
            val label: TextResource,
            val value: TextResource,
        ) : Content
    }
}
