/*
 * Immutable reward display state for a mission card; by default both visibilities are Gone, the
 * amount is empty and the icon is hidden.
 */
package card.state

import betting2.Visibility

data class MissionCardRewardViewState(
    val label: Visibility = Visibility.Gone,
    val amount: String = "",
    val valueImageUrl: Visibility = Visibility.Gone,
    val isIconVisible: Boolean = false,
    val icon: Int? = null,
    val specs: MissionCardRewardSpecs = MissionCardRewardSpecs()
)
