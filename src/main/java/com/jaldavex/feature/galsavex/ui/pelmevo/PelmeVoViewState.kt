package com.jaldavex.feature.galsavex.ui.pelmevo

import app.galsavex.mycombi.GalsaVexMyCombiCardViewState
import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleCardViewState

/**
 * Every field has a default, so PelmeVoViewState() starts with empty card lists and default footer
 * and section.
 */
data class PelmeVoViewState(
    val multipleCards: List<GalsaVexMultipleCardViewState> = listOf(),
    val myCombiCards: List<GalsaVexMyCombiCardViewState> = listOf(),
    val betMultipleCards: List<GalsaVexMultipleCardViewState> = listOf(),
    val betMyCombiCards: List<GalsaVexMyCombiCardViewState> = listOf(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    val pelmeVoSectionViewState: PelmeVoSectionViewState = PelmeVoSectionViewState(),
)
