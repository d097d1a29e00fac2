/*
 * Renders the reset-password confirmation screen: it reads the current view state from
 * ResetPasswordViewModel and draws a logo header, a title and subtitle, a password field, a
 * confirm button and a cancel button inside a ForgotPasswordBottomSheet host. Data flows one way:
 * the state object is passed down through the private composables, and every user event goes back
 * up as a ResetPasswordAction through a single onAction callback that ends at the view model's
 * handleAction. Whenever the state marks the bottom sheet as displayed, the software keyboard is
 * hidden.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.backgroundSecondary
import app.text.style.textPrimary
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModel.ResetPasswordAction
import com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModel.ResetPasswordAction.OnClose
import com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModel.ResetPasswordAction.OnNewPasswordConfirm
import com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModel.ResetPasswordAction.OnPasswordTextChange
import com.jaldavex.feature.forgotpassword.ui.confirmation.ResetPasswordViewModel.ResetPasswordAction.OnTogglePasswordVisible
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.toolbar.LogoHeaderComponent
import compose.text.stringResourceWithPreview
import feature.forgotpassword.ui.ForgotPasswordBottomSheet
import feature.forgotpassword.ui.ForgotPasswordTexts
import feature.forgotpassword.ui.Section
import password.PasswordInputField

@Composable
fun ForgotPasswordConfirmComponent(viewModel: ResetPasswordViewModel) {
    // Reading state through this delegate ties the composable to the view model's states, so the
    // view below is redrawn from whichever state is current.
    val state by viewStatesAsState(viewModel)

    // Only the state and a callback are passed on, so everything below this point can be driven
    // without a view model, for example by a preview or a test.
    ForgotPasswordConfirmView(state, viewModel::handleAction)
}

@Composable
private fun ForgotPasswordConfirmView(
    state: ForgotPasswordConfirmViewState,
    onAction: (ResetPasswordAction) -> Unit,
) {
    // The sheet's visibility and contents come from state.bottomSheetViewState. Its button sends
    // whatever action the state currently holds, and when bottomSheetButtonAction is null the
    // click does nothing.
    ForgotPasswordBottomSheet(
        viewState = state.bottomSheetViewState,
        onClick = {
            state.bottomSheetButtonAction?.let { onAction(it) }
        },
    ) {
        // The screen content is the sheet's content lambda and receives the same state and
        // callback, so the sheet and the form always render from one state object.
        ForgotPasswordConfirmScreenContent(
            state = state,
            onAction = onAction,

            )
    }
}

@Composable
private fun ForgotPasswordConfirmScreenContent(
    state: ForgotPasswordConfirmViewState,
    onAction: (ResetPasswordAction) -> Unit,
) {
    // The outer column holds the header and the rest of the screen. The test tag lets UI tests
    // find the whole view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.backgroundSecondary())
            .withTestTag("ForgotPasswordConfirmView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LogoHeaderComponent()
        // The header sits outside the scrolling column, so it stays in place while the form
        // scrolls under it.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Scrollable Column
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Section {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.newPasswordLabel,
                            preview = "Nouveau mot de passe",
                        ),
                        color = MaterialTheme.colors.textPrimary(),
                        style = TextStyles.textStyle18BbCached(),
                    )

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Xsmall.dp),
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.chooseNewPasswordSubtitle,
                            preview = "Choisis ton nouveau mot de passe",
                        ),
                        color = MaterialTheme.colors.textPrimary(),
                        style = TextStyles.textStyle14EbCached(),
                    )

                    // Each edit sends OnPasswordTextChange with the field's full new text, and the
                    // visibility toggle sends OnTogglePasswordVisible. The keyboard's Done action
                    // checks isButtonEnabled before sending OnNewPasswordConfirm, so a password
                    // the state does not accept cannot be submitted from the keyboard while the
                    // button is disabled.
                    PasswordInputField(
                        state = state.passwordInputFieldViewState,
                        onTextChanged = {
                            onAction(
                                OnPasswordTextChange(it),
                            )
                        },
                        onTogglePasswordVisible = {
                            onAction(
                                OnTogglePasswordVisible,
                            )
                        },
                        onDone = {
                            if (state.isButtonEnabled) onAction(OnNewPasswordConfirm)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Small.dp)
                            .withTestTag("NewPasswordInputField"),

                        )

                    // This button sends the same OnNewPasswordConfirm action as the Done key. Its
                    // enabled and loading flags are read from state, so the view model alone
                    // decides when a confirmation is allowed.
                    TextButton(
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.validateNewPasswordButton,
                            preview = "Valider mon nouveau mot de passe",
                        ),
                        onClick = { onAction(OnNewPasswordConfirm) },
                        enabled = state.isButtonEnabled,
                        specs = ButtonSpecs(
                            type = ButtonType.PRIMARY,
                            size = ButtonSize.LARGE,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Large.dp)
                            .withTestTag("ValidateNewPassword"),
                        loading = state.isButtonLoading,
                    )

                    // The cancel button has no enabled flag and sends OnClose whatever the field
                    // contains.
                    TextButton(
                        text = stringResourceWithPreview(
                            id = ForgotPasswordTexts.cancelButton,
                            preview = "Cancel",
                        ),
                        onClick = { onAction(OnClose) },
                        specs = ButtonSpecs(
                            type = ButtonType.GHOST,
                            size = ButtonSize.LARGE,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Large.dp)
                            .withTestTag("Cancel"),
                    )
                }
            }
            // This check runs on every recomposition in which the sheet is displayed, so the
            // keyboard is hidden again each time and does not cover the sheet. The safe call is
            // needed because LocalSoftwareKeyboardController.current can be null when no
            // controller is available.
            if (state.bottomSheetViewState.isDisplayed) {
                LocalSoftwareKeyboardController.current?.hide()
            }
        }
    }
}
