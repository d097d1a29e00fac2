/*
 * Shows the screen content with a custom bottom sheet over it, whose visibility follows
 * viewState.displayed. The icon, title, subtitle and primary button come straight from the view
 * state. A primary-button click and the sheet becoming hidden arrive through separate callbacks,
 * so a confirmation can be told apart from a plain dismissal.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelfExclusionPlBottomSheet(
    viewState: SelfExclusionPlBottomSheetViewState,
    onBottomSheetHidden: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    screenContent: @Composable () -> Unit,
) {
    BottomSheetWithVisibility(
        show = viewState.displayed,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = viewState.iconViewState,
            title = viewState.title,
            subtitle = viewState.subtitle,
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryButtonClick
        ),
        onHidden = onBottomSheetHidden,
        screenContent = screenContent,
    )
}
