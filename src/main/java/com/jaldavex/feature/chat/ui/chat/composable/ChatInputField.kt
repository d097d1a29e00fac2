/*
 * Renders the chat composer: a text field fixed at three lines that holds its own draft, a
 * trailing send button that passes the draft to the caller, and a spacer under it that covers the
 * navigation bar inset. The draft lives only in this composable's remembered state, so callers see
 * the text only when send is pressed. Sending runs in this order: onSend gets the draft, then the
 * draft is cleared, then the software keyboard is hidden. Only the field's top corners are
 * rounded, so its square bottom edge meets the spacer, which is painted in the same background
 * color.
 */
package com.jaldavex.feature.chat.ui.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.chat.ui.ChatTranslations
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonViewState
import compose.shadow.shadow
import compose.text.stringResourceWithPreview
import icons.IconResources
import theme.RadiusToken
import theme.bodyTextStyle
import theme.inputBackgroundColor
import theme.inputBorderColor
import theme.inputTextStyle
import theme.placeholderTextColor
import theme.themeColor121

/**
 * `enable` only drives the text field's enabled flag; `onSend` receives the draft exactly as
 * typed, with nothing trimmed.
 */
@Composable
internal fun ChatInputField(
    enable: Boolean,
    modifier: Modifier = Modifier,
    onSend: (userText: String) -> Unit
) {
    val density = LocalDensity.current
    // Can be null, so the keyboard is hidden through a safe call and the send path still clears
    // the draft when no controller exists.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Remembered across recompositions but owned by this composable; it starts empty again if the
    // composable leaves and re-enters composition.
    var text by remember { mutableStateOf("") }

    // Read once and shared by the text field colors and the spacer below, so both surfaces match
    // with no visible seam.
    val backgroundColor = MaterialTheme.colors.inputBackgroundColor

    Column(
        modifier = modifier
    ) {
        val cornerRadius = RadiusToken.Radius400.size
        // Because minLines and maxLines are both 3, the field keeps a constant three-line height
        // and scrolls longer input inside itself rather than growing.
        TextField(
            value = text,
            onValueChange = { newValue ->
                text = newValue
            },
            modifier = Modifier
                .shadow(MaterialTheme.colors.inputBorderColor, cornerRadius, 2.dp, (-1).dp)
                .fillMaxWidth(),
            enabled = enable,
            textStyle = inputTextStyle(),
            placeholder = { Placeholder() },
            trailingIcon = {
                SendButton(
                    enabled = text.isNotEmpty(),
                    onClick = {
                        onSend(text)
                        text = ""
                        softwareKeyboardController?.hide()
                    }
                )
            },
            maxLines = 3,
            minLines = 3,
            shape = RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius),
            colors = TextFieldDefaults.textFieldColors(
                textColor = MaterialTheme.colors.themeColor121,
                backgroundColor = backgroundColor,
                cursorColor = MaterialTheme.colors.themeColor121,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // Extends the input background below the field over the bottom system inset
        val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
        // Converts the navigation bar bottom inset from pixels to dp through the current density.
        // For example, 48 px at density 2.0 gives a 24 dp spacer, and with no bottom inset the
        // height is 0.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomInset)
                .background(backgroundColor)
        )
    }
}

@Composable
private fun Placeholder() {
    Text(
        text = stringResourceWithPreview(
            ChatTranslations.questionPlaceholder,
            preview = "Poses ta question ici"
        ),
        style = bodyTextStyle(),
        color = MaterialTheme.colors.placeholderTextColor
    )
}

/**
 * Enabled whenever the draft is non-empty, so text made only of spaces still enables sending.
 */
@Composable
private fun SendButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        viewState = IconButtonViewState(
            specs = IconButtonSpecs(
                decoration = IconResources.SEND_ICON,
                size = IconButtonSize.MEDIUM,
            ),
            enabled = enabled
        ),
        onClick = onClick
    )
}
