/*
 * Provides a Compose text input that shows a bordered field with optional start and end icons and
 * any validation messages stacked below it. The TextFieldValue overload builds the column, exposes
 * editing actions to accessibility services, and picks a one-line layout (a plain Row decoration)
 * or a two-line layout (a Material decoration box with a floating label) from `specs.type()`. The
 * String overload keeps its own TextFieldValue, so cursor and IME composition survive
 * recomposition, and reports only text changes to the caller. `InputFieldWithValue` forwards to
 * the String overload without icons. Both layouts read state, variant and dimensions from `specs`:
 * DISABLED means not editable at 0.4 alpha, and VALIDATING adds a progress spinner.
 */
package com.jaldavex.tactics.inputfields

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.insertTextAtCursor
import androidx.compose.ui.semantics.isEditable
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import testing.withTestTag
import tokens.IconSize
import app.text.style.Radius
import app.text.style.Spacing
import tokens.contentPrimary
import tokens.errorCursor
import tokens.errorIcon

/**
 * User input field composed of a text field, optional icons at the start and the end,
 * and validation messages displayed below the text field.
 *
 * @param specs define the kind of text field we would like to use depending on input types and action
 * @param value the input text to be shown in the text field
 * @param onValueChange the callback that is triggered when the input service updates the text.
 * An updated text comes as a parameter of the callback
 * @param modifier The [Modifier] to be applied to this composable
 * @param placeholder the placeholder for this [InputField]
 * @param validationMessages list of validation messages displayed below [InputField]
 * @param startDecoration icon placed at the start of the text field and represented using [InputFieldIcon]. null means no decoration
 * @param endDecoration icon placed at the end of the text field and represented using [InputFieldIcon]. null means no decoration
 * @param endDecorationCallback lambda called when end icon is clicked. [endDecoration] param should be != null
 * @param keyboardOptions Software keyboard options that contains configurations such as
 * [KeyboardType] and [ImeAction].
 * @param keyboardActions Software keyboard actions to be performed when an action
 * is triggered for example ImeAction.Search.
 * @param visualTransformation transformation applied to the displayed text
 */
@Composable
fun InputField(
    specs: InputFieldSpecs,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    @DrawableRes
    startDecoration: Int? = null,
    @DrawableRes
    endDecoration: Int? = null,
    endDecorationCallback: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // The field comes first and the messages follow, each separated by the extra-small spacing
    // token.
    Column(
        // Exposes the text editing actions of the inner field on the whole component
        modifier = modifier.semantics {
            // Accessibility services treat the whole column as editable unless the specs state is
            // DISABLED.
            isEditable = specs.state() != InputFieldState.DISABLED
            // Replaces the whole text. Built from `TextFieldValue(text.text)`, the new value has
            // the default selection, so the cursor lands at offset 0. Returning true reports the
            // action as handled.
            setText { text ->
                onValueChange(TextFieldValue(text.text))
                true
            }
            // This performs no work of its own; it only reports the click as handled when the
            // field is not DISABLED.
            onClick { specs.state() != InputFieldState.DISABLED }
            // Splices the text into the current value and places the cursor right after it. For
            // example, "hello" with selection 1..3 and inserted "XY" becomes "hXYlo" with the
            // cursor at 3.
            insertTextAtCursor { text ->
                val start = value.selection.min
                val newText = value.text.replaceRange(start, value.selection.max, text.text)
                onValueChange(TextFieldValue(newText, TextRange(start + text.text.length)))
                true
            }
        },
        verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size)
    ) {
        // This `when` covers every InputFieldLines value with no else branch, so adding a new
        // value means adding a branch here. Both branches receive identical arguments.
        when (specs.type()) {
            // Single-row layout in which the placeholder sits inside the field and disappears once
            // there is text.
            InputFieldLines.ONE_LINE -> {
                OneLineInputField(
                    specs = specs,
                    value = value,
                    onValueChange = onValueChange,
                    placeholder = placeholder,
                    startDecoration = startDecoration,
                    endDecoration = endDecoration,
                    endDecorationCallback = endDecorationCallback,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = visualTransformation
                )
            }

            // Two-row layout in which the placeholder acts as a floating label above the text.
            InputFieldLines.TWO_LINE -> {
                TwoLinesInputField(
                    specs = specs,
                    value = value,
                    onValueChange = onValueChange,
                    placeholder = placeholder,
                    startDecoration = startDecoration,
                    endDecoration = endDecoration,
                    endDecorationCallback = endDecorationCallback,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = visualTransformation
                )
            }
        }

        // Draws one InputMessage per entry, in list order. An empty list leaves only the field in
        // the column.
        validationMessages.forEach { message ->
            InputMessage(
                inputMessageViewState = InputMessageViewState(
                    text = message.text,
                    version = when (specs.variant()) {
                        InputFieldType.DEF -> InputFieldStyle.DEF
                        InputFieldType.ALT -> InputFieldStyle.ALT
                    },
                    style = message.style
                )
            )
        }
    }
}

/**
 * String-based overload. It wraps the caller's text in a locally remembered TextFieldValue so
 * selection and composition persist while the caller only ever stores a String.
 */
@Composable
fun InputField(
    specs: InputFieldSpecs,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    @DrawableRes
    startDecoration: Int? = null,
    @DrawableRes
    endDecoration: Int? = null,
    endDecorationCallback: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Remembered without a key, so the same state survives every recomposition of this call site
    // and keeps the last known selection and composition.
    var textFieldValueState by remember {
        mutableStateOf(TextFieldValue(text = value))
    }
    // The text always comes from the caller's `value`, while selection and composition come from
    // the stored state. A caller that rewrites the text therefore overrides what was typed.
    val textFieldValue = textFieldValueState.copy(text = value)

    // Keeps the stored selection and composition in sync with the displayed value
    SideEffect {
        // SideEffect runs after each successful composition. The state is written back only when
        // selection or composition differ, so an unchanged value does not trigger another
        // recomposition.
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }

    // Reset whenever the caller passes a new `value`, so the next comparison starts from the
    // caller's text.
    var lastTextValue by remember(value) { mutableStateOf(value) }

    // Every edit updates the stored TextFieldValue, but the caller hears only about text changes.
    // For example, moving the cursor in "abc" fires nothing, while typing "d" fires once with
    // "abcd".
    InputField(
        specs = specs,
        value = textFieldValue,
        onValueChange = { newTextFieldValueState ->
            textFieldValueState = newTextFieldValueState
            val stringChangedSinceLastInvocation = lastTextValue != newTextFieldValueState.text
            lastTextValue = newTextFieldValueState.text
            if (stringChangedSinceLastInvocation) {
                // Only a change in text, and never a change in cursor or composition alone,
                // reaches the String callback.
                onValueChange.invoke(newTextFieldValueState.text)
            }
        },
        modifier = modifier,
        placeholder = placeholder,
        validationMessages = validationMessages,
        startDecoration = startDecoration,
        endDecoration = endDecoration,
        endDecorationCallback = endDecorationCallback,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation
    )
}

/**
 * One-line layout. It uses a BasicTextField whose decoration is a Row holding the start icon, the
 * text area with its placeholder, an optional spinner and the end icon.
 */
@Composable
private fun OneLineInputField(
    specs: InputFieldSpecs,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    @DrawableRes
    startDecoration: Int? = null,
    @DrawableRes
    endDecoration: Int? = null,
    endDecorationCallback: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    // Updated by `onFocusChanged` below. It feeds icon tinting, so icons use the placeholder tint
    // only while the field is empty and unfocused.
    var hasFocus by remember { mutableStateOf(false) }
    // Recomputed only when `value` changes. The placeholder stays visible whenever the text is
    // empty, even while the field has focus.
    val isPlaceholderDisplayed by remember(value) { mutableStateOf(value.text.isEmpty()) }

    // The border colour comes from the variant and state. The alpha is applied after the border,
    // so a DISABLED field fades as a whole at 0.4 and also stops accepting input through
    // `enabled`.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged { hasFocus = it.isFocused }
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = specs.variant().errorBorderColor(specs.state())
                ),
                shape = RoundedCornerShape(Radius.Medium.size)
            )
            .alpha(if (specs.state() == InputFieldState.DISABLED) 0.4f else 1f),
        enabled = specs.state() != InputFieldState.DISABLED,
        textStyle = specs.dimensions().textStyle().copy(color = specs.state().textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = specs.isSingleLine(),
        maxLines = specs.maxLines(),
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(specs.state().textColor),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .background(
                        color = specs.variant().backgroundColor(),
                        shape = RoundedCornerShape(Spacing.Xsmall.size)
                    )
                    .padding(
                        horizontal = Spacing.Small.size,
                        vertical = specs.dimensions().verticalPadding()
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Drawn only for a non-null drawable. Its tint follows `activeColor` of the
                // empty-and-unfocused flag.
                startDecoration?.let {
                    InputFieldIcon(
                        modifier = Modifier
                            .padding(end = Spacing.Xsmall.size)
                            .withTestTag("StartDecorationInputFieldIcon"),
                        drawable = it,
                        state = specs.state(),
                        isPlaceholderDisplayed = isPlaceholderDisplayed && !hasFocus
                    )
                }

                // `weight(1f, fill = false)` lets the text area take at most the space left after
                // the icons and spinner, so the end icon keeps its place.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                ) {
                    // The placeholder Text sits under the inner text field in the same Box.
                    // Because `innerTextField` is invoked afterwards, the cursor and typed text
                    // draw on top of it.
                    if (isPlaceholderDisplayed) {
                        Text(
                            text = placeholder,
                            color = specs.state().placeholderColor(true),
                            maxLines = if (specs.isSingleLine()) 1 else specs.maxLines(),
                            style = specs.dimensions().textStyle()
                        )
                    }
                    innerTextField.invoke()
                }

                // In this layout the spinner is shown in addition to any end icon, between the
                // text and the icon.
                if (specs.state() == InputFieldState.VALIDATING) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(start = Spacing.Xsmall.size)
                            .size(IconSize.Medium.size),
                        color = MaterialTheme.colors.contentPrimary,
                        strokeWidth = 2.dp
                    )
                }

                // Only the end icon receives `endDecorationCallback`. The start icon keeps the
                // default no-op click.
                endDecoration?.let {
                    InputFieldIcon(
                        modifier = Modifier
                            .padding(start = Spacing.Xsmall.size)
                            .withTestTag("EndDecorationInputFieldIcon"),
                        drawable = it,
                        state = specs.state(),
                        isPlaceholderDisplayed = isPlaceholderDisplayed && !hasFocus,
                        onClick = endDecorationCallback
                    )
                }
            }
        }
    )
}

/**
 * Two-line layout built on Material's TextFieldDecorationBox. The `placeholder` string is passed
 * as the label, and the placeholder slot holds an empty Text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TwoLinesInputField(
    specs: InputFieldSpecs,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    @DrawableRes
    startDecoration: Int? = null,
    @DrawableRes
    endDecoration: Int? = null,
    endDecorationCallback: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None
) {
    var hasFocus by remember { mutableStateOf(false) }
    // Recomputed when focus or value change. It is true only while the text is empty and the field
    // is unfocused, and it drives the label, icon and placeholder colours.
    val isPlaceholderOnlyDisplayed by remember(hasFocus, value) {
        mutableStateOf(value.text.isEmpty() && !hasFocus)
    }

    // The same source is given to BasicTextField and to the decoration box, so the decoration box
    // sees focus changes and can float the label accordingly.
    val interactionSource = remember { MutableInteractionSource() }

    // Unlike the one-line layout, background and border are placed on the field modifier itself
    // and fill the full width. Colours for the label and icons are built inside `decorationBox`
    // from the state and the placeholder flag.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged { hasFocus = it.isFocused }
            .background(
                color = specs.variant().backgroundColor(),
                shape = RoundedCornerShape(Radius.Medium.size)
            )
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = specs.variant().errorBorderColor(specs.state())
                ),
                shape = RoundedCornerShape(Radius.Medium.size)
            )
            .alpha(if (specs.state() == InputFieldState.DISABLED) 0.4f else 1f),
        enabled = specs.state() != InputFieldState.DISABLED,
        textStyle = specs.dimensions().textStyle().copy(color = specs.state().textColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = specs.isSingleLine(),
        maxLines = specs.maxLines(),
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(specs.state().textColor),
        decorationBox = { innerTextField ->
            val colors = TextFieldDefaults.textFieldColors(
                textColor = specs.state().textColor,
                backgroundColor = specs.variant().backgroundColor(),
                cursorColor = specs.state().textColor,
                errorCursorColor = MaterialTheme.colors.errorCursor,
                leadingIconColor = specs.state().activeColor(isPlaceholderOnlyDisplayed),
                disabledLeadingIconColor = MaterialTheme.colors.contentPrimary.copy(alpha = 0.4f),
                errorLeadingIconColor = MaterialTheme.colors.errorIcon,
                trailingIconColor = specs.state().activeColor(isPlaceholderOnlyDisplayed),
                disabledTrailingIconColor = MaterialTheme.colors.contentPrimary.copy(alpha = 0.4f),
                errorTrailingIconColor = MaterialTheme.colors.errorIcon,
                focusedLabelColor = specs.state().placeholderColor(isPlaceholderOnlyDisplayed),
                unfocusedLabelColor = specs.state().placeholderColor(isPlaceholderOnlyDisplayed),
                disabledLabelColor = specs.state().placeholderColor(isPlaceholderOnlyDisplayed),
                errorLabelColor = specs.state().placeholderColor(isPlaceholderOnlyDisplayed),
                placeholderColor = specs.state().textColor
            )

            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = specs.state() != InputFieldState.DISABLED,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = {
                    Text(
                        text = placeholder,
                        color = specs.state().placeholderColor(isPlaceholderOnlyDisplayed),
                        style = specs.dimensions().textStyle()
                    )
                },
                placeholder = {
                    Text(
                        text = "",
                        style = specs.dimensions().textStyle()
                    )
                },
                leadingIcon = if (startDecoration != null) {
                    {
                        // The leading slot is filled only when a start drawable exists. Otherwise
                        // null is passed, so the decoration box reserves no space for it.
                        InputFieldIcon(
                            drawable = startDecoration,
                            state = specs.state(),
                            isPlaceholderDisplayed = isPlaceholderOnlyDisplayed
                        )
                    }
                } else {
                    // No start icon, so the leading slot is left empty.
                    null
                },
                trailingIcon = if (endDecoration != null || specs.state() == InputFieldState.VALIDATING) {
                    {
                        // VALIDATING takes priority: while it lasts, the spinner replaces the end
                        // icon instead of appearing beside it as in the one-line layout.
                        if (specs.state() == InputFieldState.VALIDATING) {
                            // The spinner uses the medium icon size, so it fits the trailing slot
                            // where the end icon would normally sit.
                            CircularProgressIndicator(
                                modifier = Modifier.size(IconSize.Medium.size),
                                color = MaterialTheme.colors.contentPrimary,
                                strokeWidth = 2.dp
                            )
                        } else if (endDecoration != null) {
                            // Reached only when not validating. This icon is the one that forwards
                            // clicks to `endDecorationCallback`.
                            InputFieldIcon(
                                drawable = endDecoration,
                                state = specs.state(),
                                isPlaceholderDisplayed = isPlaceholderOnlyDisplayed,
                                onClick = endDecorationCallback
                            )
                        }
                    }
                } else {
                    // Neither an end icon nor validation applies, so the trailing slot is left
                    // empty.
                    null
                },
                shape = RoundedCornerShape(Radius.Medium.size),
                colors = colors,
                contentPadding = PaddingValues(
                    start = Spacing.Small.size,
                    top = specs.dimensions().topPadding(specs.type()),
                    end = Spacing.Small.size,
                    bottom = specs.dimensions().bottomPadding(specs.type())
                )
            )
        }
    )
}

/**
 * Draws a decoration icon at the large spacing size, tinted by `activeColor` of the given flag. It
 * is clickable without a ripple and announced as a button, and clicks are disabled when the state
 * is DISABLED. With the default `onClick` a tap does nothing.
 */
@Composable
private fun InputFieldIcon(
    modifier: Modifier = Modifier,
    @DrawableRes
    drawable: Int,
    state: InputFieldState,
    isPlaceholderDisplayed: Boolean = true,
    onClick: () -> Unit = {}
) {
    // `contentDescription` is null, so accessibility services get only the Button role. Each icon
    // remembers its own interaction source.
    Icon(
        painter = painterResource(id = drawable),
        contentDescription = null,
        modifier = modifier
            .size(Spacing.Large.size)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = state != InputFieldState.DISABLED,
                role = Role.Button,
                onClick = onClick
            ),
        tint = state.activeColor(isPlaceholderDisplayed)
    )
}

/** An input field on a plain String value (see the String InputField). */
@Composable
fun InputFieldWithValue(
    specs: InputFieldSpecs,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    validationMessages: ImmutableList<ValidationMessage> = persistentListOf(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) = InputField(
    specs = specs,
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    placeholder = placeholder,
    validationMessages = validationMessages,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    visualTransformation = visualTransformation,
)
