/*
 * Wraps content in a Material theme whose palette is dark or light by the flag, which defaults to
 * the system setting, and whose medium shape gets rounded corners. Inside that theme it derives a
 * cursor color from the active palette and provides matching text-selection colors to every
 * descendant text field.
 */
package com.jaldavex.tactics.themes

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

import app.text.style.ColorTokens
import app.text.style.Radius

import shape.CornerShapes

@Composable
fun TacticsTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The cursor color is read inside content so that MaterialTheme.colors resolves to the palette
    // chosen here, not an outer one.
    MaterialTheme(
        colors = if (isDarkTheme) {
            darkColors()
        } else {
            lightColors()
        },
        shapes = MaterialTheme.shapes.copy(
            medium = CornerShapes.rounded(Radius.Medium.value())
        ),
        content = {
            val cursorColor = ColorTokens.themeColor226(MaterialTheme.colors)
            val selectionColor = cursorColor.copy(alpha = 0.4f)

            val customTextSelectionColors = remember(cursorColor) {
                // Keyed on cursorColor, so the selection colors are rebuilt only when the palette
                // changes; the selection background is that color at 40% opacity.
                TextSelectionColors(
                    handleColor = cursorColor,
                    backgroundColor = selectionColor
                )
            }

            CompositionLocalProvider(
                LocalTextSelectionColors provides customTextSelectionColors,
                content = content
            )
        },
    )
}
