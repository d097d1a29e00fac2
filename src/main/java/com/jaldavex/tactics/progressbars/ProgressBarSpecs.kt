/*
 * Holds the inputs of one progress bar (its type, a progress percentage and the counter text) and
 * picks the fill color from them. The progressColor getter is composable because it reads
 * MaterialTheme colors, so it can only be read during composition.
 */
package com.jaldavex.tactics.progressbars

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.themeColor002
import theme.themeColor007
import theme.themeColor012
import theme.themeColor017
import theme.themeColor021
import theme.themeColor025

data class ProgressBarSpecs(
    val type: ProgressBarType = ProgressBarType.SIMPLE,
    val progress: Int = 0,
    val text: String = "",
) {
    val progressColor: Color
        @Composable
        get() {
            return when (type) {
                ProgressBarType.SIMPLE,
                ProgressBarType.COUNTER -> MaterialTheme.colors.themeColor012
                ProgressBarType.SIMPLE_ALT,
                ProgressBarType.COUNTER_ALT -> MaterialTheme.colors.themeColor017
                // Trend bars change color with the value, in three bands: 15 or less, 16 to 59,
                // and 60 or more; a progress of 40 takes the middle color.
                ProgressBarType.TRENDS -> when {
                    progress <= 15 -> MaterialTheme.colors.themeColor012
                    progress in 16..59 -> MaterialTheme.colors.themeColor021
                    else -> MaterialTheme.colors.themeColor002
                }
                ProgressBarType.TRENDS_ALT ->  when {
                    progress <= 15 -> MaterialTheme.colors.themeColor017
                    progress in 16..59 -> MaterialTheme.colors.themeColor025
                    else -> MaterialTheme.colors.themeColor007
                }
            }
        }
}
