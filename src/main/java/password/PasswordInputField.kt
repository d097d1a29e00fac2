/*
 * Renders a single-line password input through InputField, choosing masking from the view state
 * and reporting edits, visibility toggles and the keyboard done action back to the caller. One
 * transformation value drives both how the field draws its text and a custom semantics property.
 * That property is declared at the end of the file through a private key.
 */
package password

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.jaldavex.compose.ErrorStrings
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs

import compose.text.stringResourceWithPreview

/**
 * Password field built on [InputField].
 *
 * The text is masked unless [PasswordInputFieldViewState.isPasswordVisible] is set;
 * [onTogglePasswordVisible] and [onDone] handle the toggle and the keyboard's done action.
 */
@Composable
fun PasswordInputField(
    state: PasswordInputFieldViewState,
    onTextChanged: (String) -> Unit,
    onTogglePasswordVisible: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Default,
) {
    // Holds the masking transformation; remember keeps one instance across recompositions instead
    // of creating a new one each time.
    val noVisualTransformation = remember { PasswordVisualTransformation() }

    // Masks the text while the password is hidden and shows it unchanged once isPasswordVisible is
    // true.
    val visualTransformation = if (!state.isPasswordVisible) {
        noVisualTransformation
    } else {
        VisualTransformation.None
    }

    InputField(
        specs = InputFieldSpecs(
            lines = InputFieldLines.ONE_LINE,
            state = state.fieldState,
        ),
        value = state.text,
        onValueChange = onTextChanged,
        modifier = modifier
            // Exposes the current visual transformation in the semantics tree
            .semantics {
                // Uses the same value that is passed as visualTransformation to InputField below,
                // so the semantics tree always matches what the field draws.
                this.visualTransformation = visualTransformation
            },
        placeholder = stringResourceWithPreview(id = ErrorStrings.passwordLabel, preview = "Password"),
        validationMessages = state.validationMessages,
        endDecoration = state.visibilityToggleDescriptionRes,
        endDecorationCallback = onTogglePasswordVisible,
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = imeAction,
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        visualTransformation = visualTransformation
    )
}

/**
 * Key under which the delegated visualTransformation property below stores and reads its value in
 * a node's semantics configuration.
 */
private val VisualTransformationKey = SemanticsPropertyKey<VisualTransformation>("VisualTransformation")

/**
 * Semantics property holding the visual transformation applied to the field.
 */
var SemanticsPropertyReceiver.visualTransformation by VisualTransformationKey
