/*
 * Lists the progress bar variants and maps each one to its visual settings: whether a counter
 * label is shown, the bar height, and the track and label colors. Each _ALT type uses the same
 * height and counter rule as its plain partner, but a different set of theme colors.
 */
package com.jaldavex.tactics.progressbars

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.themeColor001
import theme.themeColor011
import theme.themeColor013
import theme.themeColor018

enum class ProgressBarType {
    SIMPLE,
    SIMPLE_ALT,
    TRENDS,
    TRENDS_ALT,
    COUNTER,
    COUNTER_ALT;

    /**
     * Only COUNTER and COUNTER_ALT show the label that ProgressBar places before the bar.
     */
    val hasCounter by lazy { this == COUNTER || this == COUNTER_ALT }

    val height: Dp
        get() {
            return when (this) {
                SIMPLE,
                COUNTER,
                SIMPLE_ALT,
                COUNTER_ALT -> 8.dp

                // Trend bars are drawn thinner, at 4dp instead of 8dp.
                TRENDS,
                TRENDS_ALT -> 4.dp
            }
        }

    val backgroundColor: Color
        @Composable
        get() = when (this) {
            SIMPLE,
            COUNTER,
            TRENDS -> {
                MaterialTheme.colors.themeColor013
            }
            SIMPLE_ALT,
            COUNTER_ALT,
            TRENDS_ALT -> {
                MaterialTheme.colors.themeColor018
            }
        }

    /**
     * Color of the counter label, which ProgressBar reads only when hasCounter is true.
     */
    val textColor: Color
        @Composable
        get() = when (this) {
            ProgressBarType.SIMPLE,
            ProgressBarType.COUNTER,
            ProgressBarType.TRENDS -> MaterialTheme.colors.themeColor001
            ProgressBarType.SIMPLE_ALT,
            ProgressBarType.COUNTER_ALT,
            ProgressBarType.TRENDS_ALT -> MaterialTheme.colors.themeColor011
        }
}
