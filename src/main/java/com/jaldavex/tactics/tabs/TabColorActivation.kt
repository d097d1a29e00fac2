/*
 * Holds the two colours a tab row takes from its activation, the tabs' content colour and the
 * selected-tab indicator colour, both ColorTokens entries read during composition.
 */
package com.jaldavex.tactics.tabs

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class TabColorActivation {
    BLACK,
    RED;

    /** BLACK returns themeColor121 and RED returns themeColor062. */
    val color: Color
        @Composable get() = when (this) {
            BLACK -> ColorTokens.themeColor121(MaterialTheme.colors)
            RED -> ColorTokens.themeColor062(MaterialTheme.colors)
        }

    /** BLACK returns themeColor152 and RED returns themeColor208. */
    val selectedDividerColor: Color
        @Composable get() = when (this) {
            BLACK -> ColorTokens.themeColor152(MaterialTheme.colors)
            RED -> ColorTokens.themeColor208(MaterialTheme.colors)
        }
}
