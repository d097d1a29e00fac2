/*
 * Holds one immutable snapshot of a screen: loading and content flags, texts, item states and a
 * nested modal state, defaulting to an empty, hidden screen and changed via copy.
 */
package com.jaldavex.account.features.exclusion.ui

import icons.IconResources

data class ExclusionViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,
    val subtitle: String = "",
    val explanatoryText: String = "",
    val isAdditionalExplanatoryTextCtaVisible: Boolean = false,
    val additionalExplanatoryTextCtaIcon: Int = IconResources.defaultCtaIcon,
    val additionalExplanatoryText: String = "",
    val isAdditionalExplanatoryTextVisible: Boolean = false,
    val items: List<ExclusionItemViewState> = emptyList(),
    val canReactivateAccount: Boolean = false,
    val modalViewState: ExclusionModalViewState = ExclusionModalViewState(),
)
