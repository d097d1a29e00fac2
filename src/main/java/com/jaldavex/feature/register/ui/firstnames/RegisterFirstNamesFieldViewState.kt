/*
 * Describes how one first-name input is shown: its zero-based position, input state, text,
 * messages, focus flag and whether it can be removed. Every property has a default, so a blank
 * first field needs no arguments.
 */
package com.jaldavex.feature.register.ui.firstnames

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class RegisterFirstNamesFieldViewState(
    val firstNameIndex: Int = 0,
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val initialFocus: Boolean = false,
    val hasRemoveButton: Boolean = false
) {
    /**
     * Computed once at construction from the zero-based index, so index 0 shows as 1 and index 2
     * as 3. copy() runs the constructor again, so the value follows a new index.
     */
    val displayIndex: Int = firstNameIndex + 1

    // The first field gets its own label, every further field shares another one
    @get:StringRes
    val indexLabelRes: Int
        get() = if (firstNameIndex == 0) {
            RegisterStrings.firstNameLabel
        } else {
            RegisterStrings.additionalFirstNameLabel
        }
}
