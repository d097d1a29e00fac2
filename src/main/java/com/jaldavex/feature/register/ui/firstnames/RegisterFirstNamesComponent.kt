/*
 * Renders the first-names step of registration: a scrolling list of first-name fields, an optional
 * add button, and a Next button placed after the scrolling area. RegisterFirstNamesComponent reads
 * the presenter's current view state and hands it, along with the presenter's dispatch, to
 * RegisterFirstNamesView, which draws one FirstNameInputField per field state. Each interaction
 * (typing, removing, adding, moving on) goes back to the presenter as a RegisterFirstNamesAction.
 * Field events carry that field's firstNameIndex so the presenter knows which entry changed. The
 * composables keep no form data of their own; they hold only focus, scroll position and one
 * measured row height.
 */
package com.jaldavex.feature.register.ui.firstnames

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.StyledButton
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputField
import compose.text.formattedStringResourceWithPreview
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.backgroundPrimary
import theme.bodyTextStyle
import theme.textPrimary
import theme.textSecondary
import theme.titleTextStyle

/**
 * Draws one first-name row: the text field, plus a remove button when the view state allows it.
 * Edits and removals are reported with this field's firstNameIndex. The scrollState belongs to the
 * parent list, so a field that grabs focus can scroll that list.
 */
@Composable
private fun FirstNameInputField(
    viewState: RegisterFirstNamesFieldViewState,
    scrollState: ScrollState,
    onAction: (RegisterFirstNamesAction) -> Unit,
) {
    // The remembered requester survives recomposition, so the focusRequester modifier and the
    // launched effect below target the same field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, the effect runs once when this field enters composition with initialFocus
    // set, and it does not rerun on later recompositions. It focuses the field, then scrolls the
    // shared list to its maxValue, for example to reveal a field just added at the end.
    if (viewState.initialFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    val density = LocalDensity.current
    // This flag gates a one-time capture; lockedHeight stays at 32.dp until the row is first
    // measured.
    var isFirstPositioned by remember { mutableStateOf(false) }
    var lockedHeight by remember { mutableStateOf(32.dp) }

    Row(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                // Only the first measured row height is kept for the remove button
                if (!isFirstPositioned) {
                    isFirstPositioned = true
                    with(density) {
                        // Converts pixels to dp at the current density; a row measured at 168 px
                        // with density 3.0 gives 56.dp. Later height changes, such as validation
                        // messages appearing under the field, leave the button height unchanged.
                        lockedHeight = coordinates.size.height.toDp()
                    }
                }
            },
        horizontalArrangement = Arrangement.Start,
    ) {
        // With weight(1f) the field takes all the width left after the 32.dp remove button. The
        // test tag includes the index so each field can be found on its own. Index 0 uses the
        // label as it is, while other fields format displayIndex into it. The Done action only
        // clears focus.
        InputField(
            specs = InputFieldSpecs(lineNumberType = InputFieldLines.TWO_LINE, state = viewState.fieldState),
            value = viewState.fieldValue,
            onValueChange = {
                onAction(RegisterFirstNamesAction.FieldsAction(RegisterFirstNamesEvent.OnValueChanged(RegisterFirstNamesIndexValue(viewState.firstNameIndex, it))))
            },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .withTestTag("RegisterFirstNamesInputField${viewState.firstNameIndex}"),
            placeholder = if (viewState.firstNameIndex == 0)
                stringResourceWithPreview(viewState.indexLabelRes, "Firstname")
            else formattedStringResourceWithPreview(viewState.indexLabelRes, viewState.displayIndex, preview = "Firstname ${viewState.displayIndex}"),
            validationMessages = viewState.validationMessages,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrect = false,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        )

        // Writing lockedHeight in onGloballyPositioned recomposes this button at the measured
        // height. Until then it uses the 32.dp default.
        if (viewState.hasRemoveButton) {
            IconButton(
                onClick = { onAction(RegisterFirstNamesAction.FieldsAction(RegisterFirstNamesEvent.RemoveFirstNameClicked(viewState.firstNameIndex))) },
                modifier = Modifier
                    .padding(start = Spacing.Xsmall.size)
                    .height(lockedHeight)
                    .width(32.dp),
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Reading viewState.value here makes this composable recompose for every new view state the
 * presenter emits. All actions go straight to the presenter's dispatch.
 */
@Composable
fun RegisterFirstNamesComponent(viewModel: FirstNamesPresenter) {
    val viewState = viewModel.viewStatesAsState()
    RegisterFirstNamesView(viewState.value, viewModel::dispatch)
}

@Composable
private fun RegisterFirstNamesView(state: RegisterFirstNamesViewState, onAction: (RegisterFirstNamesAction) -> Unit) {
    RegisterStepAnimatorContainer {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(horizontal = Spacing.Medium.size)
                .padding(top = Spacing.Xxlarge.size)
                .withTestTag("RegisterFirstNamesContainer"),
        ) {
            // The scroll state is created once here and shared with every field, so an initially
            // focused field can scroll this column to its end.
            val scrollState = rememberScrollState()
            // weight(1f) gives the scrolling column the height left over in the outer column,
            // which keeps the Next button out of the scroll area.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
                    .padding(bottom = Spacing.Medium.size),
            ) {
                Text(
                    text = stringResourceWithPreview(RegisterStrings.firstNamesTitle, "What is your name?"),
                    color = MaterialTheme.colors.textPrimary,
                    style = titleTextStyle(),
                )
                Text(
                    text = stringResourceWithPreview(RegisterStrings.firstNamesSubtitle, "Enter your informations as written in your ID card"),
                    modifier = Modifier.padding(top = Spacing.Xxsmall.size),
                    color = MaterialTheme.colors.textSecondary,
                    style = bodyTextStyle(),
                )
                Column(
                    modifier = Modifier.padding(top = Spacing.Medium.size),
                    verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
                ) {
                    // Fields are drawn in the order of state.fieldStates. The presenter decides
                    // which field shows a remove button or asks for initial focus.
                    state.fieldStates.forEach { field ->
                        FirstNameInputField(
                            viewState = field,
                            scrollState = scrollState,
                            onAction = onAction,
                        )
                    }

                    // The add button disappears once the presenter reports no room for another
                    // field. Tapping it sends AddFirstNameClicked with no index, since the
                    // presenter decides where the new field goes.
                    if (state.hasRoomForField) {
                        ButtonFromState(
                            onClick = { onAction(RegisterFirstNamesAction.FieldsAction(RegisterFirstNamesEvent.AddFirstNameClicked)) },
                            modifier = Modifier.withTestTag("RegisterFirstNamesAddButton"),
                            viewState = ButtonViewState(
                                text = stringResourceWithPreview(RegisterStrings.addFirstName, "Add firstname"),
                                specs = ButtonSpecs(type = ButtonType.TERTIARY, size = ButtonSize.MEDIUM),
                            ),
                        )
                    }
                }
            }

            // Only state.isNextButtonEnabled decides whether this button is enabled. When it is, a
            // tap sends NextButtonClicked and the presenter handles validation and navigation.
            StyledButton(
                onClick = { onAction(RegisterFirstNamesAction.NextButtonClicked) },
                modifier = Modifier
                    .padding(bottom = Spacing.Medium.size)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = AnnotatedString(stringResourceWithPreview(RegisterStrings.nextStep, "Next step")),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled,
            )
        }
    }
}
