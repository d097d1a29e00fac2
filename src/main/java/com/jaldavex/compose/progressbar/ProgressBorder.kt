/*
 * Describes the progress bar border, hidden and light-themed by default.
 */
package com.jaldavex.compose.progressbar

data class ProgressBorder(
    val isVisible: Boolean = false,
    val color: ProgressBarTheme = ProgressBarTheme.LightTheme,
)
