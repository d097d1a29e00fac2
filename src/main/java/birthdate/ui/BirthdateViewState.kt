/*
 * Immutable input for BirthdateComponent: the field state, the current text and selection, the
 * placeholder and the validation messages. The defaults give an empty field with no messages.
 */
package birthdate.ui

import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class BirthdateViewState(
    val state: InputFieldState = InputFieldState.DEFAULT,
    val fieldValue: TextFieldValue = TextFieldValue(),
    val placeholderText: String = "",
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf()
)
