/*
 * Bundles what a progress bar is drawn from: progress value, height, border, animation, start
 * shape and flame, each a separate value type.
 */
package com.jaldavex.compose.progressbar

data class ProgressBarViewState(
    val progress: Float,
    val height: ProgressBarSize,
    val border: ProgressBorder,
    val animation: ProgressAnimation,
    val startShape: ProgressBarShape,
    val flame: ProgressFlame,
) {
    companion object {
        /**
         * Baseline: zero progress, medium height, round start, and default border, animation and
         * flame.
         */
        private val defaultState = ProgressBarViewState(
            progress = 0f,
            height = ProgressBarSize.MediumSize,
            border = ProgressBorder(),
            animation = ProgressAnimation(),
            startShape = ProgressBarShape.RoundShape,
            flame = ProgressFlame()
        )
    }
}
