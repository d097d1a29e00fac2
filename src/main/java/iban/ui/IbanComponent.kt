/*
 * Renders a single-line IBAN input field from an IbanViewState and overlays the state's mask
 * through a visual transformation. Focus is tracked locally, and while the field is focused the
 * mask is always shown. Typed text goes straight to onValueChange, so the caller owns the text and
 * feeds it back through viewState.text.
 */
package iban.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.jaldavex.compose.text.MaskTint
import com.jaldavex.compose.text.MaskVisualTransformation
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs

@Composable
fun IbanComponent(
  modifier: Modifier = Modifier,
  viewState: IbanViewState,
  onValueChange: (String) -> Unit,
  endDecorationClicked: () -> Unit = {},
) {
  // Updated by onFocusChanged below; each change rebuilds the transformation.
  var focused by remember { mutableStateOf(false) }

  val maskTint = MaskTint.ColorTint(viewState.state.placeholderColor(true))
  val mask = viewState.mask
  // Rebuilt only when the mask or focus changes. The tint and the progressive placeholder are read
  // at those moments.
  val visualTransformation = remember(mask, focused) {
    // A blank mask, which is the view state's default, leaves the text shown untransformed.
    if (mask.isBlank()) {
      VisualTransformation.None
    } else {
      MaskVisualTransformation(
        mask = mask,
        maskTint = maskTint,
        progressivePlaceholder = viewState.progressivePlaceholder,
        alwaysShowMask = focused,
      )
    }
  }

  // The caller's modifier is extended rather than replaced. The keyboard is ASCII with autocorrect
  // off.
  InputField(
    value = viewState.text,
    onValueChange = onValueChange,
    specs = InputFieldSpecs(
      lines = InputFieldLines.ONE_LINE,
      state = viewState.state,
    ),
    placeholder = viewState.placeholder,
    modifier = modifier
      .fillMaxWidth()
      .onFocusChanged { focused = it.isFocused },
    validationMessages = viewState.validationMessages,
    endDecoration = viewState.endDecoration,
    endDecorationCallback = endDecorationClicked,
    keyboardOptions = KeyboardOptions(
      autoCorrect = false,
      keyboardType = KeyboardType.Ascii,
    ),
    visualTransformation = visualTransformation,
  )
}
