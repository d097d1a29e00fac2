/*
 * Holds the winnings text and its decoration. The text color is derived from the decoration at
 * compose time.
 */
package com.jaldavex.feature.galsavex.ui.footer

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import theme.decoratedTextColor
import theme.defaultTextColor

data class WinningsViewState(
    val text: String = "",
    val textDecoration: TextDecoration = TextDecoration.None,
) {
    val color: Color
        @Composable
        get() = if (textDecoration == TextDecoration.Underline) {
            MaterialTheme.colors.decoratedTextColor
        } else {
            MaterialTheme.colors.defaultTextColor
        }
}
