/*
 * Immutable display state for a large ready-to-claim card; by default every Visibility field is
 * Gone, the CTA is not loading and maxLines is 2.
 */
package card.state

import betting2.Visibility
import app.mission.CardDefaults

data class LargeCardReadyToClaimViewState(
    val id: String = "",
    val description: Visibility = Visibility.Gone,
    val subDescription: Visibility = Visibility.Gone,
    val isCtaLoading: Boolean = false,
    val ctaLabel: Visibility = Visibility.Gone,
    val readyToClaimAnimationResource: Int = CardDefaults.readyToClaimAnimation,
    val rewardViewState: Visibility = Visibility.Gone,
    val maxLines: Int = 2,
)
