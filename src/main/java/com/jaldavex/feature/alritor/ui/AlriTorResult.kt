/*
 * Pairs a banner view state with whether a transition handled the update.
 */
package com.jaldavex.feature.alritor.ui

data class AlriTorResult(
    val useCaseSatisfied: Boolean,
    val bannerState: AlriTorViewState
)
