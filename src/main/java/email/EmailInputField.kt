/*
 * Draws a one-line email input from an EmailInputFieldViewState, passing its text, field state and
 * validation messages to the shared InputField and handing edits and the keyboard Done action back
 * to the caller.
 */
package email

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import com.jaldavex.compose.ErrorStrings
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import compose.text.stringResourceWithPreview

@Composable
fun EmailInputField(
    state: EmailInputFieldViewState,
    onTextChanged: (String) -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    val inputFieldSpecs = InputFieldSpecs(
        lines = InputFieldLines.ONE_LINE,
        state = state.fieldState,
    )

    // The label resource is passed as the placeholder, with "Email" as the second argument.
    val label = stringResourceWithPreview(ErrorStrings.email_address_label, "Email")

    InputField(
        specs = inputFieldSpecs,
        value = state.text,
        onValueChange = onTextChanged,
        modifier = modifier,
        placeholder = label,
        validationMessages = state.validationMessages,
        keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() })
    )
}
