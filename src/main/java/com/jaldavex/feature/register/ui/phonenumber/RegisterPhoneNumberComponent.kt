/*
 * Renders the phone-number step of registration as a Compose screen, driven entirely by a
 * RegisterPhoneNumberViewState. The public entry point collects the presenter's state and hands
 * the presenter's dispatch function to a private view, which draws only from that state. Each
 * keystroke is sent as a ValueChanged action, and the field, its validation messages and the Next
 * button change only when new state comes back. The field asks for focus when the step first
 * appears. Moving on can be triggered either by the Next button or by the keyboard's Done key.
 */
package com.jaldavex.feature.register.ui.phonenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.text.MaskTint
import com.jaldavex.compose.text.MaskVisualTransformation
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.bodyTextStyle
import theme.screenBackground
import theme.textPrimary
import theme.textSecondary
import theme.titleTextStyle

@Composable
fun RegisterPhoneNumberComponent(viewModel: RegisterPhoneNumberPresenter) {
    val state by viewModel.viewStatesAsState()
    // Keying remember on the view model keeps one function reference across recompositions, so the
    // child view receives a stable lambda; a different view model produces a new reference.
    val onAction = remember(viewModel) { viewModel::dispatch }

    RegisterPhoneNumberView(state, onAction)
}

@Composable
private fun RegisterPhoneNumberView(
    state: RegisterPhoneNumberViewState,
    onAction: (RegisterSingleFieldViewAction) -> Unit
) {
    // Remembered so the same FocusRequester survives recomposition; a fresh instance on each pass
    // would no longer be the one attached to the field's modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    RegisterStepAnimatorContainer {
        // Keyed on Unit, so this runs once when the step enters composition rather than on every
        // state change; it runs after composition, when the field below has already attached the
        // requester.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground)
                .padding(horizontal = Spacing.Medium.size)
                .padding(top = Spacing.Xxlarge.size)
                .testTag("RegisterPhoneNumberContainer")
        ) {
            Text(
                text = stringResourceWithPreview(
                    id = RegisterStrings.phoneNumberTitle,
                    preview = "And a phone number ?"
                ),
                color = MaterialTheme.colors.textPrimary,
                style = titleTextStyle
            )

            Text(
                text = stringResourceWithPreview(
                    id = RegisterStrings.phoneNumberSubtitle,
                    preview = "To secure your account"
                ),
                modifier = Modifier.padding(top = Spacing.Xxsmall.size),
                color = MaterialTheme.colors.textSecondary,
                style = bodyTextStyle
            )

            // The mask shows the expected number format while typing
            val visualTransformation = if (state.displayMask) {
                // The mask is tinted with the field state's text colour, so it switches between
                // the default and error colours along with the typed text.
                MaskVisualTransformation(
                    state.mask,
                    maskTint = MaskTint.ColorTint(state.fieldState.textColor)
                )
            } else {
                // Without a mask the typed characters are shown exactly as entered.
                VisualTransformation.None
            }

            // The field is controlled: it shows state.fieldValue, so typed text only appears once
            // the updated state comes back. Done sends NextButtonClicked only while
            // isNextButtonEnabled is true, matching the button's enabled flag, but unlike the
            // button it does not clear focus.
            InputField(
                specs = InputFieldSpecs(
                    lineNumberType = InputFieldLines.ONE_LINE,
                    state = state.fieldState
                ),
                value = state.fieldValue,
                onValueChange = { onAction(RegisterSingleFieldViewAction.ValueChanged(it)) },
                modifier = Modifier
                    .padding(top = Spacing.Medium.size)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .testTag("RegisterPhoneNumberField"),
                validationMessages = state.validationMessages,
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (state.isNextButtonEnabled) onAction.invoke(RegisterSingleFieldViewAction.NextButtonClicked)
                }),
                visualTransformation = visualTransformation
            )

            // Weight 1 makes the spacer take all leftover height in the column, which pins the
            // Next button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // Clearing focus before dispatching drops focus from the field, and with it normally
            // the soft keyboard, before the step advances.
            TextButton(
                modifier = Modifier
                    .padding(bottom = Spacing.Medium.size)
                    .fillMaxWidth()
                    .testTag("RegisterNextButton"),
                text = stringResourceWithPreview(
                    id = RegisterStrings.nextStep,
                    preview = "Next step"
                ),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled,
                onClick = {
                    focusManager.clearFocus()
                    onAction.invoke(RegisterSingleFieldViewAction.NextButtonClicked)
                }
            )
        }
    }
}
