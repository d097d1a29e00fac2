/*
 * Immutable state for a modal that is hidden by default, with its texts, optional actions for both
 * buttons, a loading flag for the positive button, and flags for enabling the buttons and allowing
 * dismissal.
 */
package com.jaldavex.account.features.exclusion.ui

data class SelfExclusionPlModalViewState(
    val displayed: Boolean = false,
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String? = null,
    val onPositiveClickAction: ModalAction? = null,
    val onNegativeClickAction: ModalAction? = null,
    val isPositiveButtonLoading: Boolean = false,
    val areButtonsEnabled: Boolean = true,
    val dismissible: Boolean = true,
)
