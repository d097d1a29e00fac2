/*
 * Holds whether the progress bar animates and its ProgressBarMode.
 */
package com.jaldavex.compose.progressbar

data class ProgressAnimation(
    val showProgressAnimation: Boolean = false,
    val duration: ProgressBarMode = ProgressBarMode.None,
)
