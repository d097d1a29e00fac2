/*
 * Adapts a LimitsBottomSheetViewState to the shared BottomSheetWithVisibility component by mapping
 * its fields into a Custom sheet type, while the callbacks and screen content pass straight
 * through.
 */
package com.jaldavex.feature.limits.ui.universe

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LimitsBottomSheet(
    viewState: LimitsBottomSheetViewState,
    onBottomSheetHidden: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    screenContent: @Composable () -> Unit
) {
    // Visibility follows displayed, and the subtitle is sent only when subtitleDisplayed is true,
    // else null, so a stored subtitle can stay set while hidden.
    BottomSheetWithVisibility(
        show = viewState.displayed,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = viewState.iconViewState,
            title = viewState.title,
            subtitle = if (viewState.subtitleDisplayed) viewState.subtitle else null,
            buttonPrimary = viewState.primaryButtonViewState,
            buttonPrimaryOnClick = onPrimaryButtonClick
        ),
        onHidden = onBottomSheetHidden,
        screenContent = screenContent
    )
}
