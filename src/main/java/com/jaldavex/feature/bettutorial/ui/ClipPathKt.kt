package com.jaldavex.feature.bettutorial.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer

/**
 * The path is erased from the content, so its area becomes transparent and whatever lies beneath
 * shows through. Path coordinates are in this layer's space.
 */
fun Modifier.clipToPath(path: Path): Modifier {
    return then(
        Modifier.graphicsLayer {
            // Offscreen compositing so that BlendMode.Clear only erases this layer's content.
            this.compositingStrategy = CompositingStrategy.Offscreen
        }.drawWithContent {
            // Content must be drawn first, because the clear only removes pixels already in the
            // layer.
            drawContent()
            // Erase the path area from the drawn content.
            drawPath(path, Color.DarkGray, blendMode = BlendMode.Clear)
        }
    )
}
