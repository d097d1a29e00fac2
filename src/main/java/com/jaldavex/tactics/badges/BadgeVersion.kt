/*
 * Gives each badge version, DEF and ALT, its own text and background color from ColorTokens on the
 * current MaterialTheme colors. Both getters are composable, so they are read only inside a
 * composition.
 */
package com.jaldavex.tactics.badges

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class BadgeVersion {
    DEF, ALT;

    val textColor: Color
        @Composable get() = when (this) {
            DEF -> ColorTokens.badgeText(MaterialTheme.colors)
            ALT -> ColorTokens.badgeTextAlt(MaterialTheme.colors)
        }

    val backgroundColor: Color
        @Composable get() = when (this) {
            DEF -> ColorTokens.badgeBackground(MaterialTheme.colors)
            ALT -> ColorTokens.badgeBackgroundAlt(MaterialTheme.colors)
        }
}
