/*
 * Returns this value, or a new empty TextFieldValue when null.
 */
package com.jaldavex.compose.extensions

import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValue?.orEmpty(): TextFieldValue = this ?: TextFieldValue()
