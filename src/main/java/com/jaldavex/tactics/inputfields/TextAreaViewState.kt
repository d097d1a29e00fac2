package com.jaldavex.tactics.inputfields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Represents the state of a text area component.
 *
 * @property value The current value of the text area.
 * @property specs The specifications of the text area (type, size, state, maxCharacters).
 * @property placeholder The text to display when the input is empty.
 * @property keyboardOptions The options for the keyboard.
 * @property keyboardActions The actions to perform on keyboard events.
 * @property visualTransformation The visual transformation to apply to the input.
 */
data class TextAreaViewState(
    val value: TextFieldValue,
    val specs: TextAreaSpecs = TextAreaSpecs(),
    val placeholder: String = "",
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None
)
