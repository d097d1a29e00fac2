/*
 * Draws the promo-code step of registration in Compose. RegisterPromoComponent reads view states
 * from the view model and hands them to RegisterPromoView. That view renders a scrolling title,
 * subtitle and single-line input above a validate button that does not scroll. Input flows back to
 * the view model only through onAction: each edit sends ValueChanged, and both the button and the
 * keyboard's Done key send NextButtonClicked. The field's state, its messages, whether the button
 * is enabled and the loading spinner all come from RegisterPromoViewState.
 */
package com.jaldavex.feature.register.ui.promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.toValidationMessages
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputField
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.bodyTextStyle
import theme.containerBackground
import theme.textPrimary
import theme.textSecondary
import theme.titleTextStyle

@Composable
internal fun RegisterPromoComponent(viewModel: RegisterPromoViewModel) {
    // Read through property delegation, so the screen recomposes with each new state the view
    // model emits.
    val state by viewModel.viewStatesAsState()
    RegisterPromoView(
        state = state,
        onAction = viewModel::handleAction,
    )
}

@Composable
private fun RegisterPromoView(
    state: RegisterPromoViewState,
    onAction: (RegisterSingleFieldViewAction) -> Unit
) {
    // remember keeps the same FocusRequester across recompositions. A new instance on each pass
    // would no longer match the one attached to the field's modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so focus is requested once when the view enters composition, not on every
    // state change. The request only works because the InputField below attaches this requester.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.containerBackground)
            .padding(horizontal = Spacing.Medium.size)
            .testTag("RegisterPromoContainer")
    ) {
        // weight(1f) gives the scrolling content all the height left in the outer column, which
        // keeps the button at the bottom below it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Text(
                text = stringResourceWithPreview(id = RegisterStrings.promoTitle, preview = "Promo code"),
                modifier = Modifier.padding(top = Spacing.Xxlarge.size),
                color = MaterialTheme.colors.textPrimary,
                style = titleTextStyle()
            )
            Text(
                text = stringResourceWithPreview(id = RegisterStrings.promoSubtitle, preview = "Enter your promo code"),
                modifier = Modifier.padding(top = Spacing.Xxsmall.size),
                color = MaterialTheme.colors.textSecondary,
                style = bodyTextStyle()
            )
            // The field shows only the TextFieldValue held in the state. A keystroke therefore
            // appears once the view model sends it back in a new state.
            InputField(
                specs = InputFieldSpecs(
                    lineNumberType = InputFieldLines.ONE_LINE,
                    state = state.inputFieldViewState.inputFieldState
                ),
                value = state.inputFieldViewState.value,
                onValueChange = { onAction(RegisterSingleFieldViewAction.ValueChanged(it)) },
                modifier = Modifier
                    .padding(top = Spacing.Medium.size)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .testTag("RegisterPromoField"),
                placeholder = stringResourceWithPreview(id = RegisterStrings.promoFieldLabel, preview = "Promo code"),
                validationMessages = state.inputFieldViewState.validationMessages.toValidationMessages(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrect = false,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (state.isNextButtonEnabled) {
                            // The keyboard action is not disabled along with the button, so this
                            // check keeps Done from proceeding while the button is disabled.
                            // Unlike the button, it does not clear focus first.
                            onAction(RegisterSingleFieldViewAction.NextButtonClicked)
                        }
                    }
                ),
            )
        }

        // The button is disabled while isNextButtonEnabled is false. On a click it clears focus
        // from the field before sending NextButtonClicked.
        TextButton(
            modifier = Modifier
                .padding(top = Spacing.Xsmall.size, bottom = Spacing.Medium.size)
                .fillMaxWidth()
                .testTag("RegisterNextButton"),
            text = stringResourceWithPreview(id = RegisterStrings.validateButton, preview = "Validate"),
            specs = ButtonSpecs(type = ButtonType.PRIMARY),
            enabled = state.isNextButtonEnabled,
            loading = state.isLoading,
            onClick = {
                focusManager.clearFocus()
                onAction(RegisterSingleFieldViewAction.NextButtonClicked)
            },
        )
    }
}
