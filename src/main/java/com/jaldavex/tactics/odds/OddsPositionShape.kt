/*
 * Builds a Compose Shape whose outline is the path getOddsViewPath produces from the drawn size
 * and three corner sizes in pixels. The alignment picks which sides get a corner of leftOffset:
 * LEFT only the end, RIGHT only the start, CENTER both.
 */
package com.jaldavex.tactics.odds

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class OddsPositionShape(
    private val oddsPosition: OddsAlignment,
    private val topOffset: Dp,
    private val leftOffset: Dp,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()

        // CornerSize built from a Dp converts through density alone, so the component size does
        // not change the radius.
        val endCorner = when(oddsPosition) {
            OddsAlignment.LEFT,
            OddsAlignment.CENTER -> CornerSize(leftOffset).toPx(size, density)
            OddsAlignment.RIGHT -> 0f
        }

        val startCorner = when (oddsPosition) {
            OddsAlignment.LEFT -> 0f
            OddsAlignment.CENTER,
            OddsAlignment.RIGHT -> CornerSize(leftOffset).toPx(size, density)
        }

        path.getOddsViewPath(
            size,
            startCorner,
            endCorner,
            CornerSize(topOffset).toPx(size, density)
        )

        // close() is called even after getOddsViewPath returns, so the outline is a closed path.
        path.close()
        return Outline.Generic(path)
    }
}
