package com.jaldavex.feature.limits.ui.universe

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.inputfields.InputFieldState
import icons.IconResources
import app.limits.FieldKind

/**
 * State of one limit input field. Every property has a default, so an empty instance shows a blank
 * field with no progress. type stays null until the state is tied to a FieldKind.
 */
data class LimitViewState(
    val type: FieldKind? = null,

    /**
     * The placeholder of the InputField
     */
    val fieldPlaceholder: String = "",

    /**
     * The value of the InputField, can be updated by the user
     */
    val fieldValue: TextFieldValue = TextFieldValue(),

    /**
     * The state of the InputField
     */
    val fieldState: InputFieldState = InputFieldState.DEFAULT,

    /**
     * The end icon of the InputField
     */
    @DrawableRes val fieldEndIcon: Int = IconResources.defaultEndIcon,

    /**
     * The error message of the InputField
     */
    val fieldErrorMessage: String = "",

    /**
     * The message to display when the limit is pending
     */
    val fieldPendingLimitMessage: String = "",

    /**
     * Whether the progress is displayed
     */
    val progressVisible: Boolean = false,

    /**
     * The progress text of the InputField
     */
    val progressRemainingText: String = "",

    /**
     * The progress of the InputField, in percentage
     */
    val progressInPercentage: Int = 0,
)
