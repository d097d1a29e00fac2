/*
 * Returns a copy of the state in which only the field whose index matches gets the new text value;
 * if no index matches, every field stays as it was.
 */
package com.jaldavex.feature.register.ui.firstnames

import kotlinx.collections.immutable.toImmutableList

fun RegisterFirstNamesViewState.updateFieldValue(indexValue: RegisterFirstNamesIndexValue) = copy(
    fieldStates = fieldStates.map { field ->
        if (field.firstNameIndex == indexValue.index) {
            field.copy(fieldValue = indexValue.textFieldValue)
        } else {
            field
        }
    }.toImmutableList()
)
