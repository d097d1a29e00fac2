/*
 * Text colour per text area state, read from MaterialTheme.colors during composition. ERROR has
 * its own token, while DISABLED reuses DEFAULT's token at 0.4 alpha.
 */
package com.jaldavex.tactics.inputfields

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.text.style.ColorTokens

enum class TextAreaState {
    DEFAULT, ERROR, DISABLED;

    val textColor: Color
        @Composable get() = when (this) {
            DEFAULT -> ColorTokens.themeColor121(MaterialTheme.colors)
            ERROR -> ColorTokens.themeColor102(MaterialTheme.colors)
            DISABLED -> ColorTokens.themeColor121(MaterialTheme.colors).copy(alpha = 0.4f)
        }
}
