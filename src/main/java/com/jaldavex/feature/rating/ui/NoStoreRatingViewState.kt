/*
 * Immutable rating-form state; defaults mean zero rating, empty text and a disabled positive
 * button.
 */
package com.jaldavex.feature.rating.ui

data class NoStoreRatingViewState(
    val rating: Int = 0,
    val comment: String = "",
    val commentIndicator: String = "",
    val isPositiveButtonEnabled: Boolean = false
)
