/*
 * Shows the final confirmation of a temporary self-exclusion as a bottom sheet driven by
 * TemporaryExclusionViewModel. The outer composable reads the view model's current state and
 * passes it, with onBottomSheetEvent as the callback, to a view that holds no state of its own.
 * That view maps the visibility flag, title and message onto a custom sheet with a positive
 * animated status icon and two buttons. Button taps and the sheet's hidden callback are sent back
 * to the view model as BottomSheetEvent values.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResourceWithPreview
import compose.text.viewStateStringResourceWithPreview
import v5.StringRes

/**
 *  Affiche la confirmation finale de l'auto-exclusion
 */
@Composable
fun ExclusionEndOfFlowComponent(viewModel: TemporaryExclusionViewModel) {

    // Takes the current state value, so the view below gets a plain ExclusionEndOfFlowViewState
    // rather than the view model.
    val viewState = viewModel.viewStatesAsState().value

    // The view needs only state and a callback, so it can be composed with any
    // ExclusionEndOfFlowViewState and event handler.
    ExclusionEndOfFlowBottomSheetView(
        viewState = viewState,
        onAction = viewModel::onBottomSheetEvent
    )
}

/**
 * The opt-in covers the experimental Material API that this sheet relies on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExclusionEndOfFlowBottomSheetView(
    viewState: ExclusionEndOfFlowViewState,
    onAction: (BottomSheetEvent) -> Unit
) {
    // Visibility follows isBottomSheetDisplayed. The close button only sends
    // BottomSheetDismissRequested, and BottomSheetHidden is sent once the sheet has finished
    // hiding, so the view model receives the request and the completed close as separate events.
    BottomSheetWithVisibility(
        show = viewState.isBottomSheetDisplayed,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.AnimatedStatus(BottomSheetState.POSITIVE),
            title = viewStateStringResourceWithPreview(
                viewState.bottomSheetTitle,
                "Auto-exclusion temporaire confirmée"
            ),
            subtitle = viewStateStringResourceWithPreview(
                viewState.bottomSheetMessage,
                "Tu as choisi de suspendre ton compte jusqu'au 01/01/1990. "
                    + "Pour toute aide liée aux problèmes de jeu, consulte la page 'Jeu responsable'."
            ),
            buttonPrimary = ButtonViewState(
                annotatedText = AnnotatedString(
                    stringResourceWithPreview(
                        StringRes.discoverGarriRio,
                        "Découvrir le jeu responsable"
                    )
                ),
                specs = ButtonSpecs()
            ),
            buttonPrimaryOnClick = { onAction(BottomSheetEvent.GarriRioClicked.INSTANCE) },
            buttonSecondary = ButtonViewState(
                annotatedText = AnnotatedString(
                    stringResourceWithPreview(
                        StringRes.close,
                        "Fermer"
                    )
                ),
                specs = ButtonSpecs(type = ButtonType.GHOST)
            ),
            buttonSecondaryOnClick = { onAction(BottomSheetEvent.BottomSheetDismissRequested.INSTANCE) }
        ),
        onHidden = { onAction(BottomSheetEvent.BottomSheetHidden.INSTANCE) }
    )
}
