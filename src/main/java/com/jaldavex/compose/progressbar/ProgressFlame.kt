/*
 * Describes the progress bar flame, hidden and medium-sized by default.
 */
package com.jaldavex.compose.progressbar

data class ProgressFlame(
    val isVisible: Boolean = false,
    val flameSize: ProgressBarSizeSpec = ProgressBarSizeSpec.MediumSize,
)
