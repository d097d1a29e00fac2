/*
 * Gives each of the nine timer types a background and a text colour, ColorTokens entries from the
 * current MaterialTheme read during composition.
 */
package com.jaldavex.tactics.timer

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class TimerType {
    DEFAULT,
    DEFAULT_WARNING,
    DEFAULT_TRANSPARENT,
    LIVE,
    LIVE_WARNING,
    LIVE_TRANSPARENT,
    ALTERNATIVE,
    ALTERNATIVE_WARNING,
    ALTERNATIVE_TRANSPARENT;

    val backgroundColor: Color
        /**
         * The three TRANSPARENT types draw no background and the three WARNING types share one
         * token; DEFAULT and LIVE share another, and ALTERNATIVE has its own.
         */
        @Composable get() = when (this) {
            DEFAULT, LIVE -> ColorTokens.themeColor202(MaterialTheme.colors)
            DEFAULT_WARNING, LIVE_WARNING, ALTERNATIVE_WARNING -> ColorTokens.themeColor035(MaterialTheme.colors)
            DEFAULT_TRANSPARENT, LIVE_TRANSPARENT, ALTERNATIVE_TRANSPARENT -> Color.Transparent
            ALTERNATIVE -> ColorTokens.themeColor207(MaterialTheme.colors)
        }

    val textColor: Color
        /**
         * Only ALTERNATIVE and DEFAULT_TRANSPARENT get their own text colour; the else gives the
         * other seven themeColor136, and a new type would get it too without a compile error.
         */
        @Composable get() = when (this) {
            ALTERNATIVE -> ColorTokens.themeColor062(MaterialTheme.colors)
            DEFAULT_TRANSPARENT -> ColorTokens.themeColor054(MaterialTheme.colors)
            else -> ColorTokens.themeColor136(MaterialTheme.colors)
        }
}
