/*
 * Immutable screen state for choosing a temporary exclusion: loader and data flags, texts, a
 * selectable date range, the chosen reactivation date as a number and as text, and the modal's
 * state.
 */
package com.jaldavex.account.features.exclusion.ui

data class TemporaryExclusionViewState(
    val displayLoader: Boolean = false,

    val displayData: Boolean = false,
    val subtitle: String = "",
    val explanatoryText: String = "",
    val minimumDateAvailable: Long = 0,
    val maximumDateAvailable: Long = 0,
    val reactivationDate: Long = 0,
    val reactivationDateString: String = "",
    val modalViewState: TemporaryExclusionModalViewState = TemporaryExclusionModalViewState()
)
