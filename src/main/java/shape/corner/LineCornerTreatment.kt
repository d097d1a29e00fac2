/*
 * Draws a square corner by lining to the rectangle's own corner point. For TopLeft, (startX, endY)
 * is (left, top) when called by the rounded shape.
 */
package shape.corner

import android.graphics.Path

object LineCornerTreatment : CornerTreatment {

    override fun addCorner(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        cornerLocation: CornerLocation,
        path: Path,
    ) {
        when (cornerLocation) {
            CornerLocation.TopLeft -> path.lineTo(startX, endY)
            CornerLocation.TopRight -> path.lineTo(endX, startY)
            CornerLocation.BottomRight -> path.lineTo(startX, endY)
            CornerLocation.BottomLeft -> path.lineTo(endX, startY)
        }
    }
}
