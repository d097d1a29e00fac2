package com.jaldavex.feature.register.ui.firstnames

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A simple data holder mapping an index to a [TextFieldValue].
 *
 * @param index The index.
 * @param textFieldValue The text field value held.
 */
data class RegisterFirstNamesIndexValue(val index: Int, val textFieldValue: TextFieldValue)
