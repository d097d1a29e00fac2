/*
 * Renders the registration email step as a label, an email field and a Next button, all drawn from
 * a RegisterEmailViewState. User input goes back as RegisterEmailViewAction events.
 * RegisterEmailComponent collects the view model's state and passes it, with onAction as the
 * callback, to the private RegisterEmailView, which also handles focus. Typing sends EmailChanged,
 * and Next comes from either the keyboard's done action or the button, both gated by
 * isNextButtonEnabled.
 */
package com.jaldavex.feature.register.ui.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor121
import theme.themeColor173
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import compose.text.stringResourceWithPreview
import email.EmailInputField

/**
 * Binds a view model to the stateless view and recomposes whenever the collected state changes.
 */
@Composable
fun RegisterEmailComponent(viewModel: RegisterEmailViewModel) {
    val viewState by viewModel.viewStatesAsState()
    RegisterEmailView(
        viewState = viewState,
        onEvent = viewModel::onAction
    )
}

@Composable
private fun RegisterEmailView(
    viewState: RegisterEmailViewState,
    onEvent: (RegisterEmailViewAction) -> Unit,
) {
    // Remembered so the same requester survives recomposition; it is attached to the email field
    // below, which is what requestFocus acts on.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    RegisterStepAnimatorContainer {
        // Keyed on Unit, so focus is requested once when the step enters composition, not on every
        // state update; it runs after the field's focusRequester modifier is in place.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.themeColor173())
                .padding(horizontal = Spacing.Medium.size)
                .padding(top = Spacing.Xxlarge.size)
                .withTestTag("RegisterEmailContainer"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResourceWithPreview(
                    id = RegisterStrings.emailLabel,
                    preview = "An email ?"
                ),
                color = MaterialTheme.colors.themeColor121(),
                style = TextStyles.textStyle22BbCached(),
            )
            // The keyboard's done action mirrors the Next button: it sends Next only while
            // isNextButtonEnabled is true, but unlike the button it leaves focus on the field.
            EmailInputField(
                state = viewState.fieldState,
                onTextChanged = {
                    onEvent(RegisterEmailViewAction.EmailChanged(text = it))
                },
                onDone = {
                    if (viewState.isNextButtonEnabled) {
                        onEvent(RegisterEmailViewAction.Next)
                    }
                },
                modifier = Modifier
                    .padding(top = Spacing.Medium.size)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .withTestTag("RegisterEmailField")
            )
            // Takes all remaining height in the Column, so the Next button sits at the bottom of
            // the container.
            Spacer(modifier = Modifier.weight(1f))
            // Enablement uses the same isNextButtonEnabled flag, and focus is cleared before Next
            // is sent so the field no longer holds it when the step navigates away.
            TextButton(
                onClick = {
                    focusManager.clearFocus()
                    onEvent(RegisterEmailViewAction.Next)
                },
                modifier = Modifier
                    .padding(bottom = Spacing.Medium.size)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = stringResourceWithPreview(
                    id = RegisterStrings.nextStep,
                    preview = "Next step"
                ),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = viewState.isNextButtonEnabled
            )
        }
    }
}
