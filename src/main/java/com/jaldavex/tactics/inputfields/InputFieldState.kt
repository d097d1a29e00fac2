package com.jaldavex.tactics.inputfields

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

/**
 * Per-state colours for an input field. VALIDATING shares every colour with DEFAULT. DISABLED has
 * no token of its own and fades DEFAULT's token to 0.4 alpha.
 */
enum class InputFieldState {
    DEFAULT,
    VALIDATING,
    ERROR,
    DISABLED;

    /** DEFAULT and VALIDATING depend on focus; the others do not. */
    @Composable
    fun activeColor(focused: Boolean): Color = when (this) {
        DEFAULT, VALIDATING ->
            if (focused) ColorTokens.themeColor160(MaterialTheme.colors) else ColorTokens.themeColor140(MaterialTheme.colors)
        ERROR -> ColorTokens.themeColor120(MaterialTheme.colors)
        DISABLED -> ColorTokens.themeColor140(MaterialTheme.colors).copy(alpha = 0.4f)
    }

    val textColor: Color
        @Composable get() = when (this) {
            DEFAULT, VALIDATING -> ColorTokens.themeColor121(MaterialTheme.colors)
            ERROR -> ColorTokens.themeColor102(MaterialTheme.colors)
            DISABLED -> ColorTokens.themeColor121(MaterialTheme.colors).copy(alpha = 0.4f)
        }

    @Composable
    fun placeholderColor(focused: Boolean): Color {
        val color = ColorTokens.themeColor146(MaterialTheme.colors)
        return when (this) {
            DEFAULT, VALIDATING, ERROR -> color
            DISABLED -> color.copy(alpha = 0.4f)
        }
    }
}
