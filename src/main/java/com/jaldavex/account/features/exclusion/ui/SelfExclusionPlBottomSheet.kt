package com.jaldavex.account.features.exclusion.ui

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility

/**
 * Wraps screenContent in a bottom sheet shown while viewState.displayed is true; dismissal and the
 * primary button report through separate callbacks.
 */
@Composable
fun SelfExclusionPlBottomSheet(
    viewState: SelfExclusionPlBottomSheetViewState,
    onBottomSheetHidden: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    screenContent: @Composable () -> Unit,
) {
    BottomSheetWithVisibility(
        displayed = viewState.displayed,
        bottomSheetViewState = BottomSheetViewState.CustomBottomSheetViewState(
            iconViewState = viewState.iconViewState,
            title = viewState.title,
            subtitle = viewState.subtitle,
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryButtonClick
        ),
        onDismissRequest = onBottomSheetHidden,
        content = screenContent,
    )
}
