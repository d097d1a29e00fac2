/*
 * Shows a recap bottom sheet built as a custom sheet with a positive animated status icon, the
 * recap content and one primary button.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapContent
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TutorialFirstZalnoVikComponent(
    viewState: GalsaVexRecapViewState,
    onBottomSheetHide: () -> Unit,
    onBottomSheetExpanded: () -> Unit,
) {
    // Rebuilt on each composition, with the title and button text resolved through stringResource.
    // The primary button calls onBottomSheetHide, the same callback passed as onHidden, so both
    // closing paths reach one handler.
    val customViewState = BottomSheetViewState.Custom(
        iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
        title = stringResource(viewState.title),
        content = { GalsaVexRecapContent(viewState) },
        buttonPrimary = ButtonViewState(AnnotatedString(stringResource(TutorialStringResources.firstZalnoVikButton))),
        buttonPrimaryOnClick = onBottomSheetHide,
    )
    // viewState.displayBottomSheet alone decides whether the sheet is shown.
    BottomSheetWithVisibility(
        show = viewState.displayBottomSheet,
        bottomSheetType = customViewState,
        onHidden = onBottomSheetHide,
        onExpanded = onBottomSheetExpanded,
    )
}
