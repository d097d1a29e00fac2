/*
 * Chooses the unselected tab divider colour, one ColorTokens entry per value, resolved from the
 * current MaterialTheme during composition.
 */
package com.jaldavex.tactics.tabs

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class SeparatorColor {
    GREY,
    WHITE;

    val unselectedDividerColor: Color
        @Composable get() = when (this) {
            GREY -> ColorTokens.themeColor147(MaterialTheme.colors)
            WHITE -> ColorTokens.themeColor117(MaterialTheme.colors)
        }
}
