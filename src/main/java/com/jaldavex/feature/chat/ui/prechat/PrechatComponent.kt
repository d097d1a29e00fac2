/*
 * Renders the prechat form from PrechatViewModel's view state and turns each callback into a
 * PrechatViewAction sent to the model's onAction. The composables keep no state of their own.
 * PrechatComponent collects the state. PrechatView lays out the header, the two inputs, the terms
 * and the submit button, and adds the quit modal while displayCloseConfirmation is set.
 * PrechatInputField maps one input's value, field state and optional error onto the design-system
 * InputField.
 */
package com.jaldavex.feature.chat.ui.prechat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.text.style.Spacing
import betting2.TextResource
import chat.header.ChatHeader
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.chat.ui.ChatStrings
import com.jaldavex.feature.chat.ui.TermsAndConditionsText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.DownButtonVariant
import com.jaldavex.tactics.modals.ModalButton
import com.jaldavex.tactics.modals.ModalContent
import compose.text.stringResourceWithPreview
import compose.text.viewStateStringResourceWithPreview
import kotlinx.collections.immutable.persistentListOf

/**
 * The prechat form: the user's name and email, the terms, and the button that opens the chat.
 * Closing asks for a confirmation first; collapsing keeps the session.
 */
@Composable
fun PrechatComponent(viewModel: PrechatViewModel) {
    // Recomposes on each new state the view model publishes, and actions flow back only through
    // onAction.
    val state by viewModel.viewStatesAsState()
    PrechatView(state = state, onAction = viewModel::onAction)
}

@Composable
private fun PrechatView(
    state: PrechatViewState,
    onAction: (PrechatViewAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The close button sends ShowLoading and the collapse button sends CloseClicked. What each
        // one does is decided in the view model.
        ChatHeader(
            onCloseClick = { onAction(PrechatViewAction.ShowLoading) },
            onCollapseClick = { onAction(PrechatViewAction.CloseClicked) },
        )
        // weight(1f) gives this column all the height left over by the header and the button,
        // which keeps the button at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Spacing.Medium.dp, vertical = Spacing.Large.dp),
        ) {
            // visible is fixed to true, so this content is always shown.
            AnimatedVisibility(visible = true, content = PrechatComposables.composableLambda)
            // Each keystroke sends the whole new text. The field shows only input.value from the
            // state, so typing appears only once the view model writes it back.
            PrechatInputField(state.nameInput) { onAction(PrechatViewAction.NameChanged(it)) }
            PrechatInputField(state.emailInput) { onAction(PrechatViewAction.EmailChanged(it)) }
            TermsAndConditionsText(
                onClick = { onAction(PrechatViewAction.TermsClicked) },
                modifier = Modifier.padding(top = Spacing.Medium.dp),
            )
        }
        // Enabled only while state.canGoNext is true, so the rules for submitting live in the view
        // model.
        TextButton(
            onClick = { onAction(PrechatViewAction.SubmitClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.dp, vertical = Spacing.Medium.dp),
            text = stringResourceWithPreview(ChatStrings.actionText, "C'est parti"),
            specs = ButtonSpecs(type = ButtonType.PRIMARY),
            enabled = state.canGoNext,
        )
    }
    // Confirming sends TerminateSession. Cancelling and dismissing the modal both send
    // PreChatCancelClose.INSTANCE, so a dismissal counts as a cancel.
    if (state.displayCloseConfirmation) {
        BasicModal(
            modalViewState = ModalContent.BasicModal(
                title = stringResourceWithPreview(ChatStrings.quitTitle),
                contentText = AnnotatedString(stringResourceWithPreview(ChatStrings.quitMessage)),
                upButton = ModalButton.PrimaryModalButton(
                    text = stringResourceWithPreview(ChatStrings.quitConfirmLabel),
                ),
                downButton = DownButtonVariant.Ghost(
                    text = stringResourceWithPreview(ChatStrings.quitCancelLabel),
                ),
            ),
            onUpButtonClick = { onAction(TerminateSession) },
            onDownButtonClick = { onAction(PreChatCancelClose.INSTANCE) },
            onDismissRequest = { onAction(PreChatCancelClose.INSTANCE) },
        )
    }
}

@Composable
private fun PrechatInputField(
    input: PrechatViewState.PrechatInput,
    onValueChange: (String) -> Unit,
) {
    // Copied into a local so the null check below can smart-cast it to a non-null TextResource.
    val error: TextResource? = input.errorMessage
    InputField(
        specs = InputFieldSpecs(state = input.fieldState),
        value = input.value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Small.dp),
        validationMessages = if (error == null) {
            // No error gives an empty list, so no message row is shown under the field.
            persistentListOf()
        } else {
            // An error becomes a single ERROR-state message whose text is resolved from the
            // TextResource.
            persistentListOf(ValidationMessage(viewStateStringResourceWithPreview(error), StepIndicatorState.ERROR))
        },
    )
}
