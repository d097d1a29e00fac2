package com.jaldavex.feature.chat.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.text.style.ColorTokens

/**
 * The chat's background: the theme colour fading from fully transparent at 60% of the height to
 * 20% alpha at the bottom. Reads the theme, so it can only be called during composition.
 */
@Composable
fun chatBackgroundBrush(): Brush {
    val color = ColorTokens.themeColor045(MaterialTheme.colors)
    return Brush.verticalGradient(
        0.6f to color.copy(alpha = 0f),
        1.0f to color.copy(alpha = 0.2f),
    )
}
