/*
 * Describes one snackbar request. Only the message text is required, and the duration defaults to
 * short.
 */
package com.jaldavex.core.snackbar.ui

import androidx.compose.material.SnackbarDuration

data class SnackbarMessageViewState(
    val message: String,
    val iconRes: Int? = null,
    val actionLabel: String? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short
)
