/*
 * Shows the registration outro as a bottom sheet driven by the view model's state.
 * RegisterOutroComponent collects the view state and passes it, with one stable event callback, to
 * the private view. The view builds nothing until WindowFocusedLaunchedEffect has run its block.
 * After that, the sheet's visibility follows showBottomSheet and the button spinner follows
 * isLoading. A button click and the sheet hiding are each sent back to the view model as an
 * OutroEvent.
 */
package com.jaldavex.feature.register.ui.outro

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.windowfocused.WindowFocusedLaunchedEffect
import com.jaldavex.feature.register.ui.R
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview

@Composable
fun RegisterOutroComponent(viewModel: RegisterOutroViewModel) {
    val viewState by viewModel.viewStatesAsState()
    // Keyed on viewModel, so the same function reference survives recompositions and is rebuilt
    // only when a different view model is passed in.
    val onEvent = remember(viewModel) { viewModel::handleAction }

    RegisterOutroView(viewState, onEvent)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RegisterOutroView(
    state: RegisterOutroViewState,
    onEvent: (OutroEvent) -> Unit
) {
    // Starts false and is only ever set to true, so the sheet is composed once, after the effect
    // fires, and then stays composed.
    var layoutIsReady by remember { mutableStateOf(false) }
    WindowFocusedLaunchedEffect { layoutIsReady = true }
    if (layoutIsReady) {
        val sheetViewState = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
            title = stringResourceWithPreview(R.string.register_outro_title, "Registration successful !"),
            subtitle = stringResourceWithPreview(R.string.register_outro_subtitle, "Well done ! Setup your restrictions before you play !"),
            buttonPrimary = ButtonViewState(
                text = stringResourceWithPreview(R.string.register_outro_continue, "Continue"),
                loading = state.isLoading
            ),
            buttonPrimaryOnClick = remember(onEvent) {
                { onEvent(OutroEvent.OnNextButtonClicked.INSTANCE) }
            }
        )

        BottomSheetWithVisibility(
            show = state.showBottomSheet,
            bottomSheetType = sheetViewState,
            onHidden = remember(onEvent) {
                { onEvent(OutroEvent.OnBottomSheetDismissed.INSTANCE) }
            }
        )
    }

}
