/*
 * Shows a confirmation bottom sheet over the given screen content while visible is true. The sheet
 * has a positive animated status icon, the tutorial finish title and subtitle, and one primary
 * button. The button label comes from primaryButtonText, with a fixed fallback string for
 * previews, and clicks go to onPrimaryClick.
 */
package com.jaldavex.feature.bettutorial.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import betting2.TextResource
import androidx.compose.ui.res.stringResource
import compose.text.viewStateStringResourceWithPreview

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FinishBottomSheet(
    primaryButtonText: TextResource,
    visible: Boolean,
    onHidden: (() -> Unit)? = null,
    onPrimaryClick: () -> Unit = {},
    screenContent: @Composable () -> Unit
) {
    // onHidden is wrapped so the sheet always gets a non-null callback. When the caller passes
    // null, hiding the sheet does nothing.
    BottomSheetWithVisibility(
        show = visible,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(
                status = BottomSheetState.POSITIVE
            ),
            title = stringResource(com.jaldavex.feature.bettutorial.ui.TutorialStringResources.finishTitle),
            subtitle = stringResource(com.jaldavex.feature.bettutorial.ui.TutorialStringResources.finishSubtitle),
            buttonPrimary = ButtonViewState(
                annotatedText = AnnotatedString(viewStateStringResourceWithPreview(primaryButtonText, "Voir tous les paris")),
            ),
            buttonPrimaryOnClick = onPrimaryClick,
        ),
        onHidden = { onHidden?.invoke() },
        screenContent = screenContent
    )
}
