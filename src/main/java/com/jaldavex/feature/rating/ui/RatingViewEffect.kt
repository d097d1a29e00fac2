/*
 * One-off events the rating view model sends for the dialog to act on.
 */
package com.jaldavex.feature.rating.ui

sealed interface RatingViewEffect {
    data class OnRating(val rating: Int, val comment: String) : RatingViewEffect

    data object Dismiss : RatingViewEffect
}
