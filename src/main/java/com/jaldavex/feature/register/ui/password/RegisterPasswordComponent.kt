/*
 * Renders the password step of registration: a scrollable title and password field above a
 * full-width primary button. RegisterPasswordComponent reads the presenter's view state and passes
 * every user action back to the presenter's onAction. RegisterPasswordView draws only from the
 * state it is given. Typing, toggling visibility and submitting each become a
 * RegisterPasswordViewAction. Both the keyboard Done action and the button clear focus before
 * sending SubmitPassword.
 */
package com.jaldavex.feature.register.ui.password

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import app.text.style.Spacing
import designsystem.titleColor
import designsystem.titleTextStyle
import compose.text.stringResourceWithPreview
import password.PasswordInputField

@Composable
fun RegisterPasswordComponent(viewModel: RegisterPasswordPresenter) {
    // Delegated with by, so reading viewState here makes this call recompose whenever the state it
    // reads changes.
    val viewState by viewModel.viewStatesAsState()
    RegisterPasswordView(
        viewState,
        onAction = { action -> viewModel.onAction(action) },
    )
}

/**
 * onAction defaults to a no-op, so the view can be drawn from a state alone.
 */
@Composable
private fun RegisterPasswordView(
    registerPasswordViewState: RegisterPasswordViewState,
    onAction: (RegisterPasswordViewAction) -> Unit = {},
) {
    RegisterStepAnimatorContainer {
        val focusManager = LocalFocusManager.current
        // remember keeps the same FocusRequester across recompositions. The focusRequester
        // modifier and the LaunchedEffect must share that one instance, or the focus request would
        // target an unattached requester.
        val requester = remember { FocusRequester() }
        val topPadding = Spacing.Medium.size

        Column(
            Modifier
                .padding(topPadding)
                .fillMaxSize()
                .withTestTag("RegisterPasswordContainer")
        ) {
            // weight(1f) gives this column all height left over after the button. Only the title
            // and field scroll, and the button stays at the bottom.
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                Text(
                    text = stringResourceWithPreview(RegisterStrings.password_title, "A password ? \uD83D\uDD10"),
                    color = MaterialTheme.colors.titleColor,
                    style = titleTextStyle,
                )
                // Focuses the password field when the step is shown
                LaunchedEffect(Unit) {
                    // With the key Unit, the effect runs once each time the step enters
                    // composition, not on every recomposition. Effects run after the composition
                    // is applied, so the requester is already attached to the field below.
                    requester.requestFocus()
                }
                // onDone checks isNextButtonEnabled, the same flag that enables the button.
                // Pressing Done while the button is disabled therefore does nothing.
                PasswordInputField(
                    state = registerPasswordViewState.passwordInputFieldViewState,
                    onTextChanged = { value ->
                        onAction(RegisterPasswordViewAction.PasswordChanged(value))
                    },
                    onTogglePasswordVisible = { onAction(RegisterPasswordViewAction.TogglePasswordVisibility) },
                    onDone = {
                        if (registerPasswordViewState.isNextButtonEnabled) {
                            focusManager.clearFocus()
                            onAction(RegisterPasswordViewAction.SubmitPassword)
                        }
                    },
                    modifier = Modifier
                        .padding(top = topPadding)
                        .fillMaxWidth()
                        .focusRequester(requester)
                        .withTestTag("RegisterPasswordField")
                )
            }
            // Enablement comes only from isNextButtonEnabled. onClick itself makes no further
            // check before submitting.
            ButtonFromState(
                viewState = ButtonViewState(
                    annotatedText = AnnotatedString(stringResourceWithPreview(RegisterStrings.register_next_step, "Next step")),
                    specs = ButtonSpecs(
                        type = ButtonType.PRIMARY
                    ),
                    enabled = registerPasswordViewState.isNextButtonEnabled,
                ),
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterPasswordViewAction.SubmitPassword)
                },
                modifier = Modifier
                    .padding(top = topPadding)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
            )
        }
    }
}
