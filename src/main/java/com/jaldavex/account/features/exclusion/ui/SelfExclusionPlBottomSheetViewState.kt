/*
 * Describes a bottom sheet that starts hidden, with no icon, empty title and subtitle, and a
 * default button.
 */
package com.jaldavex.account.features.exclusion.ui

import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

data class SelfExclusionPlBottomSheetViewState(
    val displayed: Boolean = false,
    val iconViewState: IconViewState = IconViewState.NoIcon,
    val title: String = "",
    val subtitle: String = "",
    val primaryButtonViewState: ButtonViewState = ButtonViewState(),
    val onPositiveButtonAction: ModalAction = BottomSheetHiddenEvent.INSTANCE,
)
