/*
 * Immutable view state for the basic limit field: placeholder string resource, current text with
 * selection, validation messages in an immutable list, and visual field state, all with defaults
 * so an empty instance can be built.
 */
package app.limits.profile

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.ValidationMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class BasicLimitsFieldViewState(
    @StringRes val placeholderRes: Int = -1,
    val textFieldValue: TextFieldValue = TextFieldValue(),
    val validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    val fieldState: InputFieldState = InputFieldState.DEFAULT
)
