/*
 * Renders the SuperSub onboarding sheet in Compose. The public overload reads view states from the
 * view model and hands them, with its onAction callback, to a private stateless overload that
 * builds the bottom sheet. This lets the preview drive the same UI with a fixed state and a no-op
 * callback.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import betting2.NoCta
import supersub.SuperSubDrawables
import supersub.SuperSubResources
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.IconViewState
import com.jaldavex.tactics.buttons.ButtonViewState
import compose.text.stringResource
import compose.text.stringResourceWithPreview
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material.ExperimentalMaterialApi
import compose.text.viewStateStringResourceWithPreview

@Composable
fun SuperSubOnboardingComponent(viewmodel: SuperSubOnboardingViewModel) {
    // Delegated state: each new view state from the view model recomposes this function.
    val state by viewmodel.viewStatesAsState()

    SuperSubOnboardingComponent(state, viewmodel::onAction)
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SuperSubOnboardingComponent(
    state: SuperSubOnboardingViewState,
    onAction: (action: SuperSubOnboardingEvent) -> Unit,
) {
    // Test tags on the sheet and its image let UI tests locate them.
    val modifier = Modifier.withTestTag("SuperSubOnboardingBottomSheet")
    // Visibility follows displayBottomSheet; the title is a fixed resource while the subtitle
    // comes from state. The close button and onHidden both send the same OnDismiss.Instance, so
    // the view model sees one event whether the sheet is closed by the button or hidden another
    // way.
    BottomSheetWithVisibility(
        show = state.displayBottomSheet,
        bottomSheetType = BottomSheetViewState.Custom(
            iconViewState = IconViewState.CustomIcon(
                icon = {
                    Image(
                        painter = painterResource(SuperSubDrawables.image),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .withTestTag("SuperSubOnboardingImage"),
                    )
                },
            ),
            title = stringResourceWithPreview(SuperSubResources.stayInPlayTitle, "Ton pari reste en jeu même si ton joueur est remplacé"),
            subtitle = stringResource(state.superSubDescription),
            buttonPrimary = ButtonViewState(AnnotatedString(stringResourceWithPreview(SuperSubResources.closeLabel, "Fermer"))),
            buttonPrimaryOnClick = {
                onAction(SuperSubOnboardingEvent.OnDismiss.Instance)
            },
        ),
        modifier = modifier,
        onHidden = {
            onAction(SuperSubOnboardingEvent.OnDismiss.Instance)
        },
    )
}

/**
 * The preview forces displayBottomSheet to true so the sheet is drawn, and passes
 * NoCta.defaultCta() as the description.
 */
@Preview
@Composable
private fun SuperSubOnboardingComponentPreview() {
    MaterialTheme {
        SuperSubOnboardingComponent(
            state = SuperSubOnboardingViewState(
                displayBottomSheet = true,
                superSubDescription = NoCta.defaultCta(),
            ),
            onAction = {},
        )
    }
}
