package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState

/**
 * Every field has a default, so PelmeVoViewState() starts with empty card lists and default footer
 * and section.
 */
data class PelmeVoViewState(
    val multipleCards: List<Any> = listOf(),
    val myCombiCards: List<Any> = listOf(),
    val betMultipleCards: List<Any> = listOf(),
    val betMyCombiCards: List<Any> = listOf(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    val pelmeVoSectionViewState: PelmeVoSectionViewState = PelmeVoSectionViewState(),
)
