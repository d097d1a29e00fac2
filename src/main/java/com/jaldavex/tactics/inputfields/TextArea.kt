/*
 * Renders a multi-line text input whose look is driven by a view state. The incoming value is
 * clipped to an optional character limit and drawn through a Material decoration box. Colors, the
 * error border and the send button all depend on the state, and a character counter sits below the
 * field. TextArea measures the field's height on every size change and passes it to the send
 * button, so the button's box spans the whole field and its icon sits in the bottom corner. The
 * two private helpers are called only from TextArea.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import icons.IconResources
import testing.testTag
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor102
import theme.themeColor120
import theme.themeColor140

/**
 * Shows the count against the limit, for example 12 typed with a limit of 200 gives "12 / 200",
 * colored by the area type.
 */
@Composable
private fun CharactersCounter(
    charactersCount: Int,
    maxCharactersAllowed: Int,
    type: TextAreaType
) {
    Text(
        text = "$charactersCount / $maxCharactersAllowed",
        color = type.characterCounterColor,
        style = TextStyles.textStyle10BbCached()
    )
}

/**
 * The box takes its height from the caller's modifier and aligns the icon bottom-end with bottom
 * padding, so as the field grows the icon stays by the last line instead of centering.
 */
@Composable
private fun SendIconButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier.padding(bottom = Spacing.Space300.value),
        contentAlignment = Alignment.BottomEnd
    ) {
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.SEND_ICON,
                    type = IconButtonType.GHOST_SECONDARY,
                    size = IconButtonSize.SMALL
                )
            ),
            onClick = onClick,
            modifier = Modifier.testTag("TextAreaSendIconButton")
        )
    }
}

/**
 * Edits go to onValueChange without clipping; the limit is applied only when the value comes back
 * through state. With a limit of 5 and text "hello", typing "!" reports "hello!" while the field
 * keeps showing "hello". The caller must store each reported value and pass it back in state.value
 * for edits to appear.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextArea(
    state: TextAreaViewState,
    modifier: Modifier = Modifier,
    onValueChange: (TextFieldValue) -> Unit,
    onSendClick: ((TextFieldValue) -> Unit)? = null,
) {
    val density = LocalDensity.current
    val maxCharactersAllowed = state.specs.maxCharacters
    // Cut the displayed text down to the maximum number of characters, if there is one
    val textValue = maxCharactersAllowed?.let {
        state.value.copy(text = state.value.text.take(it))
    } ?: state.value
    val shape = RoundedCornerShape(Radius.Radius200.value)
    // Starts at 0.dp until the first measurement; it is written by onSizeChanged and read by the
    // send button, so the button's height follows the field one layout pass later.
    var inputHeight by remember { mutableStateOf(0.dp) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Space100.value),
        horizontalAlignment = Alignment.End
    ) {
        // Only DISABLED blocks editing; an ERROR field stays editable and only gains a border.
        val enabled = state.specs.state != TextAreaState.DISABLED
        val textStyle = state.specs.textStyle
        val brush = SolidColor(state.specs.state.textColor)
        // onSizeChanged reports pixels, which are converted to dp with the current density before
        // being stored.
        val textFieldModifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                inputHeight = density.run { size.height.toDp() }
            }
            .then(
                if (state.specs.state == TextAreaState.ERROR) {
                    // The one-dp border uses the same rounded shape as the background, so it
                    // follows the corners.
                    Modifier.border(
                        border = BorderStroke(
                            width = 1.dp,
                            color = state.specs.type.errorBorderColor
                        ),
                        shape = shape
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged when there is no error.
                    Modifier
                }
            )
        // BasicTextField draws only the bare text; the decoration box adds the background,
        // placeholder, padding and trailing icon around innerTextField.
        BasicTextField(
            value = textValue,
            onValueChange = onValueChange,
            modifier = textFieldModifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = state.keyboardOptions,
            keyboardActions = state.keyboardActions,
            maxLines = state.specs.maxLines,
            visualTransformation = state.visualTransformation,
            cursorBrush = brush,
            decorationBox = { innerTextField ->

                val interactionSource = remember { MutableInteractionSource() }
                val textColor = state.specs.state.textColor
                val colors = TextFieldDefaults.textFieldColors(
                    textColor = textColor,
                    backgroundColor = state.specs.type.backgroundColor,
                    cursorColor = state.specs.state.textColor,
                    errorCursorColor = MaterialTheme.colors.themeColor102,
                    trailingIconColor = state.specs.type.iconColor,
                    disabledTrailingIconColor = MaterialTheme.colors.themeColor140.copy(alpha = 0.4f),
                    errorTrailingIconColor = MaterialTheme.colors.themeColor120
                )

                TextFieldDefaults.TextFieldDecorationBox(
                    value = textValue.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = false,
                    visualTransformation = state.visualTransformation,
                    interactionSource = interactionSource,
                    placeholder = {
                        Text(
                            text = state.placeholder,
                            style = state.specs.placeholderStyle,
                        )
                    },
                    trailingIcon = if (onSendClick != null && state.specs.state == TextAreaState.DEFAULT) {
                        {
                            // Shown only when a send callback exists and the state is DEFAULT. The
                            // click passes the clipped textValue, not the raw state value.
                            SendIconButton(
                                onClick = { onSendClick.invoke(textValue) },
                                modifier = Modifier.height(inputHeight)
                            )
                        }
                    } else {
                        // A null trailing icon removes the slot, so the text can use the full
                        // width.
                        null
                    },
                    shape = shape,
                    colors = colors,
                    contentPadding = PaddingValues(Spacing.Space300.value)
                )
            }
        )

        // Animates the counter in or out when a limit is added or removed.
        AnimatedVisibility(visible = maxCharactersAllowed != null) {
            // The let unwraps the limit to a non-null Int inside the content lambda, where the
            // visibility check gives no smart cast.
            maxCharactersAllowed?.let {
                // The count is taken from the clipped text, so it never shows more than the limit.
                CharactersCounter(
                    charactersCount = textValue.text.length,
                    maxCharactersAllowed = it,
                    type = state.specs.type
                )
            }
        }
    }
}
