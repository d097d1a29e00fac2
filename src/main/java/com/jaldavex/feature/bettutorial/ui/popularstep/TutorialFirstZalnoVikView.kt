package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapContent
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapViewState
import com.jaldavex.feature.bettutorial.ui.TutorialStringResources
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState

@Composable
fun TutorialFirstZalnoVikComponent(
    viewState: GalsaVexRecapViewState,
    onBottomSheetHide: () -> Unit,
    onBottomSheetExpanded: () -> Unit,
) {
    // The primary button and a dismiss both call onBottomSheetHide, so tapping the button behaves
    // the same as closing the sheet.
    val customViewState = BottomSheetViewState.CustomBottomSheetViewState(
        iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
        title = stringResource(viewState.title),
        content = { GalsaVexRecapContent(viewState) },
        buttonPrimary = ButtonViewState(stringResource(TutorialStringResources.firstZalnoVikButton)),
        buttonPrimaryOnClick = onBottomSheetHide,
    )
    // Visibility follows viewState.displayBottomSheet alone. The custom view state is rebuilt on
    // each recomposition.
    BottomSheetWithVisibility(
        customViewState = customViewState,
        isVisible = viewState.displayBottomSheet,
        onDismiss = onBottomSheetHide,
        onExpanded = onBottomSheetExpanded,
    )
}
