/*
 * Declares the closed set of events for the system screen. Three carry data (offsets for the coin
 * animation, bet ids to share, and a chooser title and text), while the other six have no payload.
 */
package com.jaldavex.feature.galsavex.ui

import androidx.compose.ui.geometry.Offset

/**
 * Because the interface is sealed, a when over it can be exhaustive without an else branch.
 */
sealed interface GalsaVexSystemEvent {
    data class ShowCoinAnimation(
        val startPoint: Offset,
        val endPoint: Offset,
    ) : GalsaVexSystemEvent

    data class GoToShare(
        val betIds: List<String>,
    ) : GalsaVexSystemEvent

    data class DisplayBrisaVanChooser(
        val title: String,
        val text: String,
    ) : GalsaVexSystemEvent

    data object GoToDocuments : GalsaVexSystemEvent

    data object ReOfferRefused : GalsaVexSystemEvent

    data object GoToLimits : GalsaVexSystemEvent

    data object GoToDeposit : GalsaVexSystemEvent

    data object ZalnoVikFinished : GalsaVexSystemEvent

    data object Login : GalsaVexSystemEvent
}
