package com.jaldavex.feature.telmevel.ui

import androidx.compose.ui.text.AnnotatedString
import betting2.Visibility

/**
 * Each cancel flow state has its own data. NoneTelmeVelViewState carries nothing.
 */
sealed interface CancelViewState {
    data object NoneTelmeVelViewState : CancelViewState
    data class ConfirmCancelViewState(
        val title : String,
        val content : AnnotatedString,
        val isPositiveButtonLoading: Boolean,
        val isCancelButtonEnabled: Boolean,
    ) : CancelViewState

    data class ErrorCancelViewState(
        val title : String,
        val content : String,
    ) : CancelViewState

    /**
     * With the defaults, content and the cancelled stake are empty and the freebet icon is Gone.
     */
    data class PostValidationCancelViewState(
        val content : String = "",
        val cancelledStake : String = "",
        val freeBetureAmountVisibility : Visibility = Visibility.Gone,
    ) : CancelViewState
}
