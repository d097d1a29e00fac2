/*
 * Renders the two-line numeric input for a basic limit from a BasicLimitsFieldViewState, showing
 * an info icon whose tap calls infoClickAction. Edits are passed back as plain strings, so the
 * caller must build a new view state for the typed text to appear. The first validation message is
 * also published as a custom semantics property so tests can read it.
 */
package app.limits.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import icons.IconResources
import compose.text.stringResourceWithPreview

/**
 * Custom semantics key for the banner text; the extension property below lets a semantics block
 * write it and lets test matchers read it back.
 */
private val basicLimitsInputFieldBannerKey = SemanticsPropertyKey<String>("BasicLimitsInputFieldBanner")
var SemanticsPropertyReceiver.basicLimitsInputFieldBanner by basicLimitsInputFieldBannerKey

@Composable
fun BasicLimitsFieldComponent(
    modifier: Modifier = Modifier,
    basicLimitsFieldViewState: BasicLimitsFieldViewState,
    onValueChange: (String) -> Unit,
    infoClickAction: () -> Unit
) {
    // onValueChange keeps only the text of the new TextFieldValue, dropping its selection and
    // composition.
    InputField(
        specs = InputFieldSpecs(
            lines = InputFieldLines.TWO_LINE,
            state = basicLimitsFieldViewState.fieldState
        ),
        value = basicLimitsFieldViewState.textFieldValue,
        onValueChange = { onValueChange(it.text) },
        placeholder = stringResourceWithPreview(
            id = basicLimitsFieldViewState.placeholderRes,
            preview = "placeholder here"
        ),
        validationMessages = basicLimitsFieldViewState.validationMessages,
        endDecoration = IconResources.INFO,
        endDecorationCallback = infoClickAction,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrect = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Default
        ),
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                // Set to an empty string when there are no validation messages, so the property is
                // written on every composition.
                basicLimitsInputFieldBanner = basicLimitsFieldViewState.validationMessages.firstOrNull()?.text.orEmpty()
            }
    )
}
