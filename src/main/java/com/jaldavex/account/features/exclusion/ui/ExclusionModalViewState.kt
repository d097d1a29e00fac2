/*
 * Holds the display state of an exclusion modal. The defaults describe a hidden, dismissible
 * dialog with enabled buttons, no negative button and no click actions.
 */
package com.jaldavex.account.features.exclusion.ui

data class ExclusionModalViewState(
    val displayed: Boolean = false,
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String? = null,
    val onPositiveClickAction: ExclusionAction? = null,
    val onNegativeClickAction: ExclusionAction? = null,
    val isPositiveButtonLoading: Boolean = false,
    val areButtonsEnabled: Boolean = true,
    val dismissible: Boolean = true,
)
