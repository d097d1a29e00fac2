/*
 * Describes one input field's UI state as either a plain text field or an autocomplete field. The
 * autocomplete variant wraps the same text-field state and adds a suggestion list and an expanded
 * flag. Both variants expose textFieldViewState, and its textFieldType is the key the reducers use
 * to find a field in a list.
 */
package com.jaldavex.core.textfield.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every variant exposes a TextFieldViewState, so callers can read a field's type, text and
 * validation state without checking which variant they hold.
 */
sealed interface FieldViewState {
    val textFieldViewState: TextFieldViewState

    enum class CustomInputType {
        NUMERIC,
    }

    /**
     * A single field's state. [automationTag] is an optional tag carried per field.
     */
    data class TextFieldViewState(
        val textFieldType: AutofillType = AutofillType.NONE,
        val placeholderResId: Int = TextFieldStyles.styleRes,
        val textFieldValue: TextFieldValue = TextFieldValue(),
        val inputFieldState: InputFieldState = InputFieldState.DEFAULT,
        val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
        val initialFocus: Boolean = false,
        val customInputType: CustomInputType? = null,
        val mask: String? = null,
        val progressivePlaceholderResId: Int = TextFieldStyles.styleRes,
        val automationTag: String? = null,
    ) : FieldViewState {
        /**
         * A plain field is its own TextFieldViewState, so an update to it replaces the whole field
         * rather than a nested copy.
         */
        override val textFieldViewState: TextFieldViewState get() = this
    }

    /** Reuses [TextFieldViewState] and adds autocomplete suggestions. */
    data class AutocompleteFieldViewState(
        override val textFieldViewState: TextFieldViewState = TextFieldViewState(),
        val suggestions: ImmutableList<String> = persistentListOf(),
        val suggestionsExpanded: Boolean = false,
        val automationTag: String? = null,
    ) : FieldViewState
}
