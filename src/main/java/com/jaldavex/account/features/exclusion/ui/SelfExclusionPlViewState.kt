/*
 * Immutable state for one self-exclusion screen, changed by copying. The defaults describe a
 * screen that is not loading and shows no content or explanatory text.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.annotation.DrawableRes

data class SelfExclusionPlViewState(
    val isLoading: Boolean = false,
    val isContentDisplayed: Boolean = false,

    val panicItem: ExclusionItemViewState = ExclusionItemViewState(),
    val temporaryItem: ExclusionItemViewState = ExclusionItemViewState(),

    val isAdditionalExplanatoryTextVisible: Boolean = false,
    @DrawableRes val additionalExplanatoryTextButtonIcon: Int = 0,

    val modalViewState: SelfExclusionPlModalViewState = SelfExclusionPlModalViewState(),
    val bottomSheetViewState: SelfExclusionPlBottomSheetViewState = SelfExclusionPlBottomSheetViewState()
)
