/*
 * Renders the referral-code step of registration and sends every user input to the view model as a
 * RegisterSingleFieldViewAction. The public composable reads the view model's state and passes it,
 * along with handleAction, to a private stateless view. That view builds a scrolling body above a
 * Validate button that stays fixed at the bottom. The body holds a title, a description, a
 * one-line code field and a box listing the bonus conditions. Edits go out as ValueChanged. The
 * Done key and the button both send NextButtonClicked, and the keyboard path does so only when
 * state.isNextButtonEnabled is true.
 */
package com.jaldavex.feature.register.ui.godfather

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.boldItalicUnderlineTags
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.toValidationMessages
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import images.R
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.bb16
import theme.bb22
import theme.boxBackground
import theme.eb14
import theme.eb16
import theme.screenBackground
import theme.textPrimary
import theme.textSecondary

@Composable
fun RegisterGodfatherComponent(viewModel: RegisterGodfatherViewModel) {
    // The state is read through a delegate inside the composable, so each state the view model
    // publishes recomposes the view below.
    val state by viewModel.viewStatesAsState()

    // Passing handleAction as a method reference means the view only sees state and a callback, so
    // it can be composed without a view model.
    RegisterGodfatherView(state = state, onAction = viewModel::handleAction)
}

@Composable
private fun RegisterGodfatherView(
    state: RegisterGodfatherViewState,
    onAction: (RegisterSingleFieldViewAction) -> Unit
) {
    // remember keeps the same FocusRequester across recompositions. The field's focusRequester
    // modifier and the LaunchedEffect must share one instance, or requestFocus would target a
    // requester that is not attached to the field.
    val focusRequester = remember { FocusRequester() }
    // The button uses this to clear focus and close the keyboard before it moves on.
    val focusManager = LocalFocusManager.current

    RegisterStepAnimatorContainer {
        // Focus the text field when the content is first composed
        LaunchedEffect(Unit) {
            // Because the key is Unit, this runs once each time the container's content enters
            // composition, not on every state change. It runs after composition, so the field's
            // requester is already attached when focus is requested.
            focusRequester.requestFocus()
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.screenBackground)
                .padding(horizontal = Spacing.Medium.value)
                .withTestTag("RegisterGodfatherContainer")
        ) {
            // weight(1f) gives this column the height that the button leaves free, so the button
            // stays pinned at the bottom while the texts, field and bonus box scroll above it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                Text(
                    text = stringResourceWithPreview(RegisterStrings.godfatherTitle, "Referral code"),
                    modifier = Modifier.padding(top = Spacing.Xxlarge.value),
                    color = MaterialTheme.colors.textPrimary,
                    style = bb22
                )
                Text(
                    text = stringResourceWithPreview(
                        RegisterStrings.godfatherDescription,
                        "Enter the code given by your referred"
                    ),
                    modifier = Modifier.padding(top = Spacing.Xxsmall.value),
                    color = MaterialTheme.colors.textSecondary,
                    style = eb16
                )
                // The field is controlled: it shows only state.inputFieldViewState.value. Each
                // keystroke becomes a ValueChanged action, and the text on screen changes only
                // once the view model publishes a new state holding it. Validation state and
                // messages come from the same inputFieldViewState.
                InputField(
                    specs = InputFieldSpecs(
                        lineNumberType = InputFieldLines.ONE_LINE,
                        state = state.inputFieldViewState.inputFieldState
                    ),
                    value = state.inputFieldViewState.value,
                    onValueChange = { onAction(RegisterSingleFieldViewAction.ValueChanged(it)) },
                    modifier = Modifier
                        .padding(top = Spacing.Medium.value)
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .withTestTag("RegisterGodfatherField"),
                    placeholder = stringResourceWithPreview(RegisterStrings.godfatherFieldLabel, "Referral code"),
                    validationMessages = state.inputFieldViewState.validationMessages
                        .toValidationMessages(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        autoCorrect = false,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (state.isNextButtonEnabled) {
                                // This repeats the button's enabled check, so the Done key can't
                                // submit a value the button would refuse. Unlike the button, this
                                // path does not clear focus first. Characters capitalization only
                                // asks the keyboard for upper case and does not force it, and
                                // autocorrect is off so the typed code is not changed.
                                onAction(RegisterSingleFieldViewAction.NextButtonClicked)
                            }
                        }
                    )
                )
                // Order matters in this modifier chain. The top padding sits outside the rounded
                // background, and the later Small padding sits inside it as the box's inner
                // margin.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.Xxxlarge.value)
                        .background(
                            color = MaterialTheme.colors.boxBackground,
                            shape = RoundedCornerShape(Spacing.Xsmall.value)
                        )
                        .padding(Spacing.Small.value)
                ) {
                    Text(
                        text = stringResourceWithPreview(RegisterStrings.godfatherBonusTitle, "Referral bonus"),
                        color = MaterialTheme.colors.textPrimary,
                        style = bb16
                    )
                    // The resource text holds inline tags such as <b>. It is shown through
                    // AnnotatedStringState with boldItalicUnderlineTags instead of plain Text, so
                    // the tags are not displayed as literal characters.
                    RichText(
                        text = AnnotatedStringState(
                            stringResourceWithPreview(
                                RegisterStrings.godfatherBonusConditions,
                                "To get your bonus, <b>all theses conditions must be met</b>"
                            ),
                            boldItalicUnderlineTags()
                        ),
                        modifier = Modifier.padding(top = Spacing.Xsmall.value),
                        color = MaterialTheme.colors.textSecondary,
                        style = eb14
                    )
                    Separator(
                        modifier = Modifier.padding(
                            top = Spacing.Small.value,
                            bottom = Spacing.Small.value
                        ),
                        type = SeparatorType.LIGHT
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription marks the icon as decorative, so the RichText
                        // beside it is the only content read out for this row.
                        Image(
                            painter = painterResource(id = R.drawable.ic_account_check),
                            contentDescription = null,
                            modifier = Modifier.size(size = 32.dp)
                        )
                        // Start padding keeps the text apart from the 32 dp icon. CenterVertically
                        // aligns the icon with the middle of the text block when the text wraps
                        // onto several lines.
                        RichText(
                            text = AnnotatedStringState(
                                stringResourceWithPreview(
                                    RegisterStrings.godfatherBonusDepositCondition,
                                    "You must do a <b>first deposit</b> and <b>validate your account</b> sending your mandatory documents"
                                ),
                                boldItalicUnderlineTags()
                            ),
                            modifier = Modifier.padding(start = Spacing.Small.value),
                            color = MaterialTheme.colors.textSecondary,
                            style = eb14
                        )
                    }
                }
            }
            // Clearing focus before sending NextButtonClicked closes the keyboard as the step
            // moves on. Whether the button can be pressed, and whether it shows progress, come
            // only from state.isNextButtonEnabled and state.isLoading.
            TextButton(
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterSingleFieldViewAction.NextButtonClicked)
                },
                modifier = Modifier
                    .padding(top = Spacing.Xsmall.value, bottom = Spacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = stringResourceWithPreview(RegisterStrings.validate, "Validate"),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled,
                loading = state.isLoading
            )
        }
    }
}
