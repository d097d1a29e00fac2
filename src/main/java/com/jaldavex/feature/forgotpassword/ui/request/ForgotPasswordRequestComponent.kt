/*
 * Renders the forgot-password request screen, where the user types an email address and asks for a
 * link to be sent. The public entry point reads the view model's state, and the private
 * composables draw from that one state value. Every user event goes back to the view model as an
 * Action through a single onAction callback. The screen content sits inside a bottom sheet, whose
 * button sends whatever action the current state holds.
 */
package com.jaldavex.feature.forgotpassword.ui.request

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.toolbar.LogoHeaderComponent
import feature.forgotpassword.ui.ForgotPasswordBottomSheet
import feature.forgotpassword.ui.ForgotPasswordTexts
import feature.forgotpassword.ui.Section
import email.EmailInputField
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.bodyTextStyle
import theme.screenBackground
import theme.textPrimary
import theme.titleTextStyle

@Composable
fun ForgotPasswordRequestComponent(viewModel: ForgotPasswordRequestViewModel) {
    // Delegating with by gives a Compose State, so each new state value recomposes everything
    // below with fresh data.
    val state by viewModel.viewStatesAsState()
    ForgotPasswordRequestView(
        state = state,
        onAction = viewModel::onAction
    )
}

@Composable
private fun ForgotPasswordRequestView(
    state: ForgotPasswordRequestViewState,
    onAction: (ForgotPasswordRequestViewModel.Action) -> Unit
) {
    // The sheet wraps the whole screen, and its one onClick has no fixed action: it sends the one
    // carried by the state at the time of the click.
    ForgotPasswordBottomSheet(
        viewState = state.bottomSheetViewState,
        onClick = {
            state.bottomSheetButtonAction?.let {
                // When bottomSheetButtonAction is null, the sheet's click does nothing.
                onAction(it)
            }
        },
        content = {
            ForgotPasswordRequestScreenContent(
                state = state,
                onAction = onAction
            )
        }
    )
}

@Composable
private fun ForgotPasswordRequestScreenContent(
    state: ForgotPasswordRequestViewState,
    onAction: (ForgotPasswordRequestViewModel.Action) -> Unit
) {
    // remember keeps the same requester across recompositions, so the one attached to the email
    // field below is the one the effect asks for focus on.
    val focusRequester = remember { FocusRequester() }
    val windowInfo: WindowInfo = LocalWindowInfo.current
    // Focus the email field whenever the window gains focus
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once and is not restarted by recomposition.
        // snapshotFlow emits the current focus flag and then each change to it, so focus is
        // requested on first show if the window is already focused and again every time it regains
        // focus. Losing focus (false) is ignored.
        snapshotFlow { windowInfo.isWindowFocused }.collect {
            if (it) {
                // This works only because the email field below attaches this requester through
                // its modifier; the effect runs after composition, so the attachment is already in
                // place.
                focusRequester.requestFocus()
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .withTestTag("ForgotPasswordRequestView"),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            LogoHeaderComponent(
                onLeftAction = {
                    onAction(ForgotPasswordRequestViewModel.Action.OnClose)
                }
            )
            // Only this inner column scrolls, so the logo header above it stays fixed when the
            // form is taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Section {
                    Text(
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.forgotPasswordTitle,
                            preview = "Mot de passe oublié"
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = titleTextStyle,
                        color = MaterialTheme.colors.textPrimary,
                    )

                    Text(
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.forgotPasswordDescription, preview = "Entre l’adresse email associée à ton compte. "
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xsmall.size),
                        style = bodyTextStyle,
                        color = MaterialTheme.colors.textPrimary,
                    )

                    EmailInputField(
                        state = state.emailInputFieldViewState,
                        onTextChanged = {
                            onAction(
                                ForgotPasswordRequestViewModel.Action.OnEmailTextChange(
                                    it
                                )
                            )
                        },
                        onDone = {
                            if (state.isButtonEnabled) {
                                onAction(ForgotPasswordRequestViewModel.Action.OnConfirmRequest)
                            }
                        },
                        modifier = Modifier
                            .padding(top = Spacing.Small.size)
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                            .withTestTag("EmailInputField")
                    )
                    // The enable rule is passed as enabled here rather than checked inside
                    // onClick; loading follows a separate flag from the state.
                    TextButton(
                        onClick = { onAction(ForgotPasswordRequestViewModel.Action.OnConfirmRequest) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Large.size)
                            .withTestTag("ValidateEmail"),
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.sendLink,
                            preview = "Envoyer le lien"
                        ),
                        specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE),
                        enabled = state.isButtonEnabled,
                        loading = state.isButtonLoading,
                    )
                    // Cancel sends the same OnClose action as the header's left button, so both
                    // ways of leaving go through the same path.
                    TextButton(
                        onClick = { onAction(ForgotPasswordRequestViewModel.Action.OnClose) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Large.size)
                            .withTestTag("Cancel"),
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.cancel,
                            preview = "Cancel"
                        ),
                        specs = ButtonSpecs(ButtonType.GHOST, ButtonSize.LARGE),
                    )
                } // Section
            }
        } // Column()
        // This check runs on every recomposition. While the sheet is shown, each pass hides the
        // keyboard again, so the keyboard that came up for the focused email field does not stay
        // over the sheet.
        if (state.bottomSheetViewState.isDisplayed) {
            // The safe call turns this into a no-op when no keyboard controller is provided.
            LocalSoftwareKeyboardController.current?.hide()
        }
    }
} // ForgotPasswordRequestScreenContent
