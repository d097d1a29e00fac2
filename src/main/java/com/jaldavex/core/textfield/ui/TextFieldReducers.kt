/*
 * Pure reducers that return updated copies of a FieldsViewState or of a single field, and find
 * fields by the textFieldType of their shared TextFieldViewState. They show and clear suggestions,
 * add and remove fields, map a validation result onto a field's state and messages, and write new
 * text. None changes its input; each call builds a new fields list, so calls can be chained.
 */
package com.jaldavex.core.textfield.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.StepIndicatorState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import result2.ResultState
import app.error2.TextFieldError
import com.github.michaelbull.result.getError

fun FieldsViewState.withSuggestions(
    part: AutofillType,
    suggestions: ImmutableList<String>,
): FieldsViewState = copy(
    fields = fields.map { field ->
        if (field is FieldViewState.AutocompleteFieldViewState &&
            field.textFieldViewState.textFieldType == part
        ) {
            // Expansion follows the list, so passing an empty list both clears the suggestions and
            // collapses them.
            field.copy(
                suggestions = suggestions,
                suggestionsExpanded = suggestions.isNotEmpty(),
            )
        } else {
            field
        }
    },
)

fun FieldsViewState.clearSuggestions(): FieldsViewState = copy(
    fields = fields.map { field ->
        if (field is FieldViewState.AutocompleteFieldViewState) {
            // Clears every autocomplete field whatever its type; plain fields pass through
            // unchanged.
            field.copy(suggestions = persistentListOf(), suggestionsExpanded = false)
        } else {
            field
        }
    },
)

fun FieldsViewState.addFieldIfAbsent(fieldViewState: FieldViewState): FieldsViewState {
    val exists = fields.any {
        it.textFieldViewState.textFieldType == fieldViewState.textFieldViewState.textFieldType
    }
    // Matching is by type only, so a new field whose type is already present is dropped even if
    // its other properties differ; new fields are appended at the end.
    return if (exists) this else copy(fields = fields + fieldViewState)
}

/**
 * Success, null and any state other than a wrapped result or Pending give DEFAULT with no
 * messages; Pending gives VALIDATING; a failure gives ERROR.
 */
fun FieldViewState.TextFieldViewState.applyValidation(
    result: ResultState?,
): FieldViewState.TextFieldViewState = when (result) {
    is ResultState.ResultWrapper -> {
        if (result.result.isOk) {
            copy(
                inputFieldState = InputFieldState.DEFAULT,
                validationMessages = persistentListOf(),
            )
        } else {
            // The message is kept only when hasEnoughData is true; otherwise the field still shows
            // ERROR, but with an empty message list.
            val errorMessage = (result.result.getError() as TextFieldError)
                .takeIf { it.hasEnoughData }
                ?.let { it.errorMessage }
            copy(
                inputFieldState = InputFieldState.ERROR,
                validationMessages =
                    if (errorMessage == null) {
                        persistentListOf()
                    } else {
                        persistentListOf(
                            ValidationMessage(
                                text = errorMessage,
                                style = StepIndicatorState.ERROR,
                            ),
                        )
                    },
            )
        }
    }
    is ResultState.Pending -> copy(
        inputFieldState = InputFieldState.VALIDATING,
        validationMessages = persistentListOf(),
    )
    else -> copy(
        inputFieldState = InputFieldState.DEFAULT,
        validationMessages = persistentListOf(),
    )
}

fun FieldsViewState.applyValidationToPart(
    part: AutofillType,
    result: ResultState?,
): FieldsViewState = copy(
    fields = fields.map { field ->
        if (field.textFieldViewState.textFieldType != part) {
            field
        } else {
            // Every field of the matching type is updated; an autocomplete field gets validation
            // on its inner state, so its suggestions are kept.
            when (field) {
                is FieldViewState.TextFieldViewState ->
                    field.applyValidation(result)
                is FieldViewState.AutocompleteFieldViewState ->
                    field.copy(textFieldViewState = field.textFieldViewState.applyValidation(result))
            }
        }
    },
)

fun FieldViewState.withText(text: TextFieldValue): FieldViewState =
    when (this) {
        is FieldViewState.TextFieldViewState -> copy(textFieldValue = text)
        is FieldViewState.AutocompleteFieldViewState ->
            copy(textFieldViewState = textFieldViewState.copy(textFieldValue = text))
    }

fun FieldsViewState.withTextValues(
    vararg values: Pair<AutofillType, TextFieldValue?>,
): FieldsViewState = copy(
    fields = fields.map { field ->
        val text = values.firstOrNull { it.first == field.textFieldViewState.textFieldType }
            ?.second
        // Only the first pair for a type counts: given (A to null, A to x), the null is found
        // first and field A keeps its old text.
        if (text != null) field.withText(text) else field
    },
)

/**
 * Removes every field of that type, not just the first.
 */
fun FieldsViewState.removeField(part: AutofillType): FieldsViewState =
    copy(fields = fields.filter { it.textFieldViewState.textFieldType != part })
