/*
 * Bundles the loading flag, content visibility, the reason list and the modal state; the defaults
 * describe an empty, hidden screen.
 */
package com.jaldavex.account.features.exclusion.ui

data class JustifiedSelfExclusionViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val reasons: List<JustifiedSelfExclusionReasonViewState> = listOf(),
    val modalViewState: JustifiedSelfExclusionModalViewState = JustifiedSelfExclusionModalViewState()
)
