/*
 * Renders the last-name registration step as a Compose screen. RegisterLastnameComponent collects
 * the view model's view states and passes each one, with the view model's onAction, to a private
 * stateless view. That view reports every edit as a ValueChanged action and every submit as
 * NextButtonClicked. It requests focus on the field once when the step appears. The keyboard Done
 * key and the button both send the same next-step action, and both are gated by
 * isNextButtonEnabled.
 */
package com.jaldavex.feature.register.ui.name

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
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputField
import compose.text.stringResourceWithPreview
import compose.text.viewStateStringResourceWithPreview
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.gray30
import theme.white

@Composable
fun RegisterLastnameComponent(
    viewModel: RegisterLastnameViewModel,
) {
    // Delegating with `by` makes each new view state emitted by the view model recompose the view
    // below.
    val viewState by viewModel.viewStatesAsState()
    RegisterLastnameView(
        state = viewState,
        onAction = viewModel::onAction
    )
}

@Composable
private fun RegisterLastnameView(
    state: RegisterLastnameViewState,
    onAction: (RegisterSingleFieldViewAction) -> Unit
) {
    // remember keeps one FocusRequester across recompositions; a fresh instance each time would no
    // longer match the one attached to the field's focusRequester modifier.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    RegisterStepAnimatorContainer {
        // The Unit key makes the effect run once when the step enters composition rather than on
        // every recomposition; it runs after composition, so the field below has already attached
        // this requester.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.white)
                .padding(horizontal = Spacing.Medium.value)
                .padding(top = Spacing.Xxlarge.value)
                .withTestTag("RegisterLastNamesContainer")
        ) {
            // The title text comes from state.titleViewState, which the view model fills in from
            // the registration first name.
            Text(
                text = viewStateStringResourceWithPreview(
                    state.titleViewState,
                    "Merci Roger, quel est ton nom ? \ud83d\ude09"
                ),
                color = MaterialTheme.colors.gray30,
                style = TextStyles.textStyle22BbCached
            )
            // The field shows state.fieldValue rather than local state, so each keystroke only
            // appears after it goes through onAction and the view model; passing the whole
            // TextFieldValue keeps cursor and selection as well as text.
            InputField(
                specs = InputFieldSpecs(lineNumberType = InputFieldLines.ONE_LINE, state = state.fieldState),
                value = state.fieldValue,
                onValueChange = {
                    onAction(RegisterSingleFieldViewAction.ValueChanged(it))
                },
                modifier = Modifier
                    .padding(top = Spacing.Medium.value)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .withTestTag("RegisterLastnameField"),
                placeholder = stringResourceWithPreview(RegisterStrings.lastnameLabel, "Nom"),
                validationMessages = state.validationMessages,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (state.isNextButtonEnabled) onAction(RegisterSingleFieldViewAction.NextButtonClicked)
                    }
                ),
            )

            // A weight of 1 takes all leftover column height, which pushes the button to the
            // bottom of the screen.
            Spacer(
                modifier = Modifier.weight(1f)
            )

            // Focus is cleared before the action is sent, so the field gives up focus before
            // navigation starts.
            TextButton(
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterSingleFieldViewAction.NextButtonClicked)
                },
                modifier = Modifier
                    .padding(bottom = Spacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = stringResourceWithPreview(RegisterStrings.nextStep, "Etape suivante"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled,
            )
        }
    }
}
