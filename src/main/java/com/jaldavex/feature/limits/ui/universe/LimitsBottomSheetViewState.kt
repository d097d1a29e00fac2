/*
 * Display model for the limits bottom sheet, read by LimitsBottomSheet.
 */
package com.jaldavex.feature.limits.ui.universe

import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

/**
 * Defaults give a hidden sheet with no icon and empty text.
 */
data class LimitsBottomSheetViewState(
    val displayed: Boolean = false,
    val iconViewState: IconViewState = IconViewState.NoIcon,
    val title: String = "",
    val subtitleDisplayed: Boolean = false,
    val subtitle: String = "",
    val primaryButtonViewState: ButtonViewState = ButtonViewState()
)
