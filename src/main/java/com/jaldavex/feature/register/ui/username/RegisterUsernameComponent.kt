/*
 * Renders the username step of registration. RegisterUsernameComponent collects the view model's
 * view state and passes it, along with the view model's handleAction, to a stateless view. That
 * view draws a heading, a single-line input field, a row of suggestion chips and a next button,
 * all read from the one state, and turns each user gesture into a RegisterUsernameAction sent back
 * through onAction. The field takes focus when the step first appears. Both the keyboard's Done
 * key and the button send CloseNavigation, but the Done key only does so while isNextButtonEnabled
 * is true.
 */
package com.jaldavex.feature.register.ui.username

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.chips.Chip
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import app.text.style.Spacing
import app.text.style.TextStyles
import designsystem.contentText
import designsystem.screenBackground
import compose.text.stringResourceWithPreview

@Composable
fun RegisterUsernameComponent(
    viewModel: RegisterUsernameViewModel
) {
    // Delegated property, so each new view state emitted by the view model recomposes this
    // function and the view below with fresh values.
    val viewState by viewModel.viewStatesAsState()
    RegisterUsernameView(
        viewState = viewState,
        onAction = viewModel::handleAction
    )
}

/**
 * Holds nothing of its own beyond the focus requester, so everything shown comes from viewState
 * and every change leaves as an action, which keeps it usable without a real view model.
 */
@Composable
private fun RegisterUsernameView(
    viewState: RegisterUsernameViewState,
    onAction: (RegisterUsernameAction) -> Unit
) {
    // Remembered so the same requester survives recomposition; a fresh one each time would no
    // longer be the one attached to the field's focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    RegisterStepAnimatorContainer {
        // Focus the username field as soon as the step is displayed
        LaunchedEffect(Unit) {
            // The effect key Unit never changes, so this runs once when the step enters
            // composition and typing does not re-request focus.
            focusRequester.requestFocus()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground)
                .padding(horizontal = Spacing.Medium.value)
                .padding(top = Spacing.Xxlarge.value)
                .withTestTag("RegisterUsernameContainer")
        ) {
            Text(
                text = stringResourceWithPreview(
                    RegisterStrings.registerChooseUsername,
                    "Choisis ton pseudo, il ne te quittera plus !"
                ),
                color = MaterialTheme.colors.contentText,
                style = TextStyles.LargeBook
            )
            // The text is not held locally: each edit goes out as TextFieldChanged, and the field
            // only shows new text once the view model emits a state with the updated fieldValue.
            InputField(
                specs = InputFieldSpecs(
                    lineNumberType = InputFieldLines.ONE_LINE,
                    state = viewState.fieldState
                ),
                value = viewState.fieldValue,
                onValueChange = {
                    onAction(RegisterUsernameAction.TextFieldChanged(it))
                },
                modifier = Modifier
                    .padding(top = Spacing.Medium.value)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .withTestTag("RegisterUsernameField"),
                placeholder = viewState.fieldPlaceholder,
                validationMessages = viewState.validationMessages,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrectEnabled = false,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        // Only move on from the keyboard when the next step is allowed
                        if (viewState.isNextButtonEnabled)
                            onAction(RegisterUsernameAction.CloseNavigation)
                    }
                )
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value)
            ) {
                // Keying chips by suggestion id keeps their identity across list updates; ids must
                // be unique, since LazyRow throws on duplicate keys.
                items(viewState.suggestions, key = { it.id }) { suggestion ->
                    Chip(
                        viewState = suggestion,
                        onToggle = {
                            onAction(RegisterUsernameAction.UsernameChanged(suggestion.id))
                        },
                        modifier = Modifier.padding(
                            top = Spacing.Medium.value,
                            bottom = Spacing.Medium.value
                        )
                    )
                }
            }
            // Takes all leftover height in the Column, which pushes the next button to the bottom
            // of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Unlike the Done key, the button clears focus before navigating so the keyboard
            // closes; its enabled flag gives the same gate the Done handler checks by hand, and
            // the loading indicator follows isLoading.
            TextButton(
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterUsernameAction.CloseNavigation)
                },
                modifier = Modifier
                    .padding(bottom = Spacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = stringResourceWithPreview(RegisterStrings.btnRegisterNext, "Etape suivante"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = viewState.isNextButtonEnabled,
                loading = viewState.isLoading
            )
        }
    }
}
