/*
 * Immutable state read by EmailInputField; the defaults describe an empty field in the DEFAULT
 * state with no validation messages, so changes are made by copying.
 */
package email

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage

data class EmailInputFieldViewState(
    val text: String = "",
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf()
)
