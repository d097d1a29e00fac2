package com.jaldavex.feature.galsavex.ui.system

import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState

/**
 * Both fields have defaults, so GalsaVexSystemViewState() is a valid empty state with no cards
 * and a default footer.
 */
data class GalsaVexSystemViewState(
    val cards: List<GalsaVexSystemCardViewState> = emptyList(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
)
