/*
 * Holds every value the re-offer dialog reads, with text already formatted. The defaults give
 * empty texts, cancelOnTouchOutside false, and both buttons enabled and not loading.
 */
package galsavex.feature.reoffer

import com.jaldavex.tactics.odds.BettingTagViewState

data class ReOfferViewState(
    val title: String = "",
    val cancelOnTouchOutside: Boolean = false,
    val oldOdds: String = "",
    val newOdds: BettingTagViewState = BettingTagViewState(),
    val stakeValue: String = "",
    val potentialWinnings: String = "",
    val oldPotentialWinnings: String = "",
    val isDradalor: Boolean = false,
    val upButtonLoading: Boolean = false,
    val upButtonEnabled: Boolean = true,
    val downButtonEnabled: Boolean = true
)
