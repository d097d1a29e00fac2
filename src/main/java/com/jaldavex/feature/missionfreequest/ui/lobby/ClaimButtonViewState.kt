/*
 * Holds whether the claim button is shown and whether it can be tapped; both default to false.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

data class ClaimButtonViewState(
    val visible: Boolean = false,
    val enabled: Boolean = false,
)
