/*
 * Holds the ordered list of field states and a form-wide validity flag.
 */
package com.jaldavex.core.textfield.ui

data class FieldsViewState(
    val fields: List<FieldViewState> = emptyList(),
    val isValid: Boolean = false,
)
