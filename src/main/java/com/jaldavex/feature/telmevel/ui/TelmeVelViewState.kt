package com.jaldavex.feature.telmevel.ui

import androidx.compose.ui.text.AnnotatedString
import betting2.Visibility

/**
 * Each cancel flow state has its own data. None carries nothing.
 */
sealed interface TelmeVelViewState {
    data object None : TelmeVelViewState
    data class ConfirmCancelViewState(
        val title : String,
        val content : AnnotatedString,
        val isPositiveButtonLoading: Boolean,
        val isCancelButtonEnabled: Boolean,
    ) : TelmeVelViewState

    data class ErrorCancelViewState(
        val title : String,
        val content : String,
    ) : TelmeVelViewState

    /**
     * With the defaults, content and amount are empty and the stake drawable is Gone.
     */
    data class PostValidationCancelViewState(
        val content : String = "",
        val amount : String = "",
        val stakeDrawableViewState : Visibility = Visibility.Gone,
    ) : TelmeVelViewState
}
