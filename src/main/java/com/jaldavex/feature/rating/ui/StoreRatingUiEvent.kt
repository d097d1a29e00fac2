/*
 * Lists the events a store-rating UI can emit: a rating value, comment text, a positive click
 * carrying both, and a dismissal.
 */
package com.jaldavex.feature.rating.ui

sealed interface StoreRatingUiEvent {
    data class Rating(
        val rating: Int,
    ) : StoreRatingUiEvent

    data class Comment(
        val comment: String,
    ) : StoreRatingUiEvent

    data class PositiveClick(
        val rating: Int,
        val comment: String,
    ) : StoreRatingUiEvent

    data object Dismiss : StoreRatingUiEvent
}
