/*
 * Gathers everything the multiple-bet screen shows: footer, bet cards, combi cards, bonus banner,
 * eligibility state and the no-tax-bonus frame. Every field has a default, so the no-argument
 * constructor gives an empty state with no cards, a hidden banner and the frame Gone.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import app.galsavex.mycombi.GalsaVexMyCombiCardViewState
import betting2.Visibility
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import valnofen.ValnofenEligibilityViewState

data class GalsaVexMultipleViewState(
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    val multipleCards: List<GalsaVexMultipleCardViewState> = listOf(),
    val myCombiCards: List<GalsaVexMyCombiCardViewState> = listOf(),
    val bonusBannerViewState: BonusBannerViewState = BonusBannerViewState(),
    val valnofenEligibilityViewState: ValnofenEligibilityViewState = ValnofenEligibilityViewState(),
    val noTaxBonusFrameState: Visibility = Visibility.Gone,
)
