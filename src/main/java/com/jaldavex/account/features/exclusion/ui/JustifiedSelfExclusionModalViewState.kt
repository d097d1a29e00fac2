/*
 * Describes a modal dialog's display state: visibility, texts, an optional negative button, the
 * event fired by the positive click, and loading, enabled and dismissible flags.
 */
package com.jaldavex.account.features.exclusion.ui

data class JustifiedSelfExclusionModalViewState(
    val displayed: Boolean = false,
    val title: String = "",
    val message: String = "",
    val positiveButtonText: String = "",
    val negativeButtonText: String? = null,
    val onPositiveClickAction: SelfExclusionEvent? = null,
    val isPositiveButtonLoading: Boolean = false,
    val areButtonsEnabled: Boolean = true,
    val dismissible: Boolean = true,
)
