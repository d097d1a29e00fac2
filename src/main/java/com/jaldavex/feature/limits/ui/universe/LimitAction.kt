/*
 * Sealed set of limits-screen actions, so a when over them can be exhaustive; field actions name
 * their target FieldKind, and LimitEvent groups dialog and modal responses.
 */
package com.jaldavex.feature.limits.ui.universe

import androidx.compose.ui.text.input.TextFieldValue
import app.limits.FieldKind

sealed interface LimitAction {

    data object ClickUpdateLimits : LimitAction

    /**
     * Holds a TextFieldValue rather than a String, so cursor and selection travel with the typed
     * text.
     */
    data class ChangeLimitField(val type: FieldKind, val value: TextFieldValue) : LimitAction

    data class FocusOutLimitField(val type: FieldKind) : LimitAction

    data object ClickBack : LimitAction

    data class ClickLimitInfo(val type: FieldKind) : LimitAction

    sealed interface LimitEvent : LimitAction {
        data object ClickPreUpdateInformativeNegative : LimitEvent
        data object ClickPreUpdateInformativePositive : LimitEvent

        data object ClickLimitInfo : LimitEvent

        data object ClickGetLimitsError : LimitEvent
        data object DismissModal : LimitEvent
        data object None : LimitEvent
    }
}
