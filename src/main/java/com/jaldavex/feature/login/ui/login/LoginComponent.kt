/*
 * Draws the login screen from LoginViewState and sends every user input back to LoginViewModel as
 * a ScreenAction or ModalAction. loginComponent collects the state and hands it to LoginView,
 * which keeps no screen data of its own except focus requesters and the username field's cursor
 * and selection. Focus follows the view model's focusStrategy, the buttons follow its enabled and
 * loading flags, and a pop-up appears only while modalViewState carries a LoginModalViewState.
 */
package com.jaldavex.feature.login.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import app.text.style.Spacing
import betting2.Visibility
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.switch_.Switch
import password.PasswordInputField
import reg.jaldavex.sport.R
import resources.LoginStrings

/**
 * The login screen: username and password fields, the fingerprint switch, the login, register and
 * forgot-password buttons, and the pop-up the view model shows.
 */
@Composable
fun loginComponent(loginViewModel: LoginViewModel) {
    // Delegated with by, so each new state from the view model recomposes LoginView.
    val state by loginViewModel.viewStatesAsState()
    LoginView(
        state = state,
        onAction = loginViewModel::onAction,
        onModalAction = loginViewModel::onModalAction,
    )
}

@Composable
private fun LoginView(
    state: LoginViewState,
    onAction: (LoginViewModel.ScreenAction) -> Unit,
    onModalAction: (LoginViewModel.ModalAction) -> Unit,
) {
    val usernameFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    // The initial value is taken from state.username only on the first composition; afterwards
    // this local value holds the cursor and selection.
    var usernameValue by remember { mutableStateOf(TextFieldValue(state.username)) }
    // If the view model's username matches the local text, the local value is kept along with its
    // cursor; otherwise the state wins and the cursor goes to the end. Example: typing "bob " is
    // trimmed to "bob" by the view model, so the field shows "bob" with the cursor at 3.
    val usernameFieldValue = if (usernameValue.text == state.username) usernameValue
        else TextFieldValue(state.username, TextRange(state.username.length))
    // Keyed on focusStrategy, so focus is requested only when the target changes, e.g. after the
    // saved login is read in onCreateHook, and not on every recomposition.
    LaunchedEffect(state.focusStrategy) {
        when (state.focusStrategy) {
            LoginViewState.FocusTarget.Username -> usernameFocus.requestFocus()
            LoginViewState.FocusTarget.Password -> passwordFocus.requestFocus()
            LoginViewState.FocusTarget.None -> Unit
        }
    }
    Scaffold(snackbarHost = LoginComposableSingletons.snackbarContent) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Spacing.Medium.size),
            ) {
                // The full TextFieldValue is stored locally before only its text goes to the view
                // model, so the selection survives the round trip.
                InputField(
                    specs = InputFieldSpecs(),
                    value = usernameFieldValue,
                    onValueChange = {
                        usernameValue = it
                        onAction(LoginViewModel.ScreenAction.OnUsernameChanged(it.text))
                    },
                    placeholder = stringResource(LoginStrings.usernameLabel),
                    modifier = Modifier.fillMaxWidth().focusRequester(usernameFocus),
                )
                // The keyboard Done action logs in only when the login button is enabled, so it
                // cannot submit empty fields or start a second login while one is loading.
                PasswordInputField(
                    state = state.passwordViewState,
                    onTextChanged = { onAction(LoginViewModel.ScreenAction.OnPasswordChanged(it)) },
                    onTogglePasswordVisible = { onAction(LoginViewModel.ScreenAction.OnTogglePasswordVisibility) },
                    onDone = {
                        if (state.loginButtonEnabled) onAction(LoginViewModel.ScreenAction.OnLoginClicked)
                    },
                    imeAction = ImeAction.Done,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Small.size)
                        .focusRequester(passwordFocus),
                )
                // displaySwitch comes from biometricManager.isAvailable() in onCreateHook; without
                // it the switch row is not composed at all.
                if (state.biometricSwitchViewState.displaySwitch) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = Spacing.Small.size),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = stringResource(LoginStrings.biometricSwitchLabel), modifier = Modifier.weight(1f))
                        Switch(
                            viewState = state.biometricSwitchViewState.switchViewState,
                            onCheckedChange = { onAction(LoginViewModel.ScreenAction.OnBiometricSwitchChanged(it)) },
                        )
                    }
                }
                // The view model sets loading on and enabled off when a login starts, then
                // recomputes enabled once the request returns.
                TextButton(
                    onClick = { onAction(LoginViewModel.ScreenAction.OnLoginClicked) },
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.Large.size),
                    text = stringResource(LoginStrings.loginButton),
                    specs = ButtonSpecs(ButtonType.PRIMARY, ButtonSize.LARGE),
                    enabled = state.loginButtonEnabled,
                    loading = state.loginButtonLoading,
                )
                // Always enabled; the view model passes the typed username along, or null when it
                // is empty.
                TextButton(
                    onClick = { onAction(LoginViewModel.ScreenAction.OnForgotPasswordClicked) },
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.Small.size),
                    text = stringResource(LoginStrings.forgotPasswordButton),
                    specs = ButtonSpecs(ButtonType.GHOST, ButtonSize.LARGE),
                )
                TextButton(
                    onClick = { onAction(LoginViewModel.ScreenAction.OnRegisterClicked) },
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.Small.size),
                    text = stringResource(LoginStrings.registerButton),
                    specs = ButtonSpecs(ButtonType.SECONDARY, ButtonSize.LARGE),
                    enabled = state.registerButtonEnabled,
                )
            }
            // Placed after the Column inside the Box, so whatever it draws sits above the
            // scrolling content.
            LoginComposableSingletons.screenFillerContent(this)
        }
    }
    // Safe casts: Gone, or Visible with any other payload, yield null and no pop-up is shown.
    val modal = (state.modalViewState as? Visibility.Visible<*>)?.data as? LoginModalViewState
    if (modal != null) {
        // Every button calls onModalAction, which hides the pop-up first and then performs the
        // action stored for that button in the modal state.
        BasicModal(
            modalViewState = modal.modalViewState,
            content = { modifier -> Text(text = modal.contentText, modifier = modifier) },
            onUpButtonClick = { onModalAction(modal.upButtonAction) },
            onDownButtonClick = { onModalAction(modal.downButtonAction) },
            onDismissRequest = { onModalAction(modal.dismissAction) },
        )
    }
}

/** The age restriction badge of the login screen. */
@Composable
internal fun showAgeRestriction(modifier: Modifier = Modifier) {
    // contentDescription is null, so accessibility services treat the badge as decorative.
    Image(painter = painterResource(R.drawable.ic_age_restriction), contentDescription = null, modifier = modifier)
}
