/*
 * Renders the proof-of-ID registration step with Jetpack Compose. A view-model-bound entry point
 * collects the view state and passes it, together with three callbacks bound to the view model, to
 * a private view that holds no state of its own. That view places a scrollable list of identity
 * document options, optional next and skip buttons and a conditional modal inside an action sheet
 * wrapper. Every user interaction flows back to the view model as a view action, an action sheet
 * action or a modal event. What is shown, whether skip is enabled and how faded the options are
 * all come from the state object.
 */
package com.jaldavex.feature.register.ui.proofofid

import app.actionsheet.ActionSheetView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import documents.upload.ActionSheetAction
import com.jaldavex.documents.ui.identity.DocumentsIdentityItemView
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ModalContent
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import app.register.RegisterProofOfIdState
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.bodyTextStyle
import theme.surfaceBackground
import theme.textPrimary
import theme.textSecondary
import theme.titleTextStyle

@Composable
fun RegisterProofOfIdComponent(viewModel: ProofOfIdViewModel) {
    // The property delegate reads the current value on each access, so a change in the observed
    // view state recomposes the view below with the new state.
    val state by viewModel.viewStatesAsState()
    RegisterProofOfIdView(
        state = state,
        onAction = viewModel::onViewAction,
        onSheetAction = viewModel::submitAction,
        onModalAction = viewModel::onCloseAction
    )
}

@Composable
private fun RegisterProofOfIdView(
    state: RegisterProofOfIdState,
    onAction: (RegisterProofOfIdViewAction) -> Unit,
    onSheetAction: (ActionSheetAction) -> Unit,
    onModalAction: (ProofOfIdEvent) -> Unit
) {
    // Hides the software keyboard whenever this view composes
    val keyboardController = LocalSoftwareKeyboardController.current
    // This runs directly in the composable body rather than in an effect, so it repeats on every
    // recomposition, not only on first display; when no controller is available the null check
    // skips it.
    keyboardController?.hide()

    RegisterStepAnimatorContainer {
        // The sheet reports a more general action type, and only values that are an
        // ActionSheetAction reach the view model while any others are dropped silently; hiding the
        // sheet is reported as NoOpAction through the same callback as a real choice.
        ActionSheetView(
            viewState = state.actionSheet,
            onAction = { (it as? ActionSheetAction)?.let(onSheetAction) },
            onHide = { onSheetAction(ActionSheetAction.NoOpAction) }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surfaceBackground)
                    .padding(horizontal = Spacing.Medium.value)
                    .withTestTag("RegisterProofOfIdContainer")
            ) {
                // The weight gives this scrollable column the height left over after the buttons,
                // so long content scrolls while the next and skip buttons stay pinned below it.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(1f)
                ) {
                    Text(
                        text = stringResourceWithPreview(
                            id = RegisterStrings.proofOfIdTitle,
                            preview = "Can you send us your ID?"
                        ),
                        modifier = Modifier.padding(top = Spacing.Xxlarge.value),
                        color = MaterialTheme.colors.textPrimary,
                        style = titleTextStyle
                    )
                    Text(
                        text = stringResourceWithPreview(
                            id = RegisterStrings.proofOfIdSubtitle,
                            preview = "It will be mandatory to collect your winnings"
                        ),
                        modifier = Modifier.padding(top = Spacing.Xxsmall.value),
                        color = MaterialTheme.colors.textSecondary,
                        style = bodyTextStyle
                    )
                    // The alpha from state fades the whole group of options at once; it only
                    // changes drawing, so faded items still send DocumentTypeSelected when tapped.
                    Column(
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.value)
                            .alpha(state.identityOptionsAlpha)
                    ) {
                        // Each option gets a test tag built from its type id name, for example an
                        // id named X gives "DocumentsIdentityTypeItemView_X", so tags stay
                        // distinct only while no two options share a type id.
                        state.identityOptions.forEach { option ->
                            DocumentsIdentityItemView(
                                viewState = option,
                                onItemClick = { onAction(RegisterProofOfIdViewAction.DocumentTypeSelected(option.type)) },
                                modifier = Modifier.withTestTag(
                                    "DocumentsIdentityTypeItemView_" + option.type.id.name
                                )
                            )
                        }
                    }
                }
                // The next button reports Dismissed rather than a dedicated next-step action, so
                // the view model decides what leaving this step means.
                if (state.showNextButton) {
                    StyledButton(
                        onClick = { onAction(RegisterProofOfIdViewAction.Dismissed) },
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.value, bottom = Spacing.Medium.value)
                            .padding(horizontal = Spacing.Medium.value)
                            .fillMaxWidth()
                            .withTestTag("RegisterNextButton"),
                        text = AnnotatedString(stringResourceWithPreview(
                            id = RegisterStrings.nextStep,
                            preview = "Next step"
                        )),
                        specs = ButtonSpecs(ButtonType.PRIMARY)
                    )
                }
                // Visibility and enablement are separate state flags, so the skip button can be
                // shown yet disabled.
                if (state.showSkipButton) {
                    StyledButton(
                        onClick = { onAction(RegisterProofOfIdViewAction.DoItLater) },
                        modifier = Modifier
                            .padding(top = Spacing.Xsmall.value, bottom = Spacing.Medium.value)
                            .padding(horizontal = Spacing.Medium.value)
                            .fillMaxWidth()
                            .withTestTag("RegisterSkipButton"),
                        text = AnnotatedString(stringResourceWithPreview(
                            id = RegisterStrings.doItLater,
                            preview = "Do it later"
                        )),
                        specs = ButtonSpecs(ButtonType.GHOST),
                        enabled = state.skipEnabled
                    )
                }
            }
            // The modal sits inside the action sheet content after the main column and is composed
            // only while the state marks it displayed; the preview strings are used only in
            // previews, and the real text comes from the resource ids in state.
            if (state.modal.displayed) {
                // The up button asks to replace the previously sent document, while the down
                // button and a dismiss request both send CloseClicked, so tapping outside the
                // modal acts the same as pressing Close.
                BasicModal(
                    modalViewState = ModalContent.BasicModal(
                        stringResourceWithPreview(
                            id = state.modal.titleRes,
                            preview = "Identity document already sent"
                        ),
                        AnnotatedString(
                            stringResourceWithPreview(
                                id = state.modal.messageRes,
                                preview = "You already sent us your identity document. If you re-send an identity document we'll delete the old one."
                            )
                        ),
                        ModalButton.PrimaryModalButton(
                            stringResourceWithPreview(
                                id = state.modal.sendNewButtonRes,
                                preview = "Send a new Identity document"
                            )
                        ),
                        downButton = DownButtonVariant.Ghost(
                            stringResourceWithPreview(
                                id = state.modal.closeButtonRes,
                                preview = "Close"
                            )
                        )
                    ),
                    onUpButtonClick = { onModalAction(ProofOfIdEvent.ReplaceOldIdClicked.INSTANCE) },
                    onDownButtonClick = { onModalAction(ProofOfIdEvent.CloseClicked.INSTANCE) },
                    onDismissRequest = { onModalAction(ProofOfIdEvent.CloseClicked.INSTANCE) }
                )
            }
        }
    }
}
