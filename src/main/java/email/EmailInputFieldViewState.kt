package email

import immutable.collections.a_2
import immutable.collections.c_2
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage

/**
 * Defaults give empty text in the DEFAULT field state.
 */
data class EmailInputFieldViewState(
    val text: String = "",
    val fieldState: InputFieldState = InputFieldState.DEFAULT,
    val validationMessages: c_2<ValidationMessage> = a_2.a()
)
