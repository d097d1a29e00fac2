/*
 * Adds a quarter-circle arc to a path between a corner's start and end points. The sweep's start
 * angle and the oval bounds depend on which corner is drawn. The bounds rectangle is one field
 * reused on every call, not a new object for each corner.
 */
package shape.corner

import android.graphics.Path
import android.graphics.RectF

object ArcCornerTreatment : CornerTreatment {

    private val arcBounds = RectF()

    override fun addCorner(
        startX: Float,
        startY: Float,
        endX: Float,
        endY: Float,
        cornerLocation: CornerLocation,
        path: Path,
    ) {
        val startAngle: Float
        when (cornerLocation) {
            CornerLocation.TopLeft -> {
                startAngle = 180f
                // Example: start (0,10) and end (10,0) give bounds 0,0,20,20, a circle of radius
                // 10 centred at (10,10); starting at 180 degrees puts the arc at (0,10), and it
                // ends at (10,0).
                arcBounds.set(
                    startX,
                    endY,
                    (endX * 2) - startX,
                    (startY * 2) - endY,
                )
            }

            CornerLocation.TopRight -> {
                startAngle = 270f
                arcBounds.set(
                    (startX * 2) - endX,
                    startY,
                    endX,
                    (endY * 2) - startY,
                )
            }

            CornerLocation.BottomRight -> {
                startAngle = 0f
                arcBounds.set(
                    (endX * 2) - startX,
                    (startY * 2) - endY,
                    startX,
                    endY,
                )
            }

            CornerLocation.BottomLeft -> {
                startAngle = 90f
                arcBounds.set(
                    endX,
                    (endY * 2) - startY,
                    (startX * 2) - endX,
                    startY,
                )
            }
        }
        // Without forceMoveTo, arcTo joins the path's current point to the arc start with a line.
        path.arcTo(arcBounds, startAngle, 90f)
    }
}
