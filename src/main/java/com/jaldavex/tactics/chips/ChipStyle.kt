package com.jaldavex.tactics.chips

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

/**
 * Chip colours per style. Only the selected background, selected-pressed background and selected
 * content colour differ between DEFAULT and BRANDED; the other colours are one token for both.
 */
enum class ChipStyle {
    DEFAULT,
    BRANDED;

    val backgroundColor: Color
        @Composable get() = ColorTokens.themeColor076(MaterialTheme.colors)

    val backgroundSelectedColor: Color
        @Composable get() = when (this) {
            DEFAULT -> ColorTokens.themeColor084(MaterialTheme.colors)
            BRANDED -> ColorTokens.themeColor056(MaterialTheme.colors)
        }

    val backgroundPressedColor: Color
        @Composable get() = ColorTokens.themeColor080(MaterialTheme.colors)

    val backgroundSelectedPressedColor: Color
        @Composable get() = when (this) {
            DEFAULT -> ColorTokens.themeColor088(MaterialTheme.colors)
            BRANDED -> ColorTokens.themeColor159(MaterialTheme.colors)
        }

    val contentColor: Color
        @Composable get() = ColorTokens.themeColor121(MaterialTheme.colors)

    /** Selected content colour is the third style-dependent value. */
    val contentSelectedColor: Color
        @Composable get() = when (this) {
            DEFAULT -> ColorTokens.themeColor126(MaterialTheme.colors)
            BRANDED -> ColorTokens.themeColor136(MaterialTheme.colors)
        }

    val borderColor: Color
        @Composable get() = ColorTokens.themeColor235(MaterialTheme.colors)
}
