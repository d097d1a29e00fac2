/*
 * Renders a single-line birthdate field that shows its text through a ##/##/#### mask tinted with
 * the field state's placeholder colour. Focus is tracked locally in isFocused, which is passed to
 * the mask as its third argument, alwaysShowMask. Edits are passed to the caller unchanged.
 */
package birthdate.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.MaskTint
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputField

@Composable
fun BirthdateComponent(
    modifier: Modifier = Modifier,
    viewState: BirthdateViewState,
    onValueChange: (TextFieldValue) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // Set by onFocusChanged below. A change recomposes the component and, through the remember
    // keys, rebuilds the mask.
    var isFocused by remember { mutableStateOf(false) }
    val color = viewState.state.placeholderColor(true)
    // Keyed on focus, colour and placeholder: the mask is rebuilt when any of them changes,
    // using the values current at that moment.
    val visualTransformation = remember(isFocused, color, viewState.placeholderText) {
         BirthdateMaskTransformation(
            MaskTint.ColorTint(color),
             viewState.placeholderText,
            isFocused
        )
    }

    // The field is controlled: it always displays viewState.fieldValue. Typed text therefore only
    // appears once the caller stores the value from onValueChange back into a new view state.
    InputField(
        specs = InputFieldSpecs(lines = InputFieldLines.ONE_LINE, state = viewState.state),
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .withTestTag("BirthdateInputField"),
        placeholder = viewState.placeholderText,
        validationMessages = viewState.validationMessages,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Text
        ),
        value = viewState.fieldValue,
        onValueChange = { onValueChange(it) },
        visualTransformation = visualTransformation
    )
}
