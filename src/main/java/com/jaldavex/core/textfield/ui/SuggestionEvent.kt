/*
 * Events from an autocomplete field, each naming the field by its AutofillType: the text was
 * edited, the suggestions were dismissed, or a suggestion was picked by its index in the list.
 */
package com.jaldavex.core.textfield.ui

import androidx.compose.ui.text.input.TextFieldValue

sealed interface SuggestionEvent {
    data class ValueChanged(
        val part: AutofillType,
        val value: TextFieldValue,
    ) : SuggestionEvent

    data class SuggestionsDismissed(val part: AutofillType) : SuggestionEvent

    data class SuggestionSelected(
        val part: AutofillType,
        val index: Int,
    ) : SuggestionEvent
}
