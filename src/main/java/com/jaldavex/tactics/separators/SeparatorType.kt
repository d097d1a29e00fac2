/*
 * Maps each separator type to its line colour, a ColorTokens entry resolved against the current
 * MaterialTheme colours, so the colour can only be read during composition.
 */
package com.jaldavex.tactics.separators

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class SeparatorType {
    SOFT, SOFT_ALT, STRONG, STRONG_ALT, LIGHT, LIGHT_ALT;

    /**
     * Six separator types map to only four ColorTokens colors.
     */
    val color: Color
        @Composable get() = when (this) {
            SOFT -> ColorTokens.themeColor122(MaterialTheme.colors)
            SOFT_ALT -> ColorTokens.themeColor127(MaterialTheme.colors)
            // Each ALT variant that shares a branch with its base type draws identically to it, so
            // recolouring one of these pairs recolours both.
            STRONG, STRONG_ALT -> ColorTokens.themeColor132(MaterialTheme.colors)
            // themeColor117 is also the WHITE tab divider colour, so changing that token changes
            // both.
            LIGHT, LIGHT_ALT -> ColorTokens.themeColor117(MaterialTheme.colors)
        }
}
