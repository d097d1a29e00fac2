/*
 * Maps each inline badge style to a text color and a background color, each looked up in
 * ColorTokens against the current MaterialTheme colors. Both getters are composable, so they can
 * only be read inside a composition.
 */
package com.jaldavex.tactics.badges

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class BadgeInlineType {
    NORMAL, NORMAL_ALT, HIGHLIGHT, HIGHLIGHT_ALT;

    val textColor: Color
        @Composable get() = when (this) {
            NORMAL -> ColorTokens.badgeInlineText(MaterialTheme.colors)
            NORMAL_ALT -> ColorTokens.badgeInlineTextAlt(MaterialTheme.colors)
            // HIGHLIGHT and HIGHLIGHT_ALT reuse the plain text token, so only NORMAL_ALT gets the
            // alternative text color.
            HIGHLIGHT -> ColorTokens.badgeInlineText(MaterialTheme.colors)
            HIGHLIGHT_ALT -> ColorTokens.badgeInlineText(MaterialTheme.colors)
        }

    val backgroundColor: Color
        @Composable get() = when (this) {
            NORMAL -> ColorTokens.badgeInlineBackground(MaterialTheme.colors)
            NORMAL_ALT -> ColorTokens.badgeInlineBackgroundAlt(MaterialTheme.colors)
            HIGHLIGHT -> ColorTokens.badgeInlineBackgroundHighlight(MaterialTheme.colors)
            // Both highlight styles share one background token, so HIGHLIGHT and HIGHLIGHT_ALT
            // render with the same colors.
            HIGHLIGHT_ALT -> ColorTokens.badgeInlineBackgroundHighlight(MaterialTheme.colors)
        }
}
