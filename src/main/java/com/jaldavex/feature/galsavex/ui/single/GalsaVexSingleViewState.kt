package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import com.jaldavex.feature.galsavex.ui.multiple.BonusBannerViewState
import valnofen.ValnofenEligibilityViewState

/**
 * All fields default, so GalsaVexSingleViewState() is a closed slip with no cards and default
 * footer, banner and eligibility states.
 */
data class GalsaVexSingleViewState(
    val cards: List<GalsaVexSingleCardViewState> = emptyList(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    val valnofenEligibilityViewState: ValnofenEligibilityViewState = ValnofenEligibilityViewState(),
    val galsaVexOpen: Boolean = false,
    val bonusBannerViewState: BonusBannerViewState = BonusBannerViewState(),
)
