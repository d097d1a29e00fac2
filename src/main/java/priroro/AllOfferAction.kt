/*
 * A sealed set of page actions, so a when over them can be exhaustive.
 */
package priroro

import com.jaldavex.tactics.chips.ChipViewState
import scroll.ScrollData

/** The page's own actions, beside the event list's PriroRoAction. */
sealed interface AllOfferAction {
    /**
     * Carries the tapped chip itself.
     */
    data class ApplyFilter(val chip: ChipViewState) : AllOfferAction

    data class UpdateScrollData(val data: ScrollData) : AllOfferAction

    data class OpenEventDetails(val eventId: Long) : AllOfferAction

    data object ShowMissionBannerRules : AllOfferAction

    data object CloseMissionBanner : AllOfferAction
}
