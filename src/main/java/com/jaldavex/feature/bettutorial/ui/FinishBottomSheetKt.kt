package com.jaldavex.feature.bettutorial.ui

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import betting2.TextResource
import androidx.compose.ui.res.stringResource
import resources.viewStateStringResourceWithPreview

/**
 * Shows a sheet with a positive status icon over screenContent while visible is true. The title
 * and subtitle are fixed tutorial strings; only the button text comes from the caller.
 */
@Composable
fun FinishBottomSheet(
    primaryButtonText: TextResource,
    visible: Boolean,
    onHidden: (() -> Unit)? = null,
    onPrimaryClick: () -> Unit = {},
    screenContent: @Composable () -> Unit
) {
    // onPrimaryClick defaults to a no-op, so the button does nothing unless a handler is passed.
    // onHidden may stay null.
    BottomSheetWithVisibility(
        visible = visible,
        viewState = BottomSheetViewState.CustomBottomSheetViewState(
            icon = IconViewState.AnimatedStatus(
                status = BottomSheetState.POSITIVE
            ),
            title = stringResource(com.jaldavex.feature.bettutorial.ui.TutorialStringResources.finishTitle),
            subtitle = stringResource(com.jaldavex.feature.bettutorial.ui.TutorialStringResources.finishSubtitle),
            primaryButton = ButtonViewState(
                annotatedText = primaryButtonText.viewStateStringResourceWithPreview("Voir tous les paris"),
            ),
            onHidden = onHidden
        ),
        onPrimaryClick = onPrimaryClick,
        screenContent = screenContent
    )
}
