/*
 * Renders a list of field view states as a vertical column of input fields, using either a plain
 * text field or a dropdown-wrapped autocomplete field for each entry. All user input leaves
 * through one onAction callback as SuggestionEvent values tagged with the field's textFieldType.
 * The caller owns the text and the suggestions and feeds updated state back in. The autocomplete
 * field reuses TextField inside a Dropdown and records in a dropdown selection whether the user
 * dismissed the dropdown or typed a new value. The lambda given to DropdownSelectionEffect reports
 * SuggestionsDismissed for that field.
 */
package com.jaldavex.core.textfield.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.jaldavex.compose.extensions.automationTag
import com.jaldavex.compose.text.MaskVisualTransformation
import com.jaldavex.core.textfield.ui.FieldViewState.AutocompleteFieldViewState
import com.jaldavex.core.textfield.ui.FieldViewState.CustomInputType
import com.jaldavex.core.textfield.ui.FieldViewState.TextFieldViewState
import com.jaldavex.core.textfield.ui.SuggestionEvent.SuggestionSelected
import com.jaldavex.core.textfield.ui.SuggestionEvent.SuggestionsDismissed
import com.jaldavex.core.textfield.ui.SuggestionEvent.ValueChanged
import com.jaldavex.tactics.dropdown.Dropdown
import com.jaldavex.tactics.dropdown.DropdownSelection
import com.jaldavex.tactics.dropdown.DropdownSelectionEffect
import com.jaldavex.tactics.dropdown.rememberDropdownSelection
import com.jaldavex.tactics.inputfields.InputFieldLines.TWO_LINE
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputField
import app.text.style.Spacing

/**
 * Fields are emitted in list order with medium spacing between them, and an empty list yields an
 * empty column.
 */
@Composable
fun TextFieldsView(
    state: FieldsViewState,
    onAction: (SuggestionEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.Medium.value),
    ) {
        state.fields.forEach { field ->
            when (field) {
                is TextFieldViewState -> TextField(field, onAction)
                is AutocompleteFieldViewState -> AutocompleteField(field, onAction)
            }
        }
    }
}

/**
 * The shown text always comes from state.textFieldValue and each edit is only forwarded as
 * ValueChanged, so the field changes only once the caller updates state.
 */
@Composable
fun TextField(state: TextFieldViewState, onAction: (ValueChanged) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the effect launches when this branch enters composition, not on each
    // recomposition, so focus is requested once rather than every frame.
    if (state.initialFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    // Seeded from initialFocus so the mask is right on the first frame when the field starts
    // focused, before onFocusChanged reports. After that, only onFocusChanged updates it, since
    // remember ignores later values of initialFocus.
    var isFocused: Boolean by remember { mutableStateOf(state.initialFocus) }
    // Only NUMERIC gets a number keyboard with autocorrect off; every other value uses the default
    // options.
    val keyboardOptions = remember(state.customInputType) {
        when (state.customInputType) {
            CustomInputType.NUMERIC -> KeyboardOptions(autoCorrect = false, keyboardType = KeyboardType.Number)
            else -> KeyboardOptions.Default
        }
    }
    val placeholderHint = stringResource(id = state.placeholderResId)
    val progressivePlaceholder = stringResource(id = state.progressivePlaceholderResId)
    // Rebuilt when focus flips, since the mask transformation takes isFocused as input, and when the mask
    // or its placeholder changes.
    val visualTransformation = remember(isFocused, state.mask, progressivePlaceholder) {
        if (state.mask != null) {
            MaskVisualTransformation(
                mask = state.mask,
                progressivePlaceholder = progressivePlaceholder,
                alwaysShowMask = isFocused,
            )
        } else {
            // Without a mask the text is shown exactly as typed.
            VisualTransformation.None
        }
    }
    // The focusRequester must be attached to this same element for the LaunchedEffect's
    // requestFocus to land here. The automation tag modifier is appended only when a tag is
    // present.
    InputField(
        specs = InputFieldSpecs(lines = TWO_LINE, state = state.inputFieldState),
        value = state.textFieldValue,
        onValueChange = { value -> onAction(ValueChanged(state.textFieldType, value)) },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                isFocused = it.isFocused
            }
            .then(state.automationTag?.let { Modifier.automationTag(it) } ?: Modifier),
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        placeholder = placeholderHint,
        validationMessages = state.validationMessages,
    )
}

@Composable
fun AutocompleteField(
    state: AutocompleteFieldViewState,
    onAction: (SuggestionEvent) -> Unit,
) {
    // Holds the last way the user left the field: DISMISS from the dropdown's dismiss request, or
    // VALUE from typing a different value.
    val selection = rememberDropdownSelection()
    // The lambda sends SuggestionsDismissed tagged with the inner text field's type, not with any
    // dropdown-level identifier.
    DropdownSelectionEffect(selection) {
        onAction(
            SuggestionsDismissed(state.textFieldViewState.textFieldType)
        )
    }
    // Expansion and items come straight from state, so the dropdown opens or closes only when the
    // caller changes suggestionsExpanded. A click forwards the item and the field type as
    // SuggestionSelected.
    Dropdown(
        expanded = state.suggestionsExpanded,
        onDismissRequest = {
            selection.value = DropdownSelection.DISMISS
        },
        itemList = state.suggestions,
        onItemClicked = {
            onAction(
                SuggestionSelected(
                    state.textFieldViewState.textFieldType,
                    it
                )
            )
        },
        modifier = Modifier
            .wrapContentWidth()
            .then(state.automationTag?.let { Modifier.automationTag(it) } ?: Modifier),
    ) {
        val textFieldViewState = state.textFieldViewState
        TextField(
            state = textFieldViewState,
            onAction = { action ->
                // Typing a different value marks the selection as coming from the field itself
                if (action.value != state.textFieldViewState.textFieldValue) {
                    // When the new value equals the current one, only this marker update is
                    // skipped; the event is still forwarded below either way.
                    selection.value = DropdownSelection.VALUE
                }
                onAction(action)
            },
        )
    }
}
